/*
 * Lets the user edit one product's attribute list and fills an attribute with the web URL of an
 * uploaded image. The extras give the list as JSON, the title and two positions, and these are
 * read before the list view is built. A picked image is converted to Base64 on a worker thread,
 * passed to the main thread through mHandler and posted as a form. The returned URL is written
 * both into the shown list and into the matching child of ActivityAddProduct's shared entity. The
 * static childBean and mAdapter outlive any one instance.
 */
package com.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;

import com.adapter.ProductAttributeSetAdapter;
import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.common.GetImgUrlBase64;
import com.common.LSharePreference;
import com.custom.Loger;
import com.entity.AddProductEntity;
import com.entity.GetImageEntity;
import com.zalmevan.view.IProductAttributeImageSet;
import com.squareup.okhttp.FormEncodingBuilder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.bralelor.R;
import org.obvaren.bralelor.databinding.ActivityProductAttributeSetBinding;

public class ActivityProductAttributeSet extends BaseActivity implements IHttpRequest{

    private ActivityProductAttributeSetBinding mBinding = null;
    /**
     * Static, so other classes can reach the current adapter; it is reassigned on every initView.
     */
    public static ProductAttributeSetAdapter mAdapter = null;

    private String toolbar = "";
    /**
     * mPosition0 and mPosition index the section entry in ActivityAddProduct.mEntity that this
     * screen edits; both default to 0 when the extra is missing.
     */
    private int mPosition;
    private int mPosition0;
    private IProductAttributeImageSet iProductAttributeImageSet = null;
    /**
     * Last upload reply; replaced on each successful response.
     */
    public GetImageEntity imageEntity = new GetImageEntity();

    /**
     * Static list shown by the adapter. If no extras arrive, it keeps whatever an earlier instance
     * stored.
     */
    public static List<AddProductEntity.ListBean.SectionBean.ChildBean> childBean = new ArrayList<>();

    /**
     * Only picker results with this request code are handled in onActivityResult.
     */
    private static final int REQUEST_IMAGE = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this,R.layout.activity_product_attribute_set);

        // initBundle must run first, because initView builds the adapter from childBean and the
        // positions.
        initBundle();
        initView();
    }

    private void initBundle() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null){
            String productList = bundle.getString("productlist");
            Loger.e("0909--"+productList);
            toolbar = bundle.getString("productname");
            mPosition = bundle.getInt("product_position");
            mPosition0 = bundle.getInt("product_position0");

            // fastjson parses the JSON array into child beans, replacing the static list.
            childBean = JSON.parseArray(productList, AddProductEntity.ListBean.SectionBean.ChildBean.class);
        }
    }

    private void initView() {
        //初始化 toolbar
        initToolBar(mBinding.toolbar,toolbar);
        //初始化recyclerview
        mBinding.rvView.setLayoutManager(new LinearLayoutManager(context));
        mAdapter = new ProductAttributeSetAdapter(context, childBean,mPosition,mPosition0);
        mBinding.rvView.setAdapter(mAdapter);
    }

    /**
     * 返回选择图片结果的方法
     * @param requestCode 请求码
     * @param resultCode  结果码
     * @param mSelectPathdata 返回给的数据
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent mSelectPathdata) {
        super.onActivityResult(requestCode, resultCode, mSelectPathdata);
        // Other request codes, or a cancelled pick, are ignored.
        if (requestCode == REQUEST_IMAGE && resultCode == RESULT_OK) {
            // The Base64 conversion runs on a new thread. Sending message 1 afterwards moves the
            // upload back onto the main thread and ensures the Base64 data is ready before
            // getImageUrl reads it.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    //把本地的图片转化成Base64
                    GetImgUrlBase64.getImageWay(mSelectPathdata);
                    //Handler 给予外网URL地址 并替换数据
                    mHandler.sendEmptyMessage(1);
                }
            }).start();
        }

    }

    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1){
                //获取到Base64地址后，上传图片，得到外网可访问的图片地址
                getImageUrl();
            }
        }
    };

    /**
     * 获取到Base64地址后，上传图片 并得到Url地址
     */
    private void getImageUrl(){

        startLoad(1);
        FormEncodingBuilder param =new FormEncodingBuilder();
        // Reads the Base64 text and suffix that getImageWay left in GetImgUrlBase64.
        param.add("img_stream", GetImgUrlBase64.getBase64());
        param.add("suffix", GetImgUrlBase64.getSuffix().toString());
        Log(GetImgUrlBase64.getBase64());
        Log(GetImgUrlBase64.getSuffix());
        // Request code 1 is the only request this screen makes, so responseSucceed does not check
        // it.
        httpPostRequset(this,"apps/general/uploadImage", param,null,null,1);
    }

    @Override
    public void responseSucceed(int requestCode, String Json, Object object) {
        stopLoad();
        Log(Json);
        try {
            JSONObject json=new JSONObject(Json);
            // A non-success code only shows the hint; a malformed body is caught and logged.
            if (json.optString("code").equals("40000")) {
                imageEntity = JSON.parseObject(Json, GetImageEntity.class);
                Toast(LSharePreference.getInstance(context).getInt("postiton")+"");
                // The row index comes from the "postiton" preference value, which must hold the
                // row being edited. The URL goes into both the shown list and ActivityAddProduct's
                // entity so the two stay in step.
                childBean.get(LSharePreference.getInstance(context).getInt("postiton")).setValue(imageEntity.getList().getImgUrl());
                Log(mPosition+"------"+LSharePreference.getInstance(context).getInt("postiton"));
                ActivityAddProduct.mEntity.getList().getSection().get(mPosition0).get(mPosition)
                        .getChild().get(LSharePreference.getInstance(context).getInt("postiton")).setValue(imageEntity.getList().getImgUrl());
                // Redraws the list so the new URL appears.
                mAdapter.notifyDataSetChanged();
            } else {
                Toast(json.optString("hint").toString());
            }
        }catch (JSONException e){
            e.printStackTrace();
        }
    }
}
