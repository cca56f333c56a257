/*
 * Shows a preview of a purchase-request listing built from values passed in the launching intent,
 * and publishes it to the server after the user confirms. onCreate reads the extras into fields
 * and fills the views, which includes joining the image list into one comma-separated carousel
 * string. The release button opens a confirmation dialog whose confirm action calls sendData.
 * sendData posts every field as a form to apps/company/needAdd, and the server's code field
 * decides whether the screen closes, the user is sent to login, or only the returned hint is
 * shown.
 */
package com.activity;

import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;

import com.base.BaseActivity;
import com.common.UserUntil;
import com.custom.CustomDialog;
import com.custom.ImageCycleViewHome1;
import com.custom.RecycerScrollView;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.bralelor.R;
import org.obvaren.bralelor.databinding.ActivityAddAskToBuyAreleaseBinding;

public class ActivityAddAskToBuyARelease extends BaseActivity implements RecycerScrollView.ScrollViewListener {
    private ActivityAddAskToBuyAreleaseBinding mBinding = null;
    /**
     * The text fields default to empty strings, which is what the views show and sendData posts
     * when the activity starts without an extras bundle.
     */
    private String mPrice = "";
    private String mTitle = "";
    private String mfTitle = "";
    private String mImgTv = "";
    private String mDate = "";
    private String mNum = "";
    private String mBusiness="";
    private String mCompany_logo="";
    private String mCompany_name="";
    private String mNedd_id="";
    private String mClassId="";

