/*
 * Base for fragments hosted in a BaseActivity. It paints its background from the ARG_COLOR
 * argument, keeps a loading dialog, a popup menu and a reused toast, and routes HTTP, logging,
 * image and activity helpers through the parent activity or the app-wide okHttpManage. Calls
 * follow an order: onAttach stores context and builds the dialog, then onActivityCreated builds
 * the popup, which initToolBar's add icon opens. The popup offers messages (only when logged in),
 * the home screen, and a confirmed call to the number saved under callphone. Toast requests pass
 * through toasthandler and show on the thread that created the fragment.
 */
package com.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.ColorInt;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.MyApplication;
import com.activity.ActivityMainHome;
import com.activity.ActivityMyMessage;
import com.base.http.IHttpRequest;
import com.base.http.OkHttpManage;
import com.common.CommonUntil;
import com.common.ImageLoad;
import com.common.LSharePreference;
import com.common.StatusBarCompat2;
import com.common.UserUntil;
import com.custom.CustomDialog;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;

import org.obvaren.bralelor.R;

import ru.noties.scrollable.CanScrollVerticallyDelegate;
import ru.noties.scrollable.OnFlingOverListener;

public abstract class BaseCompanyFragment extends BaseFragment implements CanScrollVerticallyDelegate, OnFlingOverListener {

    /**
     * Bundle key whose int value getColor reads as the background color.
     */
    static final String ARG_COLOR = "arg.Color";

    /*父活动*/
    protected BaseActivity context;

    private ViewGroup viewGroup;

    /**
     * Built in initViews during onActivityCreated and shown from the toolbar's add icon.
     */
    private PopupWindow mPopupWindow;

    /**
     * Unchecked cast: the return type is inferred from the assignment, so a mismatched view type
     * throws ClassCastException where the result is used.
     */
    @SuppressWarnings({"UnusedDeclaration", "unchecked"})
    protected <V> V findView(View view, int id){
        return (V) view.findViewById(id);
    }

    @ColorInt
    protected int getColor(){
        // getArguments must not be null. A bundle without ARG_COLOR yields 0, which as a color int
        // is fully transparent.
        return getArguments().getInt(ARG_COLOR);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.setBackgroundColor(getColor());
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // The host must be a BaseActivity, or this cast throws ClassCastException; context and
        // dialog exist only from here on.
        context = (BaseActivity) activity;

        initDialog();
    }

    /*加载圈*/
    private Dialog dialog;
    /**
     * No layout is set here. startLoad sets one before each show, so the dialog should only be
     * shown through startLoad.
     */
    private void initDialog() {
        dialog = new Dialog(context, R.style.dialog_load);
        dialog.setCanceledOnTouchOutside(false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Runs after onAttach, so context is ready for inflating the popup.
        initViews();
    }

    private void initViews() {
        View contentView = View.inflate(context, R.layout.popupwindow_home, null);
        mPopupWindow = new PopupWindow(contentView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setOutsideTouchable(true);
        // A background drawable together with outside touchable lets touches outside the popup
        // close it.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());

        LinearLayout ll_message = (LinearLayout) contentView.findViewById(R.id.ll_message);
        LinearLayout ll_home = (LinearLayout) contentView.findViewById(R.id.ll_home);
        LinearLayout ll_kefu = (LinearLayout)contentView.findViewById(R.id.ll_kefu);

        ll_message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Messages open only for a logged-in user; the popup closes in either case.
                if (UserUntil.isLogin(context)) {
                    StartActivity(ActivityMyMessage.class);
                    mPopupWindow.dismiss();
                }

                mPopupWindow.dismiss();
            }
        });

