/*
 * Home screen fragment: it asks for runtime permissions, starts a location client once they are
 * granted, and fetches the paged home index over HTTP. Each response body is cached raw and parsed
 * into mEntitly. The worker-thread callback hands results to mHandler, which rebuilds the toolbar
 * title, carousel, category grids, brand strip, news list and product grid on the fragment's
 * thread. Pull-to-refresh restarts from page 1, and pull-up appends the next page to the shared
 * product list. Clicks open detail screens using ids read from mEntitly at click time.
 */
package com.quarevex;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.activity.ActivityAsToBuyDetail;
import com.activity.ActivityAskToBuyClassify;
import com.activity.ActivityClassifyProduct;
import com.activity.ActivityCompany;
import com.activity.ActivityInformationDetails;
import com.activity.ActivityJobHunting;
import com.activity.ActivityMainHome;
import com.activity.ActivityOverlayMap;
import com.activity.ActivityProduct;
import com.activity.ActivityProductDetail;
import com.activity.ActivitySearch;
import com.activity.ActivityShopClassify;
import com.activity.ActivityWeb;
import com.adapter.homeadapter.HomeOneCategoryAdapter;
import com.adapter.homeadapter.HomeOneCategoryProductAdapter;
import com.adapter.homeadapter.HomeOneInformationAdapter;
import com.adapter.homeadapter.HomeOneNeddAdapter;
import com.adapter.homeadapter.HomeOnePrandAdapter;
import com.adapter.homeadapter.HomeOneProductAdapter;
import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.base.BaseFragment;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.common.CommonUntil;
import com.common.LSharePreference;
import com.common.UserUntil;
import com.custom.ACache;
import com.custom.CustomDialog;
import com.custom.FullyGridLayoutManager;
import com.custom.FullyLinearLayoutManager;
import com.custom.ImageCycleViewHome2;
import com.custom.Loger;
import com.entity.HomeOneEntityNew;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.bralelor.R;
import org.obvaren.bralelor.databinding.FragmentHome2Binding;

/**
 * Implementing AMapLocationListener lets initLoc register this fragment itself as the location
 * listener, so fixes arrive in onLocationChanged.
 */
