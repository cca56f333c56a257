/*
 * Previews a product built on an earlier screen and, after confirmation, publishes it. initBundle
 * copies the product and company fields from the intent extras, shows them in the title views, an
 * HTML editor, the company views and the price view, then calls initCycle to fill the image
 * carousel. While doing so, initCycle joins the image URLs into mCarouselUrl. The release button
 * opens a dialog whose confirm choice calls sendData, which posts the fields as a form to
 * productAdd and closes the screen when the reply code is 40000.
 */
package com.activity;

import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;

import com.base.BaseActivity;
import com.common.UserUntil;
import com.custom.CustomDialog;
import com.custom.ImageCycleViewHome1;
import com.custom.RecycerScrollView;
import com.squareup.okhttp.Call;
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
import org.obvaren.bralelor.databinding.ActivityReleaseBinding;

/**
 * 产品发布
 */

public class ActivityProductRelease extends BaseActivity implements RecycerScrollView.ScrollViewListener {
    private ActivityReleaseBinding mBinding = null;
    private String mPrice = "";//售价
    private String mPrice2 = "";//原价
    private String mTitle = "";
    private String mfTitle = "";
    /**
     * HTML body shown in the editor and sent as the summary field.
     */
    private String mImgTv = "";

    private String mNum = "";
    /**
     * Company business, logo and name are only displayed; they are not part of the published form.
     */
    private String mBusiness = "";
    private String mCompany_logo = "";
    private String mCompany_name = "";
    private String mId = "";
    /**
     * Category ids from the extras, ending in one separator character that sendData drops; for
     * example, "3,7," is sent as "3,7".
     */
    private String mClassId = "";
    /**
     * Image URLs for the carousel, replaced by the extras list in initBundle.
     */
    private List<String> mData = new ArrayList<>();
    /**
     * Comma-joined image URLs built by initCycle and sent as the carousel field. Since initCycle
     * appends to it, it has to start empty and be built only once.
     */
    private String mCarouselUrl = "";

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_release);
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
            public void onClick(View v) {
                CustomDialog.Builder mBuilder = new CustomDialog.Builder(context);
                // The buttons are wired by their labels: the positive slot, labelled 取消, only
                // dismisses the dialog, and the negative slot, labelled 确定, publishes.
                mBuilder.setMessage("确定发布吗？")
                        .setPositiveButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                sendData();
                                dialog.dismiss();
                            }
                        }).create();
                mBuilder.create().show();
            }
        });
    }

    private void sendData() {
        // 去掉末尾的分隔符
        String classId = mClassId.substring(0, mClassId.length() - 1);
        FormEncodingBuilder builder = new FormEncodingBuilder();
        // Every field is taken from the extras or derived from them; nothing edited on this screen
        // is read back into the form.
        builder.add("token", UserUntil.getToken(context));
        builder.add("carousel", mCarouselUrl);
        builder.add("title", mTitle);
        builder.add("short_title", mfTitle);
        builder.add("price", mPrice);
        builder.add("oprice", mPrice2);
        builder.add("id", mId);
        builder.add("summary", mImgTv);
        builder.add("num", mNum);
        builder.add("sale_category_id", classId);
        Log(classId + "---mClassId");
        Call httpCall = getHttpCall("apps/company/productAdd", builder);
        Log("apps/company/productAdd"
                + "carousel" + mCarouselUrl
                + "title=" + mTitle
                + "short_title" + mfTitle
                + "price=" + mPrice
                + "oprice=" + mPrice2
                + "summary=" + mImgTv

                + "sale_category_id=" + classId);
        httpCall.enqueue(new com.squareup.okhttp.Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                Toast("网络异常，发布失败");
            }

            @Override
            public void onResponse(Response response) throws IOException {
                String data = response.body().string();
                Log(data);
                try {
                    JSONObject mJsonObject = new JSONObject(data);
                    // Success shows the server hint and closes the screen; any other code shows
                    // the hint and keeps the screen open so the user can try again.
                    if (mJsonObject.optString("code").equals("40000")) {
                        Toast(mJsonObject.optString("hint"));
                        finish();
                    } else {
                        Toast(mJsonObject.optString("hint"));
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    // An unreadable reply does not say whether the product was stored, so the
                    // message asks the user to check.
                    Toast("数据异常，请确认是否发布成功");
                }

            }
        });

    }

    /**
     * Clicks on carousel images are ignored; each image is loaded from its URL through LoadImage.
     */
    private ImageCycleViewHome1.ImageCycleViewListener mAdCycleViewListener = new ImageCycleViewHome1.ImageCycleViewListener() {
        @Override
        public void onImageClick(Map<String, String> info, int position, View imageView) {
        }

        @Override
        public void displayImage(String imageURL, ImageView imageView) {
            LoadImage(imageView, imageURL);
        }
    };

    /**
     * Each URL is wrapped in a map under the key "image" for the carousel and appended to
     * mCarouselUrl. For example, ["a","b","c"] gives "a,b,c".
     */
    private void initCycle() {

        ArrayList<Map<String, String>> list = new ArrayList<Map<String, String>>();
        for (int i = 0; i < mData.size(); i++) {
            Map<String, String> m = new HashMap<String, String>();// 定义一个map集合
            m.put("image", mData.get(i));// 将数据加入map集合中
            list.add(m);// 将map集合加入到数据列表中

            // The last URL gets no trailing comma, so the joined string never ends with a
            // separator.
            if (i == mData.size() - 1) {
                mCarouselUrl = mCarouselUrl + mData.get(i).toString();
            } else {
                mCarouselUrl = mCarouselUrl + mData.get(i).toString() + ",";
            }

        }

        mBinding.imagecycleview.setImageResources(list, mAdCycleViewListener);
        Log(mCarouselUrl + "--url");

    }

    /**
     * 初始化控件
     */
    private void initView() {
        // Editor height is fixed at 200 and font size at 18, with 10 padding on every side, for
        // showing the HTML body.
        mBinding.mEditor.setEditorHeight(200);
        mBinding.mEditor.setEditorFontSize(18);

        mBinding.mEditor.setEditorFontColor(ContextCompat.getColor(context, R.color.app_text_dark));
        mBinding.mEditor.setPadding(10, 10, 10, 10);

    }

    private void initBundle() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mPrice = bundle.getString("price");
            mPrice2 = bundle.getString("oprice");
            mData = bundle.getStringArrayList("carousel");
            mTitle = bundle.getString("title");
            mfTitle = bundle.getString("ftitle");
            mImgTv = bundle.getString("mimgtv");
            mBusiness = bundle.getString("Business");
            mCompany_logo = bundle.getString("Company_logo");
            mCompany_name = bundle.getString("Company_name");
            mId = bundle.getString("id");
            mNum = bundle.getString("num");
            mClassId = bundle.getString("classid");
        }
        // Runs after the extras are read, because initCycle builds the carousel from mData.
        initCycle();
        mBinding.title.setText(mTitle);
        mBinding.shorttitle.setText(mfTitle);
        mBinding.mEditor.setHtml(mImgTv);
        mBinding.companyName.setText(mCompany_name);
        mBinding.address.setText(mBusiness);
        LoadImage(mBinding.companyLogo, mCompany_logo);
        // The raw price string is handed to the price view, which lays it out.
        mBinding.tvmPrice.setmPrice(mPrice);

    }

    private void setTvPrice() {
        if (mPrice.contains(",")) {
            mBinding.llPrice.setVisibility(View.VISIBLE);
            String mHeadContent[] = mPrice.split(",");
            String pri1 = mHeadContent[0];
            String pri2 = mHeadContent[1];
            if (pri1.contains(".")) {
                String mPri[] = pri1.split("\\.");
                mBinding.tvPrice1.setText(mPri[0]);
                mBinding.tvPrice2.setText("." + mPri[1]);

            } else {
                mBinding.tvPrice2.setVisibility(View.GONE);
                mBinding.tvPrice1.setText(pri1);

            }
            if (pri2.contains(".")) {
                String mPri[] = pri2.split("\\.");
                mBinding.tvPrice3.setText(mPri[0]);
                mBinding.tvPrice4.setText("." + mPri[1]);

            } else {
                mBinding.tvPrice4.setVisibility(View.GONE);
                mBinding.tvPrice3.setText(pri2);

            }
        } else {
            if (mPrice.contains(".")) {
                String mPri[] = mPrice.split("\\.");
                mBinding.tvPrice1.setText(mPri[0]);
                mBinding.tvPrice2.setText("." + mPri[1]);

            } else {
                mBinding.tvPrice2.setVisibility(View.GONE);
                mBinding.tvPrice1.setText(mPrice);

            }

        }


    }

    @Override
    public void onScrollChanged(RecycerScrollView scrollView, int x, int y, int oldx, int oldy) {

    }
}
