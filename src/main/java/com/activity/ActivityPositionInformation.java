/*
 * Shows one job posting. It loads the posting by the id passed in the intent, fills the screen,
 * and lets the user apply, collect or uncollect it, open the company, and navigate to its address.
 * Start-up reads the stored user location and the intent extras, and sets up the refresh view
 * before the first load; pull-to-refresh repeats the same load. Server replies come back through
 * responseSucceed, keyed by request code 0 for details and 1 for apply, while collect results come
 * through Collect. Tag styling, collect state and navigation all go through one Handler by message
 * number, and every click listener reads the parsed entity, so listeners are attached only after a
 * successful load.
 */
package com.activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Toast;

import com.MyApplication;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.common.Collects;
import com.common.CommonUntil;
import com.common.LSharePreference;
import com.common.UserUntil;
import com.custom.tagGroup.Tag;
import com.entity.PositionInformationEntity;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.view.interfaces.ICollects;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.bralelor.R;
import org.obvaren.bralelor.databinding.ActivityPositionInformationBinding;

/**
 * 职位信息
 */
public class ActivityPositionInformation extends BaseActivity implements IHttpRequest,SwipeRefreshLayout.OnRefreshListener,ICollects{

    private ActivityPositionInformationBinding binding = null;
    /**
     * Created with this activity, which implements ICollects; collect results arrive in
     * Collect(int).
     */
    private Collects             mCollects;
    /**
     * Parsed detail reply. It is null until request 0 succeeds and is replaced on every refresh;
     * apply and collect status are written back into it so later clicks see the current state.
     */
    private PositionInformationEntity entity;
    /**
     * Posting id from the extras, or empty when no extras were passed. It is sent with the detail,
     * apply and map requests and with the collect calls.
     */
    private String id = "";
    /**
     * lat and lng are the company coordinates filled by initGetLatLng; locLat and locLng are the
     * user's stored location read in onCreate.
     */
    private String lat,lng,locLat,locLng;

