/*
 * Builds the recruitment hub. At creation and on each swipe refresh, initData requests the job
 * index with the user's token. responseSucceed parses a success response into entity and signals
 * handler, whose setData fills the carousel, the talent and recruitment lists, and the buttons.
 * The four buttons under the lists pick their destination by comparing their current label text,
 * so relabelling them when gid is "2" switches them to the alternative screens. gid is read from
 * UserUntil at start and written back from each parsed response.
 */
package com.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.adapter.JobHuntingAdapter;
import com.adapter.JobHuntingPrandAdapter;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.common.CommonUntil;
import com.common.UserUntil;
import com.custom.ImageCycleViewHome1;
import com.entity.JobHuntingEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.bralelor.R;
import org.obvaren.bralelor.databinding.ActivityJobHuntingBinding;

/**
 * 人才招聘
 */

public class ActivityJobHunting extends BaseActivity implements IHttpRequest {

    private ActivityJobHuntingBinding binding;
    private JobHuntingEntity entity;
    private JobHuntingPrandAdapter prandAdapter;
    private JobHuntingAdapter huntingAdapter;
    /**
     * Starts as the stored value from UserUntil and is overwritten in setData by each successful
     * response.
     */
    private String gid = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_job_hunting);
        initToolBar(binding.toolbar);

        initView();
        initOnClick();
        initData();
    }

    private void initView() {
        binding.swipe.setColorSchemeColors(ContextCompat.getColor(context, R.color.app_swipe_color));
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The carousel height is half the screen width, a 2:1 banner; a 1080 px wide screen gives
        // 540 px.
        linearParams.height = CommonUntil.getScreenWidth(context) / 2;
        binding.ivCarousel.setLayoutParams(linearParams);

        gid = UserUntil.getGid(context);
    }

    private void initOnClick() {
        binding.swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initData();
            }
        });

        binding.btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Branches on the label that setData may have replaced. The default label opens
                // ActivityAddResume with request 1, whose result can hide this button; otherwise
                // ActivityPostRecruitment opens.
                if (binding.btnAdd.getText().equals("添加简历")) {
                    StartActivityForResult(ActivityAddResume.class, 1);
                } else {
                    StartActivity(ActivityPostRecruitment.class);
                }
            }
        });
        binding.lltalent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StartActivity(ActivityTalentList.class);
            }
        });
        binding.llHunting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StartActivity(ActivityEnterpriseRecruitment.class);
            }
        });
        binding.myResume.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (binding.myResume.getText().equals("我的简历")) {
                    // If pressed before the first response arrives, entity is null, and the caught
                    // NullPointerException shows the same prompt as a missing resume id.
                    try {
                        if (!CommonUntil.isEmpty(entity.getList().getResume_id())) {
                            Bundle bundle = new Bundle();
                            bundle.putString("id", entity.getList().getResume_id());
                            bundle.putBoolean("edit", true);
                            StartActivity(ActivityResumePreview.class, bundle);
                        } else {
                            Toast("还未添加简历，去添加");
                        }
                    } catch (NullPointerException e) {
                        Toast("还未添加简历，去添加");
                    }
                } else {
                    // The alternate label opens ActivityJobManagement without looking at entity.
                    StartActivity(ActivityJobManagement.class);
                }
            }
        });
        binding.myCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The default label opens the saved-jobs screen; the alternate label opens
                // ActivityResumeLibrary, passing that same label text as its title.
                if (binding.myCollect.getText().equals("我的收藏")) {
                    StartActivity(ActivityMyCollectJob.class);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("title", "简历库");
                    StartActivity(ActivityResumeLibrary.class, bundle);
                }

            }
        });
        binding.myAppleFor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (binding.myAppleFor.getText().equals("我的应聘")) {
                    StartActivity(ActivityMyAppleFor.class);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("title", "已查看");
                    StartActivity(ActivityResumeLibrary.class, bundle);
                }
            }
        });

    }

    private void initData() {
        startLoad(1);
        // The token is sent as a query parameter; request code 0 is the one responseSucceed checks
        // before parsing.
        httpGetRequset(this, "/apps/job/index?token=" + UserUntil.getToken(context), null, null, 0);
    }

    @Override
    public void responseSucceed(int requestCode, String response, Object orgs) {
        stopLoad();
        // Stops both the loader and the pull-to-refresh spinner, whichever branch follows.
        binding.swipe.setRefreshing(false);
        try {
            JSONObject jsonObject = new JSONObject(response);
            // code is read as a string, so a numeric 40000 in the JSON also matches. Any other
            // code shows the server's hint text, which is empty when hint is absent.
            if (jsonObject.getString("code").equals("40000")) {
                if (requestCode == 0) {
                    entity = com.alibaba.fastjson.JSONObject.parseObject(response, JobHuntingEntity.class);
                    handler.sendEmptyMessage(1);
                }
            } else {
                Toast(jsonObject.optString("hint"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                setData();
            }
        }
    };

    /**
     * Touches views, so it runs on the main thread through handler; it dereferences entity and its
     * list without checks.
     */
    private void setData() {

        //初始化轮播图
        initCycle();
        //推荐人才
        prandAdapter = new JobHuntingPrandAdapter(entity.getList().getRecommend_talent(), context);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.rvtalent.setLayoutManager(manager);
        binding.rvtalent.setAdapter(prandAdapter);
        //招聘
        huntingAdapter = new JobHuntingAdapter(entity.getList().getCompany_recruit(), context);
        LinearLayoutManager manager1 = new LinearLayoutManager(context);
        manager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.rvHunting.setLayoutManager(manager1);
        binding.rvHunting.setAdapter(huntingAdapter);

        // Any NullPointerException in this block is swallowed; if it occurs at the resume check,
        // gid keeps its previous value and is not stored.
        try {
            // A user with a resume id loses the add button only while it still carries its default
            // label.
            if (!CommonUntil.isEmpty(entity.getList().getResume_id())) {
                if (binding.btnAdd.getText().equals("添加简历")) {
                    binding.btnAdd.setVisibility(View.GONE);
                }
            }
            gid = entity.getList().getGid();
            UserUntil.setGid(context, gid);
        } catch (NullPointerException e) {

        }

        // Relabels all four buttons, which changes what their click listeners open.
        if (gid.equals("2")) {
            binding.btnAdd.setText("添加发布");
            binding.myResume.setText("我的发布");
            binding.myCollect.setText("简历库");
            binding.myAppleFor.setText("已查看");
        }

        // A job seeker who already has a resume keeps the add button hidden (above).
        if (gid.equals("2") || CommonUntil.isEmpty(entity.getList().getResume_id())) {
            binding.btnAdd.setVisibility(View.VISIBLE);
        }
        binding.llBottom.setVisibility(View.VISIBLE);
    }

    /**
     * onImageClick indexes entity's carousel by position, so this list must keep the entity's
     * order; "id" holds the target URL and "image" the thumbnail.
     */
    private void initCycle() {
        ArrayList<Map<String, String>> listaAll = new ArrayList<Map<String, String>>();
        for (int i = 0; i < entity.getList().getCarousel().size(); i++) {
            Map<String, String> mapAll = new HashMap<String, String>();
            mapAll.put("id", entity.getList().getCarousel().get(i).getUrl());
            mapAll.put("image", entity.getList().getCarousel().get(i).getThumbnail());
            listaAll.add(mapAll);
        }
        binding.ivCarousel.setImageResources(listaAll, mAdCycleViewListener);
    }

    private ImageCycleViewHome1.ImageCycleViewListener mAdCycleViewListener = new ImageCycleViewHome1.ImageCycleViewListener() {

        @Override
        public void onImageClick(Map<String, String> info, int position, View imageView) {
            Bundle bundle = new Bundle();
            // Tests run in this order and the first matching substring wins. The id is the text
            // after the first "&id=", so "...news_detail?a=1&id=42" gives "42". A URL that matches
            // none opens in ActivityWeb.
            if (entity.getList().getCarousel().get(position).getUrl().contains("news_detail")) {
                bundle.putString("id", entity.getList().getCarousel().get(position).getUrl()
                        .toString().split("&id=")[1]);
                StartActivity(ActivityInformationDetails.class, bundle);
            } else if (entity.getList().getCarousel().get(position).getUrl().contains("need_detail")) {
                bundle.putString("id", entity.getList().getCarousel().get(position).getUrl()
                        .toString().split("&id=")[1]);
                StartActivity(ActivityAsToBuyDetail.class, bundle);
            } else if (entity.getList().getCarousel().get(position).getUrl().contains("company_home")) {
                bundle.putString("id", entity.getList().getCarousel().get(position).getUrl()
                        .toString().split("&id=")[1]);
                StartActivity(ActivityCompany.class, bundle);
            } else if (entity.getList().getCarousel().get(position).getUrl().contains("product_detail")) {
                bundle.putString("id", entity.getList().getCarousel().get(position).getUrl()
                        .toString().split("&id=")[1]);
                StartActivity(ActivityProductDetail.class, bundle);
            } else {
                bundle.putString("url", entity.getList().getCarousel().get(position).getUrl());
                StartActivity(ActivityWeb.class, bundle);
            }
        }

        @Override
        public void displayImage(String imageURL, ImageView imageView) {
            LoadImage(imageView, imageURL);
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A child that returns no Intent leaves the button as it is.
        if (data == null) {
            return;
        }
        switch (requestCode) {
            case 1:
                // Only an explicit vis=false hides the add button; a missing key defaults to true
                // and keeps it visible.
                if (!data.getExtras().getBoolean("vis", true)) {
                    binding.btnAdd.setVisibility(View.GONE);
                }
                break;
        }
    }
}
