/*
 * Screen for creating or editing a product: it loads the product record from the server, fills the
 * form in edit mode, and collects carousel images, a category and a rich-text detail before
 * passing everything on to ActivityProductRelease. OkHttp callbacks and the image-decoding thread
 * run off the UI thread, so they hand results to mHandler, which switches on the message code.
 * Code 2 means the product record arrived, code 3 means picked images were decoded and are ready
 * to upload, and code 1 carries uploaded image URLs. The field values shared across these steps
 * (mData, mCarouselUrl, mClassId, mImgTv, mEditProductEntity) are what setToase finally bundles
 * up.
 */
package com.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.adapter.ListViewImageViewsAdapter;
import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.common.CommonUntil;
import com.common.GetImgUrlBase64;
import com.common.UserUntil;
import com.custom.CustomDialog;
import com.custom.Loger;
import com.entity.EditProductEntity;
import com.entity.GetImageUrlEntity;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.bralelor.R;
import org.obvaren.bralelor.databinding.ActivityAddProductMessageBinding;

public class ActivityAddProductMessage extends BaseActivity {
    private ActivityAddProductMessageBinding mBinding = null;
    //图片、项目对象
    private GetImageUrlEntity mEntity = new GetImageUrlEntity();
    //项目详情实体类
    private EditProductEntity mEditProductEntity = new EditProductEntity();
    /**
     * Rebuilt each time the carousel list changes, rather than notified of the change.
     */
    private ListViewImageViewsAdapter adapter;
    /**
     * Carousel image URLs shown in the horizontal list and sent on as "carousel"; in edit mode
     * setEditData replaces it with the server's list, and later uploads are appended to it.
     */
    private List<String> mData = new ArrayList<>();

    //轮播图列表
    private List<Bitmap> list;
    //图文详情
    private String mImgTv = "";
    //轮播图
    private String mCarouselUrl = "";

    //获取数据id
    private String mProductId = "";
    /**
     * Raw JSON text of the product-load response, kept so the category screen can be given the
     * same data.
     */
    private String urlString = "";
    //分类id
    private String mClassId = "";
    //分类名称
    private String mClassName = "";

