/*
 * Shows the detail of one purchase request named by the "id" extra: it fetches the detail over
 * HTTP, then fills a carousel, title, company block, price, a WebView page and a grid of
 * recommended items. The request finishes on OkHttp's background thread; a successful response is
 * parsed into mEntity and passed to the main thread through mHandler message 1, which builds the
 * views. Click handlers then read mEntity to open image previews, the company page, customer
 * service, phone calls and a share dialog, and to toggle a favourite through collect and
 * alreadyCollected, whose results return as handler messages 2 and 3. Back navigation walks the
 * WebView history before finishing.
 */
package com.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.adapter.NeddDeatilAdapter;
import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.common.CommonUntil;
import com.common.Constant;
import com.common.UserUntil;
import com.custom.CustomDialog;
import com.custom.FullyGridLayoutManager;
import com.custom.ImageCycleViewHome1;
import com.custom.RecycerScrollView;
import com.entity.NeddDeatilEntity;
import com.huisou.alertview.AlertView;
import com.huisou.alertview.OnItemClickListener;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.umeng.socialize.Config;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.bralelor.R;
import org.obvaren.bralelor.databinding.ActivityActivityAsToBuyDetailBinding;

/**
 * Registers itself as the AlertView item listener used by getPhone2, so its onItemClick receives
 * the chosen phone-number position; it also implements the scroll view's listener callback.
 */