public class FragmentHome2 extends BaseFragment implements AMapLocationListener {
    private FragmentHome2Binding mBinding = null;
    private Bundle bundle;
    /**
     * Replaced by every successful response; the click listeners below read from it when clicked
     * rather than keeping their own copies.
     */
    private HomeOneEntityNew mEntitly = new HomeOneEntityNew();
    /**
     * Shared by both category grid builders; each one sets it just before creating its layout
     * manager.
     */
    private int mNumber;//列表的列数
    private HomeOneCategoryAdapter mHomeOneCategoryAdapter;
    private HomeOnePrandAdapter mHomeOnePrandAdapter;
    private HomeOneProductAdapter mHomeOneProductAdapter;
    private AMapLocationClientOption mLocationOption = null;
    private AMapLocationClient mLocationClient = null;
    /**
     * One-based page number sent as the page query parameter; refresh resets it to 1, and
     * load-more raises it before requesting.
     */
    private int page = 1;
    private HomeOneInformationAdapter mHomeOneInformationAdapter;
    private ACache mAcache = null;
    private String home1json;
    /**
     * True while the running request is a pull-up load-more, false for a first load or refresh;
     * the response and failure paths branch on it.
     */
    private Boolean flag = false;
    /**
     * The product list bound to the product grid; message 2 appends later pages to this same
     * object.
     */
    private List<HomeOneEntityNew.ListBean.ProductBean> list = new ArrayList<HomeOneEntityNew.ListBean.ProductBean>();
    private HomeOneNeddAdapter mHomeNeddAdapter;
    private HomeOneCategoryProductAdapter mHomeOneProductCategoryAdapter;
    /**
     * Requested once when the activity is created; only the granted callback starts location, so
     * without the grant no fix is ever taken.
     */
    protected String[] needPermissions = {"android.permission.ACCESS_COARSE_LOCATION",
            "android.permission.ACCESS_FINE_LOCATION", "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.READ_EXTERNAL_STORAGE", "android.permission.READ_PHONE_STATE"};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false; the binding is kept and used for every later view
        // access.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_home2, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The permission request runs asynchronously, so initToolBar, initData and initClick below
        // proceed at once while initLoc waits for the grant.
        AndPermission.with(this)
                .runtime()
                .permission(needPermissions)
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        initLoc();
                    }
                }).start();
        // Must come before initData because it assigns mAcache, which initData uses on its first
        // line.
        initToolBar();
        initData();
        initClick();
    }

    /**
     * Registers the listener before starting, with high-accuracy mode and a 2000 ms interval;
     * onLocationChanged stops the client after the first successful fix.
     */
    private void initLoc() {
        //初始化client
        mLocationClient = new AMapLocationClient(context);
        //设置定位参数
        mLocationOption = new AMapLocationClientOption();
        mLocationClient.setLocationListener(this);
        // 使用高精度模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // 2秒进行一次定位
        mLocationOption.setInterval(2000);
        // 将定位参数设置给client
        mLocationClient.setLocationOption(mLocationOption);
        // 启动定位
        mLocationClient.startLocation();
    }

    private void initJson() {
        // Uses a cached raw body when one exists; with none it shows the loader and fetches, and a
        // cached body whose code does not match or is not valid JSON renders nothing.
        home1json = mAcache.getAsString("home1json");
        if (home1json == null) {
            startLoad(4);
            initData();
        } else {
            try {
                JSONObject jsonObject = new JSONObject(home1json);
                if (jsonObject.optString("code").equals("40000")) {
                    mEntitly = JSON.parseObject(home1json, HomeOneEntityNew.class);
                    // Renders the cached entity through the same message 1 path as a live
                    // response.
                    mHandler.sendEmptyMessage(1);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    private void initToolBar() {
        // mAcache is set here, so any cache read or write must happen after this call.
        mAcache = ACache.get(context);
        mBinding.toolbar.setBackgroundColor(ContextCompat.getColor(context, R.color.app_home_color));
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Banner height is half the screen width, giving a 2:1 banner; for example a 1080 px wide
        // screen gives a 540 px tall carousel.
        linearParams.height = CommonUntil.getScreenWidth(context) / 2;
        mBinding.ivCarousel.setLayoutParams(linearParams);
    }

    private void initClick() {
        mBinding.llLoc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The map opens only once both location permissions are granted. On denial, a
                // dialog is shown only if the denial is permanent; otherwise nothing happens.
                AndPermission.with(getActivity())
                        .runtime()
                        .permission("android.permission.ACCESS_COARSE_LOCATION",
                                "android.permission.ACCESS_FINE_LOCATION")
                        .onGranted(new Action<List<String>>() {
                            @Override
                            public void onAction(List<String> permissions) {
                                StartActivity(ActivityOverlayMap.class);
                            }
                        })
                        .onDenied(new Action<List<String>>() {
                            @Override
                            public void onAction(List<String> permissions) {
                                // Location permission is always denied.
                                if (AndPermission.hasAlwaysDeniedPermission(getActivity(), permissions)) {
                                    // Ask whether to open the specific Settings interface.
                                    CustomDialog.Builder builder = new CustomDialog.Builder(context);
                                    builder.setMessage("需开启手机定位权限，是否确认开启？");
                                    builder.setNegativeButton("取消",
                                            new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.dismiss();
                                                }
                                            });

                                    builder.setPositiveButton("确定",
                                            new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    Loger.d("请前往系统设置页面给予相关权限");
                                                    Loger.e("请前往系统设置页面给予相关权限");
                                                    // Opens the permission settings screen through
                                                    // AndPermission, since a permanently denied
                                                    // permission can no longer be requested at runtime.
                                                    AndPermission.with(getActivity()).runtime().setting().start();
                                                    dialog.dismiss();
                                                }
                                            });
                                    builder.create().show();
                                }
                            }
                        })
                        .start();
            }
        });
        mBinding.llNedd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StartActivity(ActivityAskToBuyClassify.class);
            }
        });
        // The search screen gets a fixed label under the key id rather than a real id.
        mBinding.IvSeeks.setOnClickListener((v -> {
            Bundle bundle = new Bundle();
            bundle.putString("id", "商家搜索");
            StartActivity(ActivitySearch.class, bundle);
        }));
        mBinding.refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout refreshLayout) {
                // Refresh clears load-more mode and restarts at page 1, and it re-enables
                // load-more because an earlier empty page may have turned it off.
                flag = false;
                page = 1;
                mBinding.refresh.setLoadMore(true);
                initData();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout refreshLayout) {
                // Pull-up asks for the next page and appends it. page is incremented before the
                // request and is rolled back if the request fails.
                flag = true;
                // Worked example: with pages 1 and 2 shown, this asks for page 3; if that request
                // fails, message 3 brings page back to 2.
                page++;
                initData();
            }
        });
        mBinding.llnews.setOnClickListener(new View.OnClickListener() { //切换到资讯页面
            @Override
            public void onClick(View v) {
                // Goes through the static main-activity reference to switch that activity to its
                // fragment index 0.
                ActivityMainHome.mMainHomeActivity.switchFragment(0);
            }
        });
        mBinding.llCompany.setOnClickListener(new View.OnClickListener() { //跳转到商家列表
            @Override
            public void onClick(View v) {
                StartActivity(ActivityShopClassify.class);
            }
        });
        mBinding.llProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StartActivity(ActivityProduct.class);
            }
        });
    }

    /**
     * Fetches one page of the home index. The callback runs on an OkHttp worker thread, so view
     * updates go through mHandler: message 1 rebuilds every section, message 2 only refreshes the
     * product list, message 3 ends a failed load.
     */
    private void initData() {
        // The cached body is dropped before each request, so a failed request leaves no cached
        // index behind.
        mAcache.remove("home1json");
        getHttpCall("apps/index/new_index?token=" + UserUntil.getToken(context) + "&page=" + page)
                .enqueue(new Callback() {
            @Override
            public void onResponse(Response response) throws IOException {
                // The response body can be read only once, so the string is kept and reused for
                // the cache, the log and both parsers.
                String string = response.body().string();
                // Stored before the code is checked, so a non-success body is cached too.
                mAcache.put("home1json", string);
                Log(string + "fragment1");
                try {
                    JSONObject jsonObject = new JSONObject(string);
                    if (jsonObject.optString("code").equals("40000")) { //code == 40000 请求数据成功
                        // Every successful page replaces mEntitly, including load-more pages, so
                        // later clicks on non-product sections read the newest page's lists.
                        mEntitly = JSON.parseObject(string, HomeOneEntityNew.class);
                        //初始化GID
                        UserUntil.setGid(context, mEntitly.getList().getGid());
                        //没有更多产品时停止上拉加载
                        if (mEntitly.getList().getProduct().size() == 0) {
                            // An empty page stops pull-up. list is not reassigned here, so message
                            // 1 rebuilds the product grid over the products already gathered.
                            mBinding.refresh.setLoadMore(false);
                            mHandler.sendEmptyMessage(1);
                        } else {
                            if (flag == true) { //当flag为true 表示上拉加载更多
                                // Message 2 appends the page to list and notifies the existing
                                // product adapter without rebuilding it, so this path relies on
                                // the adapter having been built in initProduct over this same
                                // list object.
                                mHandler.obtainMessage(2, mEntitly.getList().getProduct()).sendToTarget();
                            } else { //否则刷新列表
                                // A refresh replaces the list reference; message 1 then calls
                                // initProduct, which binds a new adapter to this object so later
                                // appends reach it.
                                list = mEntitly.getList().getProduct();
                                mHandler.sendEmptyMessage(1);
                            }
                        }
                    } else {
                        // A non-success code ends the load the same way a network failure does,
                        // including the page rollback.
                        mHandler.sendEmptyMessage(3);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    mHandler.sendEmptyMessage(3);
                }
                Log(string);
            }

            @Override
            public void onFailure(Request request, IOException e) {
                // A network failure also goes through message 3, so a failed load-more gives back
                // its page number.
                mHandler.sendEmptyMessage(3);
            }
        });

    }

    //品牌展示
    private void initCompany() {
        // Brand strip built from the company list, laid out as one horizontal row.
        mHomeOnePrandAdapter = new HomeOnePrandAdapter(context, mEntitly.getList().getCompany());
        mBinding.rvBrand.setAdapter(mHomeOnePrandAdapter);
        LinearLayoutManager staggeredGridLayoutManager = new LinearLayoutManager(context);
        staggeredGridLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mBinding.rvBrand.setLayoutManager(staggeredGridLayoutManager);
        mBinding.rvBrand.setItemAnimator(new DefaultItemAnimator());
        initClickBrand();
    }

    private void initClickBrand() {
        mHomeOnePrandAdapter.setOnItemClickLitener(new HomeOnePrandAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                bundle = new Bundle();
                // The company id is looked up by adapter position in mEntitly when the item is
                // clicked.
                bundle.putString("id", mEntitly.getList().getCompany().get(position).getCompany_id());
                StartActivity(ActivityCompany.class, bundle);
            }

            @Override
            public void onItemLongClick(View view, int position) {
            }
        });
    }

    //需求
    private void initNedd() {
    }

    private void initClickNedd() {
    }

    //为你推荐--产品集合
    private void initProduct() {
        // The adapter gets the current list object, which is the one message 2 later appends to
        // before notifying this adapter.
        mHomeOneProductAdapter = new HomeOneProductAdapter(context, list);
        mBinding.rvProduct.setAdapter(mHomeOneProductAdapter);
        // Products are shown in a two-column grid.
        mBinding.rvProduct.setLayoutManager(new FullyGridLayoutManager(context, 2));
        mBinding.rvProduct.setItemAnimator(new DefaultItemAnimator());
        initClickProduct();
    }

    //产品跳转到详情
    private void initClickProduct() {
        mHomeOneProductAdapter.setOnItemClickLitener(new HomeOneProductAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                bundle = new Bundle();
                // Reads from list, so positions cover every appended page, not just the latest
                // response.
                bundle.putString("id", list.get(position).getProduct_id());
                StartActivity(ActivityProductDetail.class, bundle);
            }
        });
    }

    //资讯
    private void initInformation() {
        // News section as a vertical list; its clicks index into mEntitly's news list.
        mHomeOneInformationAdapter = new HomeOneInformationAdapter(context, mEntitly.getList().getNews());
        mBinding.rvInformation.setAdapter(mHomeOneInformationAdapter);
        mBinding.rvInformation.setLayoutManager(new FullyLinearLayoutManager(context));
        mBinding.rvInformation.setItemAnimator(new DefaultItemAnimator());
        initClickInformation();
    }

    //咨讯跳转详情
    private void initClickInformation() {
        mHomeOneInformationAdapter.setOnItemClickLitener(new HomeOneInformationAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                bundle = new Bundle();
                bundle.putString("id", mEntitly.getList().getNews().get(position).getNews_id());
                StartActivity(ActivityInformationDetails.class, bundle);
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
    }

    //福利
    private void initFu() {
    }

    //商家类别展示
    private void initHomeOneCategory() {
        // Company categories are shown in a grid whose column count depends on how many there are.
        mHomeOneCategoryAdapter = new HomeOneCategoryAdapter(context, mEntitly.getList().getCompany_category());
        mBinding.rvCategory.setAdapter(mHomeOneCategoryAdapter);
        //首页图标展示  分情况
        if (mEntitly.getList().getCompany_category().size() <= 3) {
            mNumber = 3;
        } else if (mEntitly.getList().getCompany_category().size() == 4) {
            mNumber = 4;
        } else if (mEntitly.getList().getCompany_category().size() == 5) {
            mNumber = 3;
        } else if (mEntitly.getList().getCompany_category().size() == 6) {
            mNumber = 3;
        } else if (mEntitly.getList().getCompany_category().size() == 7) {
            mNumber = 4;
        } else if (mEntitly.getList().getCompany_category().size() == 8) {
            mNumber = 4;
        } else if (mEntitly.getList().getCompany_category().size() == 9) {
            mNumber = 5;
        } else if (mEntitly.getList().getCompany_category().size() == 10) {
            mNumber = 5;
        } else if (mEntitly.getList().getCompany_category().size() == 12) {
            mNumber = 4;
        } else {
            mNumber = 4; //设置rvList的列数
        }
        mBinding.rvCategory.setLayoutManager(new FullyGridLayoutManager(context, mNumber));
        mBinding.rvCategory.setItemAnimator(new DefaultItemAnimator());
        initClickCategory();
    }

    //商家类别点击事件
    private void initClickCategory() {
        mHomeOneCategoryAdapter.setOnItemClickLitener((view, position) -> {
            // One fixed category name opens the job screen instead of the shop list, and only for
            // a logged-in user; otherwise the click does nothing.
            if ((mEntitly.getList().getCompany_category().get(position).getName().equals("招聘求职"))) {
                if (UserUntil.isLogin(context)) {
                    StartActivity(ActivityJobHunting.class);
                }
            } else {
                Bundle bundle = new Bundle();
                // Any other category passes its category id to the shop list screen.
                bundle.putString("id", mEntitly.getList().getCompany_category().get(position).getCategory_id());
                StartActivity(ActivityShopClassify.class, bundle);
            }
        });
    }

    //商品类别展示
    private void initHomeOneCategoryProduct() {
        // Product categories use the same column table as the company categories.
        mHomeOneProductCategoryAdapter = new HomeOneCategoryProductAdapter(context,
                mEntitly.getList().getProduct_category());
        mBinding.rvCategoryProduct.setAdapter(mHomeOneProductCategoryAdapter);
        //首页图标展示  分情况
        if (mEntitly.getList().getProduct_category().size() <= 3) {
            mNumber = 3;
        } else if (mEntitly.getList().getProduct_category().size() == 4) {
            mNumber = 4;
        } else if (mEntitly.getList().getProduct_category().size() == 5) {
            mNumber = 3;
        } else if (mEntitly.getList().getProduct_category().size() == 6) {
            mNumber = 3;
        } else if (mEntitly.getList().getProduct_category().size() == 7) {
            mNumber = 4;
        } else if (mEntitly.getList().getProduct_category().size() == 8) {
            mNumber = 4;
        } else if (mEntitly.getList().getProduct_category().size() == 9) {
            mNumber = 5;
        } else if (mEntitly.getList().getProduct_category().size() == 10) {
            mNumber = 5;
        } else if (mEntitly.getList().getProduct_category().size() == 12) {
            mNumber = 4;
        } else {
            mNumber = 4; //设置rvList的列数
        }
        mBinding.rvCategoryProduct.setLayoutManager(new FullyGridLayoutManager(context, mNumber));
        mBinding.rvCategoryProduct.setItemAnimator(new DefaultItemAnimator());
        initClickCategoryProduct();
    }

    //商品类别点击事件
    private void initClickCategoryProduct() {
        mHomeOneProductCategoryAdapter.setOnItemClickLitener((view, position) -> {
            // Same fixed-name check as the company categories; every other product category opens
            // the product list filtered by its category id.
            if ((mEntitly.getList().getProduct_category().get(position).getName().equals("招聘求职"))) {
                if (UserUntil.isLogin(context)) {
                    StartActivity(ActivityJobHunting.class);
                }
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("id", mEntitly.getList().getProduct_category().get(position).getCategory_id());
                StartActivity(ActivityClassifyProduct.class, bundle);
            }
        });
    }

    /**
     * Builds one map per carousel item in carousel order, so the position passed to onImageClick
     * indexes the same item in mEntitly.
     */
    private void initCycle() {
        //轮播图插件配置
        ArrayList<Map<String, String>> image = new ArrayList<Map<String, String>>();
        for (int i = 0; i < mEntitly.getList().getCarousel().size(); i++) {
            Map<String, String> map = new HashMap<String, String>();
            // Stored under id is the item's link URL, and under image its thumbnail; the cycle
            // view uses the image value to load pictures.
            map.put("id", mEntitly.getList().getCarousel().get(i).getUrl());
            map.put("image", mEntitly.getList().getCarousel().get(i).getThumbnail());
            image.add(map);
        }
        mBinding.ivCarousel.setImageResources(image, mAdCycleViewListener);
    }

    private ImageCycleViewHome2.ImageCycleViewListener mAdCycleViewListener = new ImageCycleViewHome2.ImageCycleViewListener() {
        @Override
        public void displayImage(String imageURL, ImageView imageView) {
            // Image loading is delegated to LoadImage for each banner slot.
            LoadImage(imageView, imageURL);
        }

        @Override
        public void onImageClick(Map<String, String> info, int position, View imageView) {
            Bundle bundle = new Bundle();
            // The URL is matched by substring in a fixed order: news, need, company, product, and
            // the first match wins. The id passed on is the text after the first id= and before
            // any second one; for example, a URL ending in id=15 gives 15.
            if (mEntitly.getList().getCarousel().get(position).getUrl().contains("news_detail")) {
                bundle.putString("id", mEntitly.getList().getCarousel().get(position).getUrl().toString().split("id=")[1]);
                StartActivity(ActivityInformationDetails.class, bundle);
            } else if (mEntitly.getList().getCarousel().get(position).getUrl().contains("need_detail")) {
                bundle.putString("id", mEntitly.getList().getCarousel().get(position).getUrl().toString().split("id=")[1]);
                StartActivity(ActivityAsToBuyDetail.class, bundle);
            } else if (mEntitly.getList().getCarousel().get(position).getUrl().contains("company_home")) {
                bundle.putString("id", mEntitly.getList().getCarousel().get(position).getUrl().toString().split("id=")[1]);
                StartActivity(ActivityCompany.class, bundle);
            } else if (mEntitly.getList().getCarousel().get(position).getUrl().contains("product_detail")) {
                bundle.putString("id", mEntitly.getList().getCarousel().get(position).getUrl().toString().split("id=")[1]);
                StartActivity(ActivityProductDetail.class, bundle);
            } else {
                // Any other non-empty URL opens in the web screen; an empty URL makes the click do
                // nothing.
                if (!mEntitly.getList().getCarousel().get(position).getUrl().equals("")) {
                    bundle.putString("url", mEntitly.getList().getCarousel().get(position).getUrl().toString());
                    StartActivity(ActivityWeb.class, bundle);
                }
            }
        }
    };
    /**
     * Handler() binds to the looper of the thread that creates the fragment, which lets the OkHttp
     * callback pass its results to that thread. msg.what 1 means full render, 2 appends a page to
     * the product list, and 3 only stops the refresh indicators.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() { //接收json工作就在里面做
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Full render: it runs after a first load, a refresh, a cached body, or a page with no
            // products.
            if (msg.what == 1) {
                //初始化标题
                mBinding.tvToolBar.setText(mEntitly.getList().getWebname().toString());
                //初始化头部广告位
                if (mEntitly.getList().getCarousel().size() == 0) {
                    // The carousel is hidden when there are no items and is never shown again by
                    // this handler.
                    mBinding.ivCarousel.setVisibility(View.GONE);
                } else {
                    initCycle(); //初始化轮播图
                }
                //有数据时显示对应模块入口
                if (mEntitly.getList().getProduct().size() > 0) {
                    // These section entries are only ever made visible here; an empty later
                    // response does not hide them again.
                    mBinding.llProduct.setVisibility(View.VISIBLE);
                }
                if (mEntitly.getList().getNews().size() > 0) {
                    mBinding.llnews.setVisibility(View.VISIBLE);
                }
                if (mEntitly.getList().getCompany().size() > 0) {
                    mBinding.llCompany.setVisibility(View.VISIBLE);
                }
                //初始化列表
                initHomeOneCategory();
                initFu();
                initCompany();
                initInformation();
                initNedd();
                initProduct();
                initHomeOneCategoryProduct();
                // The scroll view becomes visible on the first full render, after all sections
                // have been built.
                mBinding.scrollView.setVisibility(View.VISIBLE);
                mBinding.refresh.finishRefresh();
                mBinding.refresh.finishRefreshLoadMore();
                // stopLoad ends the loader shown by startLoad.
                stopLoad();
            }
            if (msg.what == 2) {
                // msg.obj holds the page's products; appending to list in place keeps the existing
                // adapter's data current.
                list.addAll((List<HomeOneEntityNew.ListBean.ProductBean>) msg.obj);
                //刷新产品列表
                mHomeOneProductAdapter.notifyDataSetChanged();
                mBinding.refresh.finishRefresh();
                mBinding.refresh.finishRefreshLoadMore();
            }
            if (msg.what == 3) {
                // A failed load-more gives its page back, so the next one asks again.
                if (flag && page > 1) {
                    page--;
                }
                mBinding.refresh.finishRefresh();
                mBinding.refresh.finishRefreshLoadMore();
                stopLoad();
            }
        }
    };

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding destroys the location client without nulling it; showing again calls onResume
        // directly.
        if (hidden) {
            Log("xx  mLocationClient.stop();  ");
            if (mLocationClient != null) {
                mLocationClient.onDestroy();//销毁定位客户端，同时销毁本地定位服务。
            }
        } else {
            onResume();
            Log("xxonResume ");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The client is nulled after destruction so the null check in onHiddenChanged skips it
        // afterward.
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    // 定位结果回调
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // An error code of 0 means a fix was obtained. The city is shown, latitude and longitude
        // are saved as strings under locLat and loclng, and location stops, so the 2000 ms
        // interval yields one stored fix.
        if (amapLocation != null) {
            if (amapLocation.getErrorCode() == 0) {
                Log("xx 定位成功  ");
                //获取纬度
                String locLat = String.valueOf(amapLocation.getLatitude());
                //获取经度
                String loclng = String.valueOf(amapLocation.getLongitude());
                Log("xx   locLat:  " + locLat + "  loclng: " + loclng);
                mBinding.tvLoc.setText(amapLocation.getCity().toString());
                LSharePreference.getInstance(context).setString("locLat", locLat);
                LSharePreference.getInstance(context).setString("loclng", loclng);
                mLocationClient.stopLocation();
            }
        } else {
            Log("xx 定位失败 ");
            // A null location also stops the client, so no further updates arrive.
            mLocationClient.stopLocation();
        }
    }

}