        ll_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StartActivity(ActivityMainHome.class);
                mPopupWindow.dismiss();
            }
        });

        ll_kefu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomDialog.Builder builder = new CustomDialog.Builder(context);
                builder.setMessage("确定拨打电话吗？");
                // The confirm label sits on the negative button and the cancel label on the
                // positive one; dialing follows the negative button.
                builder.setNegativeButton("确定",
                        new android.content.DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                // Dials the number stored under the callphone preference key.
                                CommonUntil.callPhone(context, LSharePreference.getInstance(context).getString("callphone").toString());
                                dialog.dismiss();
                            }
                        });

                builder.setPositiveButton("取消",
                        new android.content.DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                dialog.dismiss();
                            }
                        });

                builder.create();
                CustomDialog dialog = builder.create();
                dialog.show();

                // The popup closes as soon as the confirmation dialog opens, without waiting for
                // the answer.
                mPopupWindow.dismiss();
            }
        });
    }

    @Override
    protected void initToolBar(Toolbar mToolBar,String title, final ImageView iv_add) {
        // Colors the status bar and toolbar from app resources; context must already be set by
        // onAttach.
        StatusBarCompat2.setStatusBarColor(context);
        mToolBar.setBackgroundColor(ContextCompat.getColor(context, R.color.app_bar));
        mToolBar.setTitle(title);
        mToolBar.setTitleTextColor(ContextCompat.getColor(context, R.color.app_text_bar));

        iv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Needs the popup built by initViews, so the icon works only after
                // onActivityCreated has run.
                mPopupWindow.showAsDropDown(iv_add);
                mPopupWindow.isShowing();
            }
        });
    }

    @Override
    protected Call getHttpCall(String url, FormEncodingBuilder builder) {

        // Makes a new client per call and returns the Call unsent, so the caller must execute or
        // enqueue it. url is appended to a base that already ends in a slash.
        return new OkHttpClient().newCall(new Request.Builder().url("https://app.example/" + url).post(builder.build()).build());
    }

    @Override
    protected Call getHttpCall(String url) {

        return new OkHttpClient().newCall(new Request.Builder().url("https://app.example/" + url).build());
    }

    @Override
    protected void httpPostRequset(final IHttpRequest request, String Url, FormEncodingBuilder builder, Class<?> beanClass,
                                SwipeRefreshLayout mSwipeRefreshLayout, int requestCode) {

        // Both steps act on the one static okHttpManage shared by the app: request settings first,
        // then the listener.
        MyApplication.okHttpManage.setHttpRequestParams(OkHttpManage.POST, Url, builder, beanClass, mSwipeRefreshLayout, requestCode);

        MyApplication.okHttpManage.setOnRequestListener(new OkHttpManage.OkHttpRequest() {
            @Override
            public void responseData(int requestId, String status, String response, Object data) {

                // Only RESPONSE_OK is forwarded; other statuses never reach the IHttpRequest.
                if (status.equals(OkHttpManage.RESPONSE_OK)) {
                    request.responseSucceed(requestId,response,data);
                }
            }
        });

    }

    @Override
    protected void httpGetRequset(final IHttpRequest request, String Url, Class<?> beanClass,
                                  SwipeRefreshLayout mSwipeRefreshLayout, int requestCode) {

        // GET sends null where POST passes the form builder.
        MyApplication.okHttpManage.setHttpRequestParams(OkHttpManage.GET, Url, null, beanClass, mSwipeRefreshLayout, requestCode);

        MyApplication.okHttpManage.setOnRequestListener(new OkHttpManage.OkHttpRequest() {
            @Override
            public void responseData(int requestId, String status, String response, Object data) {

                if (status.equals(OkHttpManage.RESPONSE_OK)) {
                    request.responseSucceed(requestId,response,data);
                }
            }
        });

    }

    @Override
    protected void Log(Object msg) {
        // Logs at error level only while MyApplication.isLog is true; a null msg prints as null.
        if (MyApplication.isLog)
            Log.e("LOG",""+msg);
    }

    @Override
    protected void Log(String tag, Object msg) {
        if (MyApplication.isLog)
            Log.e(tag, ""+msg);
    }

    @Override
    protected void initBar(String title) {
        // Looks up the toolbar in the host activity's layout, so that layout must contain
        // R.id.toolbar.
        Toolbar mToolBar = (Toolbar) getActivity().findViewById(R.id.toolbar);
        mToolBar.setTitle(title);
        mToolBar.inflateMenu(R.menu.menu_menu);
        mToolBar.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.app_bar));
        mToolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The navigation icon closes the whole host activity, not just this fragment.
                getActivity().finish();
            }
        });
    }

    /**
     * Made on the first Toast call and reused after that; later calls only swap in a fresh view
     * with the new text.
     */
    private Toast toast = null; // Toast对象

    @Override
    protected void Toast(String info){
        Message message = new Message();
        Bundle data = new Bundle();
        data.putString("info", info);
        message.setData(data);
        message.what = 999;
        // Sending through the handler lets Toast be called from any thread; the toast is shown on
        // the handler's thread.
        toasthandler.sendMessage(message);
    }

    /**
     * Created with the fragment, so it binds to the Looper of the thread that constructs it.
     */
    private Handler toasthandler=new Handler() {
        // 重写消息处理函数
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Only what 999, the code Toast uses, is handled.
                case 999:
                    String info=msg.getData().getString("info");
                    if (toast==null) {
                        View toastRoot = LayoutInflater.from(context).inflate(R.layout.toast_layout, null);
                        TextView tv_toast = (TextView) toastRoot.findViewById(R.id.tv_toast);
                        tv_toast.setText(info);
                        toast =new Toast(context.getApplicationContext());
                        // Centered with a 10-pixel offset on each axis, plus a vertical margin of
                        // 0.2 of the screen height.
                        toast.setGravity(Gravity.CENTER, 10, 10);
                        toast.setMargin(0,0.2f);
                        toast.setDuration(Toast.LENGTH_SHORT); // 设置显示的时间
                        toast.setView(toastRoot);
                    } else {
                        View toastRoot=LayoutInflater.from(context).inflate(R.layout.toast_layout, null);
                        TextView tv_toast = (TextView) toastRoot.findViewById(R.id.tv_toast);
                        tv_toast.setText(info);
                        toast.setView(toastRoot);
                    }
                    toast.show();
                    break;
            }
        }
    };

    @Override
    protected void StartActivity(Class<?> aClass) {
        startActivity(new Intent(context, aClass));
    }

    @Override
    protected void StartActivityForResult(Class<?> aClass, int requestCode) {
        // Launching through the fragment means onActivityResult for requestCode is delivered to
        // this fragment.
        startActivityForResult(new Intent(context, aClass),requestCode);
    }

    @Override
    protected void StartActivityForResult(Class<?> aClass,Bundle bundle, int requestCode) {
        Intent intent = new Intent(context, aClass);
        intent.putExtras(bundle);
        startActivityForResult(intent,requestCode);
    }

    @Override
    protected void StartActivity(Class<?> aClass,Bundle bundle) {
        Intent intent = new Intent(context,aClass);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    protected void SetResult(int requestCode,Bundle bundle) {
        Intent intent = new Intent();
        intent.putExtras(bundle);
        // The value named requestCode is passed to the activity as its result code, with bundle as
        // the result data.
        context.setResult(requestCode,intent);
    }

    @Override
    protected void LoadImage(ImageView mImageView, String url) {
        // A new ImageLoad per call, bound to the parent activity.
        new ImageLoad(context).displayImage(mImageView, url);
    }

    @Override
    protected void LoadImage(ImageView mImageView, String url, int width, int height) {
        new ImageLoad(context).displayImage(mImageView, url, width, height);
    }

    /**
     * 开始加载界面
     *
     * @param type
     */
    @Override
    public void startLoad(int type) {
        // Layout by type: 1 gives dialog_load, 2 gives dialog_loadone, 3 gives dialog_loadtwo, and
        // anything else gives dialog_loadone; for example, startLoad(5) matches startLoad(2).
        if (type == 1) {
            dialog.setContentView(R.layout.dialog_load);
        } else if (type == 2) {
            dialog.setContentView(R.layout.dialog_loadone);
        } else if (type==3){
            dialog.setContentView(R.layout.dialog_loadtwo);
        } else {
            dialog.setContentView(R.layout.dialog_loadone);
        }

        // When the dialog is already showing, only the layout changes and show is not called a
        // second time.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * 结束加载界面
     */
    @Override
    public void stopLoad() {
        // Does nothing while hidden, so extra stopLoad calls have no effect.
        if (dialog.isShowing()) {
            dialog.dismiss();
            dialog.cancel();
        }
    }
}
