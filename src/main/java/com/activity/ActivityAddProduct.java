/*
 * Builds a product-entry form from a server-supplied definition and submits it, with a header
 * where images can be picked and uploaded. initData fetches the definition, and responseSucceed
 * routes each reply by its request tag: 0 builds the form, 1 adds an uploaded image URL, and 2
 * reports the submit result. Picking an image goes through a permission check, an image selector,
 * a background thread and a Handler back to the main thread before the upload is posted. On
 * submit, the adapter's image URLs are written into the entity's image field, and all sections are
 * sent as JSON.
 */
package com.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.adapter.AddProductAdapter;
import com.adapter.GetImageAdapter;
import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.common.GetImgUrlBase64;
import com.common.UserUntil;
import com.custom.CustomDialog;
import com.custom.Loger;
import com.entity.AddProductEntity;
import com.entity.GetImageEntity;
import com.google.gson.Gson;
import com.squareup.okhttp.FormEncodingBuilder;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.bralelor.R;
import org.obvaren.bralelor.databinding.ActivityAddProductBinding;
import org.obvaren.bralelor.databinding.RecycleviewAddProductHeadImgItemItemBinding;
import org.obvaren.bralelor.databinding.RecycleviewAddProductHeadItemItemBinding;

public class ActivityAddProduct extends BaseActivity implements IHttpRequest {

    private ActivityAddProductBinding mBinding=null;
    private AddProductAdapter mAdapter=null;
    /**
     * The entity is static and therefore shared by every instance. The parsed definition replaces
     * it, and both submit and onPause read from it.
     */
    public static AddProductEntity mEntity;
    /**
     * initData appends the token and an empty "&id=" to this path for the definition request.
     */
    private static final String MURL="apps/company/productAdd?&token=";

    private RecycleviewAddProductHeadItemItemBinding mHeadBinding=null;
    private RecycleviewAddProductHeadImgItemItemBinding mHeadImagBinding=null;
    private GetImageAdapter adapter=null;

    private List<Bitmap> list;

