/*
 * Screen for creating or editing a purchase request. initBundle decides the mode: any intent
 * extras mean edit mode for the given product id. initData always asks the server for need data,
 * and mHandler message 2 fills the form only in edit mode. Images are chosen through a
 * permission-gated multi-selector and decoded on a worker thread; message 3 starts the upload, and
 * message 1 appends the returned URLs to mData. Category and rich text come back through
 * onActivityResult, and the submit button validates everything before forwarding a Bundle to
 * ActivityAddAskToBuyARelease.
 */
package com.activity;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.text.InputFilter;
import android.view.View;
import android.widget.DatePicker;

import com.adapter.ListViewImageViewsAdapter;
import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.common.CashierInputFilter;
import com.common.CommonUntil;
import com.common.GetImgUrlBase64;
import com.common.UserUntil;
import com.custom.CustomDialog;
import com.custom.Loger;
import com.entity.EditNeddEntity;
import com.entity.GetImageUrlEntity;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.bralelor.R;
import org.obvaren.bralelor.databinding.ActivityAddAskToBuyBinding;

/**
 *@类名: ActivityAddAskToBuy
 *@描述: 添加求购
 */
public class ActivityAddAskToBuy extends BaseActivity {

    /**
     * Set once in onCreate; every view read and write in this class goes through this binding.
     */
    private ActivityAddAskToBuyBinding mBinding = null;
    /**
     * Request codes that onActivityResult uses to tell results apart: image selector (2), rich
     * text editor (1) and category selection (3).
     */
    private static final int REQUEST_IMAGE = 2;
    private static final int REQUEST_ONE = 1;
    private static final int REQUEST_ID = 3;
    private GetImageUrlEntity mEntity = new GetImageUrlEntity();
    /**
     * Starts empty and is replaced when the need request succeeds; setToase refuses to submit
     * until its list and detail are present.
     */
    private EditNeddEntity mEditNeddEntity = new EditNeddEntity();
    /**
     * Carousel image URLs. Uploads append to it, setEditData replaces it with the server's list,
     * and it is forwarded to the next screen.
     */
    private List<String> mData = new ArrayList<>();
    private String mImgTv = "";// 富文本
    private String mProductId = "";// 上个界面传过来的产品id
    /**
     * Raw body of the need response, passed unchanged to the category screen.
     */
    private String urlString = "";  //  需求接口返回的数据
    private String mCarouselUrl = ""; // 编辑数据中的轮播图拼接
    /**
     * Built by concatenating every selected id and name with no separator, in onActivityResult.
     */
    private String mClassId = "";   //  分类ID
    private String mClassName = "";   //  分类名称
    private List<Bitmap> list;
    /**
     * Holds the selector result so the worker thread started in onActivityResult can read it.
     */
    private Intent mSelectPathdata;
    /**
     * Parallel lists from the last category selection, sent back to the category screen when it is
     * reopened.
     */
    private ArrayList<String> listClassId = new ArrayList<>();
    private ArrayList<String> listClassName = new ArrayList<>();
    private ArrayList<String> mSelectPath;
    private ListViewImageViewsAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before initToolBar and initBundle, which touch its views.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_add_ask_to_buy);
        initToolBar(mBinding.toolbar);
        // Must run before any request, because initData builds its URL from the mProductId that
        // initBundle sets.
        initBundle();
        initClick();
        initView();
    }

    private void initBundle() {
        Bundle extras = getIntent().getExtras();
        // 判断是否有参数传过来，如果有那么就是编辑模式
        if (extras != null) {
            // Any extras object switches the screen to edit mode and renames the toolbar title.
            mProductId = extras.getString("productid");
            mBinding.tvToolBar.setText("修改求购信息");
        }
        // Runs in both modes; in add mode the id is empty, but the response still supplies need_id
        // and company fields that setToase forwards.
        initData();
    }

    private void initData() {
        // 请求获取需求
        String url = "apps/company/needAdd?id=" + mProductId + "&token=" + UserUntil.getToken(context);
        Call httpCall = getHttpCall(url);
        Log("apps/company/needAdd?id=" + mProductId + "&token=" + UserUntil.getToken(context));
        httpCall.enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                Toast("网络错误");
            }

            @Override
            public void onResponse(Response response) throws IOException {
                // The body can be read only once, so it is kept in urlString for the category
                // screen.
                urlString = response.body().string();
                Log(urlString + "====data");
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(urlString);
                    String code1 = jsonObject.optString("code");
                    // "40000" is the success code. The parsed entity is handed to the UI through
                    // message 2 rather than used here.
                    if (code1.equals("40000")) {
                        mEditNeddEntity = JSON.parseObject(urlString, EditNeddEntity.class);
                        mHandler.sendEmptyMessage(2);
                    } else {
                        Toast(jsonObject.optString("hint"));
                    }
                } catch (JSONException e) {
                    // A malformed body is only logged, leaving mEditNeddEntity as it was.
                    e.printStackTrace();
                }
            }
        });
    }

    private void initView() {
        CommonUntil.isKeyboard(context, mBinding.etTitle);
        // Both price fields share one CashierInputFilter array.
        InputFilter[] filters = {new CashierInputFilter()};
        mBinding.etStart.setFilters(filters);
        mBinding.etEnd.setFilters(filters);
    }

    private void initClick() {
        // 隐藏输入框
        mBinding.ivCanecel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Collapses the price row llPriceq and shows tvadd again; the tvadd listener below
                // does the reverse.
                mBinding.tvadd.setVisibility(View.VISIBLE);
                mBinding.llPriceq.setVisibility(View.GONE);
            }
        });

        // 显示输入框
        mBinding.tvadd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mBinding.tvadd.setVisibility(View.GONE);
                mBinding.llPriceq.setVisibility(View.VISIBLE);
            }
        });

        // 选择分类
        mBinding.llClass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("urlString", urlString);
                // Earlier selections are sent only when a category result produced non-empty id
                // and name strings, so the category screen can show them.
                if (!mClassName.equals("") && !mClassId.equals("")) {
                    bundle.putStringArrayList("mClassName", listClassName);
                    bundle.putStringArrayList("mClassId", listClassId);
                }
                StartActivityForResult(ActivityAsktobuySelectionSort.class, bundle, REQUEST_ID);
            }
        });

        // 下一步整理传值
        mBinding.btnEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setToase();
            }
        });

        // 添加图文详情
        mBinding.llImageTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // The current rich text is passed so the editor can reopen it; the result returns
                // under REQUEST_ONE.
                bundle.putString("imgtv", mImgTv);
                StartActivityForResult(ActivityImageViewText.class, bundle, REQUEST_ONE);
            }
        });

        // 选择图片上传
        mBinding.imgAddDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Requests storage and camera permissions; the selector opens only once all of
                // them are granted.
                AndPermission.with(context).runtime().permission("android.permission.WRITE_EXTERNAL_STORAGE",
                        "android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA").onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        selectImage();
                    }
                }).onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        // Only permanently denied permissions get the dialog pointing to system
                        // settings; other denials do nothing.
                        if (AndPermission.hasAlwaysDeniedPermission(context, data)) {
                            CustomDialog.Builder builder = new CustomDialog.Builder(context);
                            builder.setMessage("打开相册需开启手机存储、相机权限，是否确认开启？").setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    Loger.d("请前往系统设置页面给予相关权限");
                                    Loger.e("请前往系统设置页面给予相关权限");
                                    // Opens the system permission settings page for this app.
                                    AndPermission.with(ActivityAddAskToBuy.this.context).runtime().setting().start();
                                    dialog.dismiss();
                                }
                            }).create();
                            builder.create().show();
                        }
                    }
                }).start();
            }
        });

    }

    /**
     * Runs on the thread that created the activity, so callbacks and the worker thread post here
     * to touch views: 1 appends uploaded URLs, 2 fills edit data, 3 starts an upload.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                // A null payload still rebuilds the adapter over the current mData.
                if (msg.obj != null) {
                    mData.addAll((List<String>) msg.obj);
                }
                adapter = new ListViewImageViewsAdapter(context, mData);
                mBinding.horizontialListview.setAdapter(adapter);
            }
            if (msg.what == 2) {
                // In add mode the loaded data is kept only for submission and is not written into
                // the form.
                if (!mProductId.equals("")) {
                    setEditData();
                }
            }
            if (msg.what == 3) {
                getImageUrl();
            }
        }
    };

    void setToase() {
        double start = 0;
        double end = 0;
        // The range check runs only when both prices are filled, e.g. start 50 and end 20 stops
        // here.
        if (!mBinding.etStart.getText().toString().equals("") && !mBinding.etEnd.getText().toString().equals("")) {
            start = Double.parseDouble(mBinding.etStart.getText().toString());
            end = Double.parseDouble(mBinding.etEnd.getText().toString());
            if (start > end) {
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
        // The start price is required and the end price is optional.
        if (mBinding.etStart.getText().toString().equals("")) {
            Toast("请输入价钱");
            return;
        }
        int i;
        try {
            // The days field must parse as an integer, e.g. "30" passes, while "abc" or an empty
            // field is rejected.
            i = Integer.parseInt(mBinding.tvDate.getText().toString());
        } catch (NumberFormatException e) {
            Toast("请输入有效天数");
            return;
        }
        if (i > 99) {
            Toast("有效天数不得大于99天");
            return;
        }
        // Exactly five images is still accepted; six or more block submission.
        if (mData.size() > 5) {
            Toast("轮播图不能超过五张！");
            return;
        }
        String money = "";
        // Price is sent as "50" for a single value or "50,80" for a range, the same format
        // setEditData splits.
        if (mBinding.etEnd.getText().toString().equals("")) {
            money = mBinding.etStart.getText().toString();
        } else {
            money = mBinding.etStart.getText().toString() + "," + mBinding.etEnd.getText().toString();
        }
        // need_id and the company fields come from the server data, so submission waits until it
        // has loaded.
        if (mEditNeddEntity.getList() == null || mEditNeddEntity.getList().getDetail() == null) {
            Toast("数据未加载，请稍后重试");
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("price", money);// 价钱
        bundle.putStringArrayList("carousel", (ArrayList<String>) mData);// 轮播图
        bundle.putString("title", mBinding.etTitle.getText().toString());// 标题
        bundle.putString("ftitle", mBinding.etFTitle.getText().toString());// 副标题
        bundle.putString("mimgtv", mImgTv);// 富文本
        bundle.putString("nedd_id", mEditNeddEntity.getList().getDetail().getNeed_id());// 需求id
        bundle.putString("date", mBinding.tvDate.getText().toString().trim());// 有效天数
        bundle.putString("num", mBinding.etNum.getText().toString().trim());// 数量
        bundle.putString("Business", mEditNeddEntity.getList().getDetail().getBusiness());
        bundle.putString("Company_logo", mEditNeddEntity.getList().getDetail().getCompany_logo());// 企业logo
        bundle.putString("Company_name", mEditNeddEntity.getList().getDetail().getCompany_name());// 企业名称
        bundle.putString("classid", mClassId);// 分类id
        // Starts the release screen without finishing this one, so going back returns to the
        // filled form.
        StartActivity(ActivityAddAskToBuyARelease.class, bundle);
    }

    private void getDate(){
        // The dialog opens on today's date. DatePicker months are zero-based and are written
        // unchanged, so March appears as 2.
        Calendar c = Calendar.getInstance();
        new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int monthOfYear,int dayOfMonth) {
                mBinding.tvDate.setText(year+"-"+monthOfYear+"-"+dayOfMonth);
            }
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
    }

    void selectImage() {
        // The selected images return under REQUEST_IMAGE and are processed in onActivityResult.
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

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_IMAGE) {
            if (resultCode == RESULT_OK) {
                // Kept in a field because the anonymous Runnable below reads it off the main
                // thread.
                mSelectPathdata = data;
                // 开启线程处理图片
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        list = GetImgUrlBase64.getImageWay(mSelectPathdata);
                        if (list != null) {
                            mHandler.sendEmptyMessage(3);
                        }
                    }
                }).start();
            }
        }
        // No resultCode check here: any returned data replaces the rich text and marks the label
        // as edited.
        if (requestCode == REQUEST_ONE){
            if (data != null) {
                mImgTv = data.getStringExtra("name");
                mBinding.tvImgName.setText("图文详情已编辑");
                mBinding.tvImgName.setTextColor(ContextCompat.getColor(context, R.color.app_btn_blue));
            }
        }
        if (requestCode == REQUEST_ID){
            if (data != null) {
                // Each result replaces the previous selection. For example, names [A, B] and ids
                // [3, 7] give "AB" and "37". The loop runs over the id list and indexes the name
                // list in step with it.
                mClassName = "";
                mClassId = "";
               listClassId = data.getStringArrayListExtra("id");
               listClassName = data.getStringArrayListExtra("name");
                for (int i=0;i<listClassId.size();i++){
                    mClassName += listClassName.get(i);
                    mClassId += listClassId.get(i);
                }
                mBinding.etClass.setText(mClassName);
            }
        }
    }

    /**
     * The payload comes from GetImgUrlBase64's static getters, not from the bitmap list.
     */
    private void getImageUrl() {
        // The loading indicator is stopped in both callbacks, whatever the outcome.
        startLoad(2);
        // 产品轮播图
        // 后缀名
        String suffix;
        // A suffix longer than four characters loses its last character (e.g. "abcde" becomes
        // "abcd"); shorter ones pass unchanged.
        if (GetImgUrlBase64.getSuffix().length() > 4) {
            suffix = GetImgUrlBase64.getSuffix().substring(0, GetImgUrlBase64.getSuffix().length() - 1);
        } else {
            suffix = GetImgUrlBase64.getSuffix();
        }
        FormEncodingBuilder builder = new FormEncodingBuilder();
        builder.add("img_stream", GetImgUrlBase64.getBase64());
        builder.add("suffix", suffix);
        Call httpCall = getHttpCall("apps/general/uploadImage", builder);
        httpCall.enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                stopLoad();
                Toast("图片上传失败");
            }

            @Override
            public void onResponse(Response response) throws IOException {
                stopLoad();
                String data = response.body().string();
                Log(data);
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(data);
                    String code = jsonObject.optString("code");
                    // On success, each entry of list.imgUrl is collected as a string and posted as
                    // message 1, which appends them to mData.
                    if (code.equals("40000")) {
                        mEntity = JSON.parseObject(data, GetImageUrlEntity.class);
                        JSONObject jobject = jsonObject.optJSONObject("list");
                        JSONArray ar = jobject.optJSONArray("imgUrl");
                        List<String> urls = new ArrayList<>();
                        for (int i = 0; i < ar.length(); i++) {
                            urls.add(ar.get(i).toString());
                        }
                        Log(urls);
                        mHandler.obtainMessage(1, urls).sendToTarget();
                    } else {
                        // Server-side failures only show the hint; mData is left unchanged.
                        Toast(jsonObject.optString("hint"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void setEditData() {
        // Replaces the carousel list with the server's pic_url list, so later uploads append to
        // it.
        mData = mEditNeddEntity.getList().getDetail().getPic_url();
        mData = mEditNeddEntity.getList().getDetail().getPic_url();
        adapter = new ListViewImageViewsAdapter(context, mEditNeddEntity.getList().getDetail().getPic_url());
        mBinding.horizontialListview.setAdapter(adapter);

        // Appends every pic_url entry to mCarouselUrl, choosing whether to add a comma by the
        // entry's index relative to the list size.
        for (int i = 0; i < mEditNeddEntity.getList().getDetail().getPic_url().size(); i++) {
            if (i == mEditNeddEntity.getList().getDetail().getPic_url().size() - 2) {
                mCarouselUrl += mEditNeddEntity.getList().getDetail().getPic_url().get(i).toString();
            } else {
                mCarouselUrl += mEditNeddEntity.getList().getDetail().getPic_url().get(i).toString() + ",";
            }
        }
        // The final character is trimmed only when something was appended, so an empty picture
        // list leaves mCarouselUrl as "".
        if (!mCarouselUrl.equals("")) {
            mCarouselUrl = mCarouselUrl.substring(0, mCarouselUrl.length() - 1);
        }
        // 标题
        mBinding.etTitle.setText(mEditNeddEntity.getList().getDetail().getTitle());
        // 副标题
        mBinding.etFTitle.setText(mEditNeddEntity.getList().getDetail().getShort_title());
        // 判断是否包含有分隔符
        if (mEditNeddEntity.getList().getDetail().getPrice().contains(",")) {
            String[] split = mEditNeddEntity.getList().getDetail().getPrice().split(",");
            // 开始价钱
            mBinding.etStart.setText(split[0]);
            // 结束价钱
            mBinding.etEnd.setText(split[1]);
        } else {
            // 开始价钱
            mBinding.etStart.setText(mEditNeddEntity.getList().getDetail().getPrice());
        }
        // 图文详情
        if (!mEditNeddEntity.getList().getDetail().getSummary().equals("")) {
            mImgTv = mEditNeddEntity.getList().getDetail().getSummary();
            mBinding.tvImgName.setText("图文详情已编辑");
            mBinding.tvImgName.setTextColor(ContextCompat.getColor(context, R.color.app_btn_blue));
        }
        // 有效期
        mBinding.tvDate.setText(mEditNeddEntity.getList().getDetail().getDays());
        // 数量
        mBinding.etNum.setText(mEditNeddEntity.getList().getDetail().getNum());
    }
}