    /**
     * Welfare ids shown as tags; rebuilt by setWelfare and read by handler message 1 to mark them
     * checked.
     */
    private List<String> checkList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_position_information);
        initToolBar(binding.toolbar);
        //定位位置
        locLat =LSharePreference.getInstance(context).getString("locLat");
        locLng =LSharePreference.getInstance(context).getString("loclng");
        // Extras must be read before initData, because the request URL uses id; binding already
        // exists here, since getBundler may hide the bottom bar.
        getBundler();
        initView();
        initData();
    }


    private void getBundler() {
        if (getIntent().getExtras() != null) {
            id = getIntent().getExtras().getString("id");
            // isVis defaults to true, so the bottom bar stays visible unless the caller passes
            // false.
            boolean isVis=getIntent().getExtras().getBoolean("isVis",true);
            if (!isVis){
                binding.llBottom.setVisibility(View.GONE);
            }
        }
    }

    private void initView() {
        mCollects = new Collects(this);
        //设置刷新按钮的颜色
        binding.swipe.setColorSchemeColors(ContextCompat.getColor(context, R.color.app_swipe_color));
        //设置刷新图标是否显示
        MyApplication.okHttpManage.setRefreshing(binding.swipe, true);
        //设置监听
        binding.swipe.setOnRefreshListener(this);
        //初始化标签控件
        binding.tagviewtype.initStyle(R.layout.tag, R.drawable.tag_bg);
    }

    /**
     * Runs after each successful detail load, because every listener reads entity; running it
     * again replaces the earlier listeners.
     */
    private void initOnClick() {
        binding.llCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UserUntil.isLogin(context)){
                    // favorite_status 0 sends collectAdd with the job name and type "6", and 1
                    // sends collectDel; the last argument is 1 for add and 2 for remove. When the
                    // user is not logged in the click does nothing.
                    if (entity.getList().getFavorite_status() == 0){
                        startLoad(1);
                        mCollects.collect(context,"apps/general/collectAdd",entity.getList().getRecruit_detail().getJob_category_name(),"6",id,1);
                    }else if (entity.getList().getFavorite_status() == 1){
                        startLoad(1);
                        mCollects.collect(context,"apps/general/collectDel",null,"6",id,2);
                    }
                }
            }
        });
        binding.btnApple.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The apply request is sent only while the button shows the not-yet-applied label;
                // after success the label changes, so a second tap sends nothing.
                if (binding.btnApple.getText().equals("申请")){
                    appleJob();
                }
            }
        });
        binding.lookAllJob.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // Both this and the company row open a screen keyed by the posting's company_id,
                // not the job id.
                bundle.putString("id", entity.getList().getRecruit_detail().getCompany_id());
                StartActivity(ActivityRecruitmentInformation.class, bundle);
            }
        });
        binding.llCompany.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("id", entity.getList().getRecruit_detail().getCompany_id());
                StartActivity(ActivityCompany.class, bundle);
            }
        });
        binding.addressDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Coordinates are fetched anew on each tap, and navigation starts only once they
                // arrive.
                initGetLatLng();
            }
        });
    }

    private void appleJob()
    {   startLoad(1);
        // Request code 1 routes the reply to the apply branch of responseSucceed. The company id
        // is read from entity, so a posting must already be loaded.
        httpGetRequset(this, "apps/job/apply_recruit?token=" + UserUntil.getToken(context)+"&id="+id +"&company_id="+entity.getList().getRecruit_detail().getCompany_id(), null, binding.swipe, 1);
    }

    //刷新监听
    @Override
    public void onRefresh() {
        initData();
    }

    //网络请求
    private void initData()
    {   startLoad(1);
        // Request code 0 marks the detail load; the same call serves the first load and
        // pull-to-refresh.
        httpGetRequset(this, "apps/job/add_recruit?token=" + UserUntil.getToken(context)+"&id="+id, null, binding.swipe, 0);
    }

    @Override
    public void responseSucceed(int requestCode, String Json, Object object) {
        stopLoad();
        try {
            JSONObject json = new JSONObject(Json);
            // Only code "40000" counts as success; any other code shows the server's hint. A body
            // that is not JSON or lacks a code is caught and only logged.
            if (json.getString("code").equals("40000")) {
                if (requestCode == 0){
                    // The body is parsed twice: org.json for the code check, fastjson for the
                    // typed entity.
                    entity = com.alibaba.fastjson.JSONObject.parseObject(Json,PositionInformationEntity.class);
                    setData(entity.getList().getRecruit_detail());
                    initOnClick();
                }else if (requestCode == 1){
                    Toast(json.optString("hint"));
                    // Success is detected by comparing the hint text with the success message. The
                    // local apply_status and the button label are then updated without reloading.
                    if (json.optString("hint").equals("申请成功")){
                        entity.getList().setApply_status(1);
                        binding.btnApple.setText("已申请");
                    }
                }
            }else{
                Toast(json.optString("hint"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //设置数据
    private void setData(PositionInformationEntity.ListBean.RecruitDetailBean data)
    {   if (!CommonUntil.isEmpty(data.getJob_category_name())){
            binding.jobname.setText(data.getJob_category_name());
        }
        if (!CommonUntil.isEmpty(data.getSalary_name())) {
            binding.jobmoney.setText(data.getSalary_name());
        }
        if (!CommonUntil.isEmpty(data.getCompany_name())) {
            binding.shorttitle.setText(data.getCompany_name());
            // The company name fills both the short title and the company row.
            binding.companyname.setText(data.getCompany_name());
        }
        if (!CommonUntil.isEmpty(data.getAddtime())) {
            binding.time.setText(data.getAddtime());
        }
        if(!CommonUntil.isEmpty(data.getCity_name())) {
            binding.address.setText(data.getCity_name());
        }
        if (!CommonUntil.isEmpty(data.getWork_time_name())) {
            binding.jobyear.setText(data.getWork_time_name());
        }
        if (!CommonUntil.isEmpty(data.getEducation_require_name())) {
            binding.jobEd.setText(data.getEducation_require_name()   );
        }
        if (!CommonUntil.isEmpty(data.getRecruit_number())) {
            binding.jobZhao.setText(data.getRecruit_number());
        }
        if (!CommonUntil.isEmpty(data.getDetail_address())) {
            binding.addressDetail.setText(data.getDetail_address());
        }
        if (!CommonUntil.isEmpty(data.getCompany_stytle_name())) {
            binding.companyDetail.setText(data.getCompany_stytle_name()   );
        }
        if (!CommonUntil.isEmpty(data.getJob_category_name())) {
            binding.jobDetail.setText(data.getJob_category_name());
        }
        if (!CommonUntil.isEmpty(data.getJob_desc())) {
            binding.jobDesc.setText(data.getJob_desc()   );
        }
        // apply_status 1 switches the button to the applied label; any other value leaves the
        // label unchanged.
        if (entity.getList().getApply_status() == 1){
            binding.btnApple.setText("已申请");
        }
        // Any favorite_status other than 0 shows the collected icon and text.
        if (entity.getList().getFavorite_status() == 0){
            binding.ivshoucang.setBackgroundResource(R.mipmap.shoucang);
            binding.tvshoucang.setText("未收藏");
        }else{
            binding.ivshoucang.setBackgroundResource(R.mipmap.shoucangs);
            binding.tvshoucang.setText("已收藏");
        }
        setWelfare(data);
    }
    //设置标签
    private void setWelfare(PositionInformationEntity.ListBean.RecruitDetailBean data){
        int size  = entity.getList().getWelfare().size();
        checkList = new ArrayList<>();
        binding.tagviewtype.removeAllViews();
        // Every welfare option is walked, but only those whose cid is contained in the posting's
        // welfare_id become tags and enter checkList. Example: with options cid 1, 2 and 3 and
        // welfare_id holding 2, one tag is added and checkList is [2].
        for (int i = 0;i <size ; i++)
        {   PositionInformationEntity.ListBean.WelfareBean bean = entity.getList().getWelfare().get(i);
            Tag tag = new Tag();
            // cid must be a numeric string, or parseInt throws NumberFormatException.
            tag.setId(Integer.parseInt(bean.getCid()));
            tag.setTitle(bean.getName());
            tag.setChecked(false);
            if (data.getWelfare_id().contains(bean.getCid())) {
                binding.tagviewtype.addTag(tag);
                checkList.add(bean.getCid());
            }
            // Message 1 is posted once, on the last pass, so checked styling runs after all tags
            // are added; with an empty welfare list nothing is posted.
            if (i == size-1){
                handler.sendEmptyMessage(1);
            }
        }
    }
    //标签、收藏状态与地图导航
    Handler handler = new Handler(){
        // The Handler is created with the activity, so it runs messages on the main thread; this
        // lets the network callback in initGetLatLng reach views. Message 1 checks tags, 2 shows
        // not collected, 3 shows collected, 4 starts navigation.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1){
                // Marks every id in checkList with the checked drawables and colours.
                binding.tagviewtype.setCheckedTag(checkList, null, null,
                        R.drawable.tag_checked_pressed, R.drawable.tag_bg_select,
                        getResources().getColor(R.color.app_text_dark),
                        getResources().getColor(R.color.app_text_white));
            }if (msg.what == 2){
                binding.ivshoucang.setBackgroundResource(R.mipmap.shoucang);
                // favorite_status is updated along with the icon, so the next collect click sends
                // the opposite request.
                entity.getList().setFavorite_status(0);
                binding.tvshoucang.setText("未收藏");
            }if (msg.what == 3){
                binding.ivshoucang.setBackgroundResource(R.mipmap.shoucangs);
                entity.getList().setFavorite_status(1);
                binding.tvshoucang.setText("已收藏");
            }if (msg.what == 4){
                // Navigation uses the first map app if it is installed, then the second, and
                // otherwise opens a web map page in ActivityWeb.
                if (isPkgInstalled("com.autonavi.minimap")) {
                    Log("xx 该手机安装高德地图  ");
                    //高德地图
                    Intent intent = new Intent("android.intent.action.VIEW",
                            Uri.parse("androidamap://navi?sourceApplication=蓝鲸软件&poiname=" + entity.getList().getRecruit_detail().getCompany_name() + "&lat=" + lat + "&lon=" + lng + "&dev=1&style=2"));
                    intent.addCategory("android.intent.category.DEFAULT");
                    // Limits the intent to that app's package.
                    intent.setPackage("com.autonavi.minimap");
                    context.startActivity(intent);
                } else {
                    Log("xx 没有安装高德地图  ");
                    if (isPkgInstalled("com.baidu.BaiduMap")){
                        Log("xx 百度地图  ");
                        try {
                            // Without a stored user location, the route origin falls back to the
                            // destination coordinates.
                            if (CommonUntil.isEmpty(locLat)){
                                locLat=lat;
                                locLng=lng;
                            }
                            // Intent.getIntent parses an intent URI. A malformed URI, or a failed
                            // start, is caught below and shows an address-error toast.
                            Intent intent = Intent.getIntent("intent://map/direction?origin=latlng:"+locLat+","+locLng+
                                        "|name:我的位置&destination=latlng:"
                                        + lat + "," + lng + "|name:"+ entity.getList().getRecruit_detail().getCompany_name()+"&mode=" +
                                        "driving&src=蓝鲸软件#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end");
                            context.startActivity(intent); //启动调用
                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(context,"地址解析错误",Toast.LENGTH_SHORT).show();
                        }
                    }else{
                        Log("xx 高德，百度等地图都没装  ");
                        Bundle bundle = new Bundle();
                       // The stored location is sent as from and the company coordinates as to.
                       String url="http://m.amap.com/?from="+locLat+","+locLng+"(from)&to="+lat+","+lng+"(to)&type=0&opt=0";
                        Log("xx url   "+url);
                        bundle.putString("url",url);
                        StartActivity(ActivityWeb.class,bundle);
                    }}
            }
        }
    };
    //1 收藏  2 取消收藏
    @Override
    public void Collect(int type) {
        // Type 1 means a collect was added and posts message 3; any other value is treated as a
        // removal and posts message 2.
        stopLoad();
        if (type == 1){
            Toast("收藏成功");
            handler.sendEmptyMessage(3);
        }else{
            Toast("取消收藏成功");
            handler.sendEmptyMessage(2);
        }
    }

    //地址监听
    private void initGetLatLng(){
        // OkHttp runs this callback off the main thread, so the coordinates are handed to the
        // Handler as message 4 instead of starting navigation here. A failed request is ignored
        // and nothing opens.
        getHttpCall("apps/company/map?id="+id).enqueue(new com.squareup.okhttp.Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
            }

            @Override
            public void onResponse(Response response) throws IOException {
                // body().string() reads the whole body, and it can be read only once.
                String Json = response.body().string();
                Log("xx comloc  "+Json);
                try {
                    JSONObject json = new JSONObject(Json);
                    if (json.optString("code").equals("40000")) {
                        // lat and lng are kept as strings from the list object; a missing key
                        // throws JSONException, which is caught and logged.
                        lat=json.getJSONObject("list").getString("lat");
                        lng=json.getJSONObject("list").getString("lng");
                        handler.sendEmptyMessage(4);
                    } else {
                        Toast(json.getString("hint"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 判断手机上是否安装某一个应用
     */
    private boolean isPkgInstalled(String pkgName) {
        PackageInfo packageInfo = null;
        try {
            // getPackageInfo throws NameNotFoundException for an absent package, which leaves
            // packageInfo null and the result false.
            packageInfo = context.getPackageManager().getPackageInfo(pkgName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return packageInfo != null;
    }
}
