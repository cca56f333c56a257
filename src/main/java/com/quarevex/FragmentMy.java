/*
 * Shows the member's page: avatar, name, three sections of function shortcuts, an unread-message
 * badge, and shortcuts to cart, orders, profile and messages. initData starts a load through a new
 * MemberPresenter with this fragment as its MemberView, and getRefreshView and getError take the
 * reply or an error code. A successful reply is parsed into memberEntity, copied into the static
 * balance and invite_code, and posted as what 1 to mHander so LoadData builds the lists.
 * requestNum fetches the message count separately over OkHttp, and what 3 shows or hides both this
 * fragment's badge and the main home activity's badge. Member data reloads on creation, resume,
 * pull-down and matching returns from started screens.
 */
package com.quarevex;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.MyApplication;
import com.activity.ActivityAboutApp;
import com.activity.ActivityAddProduct;
import com.activity.ActivityAdvertisement;
import com.activity.ActivityCompanyAdd;
import com.activity.ActivityCompanyNew;
import com.activity.ActivityLogin;
import com.activity.ActivityMainHome;
import com.activity.ActivityMyConnection;
import com.activity.ActivityMyMessage;
import com.activity.ActivityOrder;
import com.activity.ActivityPcBackstage;
import com.activity.ActivityPersonData;
import com.activity.ActivityShopManagement;
import com.activity.ActivityShoppingCar;
import com.activity.ActivityWeb;
import com.adapter.MemberCommonAdapter;
import com.adapter.MemberMoreAdapter;
import com.adapter.MemberWaitPayAdapter;
import com.alibaba.fastjson.JSON;
import com.base.BaseFragment;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.common.UserUntil;
import com.custom.baserecycleviewadapter.BaseQuickAdapter;
import com.entity.MemberEntity;
import com.zalmevan.presenter.MemberPresenter;
import com.zalmevan.view.MemberView;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.bralelor.R;
import org.obvaren.bralelor.databinding.FragmentFragmentMyBinding;

public class FragmentMy extends BaseFragment implements MemberView {

    /**
     * Request codes for screens started for a result, each paired with the result code
     * onActivityResult expects before it reloads.
     */
    public static final int REQUEST_FRAGMENTMY = 0, RESULT_FRAGMENTMY = 1;
    public static final int REQUEST_MSG_NUM = 2, RESULT_MSG_NUM = 3;
    public static final int REQUEST_APPLY = 4, RESULT_APPLY = 5;
    public FragmentFragmentMyBinding mBinding = null;
    private MemberCommonAdapter commonAdapter;
    private MemberWaitPayAdapter memberWaitPayAdapter;
    private MemberMoreAdapter memberMoreAdapter;
    private int rongcount = 0;

    /**
     * Starts as an empty entity and is replaced on each successful load; LoadData, the item clicks
     * and the profile screen's myInfo extra all read it.
     */
    private MemberEntity memberEntity = new MemberEntity();

    /**
     * Static reference to the most recently created instance, set in onActivityCreated.
     */
    public static FragmentMy mFragmentMy;
    /**
     * The list object of the last message-count reply; written on the OkHttp thread in requestNum
     * and read by what 3 on the handler's thread.
     */
    private JSONObject jsonObject;

