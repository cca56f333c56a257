package com.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.common.ImageLoad;
import com.common.StatusBarCompat2;
import com.common.UserUntil;
import com.entity.MessageEntity;
import com.quarevex.FragmentMy;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.bralelor.R;
import org.obvaren.bralelor.databinding.ActivityMyMessageBinding;

/**
 * Message center with links to company and user service chats and unread counts for circle, news
 * and site letters.
 */
public class ActivityMyMessage extends BaseActivity implements IHttpRequest {

    public static ActivityMyMessage activityMyMessage;

    public ActivityMyMessageBinding mBindng = null;
    private MessageEntity mMsgEntity = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBindng = DataBindingUtil.setContentView(this, R.layout.activity_my_message);
        initToolBars();
        // Holds the most recently created instance of this screen.
        activityMyMessage = this;
        initData();
        initClick();
    }

    private void initData() {
        Log("----090909");
        httpGetRequset(this, "apps/member/message?token=" + UserUntil.getToken(context), null, mBindng.swipe, 0);
    }

    private void initToolBars() {
        mBindng.swipe.setColorSchemeColors(ContextCompat.getColor(context, R.color.app_swipe_color)); // 设置进度动画的颜色
        StatusBarCompat2.setStatusBarColor(context);   // 设置状态栏颜色
        mBindng.toolbar.setBackgroundColor(ContextCompat.getColor(context, R.color.app_bar));
        mBindng.toolbar.setNavigationIcon(R.mipmap.ic_back);
        mBindng.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Result code 3 goes back to the caller only when leaving by the toolbar arrow.
                // Nothing here sets it for other exits.
                setResult(FragmentMy.RESULT_MSG_NUM);
                finish();
            }
        });
    }

    private void initClick() {

        mBindng.rlCompanyOnline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // mMsgEntity stays null until a response with code "40000" arrives, so these
                // clicks rely on the data having loaded.
                bundle.putString("url", mMsgEntity.getList().getCompany().getCompany_service_url());
                StartActivity(CustomerServiceWebActivity.class, bundle);
            }
        });

        mBindng.chatOnline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("url", mMsgEntity.getList().getUser_service().getUser_service_url());
                StartActivity(CustomerServiceWebActivity.class, bundle);
            }
        });

        //行业圈消息
        mBindng.industryCircle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StartActivity(ActivityCircleMessage1.class);
            }
        });
        //新闻消息
        mBindng.newsMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StartActivity(ActivityNewsMessage.class);
            }
        });
        //站内信消息
        mBindng.mailMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StartActivity(ActivityAppLetter.class);
            }
        });

        // The spinner is shown at once because the request from onCreate is already running.
        mBindng.swipe.setRefreshing(true);
        mBindng.swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initData();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so counts update after returning from a message list. On first
        // start this follows the request made in onCreate.
        initData();
    }

    @Override
    public void responseSucceed(int what, String result, Object tag) {
        Log(result+"-----9999");
        try {
            JSONObject object = new JSONObject(result);
            // Only code "40000" replaces mMsgEntity. Any other code shows the server hint and
            // keeps the previous data on screen.
            if (object.optString("code").equals("40000")) {
                mMsgEntity = JSON.parseObject(result, MessageEntity.class);
                // View updates go through mHandler, which runs on the thread that created it. For
                // this field that is the main thread.
                mHandler.sendEmptyMessage(1);
            } else {
                Toast(object.optString("hint").toString());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                // The company row is hidden when the service url is empty, so its click handler
                // only runs when a url exists.
                if (mMsgEntity.getList().getCompany().getCompany_service_url().equals("")) {
                    mBindng.rlCompanyOnline.setVisibility(View.GONE);
                } else {
                    mBindng.rlCompanyOnline.setVisibility(View.VISIBLE);
                }

                // Name and logo are changed only when non-empty, so an empty value keeps whatever
                // was shown before.
                if (!mMsgEntity.getList().getCompany().getCompany_name().isEmpty()) {
                    mBindng.tvCompanyName.setText(mMsgEntity.getList().getCompany().getCompany_name());
                }

                if (!mMsgEntity.getList().getCompany().getLogo().isEmpty())
                    ImageLoad.getInstance().displayImage(context, mBindng.ivCompanyChatOnline, mMsgEntity.getList().getCompany().getLogo());

                // Unread counts arrive as strings. "0" hides the badge, and any other text is
                // shown unchanged.
                if (!mMsgEntity.getList().getCompany().getCompany_service_unread().equals("0")) {
                    mBindng.tvCompanyNum.setVisibility(View.VISIBLE);
                    mBindng.tvCompanyNum.setText(mMsgEntity.getList().getCompany().getCompany_service_unread());
                } else {
                    mBindng.tvCompanyNum.setVisibility(View.GONE);
                }

                if (!mMsgEntity.getList().getUser_service().getUser_service_unread().equals("0")) {
                    mBindng.tvUserNum.setVisibility(View.VISIBLE);
                    mBindng.tvUserNum.setText(mMsgEntity.getList().getUser_service().getUser_service_unread());
                } else {
                    mBindng.tvUserNum.setVisibility(View.GONE);
                }

                // Unlike the two service badges above, these three are only ever made visible
                // here, never hidden.
                if (!mMsgEntity.getList().getCircle_count().equals("0")) {
                    mBindng.tvindustryCircle.setVisibility(View.VISIBLE);
                    mBindng.tvindustryCircle.setText(mMsgEntity.getList().getCircle_count());
                }

                if (!mMsgEntity.getList().getNews_count().equals("0")) {
                    mBindng.tvnewsMessage.setVisibility(View.VISIBLE);
                    mBindng.tvnewsMessage.setText(mMsgEntity.getList().getNews_count());
                }

                if (!mMsgEntity.getList().getSite_count().equals("0")) {
                    mBindng.tvmailMessage.setVisibility(View.VISIBLE);
                    mBindng.tvmailMessage.setText(mMsgEntity.getList().getSite_count());
                }
            }
        }
    };
}