    /**
     * Holds the image URLs from the "carousel" extra; it stays empty without extras, so initCycle
     * then builds no images.
     */
    private List<String> mData = new ArrayList<>();
    /**
     * Holds the comma-joined carousel URLs that initCycle builds and sendData posts as "carousel".
     */
    private String murl="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_add_ask_to_buy_arelease);
        // The extras are read and shown first; initView then only adjusts the editor's size, font
        // and padding, and initClick wires the two buttons.
        initBundle();
        initView();
        initClick();
    }


    private void initClick() {
        mBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mBinding.ivRelease.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The button carrying the confirm label is registered through setNegativeButton
                // and is the only one that calls sendData; the cancel label just dismisses the
                // dialog.
                CustomDialog.Builder builder = new CustomDialog.Builder(context);
                builder.setMessage("确定发布吗？")
                        .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                sendData();
                                dialog.dismiss();
                            }
                        })
                        .setPositiveButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .create();
                builder.create().show();
            }
        });
    }
    /**
     * Builds the form from the stored fields plus the login token. The need id goes out as "id"
     * and the class id as "buy_category_id".
     */
    private void sendData() {
        FormEncodingBuilder builder=new FormEncodingBuilder();
        builder.add("token", UserUntil.getToken(context));
        builder.add("carousel",murl);
        builder.add("title",mTitle);
        builder.add("short_title",mfTitle);
        builder.add("price",mPrice);
        builder.add("summary",mImgTv);
        builder.add("id", mNedd_id);
        builder.add("days",mDate);
        builder.add("num", mNum);
        builder.add("buy_category_id",mClassId);
        Log(mClassId+"---mClassId");
        final Call call=getHttpCall("apps/company/needAdd", builder);
        Log("apps/company/needAdd"+"&carousel="+murl+"&title="+mTitle+"&short_title="+mfTitle+"&price="+mPrice+"&summary="+mImgTv+"&sale_category_id=17"+"&days="+mDate+"&mCarouselUrl="+murl);
        // The call is enqueued asynchronously, so sendData returns before any result arrives.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                Toast("发布失败，请检查网络");
            }

            @Override
            public void onResponse(Response response) throws IOException {
                // The body is read once into a string. Code "40000" shows the hint and closes the
                // screen, "40004" logs the user out and opens the login screen, and any other code
                // only shows the hint. A body that is not JSON shows a generic failure toast.
                String body = response.body().string();
                Log(body);
                try {
                    JSONObject jsonObject = new JSONObject(body);
                    if (jsonObject.optString("code").equals("40000")) {
                        Toast(jsonObject.optString("hint"));
                        finish();
                    } else if (jsonObject.optString("code").equals("40004")) {
                        UserUntil.OutLogin(context);
                        StartActivity(ActivityLogin.class);

                    } else {
                        Toast(jsonObject.optString("hint"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast("发布失败");
                }

            }
        });

    }

    /**
     * Each URL becomes a map under key "image" for the cycle view and is also appended to murl.
     * For example, ["a.jpg","b.jpg"] gives "a.jpg,b.jpg", with no comma after the last entry.
     */
    private void initCycle() {
        ArrayList<Map<String, String>> list = new ArrayList<>();
        for (int i = 0; i < mData.size(); i++) {
            Map<String, String> map = new HashMap<String, String>();
            map.put("image", mData.get(i).toString());
            list.add(map);
            // joins the image urls into the comma-separated carousel value
            if(i==mData.size()-1){
                murl=murl+mData.get(i).toString();
            }else {
                murl=murl+mData.get(i).toString()+",";
            }
        }
        mBinding.imagecycleview.setImageResources(list, mAdCycleViewListener);
        Log(murl+"--url");
    }
    /**
     * Image loading is delegated to LoadImage, and clicks on carousel images do nothing.
     */
    private ImageCycleViewHome1.ImageCycleViewListener mAdCycleViewListener = new ImageCycleViewHome1.ImageCycleViewListener() {

        @Override
        public void displayImage(String imageURL, ImageView imageView) {
            LoadImage(imageView,imageURL);
        }

        @Override
        public void onImageClick(Map<String, String> info, int position, View imageView) {

        }
    };
    private void initView() {
        mBinding.mEditor.setEditorHeight(200);
        mBinding.mEditor.setEditorFontSize(18);
        mBinding.mEditor.setEditorFontColor(ContextCompat.getColor(context,R.color.app_text_dark));
        mBinding.mEditor.setPadding(10, 10, 10, 10);
    }

    /**
     * Copies the extras by their fixed keys. initCycle and the view filling run even without a
     * bundle and then use the default values. The price is handed to tvmPrice as a whole.
     */
    private void initBundle() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mPrice = bundle.getString("price");
            mData=bundle.getStringArrayList("carousel");
            mTitle=bundle.getString("title");
            mfTitle=bundle.getString("ftitle");
            mImgTv=bundle.getString("mimgtv");
            mDate=bundle.getString("date");
            mNum=bundle.getString("num");
            mBusiness=bundle.getString("Business");
            mCompany_logo=bundle.getString("Company_logo");
            mCompany_name=bundle.getString("Company_name");
            mNedd_id=bundle.getString("nedd_id");
            mClassId=bundle.getString("classid");
        }
        initCycle();
        mBinding.title.setText(mTitle);
        mBinding.shorttitle.setText(mfTitle);
        mBinding.tvTime.setText(mDate);
        mBinding.tvNum.setText(mNum);
        mBinding.mEditor.setHtml(mImgTv);
        mBinding.companyName.setText(mCompany_name);
        mBinding.address.setText(mBusiness);
        LoadImage(mBinding.companyLogo,mCompany_logo);
        mBinding.tvmPrice.setmPrice(mPrice);
    }

    /**
     * Splits a "low,high" price at the comma, then splits each half at the decimal point into
     * integer text and "." plus the fraction. For example, "12.50,30" gives "12", ".50", "30", and
     * tvPrice4 is hidden. The dot is escaped because split takes a regex.
     */
    private void setTvPrice() {
        if (mPrice.contains(",")) {
            mBinding.llPrice.setVisibility(View.VISIBLE);
            String str[] = mPrice.split(",");
            String str1 = str[0];
            String str2 = str[1];
            if (str1.contains(".")) {
                String strs[] = str1.split("\\.");

                mBinding.tvPrice1.setText(strs[0]);
                mBinding.tvPrice2.setText("." + strs[1]);
            } else {
                mBinding.tvPrice2.setVisibility(View.GONE);
                mBinding.tvPrice1.setText(str1);
            }
            if (str2.contains(".")) {
                String strs[] = str2.split("\\.");
                mBinding.tvPrice3.setText(strs[0]);
                mBinding.tvPrice4.setText("." + strs[1]);
            } else {
                mBinding.tvPrice4.setVisibility(View.GONE);
                mBinding.tvPrice3.setText(str2);
            }

        } else {
            if (mPrice.contains(".")) {
                String strs[] = mPrice.split("\\.");
                mBinding.tvPrice1.setText(strs[0]);
                mBinding.tvPrice2.setText("." + strs[1]);
            } else {
                mBinding.tvPrice2.setVisibility(View.GONE);
                mBinding.tvPrice1.setText(mPrice);
            }
        }
    }

    /**
     * Implements the scroll listener without reacting to scroll changes.
     */
    @Override
    public void onScrollChanged(RecycerScrollView scrollView, int x, int y, int oldx, int oldy) {

    }
}