    /**
     * Category ids and names returned by the category screen, kept index-aligned so they can be
     * passed back to it as the current selection.
     */
    private ArrayList<String> listClassId = new ArrayList<>();
    private ArrayList<String> listClassName = new ArrayList<>();
    /**
     * Request codes: REQUEST_ONE opens the rich-text detail editor, REQUEST_ID opens category
     * selection, and REQUEST_IMAGE is the multi-image selector.
     */
    private static final int REQUEST_ONE = 1, REQUEST_IMAGE = 2, REQUEST_ID = 3;
    private ArrayList<String> mSelectPath;
    /**
     * Kept in a field so the background decoding thread started in onActivityResult can read the
     * picker's result Intent.
     */
    private Intent mSelectPathdata;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before initBundle runs, because initBundle writes the toolbar
        // title through it.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_add_product_message);
        initToolBar(mBinding.toolbar);
        initBundle();
        initView();
        initClick();
    }

    private void initBundle() {
        Bundle mBundle = getIntent().getExtras();
        if (mBundle != null) {
            mProductId = mBundle.getString("productid");
            mBinding.tvToolBar.setText("修改产品信息");
        }
        // Runs whether or not extras were passed, so a new product also triggers the load (with an
        // empty id); setToase later reads company fields from the parsed result.
        initData();
    }

    private void initData() {
        // GET request carrying the product id and the user's token; the callback runs on an OkHttp
        // thread, so the UI is only touched via mHandler.
        Call mCall = getHttpCall("apps/company/productAdd" + "?id=" + mProductId + "&token=" + UserUntil.getToken(context));
        Log("apps/company/productAdd" + "?id=" + mProductId + "&token=" + UserUntil.getToken(context));
        mCall.enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                e.printStackTrace();
                Toast("网络请求失败，请稍后重试");
            }

            @Override
            public void onResponse(Response response) throws IOException {
                urlString = response.body().string();
                Log(urlString + "====data");
                try {
                    JSONObject jsonObject = new JSONObject(urlString);
                    // "40000" is the success code used throughout this screen; any other code
                    // shows the server's "hint" text instead.
                    if (jsonObject.optString("code").equals("40000")) {
                        mEditProductEntity = JSON.parseObject(urlString, EditProductEntity.class);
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

    /**
     * Handler created on the main thread, so the adapter and form updates done here run on the UI
     * thread. Code 1 appends uploaded URLs, code 2 fills the form, and code 3 starts the upload.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                mData.addAll((List<String>) msg.obj);
                adapter = new ListViewImageViewsAdapter(context, mData);
                mBinding.horizontialListview.setAdapter(adapter);

            }
            if (msg.what == 2) {
                // An empty product id means create mode, so the form is left blank even though the
                // record was parsed.
                if (!mProductId.equals("")) {
                    setEditData();
                }
            }
            if (msg.what == 3) {
                getImageUrl();
            }
        }
    };

    private void initView() {
        //软件盘
        CommonUntil.isKeyboard(context, mBinding.etTitle);
    }

    private void initClick() {

        mBinding.ivCanecel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBinding.tvadd.setVisibility(View.VISIBLE);
                mBinding.llPriceq.setVisibility(View.GONE);
            }
        });
        mBinding.tvadd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBinding.tvadd.setVisibility(View.GONE);
                mBinding.llPriceq.setVisibility(View.VISIBLE);

            }
        });

        mBinding.llClass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log(urlString);
                Bundle mBundle = new Bundle();
                mBundle.putString("urlString", urlString);
                //回显数据
                if (!mClassName.equals("") && !mClassId.equals("")) {
                    mBundle.putStringArrayList("mClassName", listClassName);
                    mBundle.putStringArrayList("mClassId", listClassId);
                }
                // The category screen receives the raw product JSON plus, optionally, the current
                // selection, and answers under REQUEST_ID.
                StartActivityForResult(ActivitySelectionSort.class, mBundle, REQUEST_ID);
            }
        });

        mBinding.llImageTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle mBundle = new Bundle();
                mBundle.putString("imgtv", mImgTv);
                StartActivityForResult(ActivityImageViewText.class, mBundle, REQUEST_ONE);
            }
        });


        mBinding.imgAddDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The image picker opens only once storage and camera permissions are granted. If
                // any is permanently denied, a dialog offers to open the system settings page; a
                // plain denial does nothing.
                AndPermission.with(context)
                        .runtime()
                        .permission("android.permission.WRITE_EXTERNAL_STORAGE",
                                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA")
                        .onGranted(new Action<List<String>>() {
                            @Override
                            public void onAction(List<String> permissions) {
                                selectImage();
                            }
                        })
                        .onDenied(new Action<List<String>>() {
                            @Override
                            public void onAction(List<String> permissions) {
                                // Storage permission are not allowed.
                                if (AndPermission.hasAlwaysDeniedPermission(context, permissions)) {
                                    CustomDialog.Builder builder = new CustomDialog.Builder(context);
                                    builder.setMessage("打开相册需开启手机存储、相机权限，是否确认开启？")
                                            .setNegativeButton("取消",
                                                    new DialogInterface.OnClickListener() {
                                                        public void onClick(DialogInterface dialog, int id) {
                                                            dialog.dismiss();
                                                        }
                                                    }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            Loger.d("请前往系统设置页面给予相关权限");
                                            Loger.e("请前往系统设置页面给予相关权限");
                                            AndPermission.with(context).runtime().setting().start();
                                            dialog.dismiss();
                                        }
                                    }).create();
                                    builder.create().show();
                                }
                            }
                        })
                        .start();
            }
        });

        mBinding.btnEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 下一步
                setToase();
            }
        });

    }

    /**
     * 下一步
     */
    void setToase() {
        double minPrice, maxPrice;
        String mPrice, moPrice;
        // The range check applies only when both ends are filled; the end price is optional, so a
        // single price skips it.
        if (!mBinding.etStart.getText().toString().equals("") && !mBinding.etEnd.getText().toString().equals("")) {
            minPrice = Double.parseDouble(mBinding.etStart.getText().toString());
            maxPrice = Double.parseDouble(mBinding.etEnd.getText().toString());
            if (minPrice > maxPrice) {
                Toast("开始价钱不可大于结束价钱");
                return;
            }
        }

        if (mBinding.etTitle.getText().toString().equals("")) {
            Toast("请输入标题");
            return;
        }
        if (mBinding.etFTitle.getText().toString().equals("")) {
            Toast("请输入副标题");
            return;
        }
        if (mBinding.etStart.getText().toString().equals("")) {
            Toast("请输入价钱");
            return;
        }
        if (mBinding.etStart2.getText().toString().equals("")) {
            Toast("请输入价钱");
            return;
        }
        if (mBinding.etClass.getText().toString().equals("")) {
            Toast("请选择分类");
            return;
        }

        if (mBinding.etNum.getText().toString().equals("")) {
            Toast("请输入库存");
            return;
        }

        // The picker caps each pick at five images, but uploads accumulate in mData across picks,
        // so the total is checked here.
        if (mData.size()>5){
            Toast("轮播图不能超过五张！");
            return;
        }

        // The price is sent as "start" or "start,end"; for example, 10 and 20 give "10,20", which
        // setEditData splits back apart.
        if (mBinding.etEnd.getText().toString().equals("")) {
            mPrice = mBinding.etStart.getText().toString();
        } else {
            mPrice = mBinding.etStart.getText().toString() + "," + mBinding.etEnd.getText().toString();
        }
        moPrice = mBinding.etStart2.getText().toString();
        //添加项目产品
        Bundle mBundle = new Bundle();
        mBundle.putString("price", mPrice);
        mBundle.putString("oprice", moPrice);
        mBundle.putStringArrayList("carousel", (ArrayList<String>) mData);
        mBundle.putString("title", mBinding.etTitle.getText().toString());
        mBundle.putString("ftitle", mBinding.etFTitle.getText().toString());
        mBundle.putString("mimgtv", mImgTv);
        // These reads require initData's response to have been parsed successfully, since the
        // product id and company fields come only from mEditProductEntity.
        mBundle.putString("id", mEditProductEntity.getList().getDetail().getProduct_id());
        mBundle.putString("Business", mEditProductEntity.getList().getDetail().getBusiness());
        mBundle.putString("Company_logo", mEditProductEntity.getList().getDetail().getCompany_logo());
        mBundle.putString("Company_name", mEditProductEntity.getList().getDetail().getCompany_name());
        mBundle.putString("classid", mClassId);
        mBundle.putString("num", mBinding.etNum.getText().toString());

        StartActivity(ActivityProductRelease.class, mBundle);

    }

    /**
     * 回调
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Decoding runs on a worker thread; only a non-null image list leads to message 3, which
        // starts the upload on the UI thread.
        if (requestCode == REQUEST_IMAGE) {
            if (resultCode == RESULT_OK) {
                // 获取返回的图片列表
                mSelectPathdata = data;
                new Thread(new Runnable() {
                    public void run() {
                        list = GetImgUrlBase64.getImageWay(mSelectPathdata);
                        if (list != null) {
                            mHandler.sendEmptyMessage(3);
                        }
                    }
                }).start();
            }
        }

        // The result code is not checked here; any returned Intent overwrites mImgTv with its
        // "name" extra and marks the detail as edited.
        if (requestCode == REQUEST_ONE) {
            //编辑详情进入
            if (data != null) {
                mImgTv = data.getStringExtra("name");
                mBinding.tvImgName.setText("图文详情已编辑");
                mBinding.tvImgName.setTextColor(ContextCompat.getColor(context, R.color.app_btn_blue));
            }
        }
        // A non-null result replaces the whole selection. The loop runs over the id list's size,
        // so the name list must be at least as long.
        if (requestCode == REQUEST_ID) {
            //选择分类id
            if (data != null) {
                mClassName = "";
                mClassId = "";
                listClassId = data.getStringArrayListExtra("id");
                listClassName = data.getStringArrayListExtra("name");
                // Names and ids are concatenated with no separator; ids "3" and "7" become "37".
                for (int i = 0; i < listClassId.size(); i++) {
                    mClassName = mClassName + listClassName.get(i);
                    mClassId = mClassId + listClassId.get(i);
                }
                mBinding.etClass.setText(mClassName);
            }
        }
    }


    // 读取图片，按2的幂缩小到宽高都不超过800
    public Bitmap revitionImageSize(String path) throws IOException {
        BufferedInputStream in = new BufferedInputStream(new FileInputStream(new File(path)));
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;

        BitmapFactory.decodeStream(in, null, options);
        in.close();
        int i = 0;
        Bitmap bitmap = null;
        while (true) {
            if ((options.outWidth >> i <= 800) && (options.outHeight >> i <= 800)) {
                in = new BufferedInputStream(
                        new FileInputStream(new File(path)));
                options.inSampleSize = (int) Math.pow(2.0D, i);
                options.inJustDecodeBounds = false;
                bitmap = BitmapFactory.decodeStream(in, null, options);
                in.close();
                break;
            }
            i += 1;
        }
        return bitmap;
    }

    /**
     * The upload payload is not passed in; it is read from GetImgUrlBase64's static getters, which
     * is why this runs only after getImageWay has returned a list.
     */
    private void getImageUrl() {
        mCarouselUrl = "";
        startLoad(2);
        // A suffix longer than four characters loses its last character; one of four or fewer is
        // sent unchanged.
        String mSuffix = GetImgUrlBase64.getSuffix().length() > 4 ? GetImgUrlBase64.getSuffix().substring(0,
                GetImgUrlBase64.getSuffix().length() - 1) : GetImgUrlBase64.getSuffix();

        FormEncodingBuilder builder = new FormEncodingBuilder();
        builder.add("img_stream", GetImgUrlBase64.getBase64());
        builder.add("suffix", mSuffix);

        Call call = getHttpCall("apps/general/uploadImage", builder);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                // On failure only the loading indicator is closed, and mCarouselUrl stays cleared.
                stopLoad();
            }
            @Override
            public void onResponse(Response response) throws IOException {
                stopLoad();
                String mData1 = response.body().string();
                Log(mData1);
                try {
                    JSONObject jsonObject = new JSONObject(mData1);
                    if (jsonObject.optString("code").equals("40000")) {
                        mEntity = JSON.parseObject(mData1, GetImageUrlEntity.class);
                        //解析轮播图
                        JSONArray jsonArray = jsonObject.optJSONObject("list").optJSONArray("imgUrl");
                        List<String> urls = new ArrayList<>();
                        // The URLs are joined into mCarouselUrl with commas and no trailing comma;
                        // for example, "a", "b" and "c" give "a,b,c". Each URL also goes into the
                        // list posted to the handler.
                        for (int i = 0; i < jsonArray.length(); i++) {
                            if (i == jsonArray.length() - 1) {
                                mCarouselUrl = mCarouselUrl + jsonArray.get(i).toString();
                            } else {
                                mCarouselUrl = mCarouselUrl + jsonArray.get(i).toString() + ",";
                            }
                            urls.add(jsonArray.get(i).toString());
                        }
                        Log(jsonArray.length());
                        Log(mCarouselUrl);
                        // The URLs are posted as message 1, so the handler appends them to mData
                        // on the UI thread instead of replacing earlier images.
                        mHandler.obtainMessage(1, urls).sendToTarget();
                    } else {
                        Toast(jsonObject.optString("hint"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    private void setEditData() {
        // mData now refers to the server's list object, so later mData.addAll calls extend that
        // same list.
        mData = mEditProductEntity.getList().getDetail().getPic_url();
        adapter = new ListViewImageViewsAdapter(context, mEditProductEntity.getList().getDetail().getPic_url());
        mBinding.horizontialListview.setAdapter(adapter);

        // mCarouselUrl is appended to, not reset, here; on the first load it starts empty, so two
        // URLs "x" and "y" yield "x,y".
        for (int i = 0; i < mEditProductEntity.getList().getDetail().getPic_url().size(); i++) {
            if (i == mEditProductEntity.getList().getDetail().getPic_url().size() - 1) {
                mCarouselUrl = mCarouselUrl + mEditProductEntity.getList().getDetail().getPic_url().get(i).toString();
            } else {
                mCarouselUrl = mCarouselUrl + mEditProductEntity.getList().getDetail().getPic_url().get(i).toString() + ",";
            }
        }
        //添加项目产品
        mBinding.etTitle.setText(mEditProductEntity.getList().getDetail().getTitle());
        mBinding.etFTitle.setText(mEditProductEntity.getList().getDetail().getShort_title());
        mBinding.etNum.setText(mEditProductEntity.getList().getDetail().getNum());
        // The original price is optional; an empty value leaves the field as it was.
        if (!CommonUntil.isEmpty(mEditProductEntity.getList().getDetail().getOprice())) {
            mBinding.etStart2.setText(mEditProductEntity.getList().getDetail().getOprice());
        }

        // The category is restored only when both id and name are present, which also makes the
        // category screen echo the selection back.
        if (!CommonUntil.isEmpty(mEditProductEntity.getList().getDetail().getSale_category_id()) &&
                !CommonUntil.isEmpty(mEditProductEntity.getList().getDetail().getSale_category_name())) {
            mClassId = mEditProductEntity.getList().getDetail().getSale_category_id();
            mClassName = mEditProductEntity.getList().getDetail().getSale_category_name();
            mBinding.etClass.setText(mClassName);
        }
        //价钱区间
        if (mEditProductEntity.getList().getDetail().getPrice().contains(",")) {
            String[] tmp = mEditProductEntity.getList().getDetail().getPrice().split(",");
            mBinding.etStart.setText(tmp[0]);
            mBinding.etEnd.setText(tmp[1]);
        } else {
            mBinding.etStart.setText(mEditProductEntity.getList().getDetail().getPrice());
        }
        // A non-empty summary becomes the rich-text detail, and the label shows it as already
        // edited, as after returning from the detail editor.
        if (!mEditProductEntity.getList().getDetail().getSummary().equals("")) {
            mImgTv = mEditProductEntity.getList().getDetail().getSummary();
            mBinding.tvImgName.setText("图文详情已编辑");
            mBinding.tvImgName.setTextColor(ContextCompat.getColor(context, R.color.app_btn_blue));
        }
    }

    /**
     * 选择图片
     */
    void selectImage() {
        // Opens the multi-image picker with the camera option, a limit of five images and select
        // mode 1 (multiple); its result comes back under REQUEST_IMAGE.
        Intent intent = new Intent(context, MultiImageSelectorActivity.class);
        // whether show camera
        intent.putExtra("show_camera", true);
        // max select image amount
        intent.putExtra("max_select_count", 5);
        // select mode: multi
        intent.putExtra("select_count_mode", 1);
        // default select images (support array list)
        if (mSelectPath != null && mSelectPath.size() > 0) {
            intent.putExtra("default_list", mSelectPath);
        }
        startActivityForResult(intent, REQUEST_IMAGE);
    }

}
