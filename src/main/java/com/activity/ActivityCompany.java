/*
 * Shows one company's home page. On create it reads the company id from the launching intent and
 * fetches the company detail over HTTP. A success response is parsed into mEntity, and message 1
 * to mHandler then fills the header, the navigation grid and the product grid on the main thread.
 * Pull-to-refresh, load-more and an EventBus event all rerun that request, and page and flag
 * decide whether the product list is replaced or appended. Collecting, uncollecting and fetching
 * the company's location make their own requests and report back through mHandler messages 2, 3
 * and 4.
 */
package com.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.adapter.CompanyAdapter;
import com.adapter.CompanyCouponAdapter;
import com.adapter.CompanyProductsAdapter;
import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.common.CommonUntil;
import com.common.LSharePreference;
import com.common.UserUntil;
import com.custom.CustomDialog;
import com.custom.FullyGridLayoutManager;
import com.custom.RecycerScrollView;
import com.entity.ApplyBackBean;
import com.entity.CompanyEntity;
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
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.bralelor.R;
import org.obvaren.bralelor.databinding.ActivityCompanyBinding;

/**
 * The scroll listener interface is implemented only through the empty onScrollChanged near the
 * end, so scrolling changes nothing here.
 */
public class ActivityCompany extends BaseActivity implements RecycerScrollView.ScrollViewListener {
    //公司主页面
    private ActivityCompanyBinding mBinding = null;
    private CompanyAdapter mCompanyAdapter;
    /**
     * Set from the "id" extra in initBundle. It is sent as the id or aid in the detail, map,
     * collect and uncollect requests, and passed as cid to the edit screen.
     */
    private String mCompanyId = "";
    /**
     * Starts as an empty entity and is replaced wholesale by each successful detail response.
     * Nearly every click handler reads through getList().getCompany_info(), so they all see the
     * most recently loaded page.
     */
    private CompanyEntity mEntity = new CompanyEntity();
    /**
     * Copied from the loaded company info in initView and put into the bundle of every
     * navigation-grid launch as "id".
     */
    private String mGetCompany_id = "";
    /**
     * The loaded logo URL, passed to navigation-grid targets under the "url" key unless a web
     * entry overwrites that key with its href.
     */
    private String mGetLogo = "";
    private UMImage image = null;
    private String mShareTitle = "";
    private String mShareConytent = "";
    private String mShareUrl = "";
    /**
     * True only after initView has seen the edit code that shows the edit button. It is forwarded
     * to ActivityApplyCompany.
     */
    private boolean editable = false;
    /**
     * Holds the "guideurl" extra. When it equals "guideurl", leaving this screen by either back
     * path opens ActivityMainHome first. It can be null when the extra is absent, which is why
     * both back handlers test for null.
     */
    private String guideurl = "";
    /**
     * Company coordinates as strings from the map request. They are the destination of every
     * navigation option in message 4.
     */
    private String lat;
    private String lng;
    /**
     * Device position read from preferences in onCreate and used as the navigation origin. It may
     * be empty, in which case the second map option falls back to the company coordinates.
     */
    private String locLat;
    private String locLng;
    private CompanyProductsAdapter mCompanyProductsAdapter = null;
    private CompanyCouponAdapter mCompanyCouponAdapter = null;
    private Dialog mDialog;
    /**
     * False when the next detail response should replace the product list (first load, refresh,
     * event reload) and true when it should be appended (load-more).
     */
    private boolean flag = false;
    /**
     * One-based product page sent with the detail request. Load-more increments it before the
     * request, and stopLoading gives it back on failure. Example: page 1 shown, load-more asks for
     * page 2; if that fails, page returns to 1.
     */
    private int page = 1;
    /**
     * Backing list for the product grid. On a replacing load it becomes the response's product
     * list itself, and later pages are added into that same object.
     */
    List<CompanyEntity.ListBean.ProductListBean> listBeen = new ArrayList<>();