public class ActivityAsToBuyDetail extends BaseActivity implements RecycerScrollView.ScrollViewListener, OnItemClickListener {
    private ActivityActivityAsToBuyDetailBinding binding;
    private WebSettings settings;
    /**
     * Page number sent with the detail request; nothing shown here changes it from 1.
     */
    private int page = 1;
    /**
     * Starts as an empty entity and is replaced by the parsed server response in initData;
     * handlers read it through getList().getDetail().
     */
    private NeddDeatilEntity mEntity = new NeddDeatilEntity();
    /**
     * Raw price text from the server, which setTvPrice splits into whole and decimal parts.
     */
    private String mPrice = "";
    /**
     * Set from the "id" extra, then overwritten with the server's need_id in getInitialize; sent
     * as "aid" when adding or removing the favourite.
     */
    private String mNeddId = "";
    /**
     * Company id kept so that a carousel tap can pass it to the image preview.
     */
    private String mCompanyId = "";
    private NeddDeatilAdapter mNeddDeatilAdapter;
    /**
     * Share image built in initShare: the server's share image URL, or the bundled logo when that
     * is empty.
     */
    private UMImage image = null;
    /**
     * Share title, text and target URL are copied from the detail in getInitialize and read by
     * each share action.
     */
    private String mShareTitle = "";
    private String mShareConytent = "";
    private String mShareUrl = "";
    /**
     * Share dialog, kept in a field so that each platform button's listener can dismiss it.
     */
    private Dialog mDialog;
    /**
     * Extra that, when equal to "guideurl", makes leaving this screen start ActivityMainHome
     * first.
     */
    private String guideurl = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before any init method runs, because each of them touches binding
        // views.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_activity_as_to_buy_detail);
        // Extras are read before initData because the request URL needs mNeddId.
        initBundle();
        initview();
        initData();
        initClick();
    }

    /**
     * Wires the page's buttons. Each listener reads mEntity only when clicked, so the data it uses
     * is whatever the detail request last loaded.
     */
    private void initClick() {
        binding.tvImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The preview opens only when the detail carries content images; the list is
                // passed with flag "flagtwo".
                if (mEntity.getList().getDetail().getContent_img().size() > 0) {
                    Bundle mBundle = new Bundle();
                    mBundle.putStringArrayList("list", (ArrayList<String>) mEntity.getList().getDetail().getContent_img());
                    mBundle.putString("flag", "flagtwo");
                    StartActivity(ActivityImageWebPerview.class, mBundle);
                }
            }
        });

        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The null check is needed because getString returns null when the extra is
                // missing.
                if (guideurl != null && guideurl.equals("guideurl")) {
                    Log("guide");
                    StartActivity(ActivityMainHome.class);
                }
                finish();
            }
        });

        binding.ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initShare();
            }
        });

        binding.llCompany.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle mBundle = new Bundle();
                // Opens the company page with the company id from the loaded detail.
                mBundle.putString("id", mEntity.getList().getDetail().getCompany_id());
                StartActivity(ActivityCompany.class, mBundle);
            }
        });

        binding.llPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Exactly two numbers show a chooser whose item positions 0 and 1 map to those
                // numbers in onItemClick. Any other non-zero count dials only the first number
                // after confirmation.
                if (mEntity.getList().getDetail().getMobile().size() == 2) {
                    getPhone2();
                } else if (mEntity.getList().getDetail().getMobile().size() > 0) {
                    getPhone1();
                }
            }
        });

        binding.llCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The favourite toggles only when UserUntil.isLogin returns true. The detail's
                // collect_code picks the action: "40005" adds through collect, "40006" removes
                // through alreadyCollected, and any other code does nothing.
                if (UserUntil.isLogin(context)) {
                    if (mEntity.getList().getDetail().getCollect_code().equals("40005")) {
                        collect();
                    } else if (mEntity.getList().getDetail().getCollect_code().equals("40006")) {
                        alreadyCollected();
                    }
                }
            }
        });
        binding.llPrivate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Customer service also needs login; its web URL comes from the detail's
                // user_service_url.
                if (UserUntil.isLogin(context)) {
                    Bundle mBundle = new Bundle();
                    mBundle.putString("url", mEntity.getList().getDetail().getUser_service_url());
                    StartActivity(CustomerServiceWebActivity.class, mBundle);
                }
            }
        });
    }

    /**
     * Confirms before dialing the first number. The button wired with setNegativeButton carries
     * the confirm label and dials; the one wired with setPositiveButton carries the cancel label
     * and only dismisses.
     */
    private void getPhone1() {
        new CustomDialog.Builder(context).setMessage("确定拨打电话吗？")
                .setNegativeButton("确定", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        CommonUntil.callPhone(context, mEntity.getList().getDetail().getMobile().get(0));
                        dialog.dismiss();
                    }
                })
                .setPositiveButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create().show();
    }

    /**
     * Lists the first two numbers as AlertView items with a single cancel entry. The activity is
     * the listener, so a choice arrives in onItemClick as position 0 or 1; the caller first checks
     * that exactly two numbers exist.
     */
    private void getPhone2() {
        new AlertView(null, null, null,
                new String[]{mEntity.getList().getDetail().getMobile().get(0).toString(), mEntity.getList().getDetail().getMobile().get(1).toString()}, null, new String[]{"取消"}, ActivityAsToBuyDetail.this, AlertView.Style.Alert, this).show();

    }

    private void initBundle() {
        // Without extras both fields keep their empty-string defaults, so the request goes out
        // with an empty id.
        Bundle mBundle = getIntent().getExtras();
        if (mBundle != null) {
            mNeddId = mBundle.getString("id");
            guideurl = mBundle.getString("guideurl");
        }
    }

    private void initData() {
        startLoad(1);
        // GET whose query carries id, login token and page; for id 12 it reads
        // apps/index/needDetail?id=12&token=...&page=1.
        Call mCall = getHttpCall("apps/index/needDetail?id=" + mNeddId + "&token=" + UserUntil.getToken(context) + "&page=" + page);
        // The logged line leaves the token out.
        Log("apps/index/needDetail?id=" + mNeddId + "&page=" + page + "======");
        mCall.enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                // The loading indicator is stopped on both the failure and the response path.
                stopLoad();
            }

            @Override
            public void onResponse(Response response) throws IOException {
                stopLoad();
                // The body is read once into a string, because an OkHttp response body can be
                // consumed only once; both the org.json check and the fastjson parse use this
                // copy.
                String sString = response.body().string();
                Log(sString + "---sss");
                try {
                    JSONObject mJson = new JSONObject(sString);
                    // Only code "40000" is parsed into mEntity; any other code toasts the server's
                    // hint and leaves the views unfilled.
                    if (mJson.optString("code").equals("40000")) {
                        mEntity = JSON.parseObject(sString, NeddDeatilEntity.class);
                        // This callback runs on OkHttp's worker thread, so view work is posted to
                        // mHandler, which was created on the main thread.
                        mHandler.sendEmptyMessage(1);
                    } else {
                        Toast(mJson.optString("hint"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Fills the views from the loaded detail. It is called only from mHandler message 1, after
     * mEntity holds the response.
     */
    private void getInitialize() {
        mCompanyId = mEntity.getList().getDetail().getCompany_id();
        // The carousel is built only when images exist, so an empty list leaves the cycle view
        // without images.
        if (mEntity.getList().getCarousel().size() != 0) {
            initCycle();
        }
        binding.title.setText(mEntity.getList().getDetail().getTitle());
        binding.shorttitle.setText(mEntity.getList().getDetail().getShort_title());
        // An empty logo string falls back to the launcher icon as background instead of loading an
        // image.
        if (!mEntity.getList().getDetail().getLogo().equals("")) {
            LoadImage(binding.companyLogo, mEntity.getList().getDetail().getLogo());
        } else {
            binding.companyLogo.setBackgroundResource(R.mipmap.ic_launcher);
        }


        binding.companyName.setText(mEntity.getList().getDetail().getCompany_name());
        binding.address.setText(mEntity.getList().getDetail().getBusiness());

        binding.tvTime.setText(mEntity.getList().getDetail().getDays());
        binding.tvNum.setText(mEntity.getList().getDetail().getNum());
        // The editor is hidden when the summary is empty and otherwise keeps its visibility.
        if (mEntity.getList().getDetail().getSummary().equals("")) {
            binding.mEditor.setVisibility(View.GONE);
        }
        setTvPrice();

        initProduct();

        mShareTitle = mEntity.getList().getDetail().getTitle();
        mShareConytent = mEntity.getList().getDetail().getShort_title();
        mShareUrl = mEntity.getList().getDetail().getShareurl();
        // The id from the response replaces the one from the extras, so favourite requests send
        // the server's need_id.
        mNeddId = mEntity.getList().getDetail().getNeed_id();
        // The icon mirrors collect_code: "40005" gets ic_product_collect and any other value
        // ic_collects; handler messages 2 and 3 switch between the same pair.
        if (mEntity.getList().getDetail().getCollect_code().equals("40005")) {
            binding.ivCollec.setBackgroundResource(R.mipmap.ic_product_collect);
        } else {
            binding.ivCollec.setBackgroundResource(R.mipmap.ic_collects);
        }
    }

    /**
     * Shows the recommended items in a two-column grid through FullyGridLayoutManager, then
     * attaches the item click handler.
     */
    private void initProduct() {
        mNeddDeatilAdapter = new NeddDeatilAdapter(context, mEntity.getList().getRecommend());
        binding.rvProduct.setAdapter(mNeddDeatilAdapter);
        binding.rvProduct.setLayoutManager(new FullyGridLayoutManager(context, 2));
        binding.rvProduct.setItemAnimator(new DefaultItemAnimator());
        initClickProduct();
    }

    private void initClickProduct() {
        mNeddDeatilAdapter.setOnItemClickLitener(new NeddDeatilAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle mBundle = new Bundle();
                // Tapping a recommendation starts a new instance of this activity for that item's
                // need_id, stacked on top of the current one.
                mBundle.putString("id", mEntity.getList().getRecommend().get(position).getNeed_id());
                StartActivity(ActivityAsToBuyDetail.class, mBundle);
            }
        });
    }

    /**
     * Splits the price for display. With a comma the text is a range: "12.50,20" gives tvPrice1
     * "12", tvPrice2 ".50", tvPrice3 "20", hides tvPrice4 and makes llPrice visible. Without a
     * comma only tvPrice1 and tvPrice2 are used: "8" gives tvPrice1 "8" and hides tvPrice2.
     */
    private void setTvPrice() {
        mPrice = mEntity.getList().getDetail().getPrice();
        if (mPrice.contains(",")) {
            binding.llPrice.setVisibility(View.VISIBLE);
            // Only the first two comma-separated parts are shown.
            String[] temp = mPrice.split(",");
            String one = temp[0];
            String two = temp[1];
            if (one.contains(".")) {
                // The dot is escaped because split takes a regular expression, where a bare dot
                // matches any character.
                String[] mOnes = one.split("\\.");
                binding.tvPrice1.setText(mOnes[0]);
                binding.tvPrice2.setText("." + mOnes[1]);
            } else {
                binding.tvPrice2.setVisibility(View.GONE);
                binding.tvPrice1.setText(one);
            }
            if (two.contains(".")) {
                String[] mOnes = two.split("\\.");
                binding.tvPrice3.setText(mOnes[0]);
                binding.tvPrice4.setText("." + mOnes[1]);
            } else {
                binding.tvPrice4.setVisibility(View.GONE);
                binding.tvPrice3.setText(two);
            }
        } else {
            if (mPrice.contains(".")) {
                String[] mOnes = mPrice.split("\\.");
                binding.tvPrice1.setText(mOnes[0]);
                binding.tvPrice2.setText("." + mOnes[1]);
            } else {
                binding.tvPrice2.setVisibility(View.GONE);
                binding.tvPrice1.setText(mPrice);
            }
        }
    }

    /**
     * Wraps each carousel URL in a map under key "image", the form setImageResources takes; the
     * listener's displayImage loads the URLs and onImageClick opens the preview.
     */
    private void initCycle() {
        List<Map<String, String>> infos = new ArrayList<Map<String, String>>();
        for (int i = 0; i < mEntity.getList().getCarousel().size(); i++) {
            Map<String, String> map = new HashMap<String, String>();
            map.put("image", mEntity.getList().getCarousel().get(i));
            infos.add(map);
        }
        binding.imagecycleview.setImageResources(infos, mAdCycleViewListener);
    }

    /**
     * Styles the rich-text editor at creation. It is a separate method from initView, which runs
     * only after the detail has loaded.
     */
    private void initview() {
        binding.mEditor.setEditorFontSize(18);
        binding.mEditor.setEditorFontColor(ContextCompat.getColor(context, R.color.app_text_dark));
        binding.mEditor.setPadding(10, 10, 10, 10);
    }


    /**
     * Adds the item to favourites with a form of title, favorite_category "4", aid and token. On
     * code "40000" it toasts the hint and posts message 2, which sets collect_code to "40006" so
     * that the next tap removes it; network failures are ignored.
     */
    private void collect() {
        FormEncodingBuilder mBuilder = new FormEncodingBuilder();
        mBuilder.add("title", mEntity.getList().getDetail().getTitle());
        mBuilder.add("favorite_category", "4");
        mBuilder.add("aid", mNeddId);
        mBuilder.add("token", UserUntil.getToken(context));
        Call mCall = getHttpCall("apps/general/collectAdd", mBuilder);
        mCall.enqueue(new Callback() {

            @Override
            public void onResponse(Response response) throws IOException {
                String sString = response.body().string();
                try {
                    JSONObject mJson = new JSONObject(sString);
                    if (mJson.optString("code").equals("40000")) {
                        Toast(mJson.optString("hint"));
                        mHandler.sendEmptyMessage(2);
                    } else {
                        Toast(mJson.optString("hint"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Request arg0, IOException arg1) {

            }
        });
    }

    /**
     * Removes the favourite with aid, favorite_category "4" and token. Success posts message 3,
     * which restores collect_code "40005" and its icon; network failures are ignored.
     */
    private void alreadyCollected() {
        FormEncodingBuilder mBuilder = new FormEncodingBuilder();
        mBuilder.add("aid", mNeddId);
        mBuilder.add("favorite_category", "4");
        mBuilder.add("token", UserUntil.getToken(context));
        Call mCall = getHttpCall("apps/general/collectDel", mBuilder);
        mCall.enqueue(new Callback() {

            @Override
            public void onResponse(Response response) throws IOException {
                String sString = response.body().string();
                try {
                    JSONObject mJson = new JSONObject(sString);
                    if (mJson.optString("code").equals("40000")) {
                        Toast(mJson.optString("hint"));
                        mHandler.sendEmptyMessage(3);
                    } else {
                        Toast(mJson.optString("hint"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Request arg0, IOException arg1) {

            }
        });
    }


    /**
     * Builds and shows the share dialog, centred and as wide as the screen width scaled by
     * Constant.WIDTH, with one button per target plus copy and cancel.
     */
    private void initShare() {
        Config.dialog = dialog;
        // An empty share_img falls back to the bundled logo bitmap; otherwise the share library is
        // given the image URL.
        if (mEntity.getList().getDetail().getShare_img().equals("")) {
            image = new UMImage(ActivityAsToBuyDetail.this, BitmapFactory.decodeResource(getResources(), R.mipmap.logo));
        } else {
            image = new UMImage(ActivityAsToBuyDetail.this, mEntity.getList().getDetail().getShare_img());
        }
        mDialog = new Dialog(context);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.item_share, null);
        mDialog.setContentView(view);
        Window mWindow = mDialog.getWindow();
        Display d = getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams mLayoutParams = mWindow.getAttributes(); // 获取对话框当前的参数值
        // The width is the display width times Constant.WIDTH, cast to int; the attributes are
        // applied to both the dialog and its window.
        mLayoutParams.width = (int) (d.getWidth() * Constant.WIDTH);
        mWindow.setGravity(Gravity.CENTER);
        mDialog.onWindowAttributesChanged(mLayoutParams);
        mWindow.setAttributes(mLayoutParams);

        LinearLayout llWeixin = (LinearLayout) view.findViewById(R.id.llWEIXIN);
        LinearLayout llWeixin_cirele = (LinearLayout) view.findViewById(R.id.llWEIXIN_CIRCLE);
        LinearLayout ll_qq = (LinearLayout) view.findViewById(R.id.LLQQ);
        LinearLayout ll_qzone = (LinearLayout) view.findViewById(R.id.llQZINE);
        LinearLayout ll_sina = (LinearLayout) view.findViewById(R.id.llSINA);
        LinearLayout llCopy = (LinearLayout) view.findViewById(R.id.llCopy);
        Button btnCancel = (Button) view.findViewById(R.id.btnCancel);
        llWeixin.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // WeChat goes through shareData; the other platforms build the same ShareAction
                // inline with their own SHARE_MEDIA value.
                shareData();
                mDialog.dismiss();
            }
        });
        llWeixin_cirele.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                new ShareAction(context).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                        .setCallback(umShareListener)
                        .withTitle(mShareTitle.toString())
                        .withText(mShareConytent.toString())
                        .withTargetUrl(mShareUrl.toString())
                        .withMedia(image)
                        .share();
                mDialog.dismiss();
            }
        });
        ll_qq.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                new ShareAction(context).setPlatform(SHARE_MEDIA.QQ).setCallback(umShareListener)
                        .withTitle(mShareTitle.toString())
                        .withText(mShareConytent.toString())
                        .withTargetUrl(mShareUrl.toString())
                        .withMedia(image)
                        .share();
                mDialog.dismiss();
            }
        });
        ll_qzone.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                new ShareAction(context).setPlatform(SHARE_MEDIA.QZONE)
                        .setCallback(umShareListener)
                        .withTitle(mShareTitle.toString())
                        .withText(mShareConytent.toString())
                        .withTargetUrl(mShareUrl.toString())
                        .withMedia(image)
                        .share();
                mDialog.dismiss();
            }
        });

        ll_sina.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // This button does not call the share library: for a logged-in user it opens
                // ActivityDorviFenPublish with share_model "need_detail", the need id, the title
                // as content and a copy of the carousel URLs. The dialog closes either way.
                if (UserUntil.isLogin(context)) {
                    Bundle mBundle = new Bundle();
                    mBundle.putString("share_model", "need_detail");
                    mBundle.putString("data_id", mEntity.getList().getDetail().getNeed_id());//id
                    mBundle.putString("content", mEntity.getList().getDetail().getTitle());
                    List<String> mImage = new ArrayList<String>();
                    if (mEntity.getList().getCarousel().size() > 0) {
                        for (int j = 0; j < mEntity.getList().getCarousel().size(); j++) {
                            mImage.add(mEntity.getList().getCarousel().get(j));
                        }
                    }
                    mBundle.putStringArrayList("list", (ArrayList<String>) mImage);
                    StartActivity(ActivityDorviFenPublish.class, mBundle);
                }
                mDialog.dismiss();
            }
        });
        llCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the detail's share URL to the clipboard through CommonUntil.copy.
                CommonUntil.copy(mEntity.getList().getDetail().getShareurl(), context);
                Toast("复制链接成功！");
                mDialog.dismiss();
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        mDialog.show();
    }

    /**
     * Shares to WeChat with the title, text and target URL set in getInitialize and the image
     * built in initShare; the outcome arrives in umShareListener.
     */
    void shareData() {
        new ShareAction(context).setPlatform(SHARE_MEDIA.WEIXIN).setCallback(umShareListener)
                .withTitle(mShareTitle.toString())
                .withText(mShareConytent.toString())
                .withTargetUrl(mShareUrl.toString())
                .withMedia(image)
                .share();
    }

    /**
     * Sets a WebViewClient that clears cache and history on each overridden navigation; it runs
     * from message 1 just before initWeb.
     */
    private void initView() {
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                binding.webView.clearCache(true);
                binding.webView.clearHistory();
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
    }

    /**
     * Configures the WebView with JavaScript, DOM storage, database, geolocation, file access and
     * pinch zoom without on-screen controls, installs the custom clients and loads the detail's
     * weburl.
     */
    private void initWeb() {
        settings = binding.webView.getSettings();
        // 设置此属性，可任意比例缩放
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setSupportMultipleWindows(true);//设置是否支持多窗口
        //设置支持javascript
        settings.setJavaScriptEnabled(true);
        //设置WebView是否支持 JavaScript 打开新的窗口，默认值 false
        settings.setJavaScriptCanOpenWindowsAutomatically(true);

        settings.setDatabaseEnabled(true);//启用数据库
        settings.setGeolocationEnabled(true);//启用地理定位
        settings.setBuiltInZoomControls(true);//触摸放大缩小
        settings.setDomStorageEnabled(true);//启用或禁用DOM缓存
        settings.setAllowFileAccess(true);//支持访问文件
        settings.setSupportZoom(true); //支持缩放
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);//支持内容重新布局
        settings.setDefaultTextEncodingName("utf-8");//设置编码格式
        settings.setDisplayZoomControls(false);//不显示webview缩放按钮
        settings.setAppCacheEnabled(true);//启用 Application Caches
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);//根据cache-control决定是否从网络上取数据。

        binding.webView.setWebViewClient(new WebViewClientDemo());  //设置WebViewClient类
        binding.webView.setWebChromeClient(new WebViewChromeClientDemo());//设置WebChromeClient类
        binding.webView.loadUrl(mEntity.getList().getDetail().getWeburl());//加载需要显示的网页

        // This cache mode is set after loadUrl, so later loads prefer cached copies over the
        // network.
        binding.webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);

    }

    /**
     * Created while the activity is constructed on the main thread, so handleMessage runs there
     * and may touch views. Message 1 builds the page after the detail loads, 2 marks the item as
     * collected and 3 as not collected.
     */
    private Handler mHandler = new Handler() {

        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                initView();
                initWeb();
                // The label is set only when content images exist, matching the check in the
                // tvImage click handler.
                if (mEntity.getList().getDetail().getContent_img().size() > 0) {
                    binding.tvImage.setText("点击查看大图");
                }
                getInitialize();
            }
            if (msg.what == 2) {
                binding.ivCollec.setBackgroundResource(R.mipmap.ic_collects);
                // Updating collect_code locally lets the next tap on llCollect take the remove
                // branch without refetching the detail.
                mEntity.getList().getDetail().setCollect_code("40006");
            }
            if (msg.what == 3) {
                binding.ivCollec.setBackgroundResource(R.mipmap.ic_product_collect);
                mEntity.getList().getDetail().setCollect_code("40005");
            }
        }
    };

    /**
     * A carousel tap opens the preview at the tapped position with the whole carousel list and the
     * company id.
     */
    private ImageCycleViewHome1.ImageCycleViewListener mAdCycleViewListener = new ImageCycleViewHome1.ImageCycleViewListener() {

        @Override
        public void onImageClick(Map<String, String> info, int position, View imageView) {
            Bundle mBundle = new Bundle();
            mBundle.putStringArrayList("list", (ArrayList<String>) mEntity.getList().getCarousel());
            mBundle.putInt("position", position);
            mBundle.putString("flag", "flagtwo");
            mBundle.putString("id", mCompanyId);
            StartActivity(ActivityImageWebPerview.class, mBundle);
        }

        @Override
        public void displayImage(String imageURL, ImageView imageView) {
            // Image loading is skipped while the carousel list is empty.
            if (mEntity.getList().getCarousel().size() != 0) {
                LoadImage(imageView, imageURL);
            }
        }

    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results so that the share library can complete callbacks from the
        // platform apps.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Reports share success or failure with a toast; a cancelled share shows nothing.
     */
    UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast("分享成功啦");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast("分享失败啦");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {

        }
    };

    /**
     * Each override either does nothing or defers to the default WebChromeClient.
     */
    private class WebViewChromeClientDemo extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {

        }

        @Override
        public void onReceivedTitle(WebView view, String title) {

        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message,
                                 JsResult result) {
            return super.onJsAlert(view, url, message, result);
        }

        @Override
        public boolean onJsPrompt(WebView view, String url, String message,
                                  String defaultValue, JsPromptResult result) {
            return super.onJsPrompt(view, url, message, defaultValue, result);
        }

        @Override
        public boolean onJsConfirm(WebView view, String url, String message,
                                   JsResult result) {
            return super.onJsConfirm(view, url, message, result);
        }
    }

    private class WebViewClientDemo extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            String mZHurl = "http://m.shop.example/?flag=clickimg&index=";
            // URLs containing this prefix open the native image preview instead of loading in the
            // WebView.
            if (url.contains(mZHurl)) {
                //点击界面图片跳转
                String index[] = url.split("index=");
                // The text after "index=" is parsed as the image position: "...index=3" opens the
                // preview at position 3 of content_img.
                int position = Integer.parseInt(index[1]);
                Bundle mBundle = new Bundle();
                mBundle.putStringArrayList("list", (ArrayList<String>) mEntity.getList().getDetail().getContent_img());
                mBundle.putInt("position", position);
                mBundle.putString("flag", "flagtwo");
                StartActivity(ActivityImageWebPerview.class, mBundle);
            } else {
                view.loadUrl(url);
            }
            // Returning true tells the WebView the app handled the URL; other URLs are loaded
            // explicitly through loadUrl.
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode,
                                    String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }
    }

    @Override
    public void onBackPressed() {
        // The back button steps through the WebView history first and finishes only when none is
        // left.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    public void onItemClick(Object o, int position) {
        // Positions 0 and 1 are the two number items from getPhone2; any other position dials
        // nothing.
        if (position == 0) {
            CommonUntil.callPhone(context, mEntity.getList().getDetail().getMobile().get(0));
        } else if (position == 1) {
            CommonUntil.callPhone(context, mEntity.getList().getDetail().getMobile().get(1));
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key finishes the activity when the web page has no history to go back through.
        // With guideurl "guideurl" it starts the home screen first.
        if (keyCode == KeyEvent.KEYCODE_BACK && !binding.webView.canGoBack()) {
            if (guideurl != null && guideurl.equals("guideurl")) {
                StartActivity(ActivityMainHome.class);
            }
            finish();
        }
        // With history left, the key passes on to default handling, which leads to onBackPressed
        // stepping the WebView back.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // The WebView cache and history are cleared and the WebView destroyed before the activity
        // is torn down.
        binding.webView.clearCache(true);
        binding.webView.clearHistory();
        binding.webView.destroy();
        super.onDestroy();
    }

    @Override
    public void onScrollChanged(RecycerScrollView scrollView, int x, int y, int oldx, int oldy) {

    }
}