    /**
     * This request code ties the selector launched in selectImage to the result handled in
     * onActivityResult.
     */
    private static final int REQUEST_IMAGE = 2;
    private ArrayList<String> mSelectPath;
    /**
     * Holds the image limit. It is reduced to the remaining free slots just before the selector
     * opens and is reset from the definition afterwards.
     */
    private int mMaxNum=1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding= DataBindingUtil.setContentView(this,R.layout.activity_add_product);
        initToolBar(mBinding.toolbar,"新增产品信息");
        // initView must create mEntity and the image adapter before initData sends the request,
        // because the response handler uses both.
        initView();
        initData();
        initClick();

    }
    private void initClick() {
        mBinding.btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setUrlData();
            }
        });
    }

    /**
     * The guard covers taps before the definition has arrived. The adapter's current URLs are
     * copied into the third entry of the first section so that picked images are submitted, then
     * every section is serialized with Gson into "datas" and posted with tag 2.
     */
    private void setUrlData() {

        if (mEntity.getList()==null){
            Toast("数据未加载，请稍后重试");
            return;
        }
        if (mEntity.getList().getSection().get(0).size()>=3){
            mEntity.getList().getSection().get(0).get(2).setValue(adapter.getData());
        }

        FormEncodingBuilder builder=new FormEncodingBuilder();
        builder.add("datas",new Gson().toJson(mEntity.getList().getSection()));
        builder.add("token", UserUntil.getToken(context));
        httpPostRequset(this,"apps/company/productAdd",builder,null,null,2);
    }

    private void initData() {
        // The loading indicator shown here is stopped at the start of responseSucceed.
        startLoad(1);
        httpGetRequset(this,MURL+UserUntil.getToken(context)+"&id=",null,null,0);
    }

    private void initView() {
        mEntity=new AddProductEntity();
        adapter=new GetImageAdapter(context,null);
        mBinding.rvView.setLayoutManager(new LinearLayoutManager(context));
    }
    private View getHadeView(){
        View view= View.inflate(context, R.layout.recycleview_add_product_head_item_item,null);
        mHeadBinding=DataBindingUtil.bind(view);
        return view;
    }
    private View getFooterView(){
        View view= View.inflate(context, R.layout.recycleview_add_product_head_img_item_item,null);
        mHeadImagBinding=DataBindingUtil.bind(view);
        return view;
    }
    @Override
    public void responseSucceed(int what, String result, Object object) {
        stopLoad();
        if (what==0){
            // The image field is expected as the third entry of the first section. Images are
            // configured only when that section has exactly three entries; otherwise a toast
            // reports that the parameters changed. The header is added before setHeadData, which
            // relies on mHeadBinding.
            mEntity=JSON.parseObject(result,AddProductEntity.class);
            mAdapter=new AddProductAdapter(context,mEntity.getList().getSection(),mEntity.getList().getCategory());
            mBinding.rvView.setAdapter(mAdapter);
            mAdapter.addHeaderView(getHadeView());
            if(mEntity.getList().getSection().get(0).size()==3){
                getUrlImage();
                setHeadData();
            }else {
                Toast("参数有变");
            }

        }else if(what==1){
            try {
                JSONObject jsonObject=new JSONObject(result);
                if(jsonObject.optString("code").equals("40000")){
                    GetImageEntity entity=new GetImageEntity();
                    entity= JSON.parseObject(result,GetImageEntity.class);
                    // The uploaded URL is appended and the adapter is rebound. mMaxNum is reset to
                    // the field's full limit, which undoes the reduction made when the selector
                    // opened.
                    adapter.addData(entity.getList().getImgUrl());
                    mHeadBinding.rvView.setAdapter(adapter);
                    mMaxNum=Integer.parseInt(mEntity.getList().getSection().get(0).get(2).getNum().toString());
                }else {
                    Toast(jsonObject.optString("hint").toString());
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }else if(what==2){
            try {
                JSONObject jsonObject=new JSONObject(result);
                // Success and failure both only show the server's hint, and the screen stays open.
                if(jsonObject.optString("code").equals("40000")){
                    Toast(jsonObject.optString("hint").toString());
                }else {
                    Toast(jsonObject.optString("hint").toString());
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    private void getUrlImage() {
        // Seeds the image list with the images the definition already holds for the field.
        adapter.addData(mEntity.getList().getSection().get(0).get(2).getValue());
    }

    private void setHeadData() {
        // The field's num becomes the limit, and its required flag keeps the star visible only
        // when it is "1". The footer is created before the click listener is set because
        // getFooterView binds mHeadImagBinding.
        mMaxNum=Integer.parseInt(mEntity.getList().getSection().get(0).get(2).getNum().toString());
        if(!mEntity.getList().getSection().get(0).get(2).getRequired().toString().equals("1")){
            mHeadBinding.ivXing.setVisibility(View.INVISIBLE);
        }
        mHeadBinding.tvTitle.setText(mEntity.getList().getSection().get(0).get(2).getTitle());
        mHeadBinding.tvFtitle.setText(mEntity.getList().getSection().get(0).get(2).getPlaceholder());
        LinearLayoutManager manager=new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mHeadBinding.rvView.setLayoutManager(manager);
        adapter.addFooterView(getFooterView());
        mHeadBinding.rvView.setAdapter(adapter);
        mHeadImagBinding.imgAddDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // For example, with a limit of 5 and 2 images, mMaxNum becomes 3 and is passed to
                // the selector as its maximum. With 5 images a toast is shown and nothing opens.
                if (adapter.getData().size()>=mMaxNum){
                    Toast("最多可选"+mMaxNum+"张");
                }else {
                    mMaxNum=mMaxNum-adapter.getData().size();

                    // Storage and camera permissions are requested. If granted, the selector
                    // opens. If they are denied permanently, a dialog offers to open the system
                    // settings. A one-time denial does nothing.
                    AndPermission.with(context).runtime().permission(
                            "android.permission.WRITE_EXTERNAL_STORAGE","android.permission.READ_EXTERNAL_STORAGE",
                            "android.permission.CAMERA").onGranted(new Action<List<String>>() {
                        @Override
                        public void onAction(List<String> permissions) {
                            selectImage( );
                        }
                    }).onDenied(new Action<List<String>>() {
                        @Override
                        public void onAction(List<String> permissions) {
                            if (AndPermission.hasAlwaysDeniedPermission(context,permissions)) {

                                final CustomDialog.Builder builder = new CustomDialog.Builder(context);
                                builder.setMessage("打开相册需开启手机存储、相机权限，是否确认开启？")
                                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        })
                                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                Loger.d("请前往系统设置页面给予相关权限");
                                                Loger.e("请前往系统设置页面给予相关权限");
                                                //如果权限被总是拒绝的话，则去设置页面开启
                                                AndPermission.with(context)
                                                        .runtime()
                                                        .setting()
                                                        .start();
                                                dialog.dismiss();
                                            }
                                        })
                                        .create();
                                builder.create().show();

                            }
                        }
                    }).start();
                }
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_IMAGE ) {
            if (resultCode == RESULT_OK) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    GetImgUrlBase64.getImageWay(data);
                    mHandler.sendEmptyMessage(1);
                }
            }).start();
            }
        }
    }
    /**
     * The Handler is created with the activity on the main thread, so getImageUrl and its upload
     * start from the UI thread.
     */
    private Handler mHandler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(msg.what==1){
                getImageUrl();
            }
        }
    };
    /**
     * Posts the base64 data and suffix held by GetImgUrlBase64 to the upload endpoint with tag 1,
     * which leads to the branch that appends the returned URL.
     */
    private void getImageUrl() {
        startLoad(1);
        FormEncodingBuilder builder = new FormEncodingBuilder();
        builder.add("img_stream",GetImgUrlBase64.getBase64());
        builder.add("suffix", GetImgUrlBase64.getSuffix().toString());
        Log(GetImgUrlBase64.getBase64());
        Log(GetImgUrlBase64.getSuffix());
        httpPostRequset(this, "apps/general/uploadImage", builder,null,null,1);
    }
    /**
     * Opens the multi-image selector with the camera shown and mMaxNum as its maximum count, and
     * passes any previously selected paths as the default selection.
     */
    void selectImage() {
            int selectedMode = 1;
            int maxNum = mMaxNum;

            // Whether show camera
            boolean isShow = true;
            // Open default camera
            Intent intent = new Intent(context, MultiImageSelectorActivity.class);
            // Whether show camera
            intent.putExtra("show_camera", isShow);
            // Max image selection number
            intent.putExtra("max_select_count", maxNum);
            // Select mode
            intent.putExtra("select_count_mode", selectedMode);
            // Default select
            if (mSelectPath != null && mSelectPath.size() > 0) {
                intent.putExtra("default_list", mSelectPath);
            }
            startActivityForResult(intent, REQUEST_IMAGE);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mEntity.getList()==null){
            return;
        }
        if (mEntity.getList().getSection().get(0).size()>=3){
            mMaxNum=Integer.parseInt(mEntity.getList().getSection().get(0).get(2).getNum().toString());
        }
        Loger.e("--0101--"+new Gson().toJson(mEntity.getList().getSection()));
    }
}