    /**
     * Static copies of the member's balance and invite code; empty until the first successful
     * load, then overwritten on each one.
     */
    public static String balance = "";
    public static String invite_code = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_fragment_my, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The instance is published before any load; then member data is requested via initData
        // and the badge count via requestNum, and initClick binds the header and shortcut
        // listeners.
        mFragmentMy = this;
        UserUntil.isLogin(context);
        startLoad(REQUEST_APPLY);
        requestNum();
        initData();
        initView();
        initClick();
    }

    private void initView() {
        // Load-more stays off, so only the pull-down branch below matters.
        mBinding.refresh.setLoadMore(false);
        mBinding.refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                super.onRefreshLoadMore(materialRefreshLayout);
            }

            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // finishRefresh is called right away, so the pull spinner closes before the new
                // data arrives; the views change later when what 1 runs LoadData.
                startLoad(REQUEST_APPLY);
                initData();
                mBinding.refresh.finishRefresh();
                mBinding.refresh.finishRefreshLoadMore();
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to the screen reloads member data and the count; initClick sets the same
        // listeners again, replacing the earlier ones.
        initData();
        initClick();
        requestNum();
    }

    /**
     * Runs from what 1 on the handler's thread. The reply must hold at least three sections: index
     * 0 feeds the wait-pay grid, 1 the common-function grid and 2 the more-functions list; with
     * fewer, get throws.
     */
    private void LoadData() {
        // An empty or missing avatar url falls back to the default head background instead of
        // loading an image.
        if (!TextUtils.isEmpty(memberEntity.getList().getMember_info().getHead_pic())) {
            LoadImage(mBinding.ivHead, memberEntity.getList().getMember_info().getHead_pic());
        } else {
            mBinding.ivHead.setBackgroundResource(R.mipmap.ic_head_bg);
        }
        mBinding.tvUsername.setText(memberEntity.getList().getMember_info().getUsername());

        //待付款item的 recycleview
        memberWaitPayAdapter = new MemberWaitPayAdapter(R.layout.recyclerview_member_wait_item, memberEntity.getList().getSection().get(0).getSection_items(),
                context);
        mBinding.rvAllorder.setAdapter(memberWaitPayAdapter);
        // Wait-pay items are laid out five to a row.
        mBinding.rvAllorder.setLayoutManager(new GridLayoutManager(context, 5));

        //常用功能的Recyviewr
        commonAdapter = new MemberCommonAdapter(R.layout.recyclerview_member_commom_item, memberEntity.getList().getSection().get(1).getSection_items(), context,
                memberEntity.getList().getMember_info().getCompany_id());
        mBinding.rvCommon.setAdapter(commonAdapter);
        // Common functions sit four to a row in a vertical staggered grid.
        mBinding.rvCommon.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));

        //更多功能的recyclerview
        memberMoreAdapter = new MemberMoreAdapter(context,
                memberEntity.getList().getSection().get(2).getSection_items());
        mBinding.rvMore.setAdapter(memberMoreAdapter);
        mBinding.rvMore.setLayoutManager(new LinearLayoutManager(context));

        // The more-functions adapter is rebuilt on every LoadData, so its listener is attached
        // anew each time; position indexes section 2's items, the list the adapter was built from.
        memberMoreAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                MemberEntity.ListBean.SectionBean.SectionItemsBean bean =
                        memberEntity.getList().getSection().get(2).getSection_items().get(position);
                // Each href is compared on its own, and the values are distinct, so at most one
                // branch runs; an unlisted href does nothing, and a null href makes equals throw.
                if (bean.getHref().equals("about")) {
                    context.startActivity(new Intent(context, ActivityAboutApp.class));
                }

                if (bean.getHref().equals("welcome")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("stringurl", "guide");
                    // This branch alone starts its screen through MyApplication.okHttpManage,
                    // passing stringurl "guide".
                    MyApplication.okHttpManage.StartActivity(context, ActivityAdvertisement.class, bundle);
                }
                if (bean.getHref().equals("company_status")) {
                    Bundle bundle = new Bundle();
                    // company_status and company_apply open the same ActivityCompanyAdd screen and
                    // are told apart only by the company_apply extra.
                    bundle.putString("company_apply", "company_status");
                    StartActivity(ActivityCompanyAdd.class, bundle);

                }
                if (bean.getHref().equals("backstage")) {
                    StartActivity(ActivityPcBackstage.class);
                }
                // Only an entry whose web url is non-empty opens in ActivityWeb; an empty one is
                // ignored.
                if (bean.getHref().equals("weburl") && !TextUtils.isEmpty(bean.getWeburl())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", bean.getWeburl());
                    StartActivity(ActivityWeb.class, bundle);
                }
                if (bean.getHref().equals("company_apply")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("company_apply", "company_apply");
                    StartActivity(ActivityCompanyAdd.class, bundle);
                }
                if (bean.getHref().equals("test0")) {
                    StartActivity(ActivityShopManagement.class);
                }
                if (bean.getHref().equals("test1")) {
                    StartActivity(ActivityAddProduct.class);
                }
                if (bean.getHref().equals("test2")) {
                    Bundle bundle = new Bundle();
                    // Opens the member's company page using company_id from member_info.
                    bundle.putString("id", memberEntity.getList().getMember_info().getCompany_id());
                    StartActivity(ActivityCompanyNew.class, bundle);
                }
            }
        });
    }


    private void initClick() {
        // goshopcar and the cart icon below both open ActivityShoppingCar.
        mBinding.goshopcar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StartActivity(ActivityShoppingCar.class);
            }
        });

        mBinding.btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StartActivity(ActivityMyConnection.class);
            }
        });

        //购物车
        mBinding.ivG.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StartActivity(ActivityShoppingCar.class);
            }
        });

        //我的订单
        mBinding.rlAllOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StartActivity(ActivityOrder.class);
            }
        });

        // The header tap passes the whole memberEntity as a Serializable extra, so before the
        // first load the profile screen gets the empty entity; returning with RESULT_FRAGMENTMY
        // reloads.
        mBinding.rlBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("myInfo", memberEntity);
                StartActivityForResult(ActivityPersonData.class, bundle, REQUEST_FRAGMENTMY);
            }
        });
        //消息
        mBinding.message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returning with RESULT_MSG_NUM reloads member data; the badge count is refreshed
                // separately by requestNum in onResume.
                StartActivityForResult(ActivityMyMessage.class,REQUEST_MSG_NUM);
            }
        });
    }

    public void initData() {
        // Creates a new presenter on each call, with this fragment as its MemberView, and starts
        // its load.
        new MemberPresenter(this, context).load();
    }


    /**
     * 从个人资料、消息或申请页面返回后刷新数据
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a matching request and result pair reloads; any other return, such as a cancelled
        // screen, skips the reload but still reaches stopLoad.
        if (requestCode == REQUEST_FRAGMENTMY && resultCode == RESULT_FRAGMENTMY) {
            initData();
            Log("xx刷新方法initData");
        } else if (requestCode == REQUEST_MSG_NUM && resultCode == RESULT_MSG_NUM) {
            initData();
            Log("xx刷新消息数目  ");
        }else if (requestCode==REQUEST_APPLY&&resultCode==RESULT_APPLY){
            initData();
            Log("xx提交申请刷新  ");
        }
        stopLoad();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    private Handler mHander = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Badges change only while ActivityMainHome's static instance is set; otherwise the
            // message is dropped and neither badge changes.
            if (msg.what == 3 && ActivityMainHome.mMainHomeActivity != null) {
                // The count is compared as text: any value but "0", including a missing count
                // (optString gives ""), shows both badges; "0" hides them but keeps their space,
                // since INVISIBLE is used rather than GONE.
                if (!jsonObject.optString("count").equals("0")) {
                    ActivityMainHome.mMainHomeActivity.mBinding.TvNum.setVisibility(View.VISIBLE);
                    mBinding.TvNum.setVisibility(View.VISIBLE);
                } else {
                    ActivityMainHome.mMainHomeActivity.mBinding.TvNum.setVisibility(View.INVISIBLE);
                    mBinding.TvNum.setVisibility(View.INVISIBLE);
                }
            } else if (msg.what == 1) {
                LoadData();
            }

        }
    };

    private void requestNum() {
        // The token goes straight into the query; this request runs independently of the
        // presenter's member load.
        String msgurl = "apps/member/message?token=" + UserUntil.getToken(context);
        getHttpCall(msgurl).enqueue(new Callback() {
            // A network failure is ignored, and the badges keep their last state.
            @Override
            public void onFailure(Request request, IOException e) {

            }

            @Override
            public void onResponse(Response response) throws IOException {
                String json = response.body().string();
                Log(json + "-----9999");
                try {
                    JSONObject jsonObject1 = new JSONObject(json);
                    String code = jsonObject1.optString("code");
                    // Only code 40000 updates the badge; other codes show the reply's hint, and
                    // malformed JSON is only printed.
                    if (code.equals("40000")) {
                        // Kept in the field so the handler can read it after the thread hop; what
                        // 3 is posted only after this assignment.
                        jsonObject = jsonObject1.optJSONObject("list");
                        mHander.sendEmptyMessage(3);
                    } else {
                        Toast(jsonObject1.optString("hint").toString());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Becoming visible again refreshes only the badge count, not member data.
        if (!hidden) {
            requestNum();
        }
    }

    @Override
    public void getRefreshView(String json) {
        // stopLoad runs first whatever the reply holds. Code 40000 parses the reply, 40004 logs
        // the user out and opens ActivityLogin, and other codes show the hint; a reply with no
        // code falls into that last branch, where a missing hint throws a JSONException that is
        // caught.
        stopLoad();
        try {
            JSONObject object = new JSONObject(json);
            if (object.optString("code").equals("40000")) {
                memberEntity = JSON.parseObject(json, MemberEntity.class);
                // Copied before what 1 is posted, so both statics are current by the time LoadData
                // runs.
                balance=memberEntity.getList().getMember_info().getBalance();
                invite_code=memberEntity.getList().getMember_info().getInvite_code();
                mHander.sendEmptyMessage(1);
            } else if (object.optString("code").equals("40004")) {
                UserUntil.OutLogin(context);
                StartActivity(ActivityLogin.class);
            } else {
                Toast(object.getString("hint"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getError(int code) {
        stopLoad();
        // Only code 400 is reported, as a network-failure toast; any other code just ends loading.
        if (code == 400) {
            Toast("访问网络失败！");
        }
    }

}
