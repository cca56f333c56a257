/*
 * Base class for the app's screens: on creation it adjusts orientation for translucent or floating
 * windows on Android 8.0, tints the status bar, prepares a loading dialog and builds a drop-down
 * navigation popup. Subclasses then use its helpers for toolbars, toasts, activity launches,
 * logging, image loading and HTTP calls. Toasts go through a handler so any thread can request
 * one. HTTP helpers either configure the application-wide manager with a listener or return an
 * unexecuted OkHttp Call for the caller to run. context is set in onCreate before any init step
 * runs, and those steps depend on it.
 */
package com.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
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
import com.common.SystemBarTintManager;
import com.custom.CustomDialog;
import com.custom.Loger;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.obvaren.bralelor.R;

public abstract class BaseActivity extends BaseBackActiviy {
    /**
     * Holds this activity once onCreate runs. It stays null before that, which is why the toast
     * handler checks it.
     */
    public Activity context;
    /**
     * Shared loading dialog built in initDialog. startLoad swaps its layout and stopLoad hides it.
     */
    protected Dialog dialog;
    private TextView title;
    private Toast toast = null;
    private PopupWindow mPopupWindow;
    /**
     * Created during field initialisation, so it is bound to the looper of the thread that
     * constructs the activity. Toast and ToastComment can therefore be called from any thread, and
     * the toast still appears on that thread.
     */
    private Handler toasthandler = new Handler() {
        public void handleMessage(Message t) {
            // Code 999 comes from Toast and uses the toast_layout view. Code 888 below comes from
            // ToastComment and uses the toast view. Otherwise the two branches behave the same.
            if (t.what == 999) {
                // Before onCreate there is no activity context to inflate the custom view with, so
                // a plain system toast with the application context is shown instead.
                if (context == null) {
                    Toast.makeText(getApplicationContext(),
                            t.getData().getString("info"), Toast.LENGTH_SHORT)
                            .show();
                    return;
                }
                // A single Toast object is reused. Gravity and duration are set only when it is
                // first created; later calls just inflate a new view with the new text and attach
                // it.
                if (toast == null) {
                    View view = LayoutInflater.from(context).inflate(
                            R.layout.toast_layout, null);
                    TextView textinfo = (TextView) view
                            .findViewById(R.id.tv_toast);
                    textinfo.setText(t.getData().getString("info"));
                    toast = new Toast(context.getApplicationContext());
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.setDuration(Toast.LENGTH_SHORT);
                    toast.setView(view);
                } else {
                    View view = LayoutInflater.from(context).inflate(
                            R.layout.toast_layout, null);
                    TextView textinfo = (TextView) view
                            .findViewById(R.id.tv_toast);
                    textinfo.setText(t.getData().getString("info"));
                    toast.setView(view);
                }
                toast.show();
            }
            if (t.what == 888) {
                if (context == null) {
                    Toast.makeText(getApplicationContext(),
                            t.getData().getString("info"), Toast.LENGTH_SHORT)
                            .show();
                    return;
                }
                if (toast == null) {
                    View view = LayoutInflater.from(context).inflate(
                            R.layout.toast, null);
                    TextView textinfo = (TextView) view
                            .findViewById(R.id.tv_toast);
                    textinfo.setText(t.getData().getString("info"));
                    toast = new Toast(context.getApplicationContext());
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.setDuration(Toast.LENGTH_SHORT);
                    toast.setView(view);
                } else {
                    View view = LayoutInflater.from(context).inflate(
                            R.layout.toast, null);
                    TextView textinfo = (TextView) view
                            .findViewById(R.id.tv_toast);
                    textinfo.setText(t.getData().getString("info"));
                    toast.setView(view);
                }
                toast.show();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // This must run before super.onCreate. That way, when the framework checks orientation
        // during creation on 8.0, a translucent or floating activity already reports an
        // unspecified orientation.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucentOrFloating()) {
            fixOrientation();
        }
        super.onCreate(savedInstanceState);
        context = this;
        initTop();
        initDialog();
        initViews();
    }

    /**
     * 当系统为android 8.0时，需要执行该方法
     */
    private boolean fixOrientation() {
        try {
            // Reads the private ActivityInfo through reflection and resets its requested
            // orientation. Any reflection failure is printed and the method returns false, leaving
            // the orientation unchanged.
            Field field = Activity.class.getDeclaredField("mActivityInfo");
            field.setAccessible(true);
            ActivityInfo o = (ActivityInfo) field.get(this);
            o.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
            field.setAccessible(false);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    private boolean isTranslucentOrFloating() {
        boolean isTranslucentOrFloating = false;
        try {
            // Loads the framework's hidden Window styleable array and passes this activity's
            // resolved attributes to the hidden static ActivityInfo check. If any lookup or invoke
            // fails, the result stays false, so the activity is treated as opaque.
            int[] styleableRes = (int[]) Class.forName("com.android.internal.R$styleable").getField("Window").get(null);
            final TypedArray ta = obtainStyledAttributes(styleableRes);
            Method m = ActivityInfo.class.getMethod("isTranslucentOrFloating", TypedArray.class);
            m.setAccessible(true);
            isTranslucentOrFloating = (boolean) m.invoke(null, ta);
            // The TypedArray is recycled only on success. An exception before this line skips
            // recycling.
            ta.recycle();
            m.setAccessible(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isTranslucentOrFloating;
    }

    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        // Uses the same 8.0 translucent-or-floating test as onCreate. When it matches, the request
        // is logged and dropped instead of being passed to the framework.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucentOrFloating()) {
            // 8.0上透明或浮动的Activity不能请求方向
            Loger.e("avoid calling setRequestedOrientation when Oreo.");
            return;
        }
        super.setRequestedOrientation(requestedOrientation);
    }

    private void initViews() {
        View contentView = View.inflate(context, R.layout.popupwindow_home, null);
        mPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // 外部区域可点击
        mPopupWindow.setOutsideTouchable(true);
        // Setting a background together with outside touchability lets a touch outside the popup
        // dismiss it.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        LinearLayout ll_message = (LinearLayout) contentView.findViewById(R.id.ll_message);
        LinearLayout ll_home = (LinearLayout) contentView.findViewById(R.id.ll_home);
        LinearLayout ll_kefu = (LinearLayout) contentView.findViewById(R.id.ll_kefu);
        ll_message.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                StartActivity(ActivityMyMessage.class);
                mPopupWindow.dismiss();
            }
        });
        ll_home.setOnClickListener(v -> {
            StartActivity(ActivityMainHome.class);
            mPopupWindow.dismiss();
            // Unlike the message entry, the home entry also finishes the current screen after
            // launching the home activity.
            finish();

        });
        ll_kefu.setOnClickListener(v -> {

            CustomDialog.Builder builder = new CustomDialog.Builder(
                    context);
            builder.setMessage("确定拨打电话吗？");
            builder.setNegativeButton("确定",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog,
                                             int which) {
                            // Dials the number stored in shared preferences under the key
                            // "callphone" when the confirm button is pressed.
                            CommonUntil.callPhone(context, LSharePreference
                                    .getInstance(context).getString("callphone")
                                    .toString());
                            dialog.dismiss();
                        }
                    });
            builder.setPositiveButton("取消",
                    (dialog, which) -> dialog.dismiss());
            builder.create();
            builder.create().show();
            mPopupWindow.dismiss();

        });

    }

    protected void httpPostRequset(final IHttpRequest iHttpRequest, String method, FormEncodingBuilder params, Class<?> clazz, SwipeRefreshLayout swipe_refresh, int requestCode) {
        // Sets the request on the application-wide manager, so these parameters and the listener
        // below are shared by every screen using it.
        MyApplication.okHttpManage.setHttpRequestParams(OkHttpManage.POST, method, params, clazz, swipe_refresh, requestCode);
        MyApplication.okHttpManage.setOnRequestListener((requestId, status, response, data) -> {
            // Only RESPONSE_OK is forwarded to iHttpRequest. Any other status reaches no callback
            // from here, and the caller's own code has to handle failures.
            if (status.equals(OkHttpManage.RESPONSE_OK)) {
                iHttpRequest.responseSucceed(requestId, response, data);
            }
        });
    }

    protected void httpGetRequset(final IHttpRequest iHttpRequest, String method, Class<?> clazz, SwipeRefreshLayout swipe_refresh, int requestCode) {
        MyApplication.okHttpManage.setHttpRequestParams(OkHttpManage.GET, method, null, clazz, swipe_refresh, requestCode);
        MyApplication.okHttpManage.setOnRequestListener((requestId, status, response, data) -> {
            if (status.equals(OkHttpManage.RESPONSE_OK)) {
                Log("111111111111111111");
                iHttpRequest.responseSucceed(requestId, response, data);
            }
        });
    }

    private void initDialog() {
        // The dialog cannot be dismissed by tapping outside it. It closes only through stopLoad or
        // the back key.
        dialog = new Dialog(context, R.style.dialog_load);
        dialog.setContentView(R.layout.dialog_load);
        dialog.setCanceledOnTouchOutside(false);
    }

    private void initTop() {
        // Status-bar tinting needs KITKAT or newer. Older versions keep the default bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setTranslucentStatus(true);//设置状态栏透明
            SystemBarTintManager tintManager = new SystemBarTintManager(this);
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setStatusBarTintResource(R.color.app_toolbar);
        }
    }

    /**
     * 设置透明栏
     */
    private void setTranslucentStatus(boolean on) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            // Turns the translucent-status bit on with OR, or clears it with AND NOT, and leaves
            // every other window flag as it was. For example, flags 0x0 with on become exactly the
            // FLAG_TRANSLUCENT_STATUS bit.
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

    /**
     * Builds a form-encoded POST to the base address plus method and returns the Call without
     * running it; the caller must execute or enqueue it. A null params would fail at
     * params.build().
     */
    protected Call getHttpCall(String method, FormEncodingBuilder params) {
        OkHttpClient mOkHttpClient = new OkHttpClient();
        Request req = new Request.Builder().url("https://app.example/" + method).post(params.build()).build();
        Call call = mOkHttpClient.newCall(req);
        return call;
    }

    /**
     * Same as the POST overload, but sends a plain GET with no body and logs the full address
     * first.
     */
    protected Call getHttpCall(String method) {
        OkHttpClient mOkHttpClient = new OkHttpClient();
        Log("url====https://app.example/" + method);
        Request req = new Request.Builder().url("https://app.example/" + method).build();
        Call call = mOkHttpClient.newCall(req);
        return call;

    }

    /**
     * Writes at error level, and only when MyApplication.isLog is set. Concatenating with "" turns
     * a null msg into the text "null" instead of throwing.
     */
    public void Log(Object msg) {
        if (MyApplication.isLog)
            Log.e("LOG", msg + "");
    }

    protected void Log(String method, Object msg) {
        if (MyApplication.isLog)
            Log.e(method, msg + "");
    }

    protected void LoadImage(ImageView img, String src) {
        // Builds a fresh ImageLoad for every call, bound to this activity's context.
        new ImageLoad(context).displayImage(img, src);
    }

    protected void LoadImage(ImageView img, String src, int mRequestWidth,
                             int mRequestHeight) {
        new ImageLoad(context).displayImage(img, src, mRequestWidth, mRequestHeight);
    }

    /**
     * 初始化toolbar
     */
    protected void initBar(String title) {
        // Needs a content view that contains R.id.toolbar. Called before setContentView, or with a
        // layout lacking it, findViewById returns null and the next line throws.
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(title);
        toolbar.inflateMenu(R.menu.menu_menu);
        toolbar.setBackgroundColor(ContextCompat.getColor(context, R.color.app_bar));
        toolbar.setNavigationOnClickListener(v -> {
            finish();
        });
    }

    /**
     * Packs the text into a Bundle under "info" and posts it with code 999, so the handler shows
     * it with the toast_layout view.
     */
    public void Toast(String info) {
        Message message = new Message();
        Bundle b = new Bundle();
        b.putString("info", info);
        message.setData(b);
        message.what = 999;
        toasthandler.sendMessage(message);
    }

    /**
     * Same as Toast, but sends code 888, which selects the toast layout.
     */
    protected void ToastComment(String info) {
        Message message = new Message();
        Bundle b = new Bundle();
        b.putString("info", info);
        message.setData(b);
        message.what = 888;
        toasthandler.sendMessage(message);
    }

    /**
     * 初始化toolbar
     */
    protected void initToolBar(Toolbar toolbar) {
        // Applies the status-bar colour before styling the toolbar. The back icon and navigation
        // click both finish this activity.
        StatusBarCompat2.setStatusBarColor(context);
        toolbar.setBackgroundColor(ContextCompat.getColor(context, R.color.app_bar));
        toolbar.setNavigationIcon(R.mipmap.ic_back);
        toolbar.setNavigationOnClickListener(v -> {
            finish();
        });
    }

    /**
     * 初始化toolbar
     */
    protected void initToolBar(Toolbar toolbar, String tilte) {
        StatusBarCompat2.setStatusBarColor(context);
        toolbar.setBackgroundColor(ContextCompat.getColor(context, R.color.app_bar));
        toolbar.setNavigationIcon(R.mipmap.ic_back);
        toolbar.setTitle(tilte);
        toolbar.setTitleTextColor(ContextCompat.getColor(context, R.color.app_text_bar));
        toolbar.setNavigationOnClickListener(v -> {
            finish();
        });
    }

    /**
     * 初始化toolbar
     */
    protected void initToolBar(Toolbar toolbar, String tilte, ImageView btn_more) {
        StatusBarCompat2.setStatusBarColor(context);
        toolbar.setBackgroundColor(ContextCompat.getColor(context, R.color.app_bar));
        toolbar.setNavigationIcon(R.mipmap.ic_back);
        toolbar.setTitle(tilte);
        toolbar.setTitleTextColor(ContextCompat.getColor(context, R.color.app_text_bar));
        toolbar.setNavigationOnClickListener(v -> {
            finish();
        });
        // The more button opens the navigation popup built in initViews, anchored just below the
        // tapped view.
        btn_more.setOnClickListener(v -> {
            // 在按钮下方显示PopupWindow
            mPopupWindow.showAsDropDown(v);
        });
    }

    /*
     * 启动Activity
     */
    protected void StartActivity(Class<?> clazz) {
        startActivity(new Intent(context, clazz));
    }

    protected void StartActivityForResult(Class<?> clazz, int code) {
        startActivityForResult(new Intent(context, clazz), code);
    }

    /**
     * Copies every entry of the bundle into the intent's extras, and the launched activity reports
     * back under the given request code.
     */
    protected void StartActivityForResult(Class<?> clazz, Bundle bundle,
                                          int code) {
        Intent intent = new Intent(context, clazz);
        intent.putExtras(bundle);
        startActivityForResult(intent, code);
    }

    protected void StartActivity(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(context, clazz);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Wraps the bundle in a new, componentless intent, so the caller in onActivityResult reads the
     * values from its extras.
     */
    protected void SetResult(int code, Bundle bundle) {
        Intent intent = new Intent();
        intent.putExtras(bundle);
        setResult(code, intent);
    }

    // *****************************dialog*******************************************
    protected void startLoad(int type) {
        // Picks the dialog layout by type: 1 is dialog_load, 2 is dialog_loadone, 3 is
        // dialog_loadtwo, and any other value (for example 0) falls back to dialog_loadone.
        if (type == 1)
            dialog.setContentView(R.layout.dialog_load);
        else if (type == 2)
            dialog.setContentView(R.layout.dialog_loadone);
        else if (type == 3)
            dialog.setContentView(R.layout.dialog_loadtwo);
        else
            dialog.setContentView(R.layout.dialog_loadone);
        // The layout is swapped even while the dialog is visible, but show is called only when it
        // is hidden. Repeated calls therefore just change its look.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    protected void stopLoad() {
        // Does nothing when the dialog is already hidden, so extra stopLoad calls are harmless.
        if (dialog.isShowing()) {
            dialog.dismiss();
            dialog.cancel();
        }
    }

}