    /**
     * OkHttp callbacks run off the UI thread, so they post here to touch views. Message 1 renders
     * a loaded detail, 2 marks the company collected, 3 marks it uncollected, and 4 starts
     * navigation to lat/lng.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Order matters here: initView fills the header and the id/logo fields, the grid and
            // products follow, and only then is the loading indicator stopped and the scroll view
            // shown.
            if (msg.what == 1) {
                initView();
                initAvigation();
                companyProductsAdapters();
                stopLoad();
                mBinding.zsvView.setVisibility(View.VISIBLE);
            }
            // Set after a successful add. The stored code is switched to the value the collect
            // button treats as already collected, so the next tap calls alreadyCollected instead
            // of collect.
            if (msg.what == 2) {
                mBinding.ivCollec.setBackgroundResource(R.mipmap.ic_collects);
                mEntity.getList().getCompany_info().setCollect_code("40006");
            }
            // The reverse of message 2. After a successful delete the stored code is switched
            // back, so the next tap calls collect again.
            if (msg.what == 3) {
                mBinding.ivCollec.setBackgroundResource(R.mipmap.ic_collectn);
                mEntity.getList().getCompany_info().setCollect_code("40005");
            } else if (msg.what == 4) {
                // Tries three destinations in turn: an installed map app with its own navigation
                // URI scheme, then a second installed map app through an intent: URI, and
                // otherwise a web map page inside ActivityWeb.
                if (isPkgInstalled("com.autonavi.minimap")) {
                    Log("xx 该手机安装高德地图  ");
                    // The company name is concatenated into the URI without encoding, followed by
                    // the destination coordinates. setPackage makes only that app receive the
                    // intent.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri
                            .parse("androidamap://navi?sourceApplication=示例软件&poiname="
                                    + mEntity.getList().getCompany_info().getName() + "&lat="
                                    + lat + "&lon=" + lng + "&dev=1&style=2"));
                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                    intent.setPackage("com.autonavi.minimap");

                    context.startActivity(intent);
                } else {
                    Log("xx 没有安装高德地图  ");
                    if (isPkgInstalled("com.baidu.BaiduMap")) {
                        Log("xx 百度地图  ");
                        try {


                            // When no device position was stored, origin and destination become
                            // the same point. Example: locLat empty, lat 30.1, lng 120.2 gives
                            // origin and destination both 30.1,120.2. The assignment sticks for
                            // the rest of this activity's life.
                            if (CommonUntil.isEmpty(locLat)){
                                locLat=lat;
                                locLng=lng;
                            }
                            // Intent.getIntent parses the whole string, including the trailing
                            // #Intent;…;end section that names the scheme and target package. A
                            // malformed string throws URISyntaxException, which the catch below
                            // turns into a toast.
                            Intent intent = Intent.getIntent("intent://map/direction?" +
                                    "origin=latlng:" + locLat + "," + locLng + "|name:我的位置" +
                                    "&destination=latlng:" + lat + "," + lng + "|name:" + mEntity.getList().getCompany_info().getName() +
                                    "&mode=driving&" +
                                    "src=示例软件#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end");
                            context.startActivity(intent); //启动调用
                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(context, "地址解析错误", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Log("xx 高德，百度等地图都没装  ");
                        Bundle bundle = new Bundle();
                        // Unlike the branch above, this fallback does not substitute the company
                        // coordinates when locLat is empty, so the from part can carry an empty or
                        // null origin.
                        String url = "http://m.amap.com/?from=" + locLat + "," + locLng + "(from)&to=" + lat + "," + lng + "(to)&type=0&opt=0";
                        Log("xx url   " + url);
                        bundle.putString("url", url);
                        StartActivity(ActivityWeb.class, bundle);

                    }

                }
            }
            // Runs after every message, not only message 1, so any collect or navigation message
            // also ends a pending refresh or load-more animation.
            mBinding.refresh.finishRefresh();
            mBinding.refresh.finishRefreshLoadMore();
        }
    };


    //友盟分享
    UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA share_media) {
            Toast("分享成功啦");
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            Toast("分享失败啦");
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_company);
        // EventBus throws if the same subscriber registers twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Must run before initData, because the map option in message 4 may read these values.
        locLat = LSharePreference.getInstance(context).getString("locLat");
        locLng = LSharePreference.getInstance(context).getString("loclng");
        // initBundle has to precede initData so the detail request carries the company id.
        // initViewss has to precede it too, so the product adapter exists when message 1 arrives.
        initBundle();
        initBars();
        initViewss();
        initRefresh();
        initData();
        initClicks();
    }

    private void initViewss() {
        // The products show in two columns. Both adapters start with null data and get real rows
        // only in companyProductsAdapters.
        mBinding.rvView.setLayoutManager(new GridLayoutManager(context, 2));
        mCompanyProductsAdapter = new CompanyProductsAdapter(context, null);
        mCompanyCouponAdapter = new CompanyCouponAdapter(context, null);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mBinding.rvCoupon.setLayoutManager(layoutManager);

    }

    private void initRefresh() {
        // Load-more is switched off whenever a page comes back empty, so each refresh turns it on
        // again before restarting from page 1.
        mBinding.refresh.setLoadMore(true);
        mBinding.refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                mBinding.refresh.setLoadMore(true);
                flag = false;
                page = 1;
                initData();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                // Advances before the request so the request asks for the next page. stopLoading
                // undoes this if the request fails.
                flag = true;
                page++;
                initData();
            }
        });
    }


    private void initClicks() {


        // Edit opens the apply screen with an empty company_apply value and the editable state
        // that initView derived from the edit code.
        mBinding.btnEditCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("cid", mCompanyId);
                bundle.putBoolean("editable", editable);
                bundle.putString("company_apply", "");
                Log("xx 点击编辑  " + mCompanyId + " " + editable);
                StartActivity(ActivityApplyCompany.class, bundle);
            }
        });
        mBinding.ivHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("imgurl", mEntity.getList().getCompany_info().getLogo());
                StartActivity(ActivityImageSingleShow.class, bundle);
            }
        });
        mBinding.tvHome.setOnClickListener(v -> {
            StartActivity(ActivityMainHome.class);
            finish();
        });

        mBinding.tvPhone.setOnClickListener(v -> {
            // Calling requires the authentication value to be exactly "1". Any other value,
            // including an empty one, shows the verification prompt. StartActivityValidate instead
            // blocks only on "0".
            if (!UserUntil.getAuthentication(context).equals("1")) {
                CustomDialog dialog = new CustomDialog.Builder(context)
                        .setMessage("您还未实名认证，快去认证吧~")
                        .setNegativeButton("我知道了", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .setPositiveButton("现在就去", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                //去认证
                                if (UserUntil.isLogin(context)) {
                                    Intent intent = new Intent(context, ActivityUpdateInfo.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("requestCode", 3);
                                    bundle.putString("name", "");
                                    bundle.putString("title", "实名认证");
                                    intent.putExtras(bundle);
                                    context.startActivity(intent);
                                }
                                dialog.dismiss();
                            }
                        })
                        .create();
                dialog.show();

            } else {
                setPhone();
            }
        });

        mBinding.tvMessage.setOnClickListener(v -> {
            // Customer service opens only for a logged-in user. A logged-out tap does nothing,
            // with no prompt.
            if (UserUntil.isLogin(context)) {
                Bundle bundle = new Bundle();
                bundle.putString("url", mEntity.getList().getCompany_info().getUser_service_url());
                StartActivity(CustomerServiceWebActivity.class, bundle);
            }
        });
        mBinding.tvLoc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initGetLatLng();
            }
        });
        mBinding.tvShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initShare();
            }
        });
        mBinding.ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initShare();
            }
        });
        mBinding.ivCollec.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UserUntil.isLogin(context)) {
                    // Collect codes other than the two checked here make the tap do nothing.
                    if (mEntity.getList().getCompany_info().getCollect_code().equals("40005")) {
                        collect();
                    } else if (mEntity.getList().getCompany_info().getCollect_code().equals("40006")) {
                        alreadyCollected();
                    }
                }
            }
        });
    }

    /**
     * Asks before dialing the company contact's telephone. The button set as negative carries the
     * confirm label and places the call, and the one set as positive only dismisses.
     */
    void setPhone() {
        CustomDialog dialog = new CustomDialog.Builder(context)
                .setMessage("确定拨打电话吗？")
                .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        CommonUntil.callPhone(context, mEntity.getList().getCompany_contact().getTelephone());
                        dialog.dismiss();
                    }
                })
                .setPositiveButton("取消", (di, which) -> {
                    di.dismiss();
                })
                .create();
        dialog.show();
    }

    private void initBundle() {
        // Extras may be missing. In that case mCompanyId and guideurl keep their empty defaults,
        // and a missing key gives null from Bundle.getString.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            mCompanyId = extras.getString("id");
            guideurl = extras.getString("guideurl");
        }
    }

    //获取公司数据
    private void initData() {
        // The log line below prints the request without the token that the real URL carries.
        startLoad(3);
        // The path is relative. getHttpCall, inherited from BaseActivity, builds the call, and
        // page picks which batch of products the response carries.
        String url = "apps/company/detail?" + "id=" + mCompanyId + "&token=" + UserUntil.getToken(context) + "&page=" + page;
        Log("apps/company/detail?" + "id=" + mCompanyId + "&page=" + page + "---009");
        Call call = getHttpCall(url);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                stopLoading();
            }

            @Override
            public void onResponse(Response response) throws IOException {
                String responseData = response.body().string();
                Log(responseData + "--Company");
                try {
                    // Only code 40000 counts as success. Any other code, or a body that is not a
                    // JSON object, goes to stopLoading, which also rolls back a load-more page.
                    if (new JSONObject(responseData).optString("code").equals("40000")) {
                        // mEntity is swapped on the network thread and only read after message 1
                        // reaches the main thread, so views never see a half-built entity.
                        mEntity = JSON.parseObject(responseData, CompanyEntity.class);
                        mHandler.sendEmptyMessage(1);
                    } else {
                        stopLoading();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    stopLoading();
                }
            }
        });
    }

    private void stopLoading() {
        mHandler.post(() -> {
            // A failed load-more gives its page back, so the next load-more asks for it again.
            if (flag && page > 1) {
                page--;
            }
            stopLoad();
            mBinding.refresh.finishRefresh();
            mBinding.refresh.finishRefreshLoadMore();
        });
    }


    //推荐产品
    private void companyProductsAdapters() {
        // An empty page means no more products, so further load-more gestures are disabled until
        // the next refresh or event reload.
        if (mEntity.getList().getProduct_list().size() == 0) {
            mBinding.refresh.setLoadMore(false);
        }
        // A replacing load points listBeen at the new list and rebinds the adapter. An append adds
        // the new products onto listBeen in place and only notifies the adapter.
        if (!flag) {
            listBeen = mEntity.getList().getProduct_list();
            mCompanyProductsAdapter.setNewData(listBeen);
            mBinding.rvView.setAdapter(mCompanyProductsAdapter);
        } else {
            listBeen.addAll(mEntity.getList().getProduct_list());
            mCompanyProductsAdapter.notifyDataSetChanged();
        }
    }


    //初始化九宫格
    private void initAvigation() {
        // The navigation grid is rebuilt with a fresh adapter on every successful load, three
        // columns wide, and its click listener is attached again each time.
        mCompanyAdapter = new CompanyAdapter(context, mEntity.getList().getCompany_navigation());
        mBinding.rvGridView.setAdapter(mCompanyAdapter);
        mBinding.rvGridView.setLayoutManager(new FullyGridLayoutManager(context, 3));
        mBinding.rvGridView.setItemAnimator(new DefaultItemAnimator());
        initAvigationGrClick();
    }

    private void initAvigationGrClick() {
        mCompanyAdapter.setOnItemClickLitener(new CompanyAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("id", mGetCompany_id);
                bundle.putString("url", mGetLogo);
                bundle.putString("title", mEntity.getList().getCompany_navigation().get(position).getTitle());

                if (mEntity.getList().getCompany_navigation().get(position).getCompany_flag().equals("company_introduction")) {
                    if (StartActivityValidate(mEntity.getList().getCompany_navigation().get(position).getIs_check())) {
                        StartActivity(ActivityCompanyIntroduce.class, bundle);
                    }
                } else if (mEntity.getList().getCompany_navigation().get(position).getCompany_flag().equals("company_product")) {
                    if (StartActivityValidate(mEntity.getList().getCompany_navigation().get(position).getIs_check())) {
                        StartActivity(ActivityProductMessage.class, bundle);
                    }
                } else if (mEntity.getList().getCompany_navigation().get(position).getCompany_flag().equals("company_contact")) {
                    if (StartActivityValidate(mEntity.getList().getCompany_navigation().get(position).getIs_check())) {
                        StartActivity(ActivityCompanyContactMy.class, bundle);
                    }
                } else if (mEntity.getList().getCompany_navigation().get(position).getCompany_flag().equals("company_need")) {
                    if (StartActivityValidate(mEntity.getList().getCompany_navigation().get(position).getIs_check())) {
                        StartActivity(ActivityAskToBuy.class, bundle);
                    }
                } else if (mEntity.getList().getCompany_navigation().get(position).getCompany_flag().equals("company_album")) {
                    // The album, certificate and the last photo-type entries share
                    // ActivityCompanyPhoto and differ only by type "1", "2" and "3".
                    bundle.putString("type", "1");
                    if (StartActivityValidate(mEntity.getList().getCompany_navigation().get(position).getIs_check())) {
                        StartActivity(ActivityCompanyPhoto.class, bundle);
                    }
                } else if (mEntity.getList().getCompany_navigation().get(position).getCompany_flag().equals("company_map")) {
                    // The map entry skips the verification gate and goes straight to fetching
                    // coordinates, the same path as the location text.
                    initGetLatLng();
                } else if (mEntity.getList().getCompany_navigation().get(position).getCompany_flag().equals("company_zzzs")) {
                    bundle.putString("type", "2");
                    if (StartActivityValidate(mEntity.getList().getCompany_navigation().get(position).getIs_check())) {
                        StartActivity(ActivityCompanyPhoto.class, bundle);
                    }
                } else if (mEntity.getList().getCompany_navigation().get(position).getCompany_flag().equals("company_gcyj")) {
                    // The three web entries overwrite the bundle's url with the entry's href, so
                    // the logo URL put in above is not sent to ActivityWeb, and the flag is passed
                    // along.
                    bundle.putString("guideurl", "");
                    bundle.putString("url", mEntity.getList().getCompany_navigation().get(position).getHref());
                    bundle.putString("flag", mEntity.getList().getCompany_navigation().get(position).getCompany_flag());
                    if (StartActivityValidate(mEntity.getList().getCompany_navigation().get(position).getIs_check())) {
                        StartActivity(ActivityWeb.class, bundle);
                    }
                } else if (mEntity.getList().getCompany_navigation().get(position).getCompany_flag().equals("company_gzfw")) {
                    bundle.putString("guideurl", "");
                    bundle.putString("url", mEntity.getList().getCompany_navigation().get(position).getHref());
                    bundle.putString("flag", mEntity.getList().getCompany_navigation().get(position).getCompany_flag());
                    if (StartActivityValidate(mEntity.getList().getCompany_navigation().get(position).getIs_check())) {
                        StartActivity(ActivityWeb.class, bundle);
                    }
                } else if (mEntity.getList().getCompany_navigation().get(position).getCompany_flag().equals("company_zxfw")) {
                    bundle.putString("guideurl", "");
                    bundle.putString("url", mEntity.getList().getCompany_navigation().get(position).getHref());
                    bundle.putString("flag", mEntity.getList().getCompany_navigation().get(position).getCompany_flag());
                    if (StartActivityValidate(mEntity.getList().getCompany_navigation().get(position).getIs_check())) {
                        StartActivity(ActivityWeb.class, bundle);
                    }
                } else if (mEntity.getList().getCompany_navigation().get(position).getCompany_flag().equals("company_xgzs")) {
                    bundle.putString("type", "3");
                    if (StartActivityValidate(mEntity.getList().getCompany_navigation().get(position).getIs_check())) {
                        StartActivity(ActivityCompanyPhoto.class, bundle);
                    }
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {
            }
        });
    }

    /**
     * Returns true unless is_check is "1" and the authentication value is "0". In that one case it
     * shows the verification prompt and returns false. Example: is_check "1" with authentication
     * "2" returns true.
     */
    private boolean StartActivityValidate(String isCheck) {
        if (isCheck.equals("1")) {
            if (UserUntil.getAuthentication(context).equals("0")) {
                CustomDialog dialog = new CustomDialog.Builder(context)
                        .setMessage("您还未实名认证，快去认证吧~")
                        .setNegativeButton("我知道了", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .setPositiveButton("现在就去", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                //去认证
                                if (UserUntil.isLogin(context)) {
                                    Intent intent = new Intent(context, ActivityUpdateInfo.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("requestCode", 3);
                                    bundle.putString("name", "");
                                    bundle.putString("title", "实名认证");
                                    intent.putExtras(bundle);
                                    context.startActivity(intent);
                                }
                                dialog.dismiss();
                            }
                        })
                        .create();
                dialog.show();
                return false;
            } else {
                return true;
            }
        } else {
            return true;
        }
    }

    /**
     * getPackageInfo throws NameNotFoundException for an absent package. That is caught,
     * packageInfo stays null, and the method returns false.
     */
    private boolean isPkgInstalled(String pkgName) {
        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(pkgName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (packageInfo == null) {
            return false;
        } else {
            return true;
        }
    }

    private void initGetLatLng() {

        // Unlike the detail request, this one sends only the company id, without token or page.
        String url = "apps/company/map?" + "id=" + mCompanyId;
        Call call = getHttpCall(url);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
            }

            @Override
            public void onResponse(Response response) throws IOException {
                String responseData = response.body().string();
                Log("xx comloc  " + responseData);
                try {
                    JSONObject jsonObject = new JSONObject(responseData);
                    if (jsonObject.optString("code").equals("40000")) {
                        // getJSONObject and getString throw when list, lat or lng is missing. The
                        // catch then swallows it and message 4 is not sent.
                        lat = jsonObject.getJSONObject("list").getString("lat");
                        lng = jsonObject.getJSONObject("list").getString("lng");
                        mHandler.sendEmptyMessage(4);
                    } else {
                        // A non-success response shows the server's hint. getString throws if hint
                        // is missing, which the same catch absorbs.
                        Toast(jsonObject.getString("hint"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //初始化页面
    private void initView() {
        // Edit codes other than these two leave the button and editable as they were, so a reload
        // can only change them when one of the two codes arrives.
        if (mEntity.getList().getCompany_info().getEdit_code().equals("40012")) {
            mBinding.btnEditCode.setVisibility(View.VISIBLE);
            editable = true;
        }
        if (mEntity.getList().getCompany_info().getEdit_code().equals("40013")) {
            mBinding.btnEditCode.setVisibility(View.GONE);
            editable = false;
        }
        // An empty background URL falls back to the bundled company background image.
        if (mEntity.getList().getCompany_info().getBgimg().equals("")) {
            mBinding.ivImage.setBackgroundResource(R.mipmap.ic_bg_company);
        } else {
            LoadImage(mBinding.ivImage, mEntity.getList().getCompany_info().getBgimg());
        }
        //头像
        LoadImage(mBinding.ivHead, mEntity.getList().getCompany_info().getLogo());
        mBinding.tvCompanyName.setText(mEntity.getList().getCompany_info().getName());
        if (mEntity.getList().getCompany_info().getCollect_code().equals("40005")) {
            mBinding.ivCollec.setBackgroundResource(R.mipmap.ic_collectn);
        } else if (mEntity.getList().getCompany_info().getCollect_code().equals("40006")) {
            mBinding.ivCollec.setBackgroundResource(R.mipmap.ic_collects);
        }
        // These fields are copied here, so they hold nothing useful until the first load succeeds.
        // The navigation grid reads the id and logo on each click.
        mGetCompany_id = mEntity.getList().getCompany_info().getCompany_id();
        mGetLogo = mEntity.getList().getCompany_info().getLogo();
        mShareTitle = mEntity.getList().getCompany_info().getName();
        mShareUrl = mEntity.getList().getCompany_info().getShare_url();
    }

    //顶部栏
    private void initBars() {
        mBinding.toolbars.setNavigationIcon(R.mipmap.ic_back);
        mBinding.toolbars.setNavigationOnClickListener(v -> {
            // Matches onKeyDown: a screen opened with the "guideurl" marker opens home before
            // finishing.
            if (guideurl != null && guideurl.equals("guideurl")) {
                Log("guide");
                StartActivity(ActivityMainHome.class);
            }
            finish();
        });
    }

    //取消收藏
    private void alreadyCollected() {
        // Uses category "3" and the same aid as collect, so the delete call targets the record
        // that collect adds.
        FormEncodingBuilder formEncodingBuilder = new FormEncodingBuilder();
        formEncodingBuilder.add("aid", mCompanyId);
        formEncodingBuilder.add("favorite_category", "3");
        formEncodingBuilder.add("token", UserUntil.getToken(context));
        // The hint toasts are sent from the network thread. Only a success code triggers message
        // 3. Network failures and parse errors change nothing.
        Call call = getHttpCall("apps/general/collectDel", formEncodingBuilder);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {

            }

            @Override
            public void onResponse(Response response) throws IOException {
                String responseData = response.body().string();
                try {
                    JSONObject jsonObject = new JSONObject(responseData);
                    if (jsonObject.optString("code").equals("40000")) {
                        Toast(jsonObject.optString("hint"));
                        mHandler.sendEmptyMessage(3);
                    } else {
                        Toast(jsonObject.optString("hint"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }


    //收藏公司
    private void collect() {
        FormEncodingBuilder formEncodingBuilder = new FormEncodingBuilder();
        // The company name is sent as title alongside the id. Only a success code triggers message
        // 2, which flips the icon and stored code.
        formEncodingBuilder.add("title", mEntity.getList().getCompany_info().getName());
        formEncodingBuilder.add("favorite_category", "3");
        formEncodingBuilder.add("aid", mCompanyId);
        formEncodingBuilder.add("token", UserUntil.getToken(context));
        Call call = getHttpCall("apps/general/collectAdd", formEncodingBuilder);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {

            }

            @Override
            public void onResponse(Response response) throws IOException {
                String responseData = response.body().string();
                try {
                    JSONObject jsonObject = new JSONObject(responseData);
                    if (jsonObject.optString("code").equals("40000")) {
                        Toast(jsonObject.optString("hint"));
                        mHandler.sendEmptyMessage(2);
                    } else {
                        Toast(jsonObject.optString("hint"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    //分享
    private void initShare() {
        // Builds a new share dialog and a new logo image on every tap of either share control.
        Config.dialog = dialog;
        image = new UMImage(this, BitmapFactory.decodeResource(getResources(), R.mipmap.logo));
        mDialog = new Dialog(context);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inflater.inflate(R.layout.item_share, null);
        mDialog.setContentView(v);
        Window dialogWindow = mDialog.getWindow();
        Display d = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The dialog takes 90% of the display width, truncated to int. Example: a 1080-pixel-wide
        // display gives 972.
        lp.width = (int) (d.getWidth() * 0.90);
        dialogWindow.setGravity(Gravity.CENTER);
        mDialog.onWindowAttributesChanged(lp);
        dialogWindow.setAttributes(lp);

        LinearLayout llWEIXIN = (LinearLayout) v.findViewById(R.id.llWEIXIN);
        LinearLayout llWEIXIN_CIRCLE = (LinearLayout) v.findViewById(R.id.llWEIXIN_CIRCLE);
        LinearLayout LLQQ = (LinearLayout) v.findViewById(R.id.LLQQ);
        LinearLayout llQZINE = (LinearLayout) v.findViewById(R.id.llQZINE);
        LinearLayout llSINA = (LinearLayout) v.findViewById(R.id.llSINA);
        LinearLayout llCopy = (LinearLayout) v.findViewById(R.id.llCopy);
        Button btnCancel = (Button) v.findViewById(R.id.btnCancel);
        // Each platform shares the company name as title, the share URL as target and the app
        // logo. The text is a single space for most platforms, and the company name for the QZONE
        // one.
        llWEIXIN.setOnClickListener(v1 -> {
            new ShareAction(context).setPlatform(SHARE_MEDIA.WEIXIN)
                    .setCallback(umShareListener)
                    .withTitle(mEntity.getList().getCompany_info().getName())
                    .withText(" ")
                    .withTargetUrl(mEntity.getList().getCompany_info().getShare_url())
                    .withMedia(image)
                    .share();
            mDialog.dismiss();
        });
        llWEIXIN_CIRCLE.setOnClickListener(v2 -> {
            new ShareAction(context).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                    .setCallback(umShareListener)
                    .withTitle(mEntity.getList().getCompany_info().getName())
                    .withText(" ")
                    .withTargetUrl(mEntity.getList().getCompany_info().getShare_url())
                    .withMedia(image)
                    .share();
            mDialog.dismiss();
        });
        LLQQ.setOnClickListener(v3 -> {
            new ShareAction(context).setPlatform(SHARE_MEDIA.QQ)
                    .setCallback(umShareListener)
                    .withTitle(mEntity.getList().getCompany_info().getName())
                    .withText(" ")
                    .withTargetUrl(mEntity.getList().getCompany_info().getShare_url())
                    .withMedia(image)
                    .share();
            mDialog.dismiss();
        });
        llQZINE.setOnClickListener(v4 -> {
            new ShareAction(context).setPlatform(SHARE_MEDIA.QZONE)
                    .setCallback(umShareListener)
                    .withTitle(mEntity.getList().getCompany_info().getName())
                    .withText(mEntity.getList().getCompany_info().getName())
                    .withTargetUrl(mEntity.getList().getCompany_info().getShare_url())
                    .withMedia(image)
                    .share();
            mDialog.dismiss();

        });
        llSINA.setOnClickListener(v5 -> {
            // This option does not use the share SDK. For logged-in users it opens the in-app
            // publish screen with the company id, its name and a one-element list holding the
            // logo. The dialog closes either way.
            if (UserUntil.isLogin(context)) {
                Bundle bundle = new Bundle();
                bundle.putString("share_model", "company_home");
                bundle.putString("data_id", mEntity.getList().getCompany_info().getCompany_id());
                bundle.putString("content", mEntity.getList().getCompany_info().getName());
                ArrayList<String> PicArray = new ArrayList<>();
                PicArray.add(mEntity.getList().getCompany_info().getLogo());
                bundle.putStringArrayList("list", PicArray);
                StartActivity(ActivityDorviFenPublish.class, bundle);
            }
            mDialog.dismiss();
        });
        llCopy.setOnClickListener(v6 -> {
            // Copies the company's share URL through CommonUntil and confirms with a toast.
            CommonUntil.copy(mEntity.getList().getCompany_info().getShare_url(), context);
            Toast("复制链接成功！");
            mDialog.dismiss();
        });
        btnCancel.setOnClickListener(v7 -> {
            mDialog.dismiss();
        });
        mDialog.show();
    }

    //分享 Activity 返回
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is also handed to UMShareAPI, which needs it to finish shares that go
        // through another app and report back to umShareListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onScrollChanged(RecycerScrollView scrollView, int x, int y,
                                int oldx, int oldy) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ApplyBackBean bus) {
        // A reload here starts again as a refresh does: page 1 replaces the list and load-more
        // is on again.
        if (bus.isStatus()) {
            mBinding.refresh.setLoadMore(true);
            flag = false;
            page = 1;
            initData();
            Log("xx 提交后刷新  ");
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the guarded register in onCreate. Without it the bus would keep this
        // destroyed activity and keep delivering events to it.
        EventBus.getDefault().unregister(this);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is handled like the toolbar arrow. super.onKeyDown still runs afterwards,
        // and its result is what this method returns.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (guideurl != null && guideurl.equals("guideurl")) {
                StartActivity(ActivityMainHome.class);
            }
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

}
