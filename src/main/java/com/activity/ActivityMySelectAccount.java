/*
 * Lists the signed-in user's withdrawal accounts and hands the tapped one back to the screen that
 * opened it. onCreate builds the empty entity and adapter in initView, starts the first GET
 * through onRefresh, and only then wires clicks, because the item listener needs mAdapter to
 * exist. Each successful response replaces mEntity and gives its account list to the adapter.
 * onResume requests the list again, so it reloads whenever the screen comes back to the front.
 */
package com.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.MyApplication;
import com.adapter.MySelectAccountAdapter;
import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.common.UserUntil;
import com.entity.MySelectAccountEntity;

import org.obvaren.bralelor.R;
import org.obvaren.bralelor.databinding.ActivityMySelectAccountBinding;

//提现-选择银行卡页面
public class ActivityMySelectAccount extends BaseActivity implements IHttpRequest, SwipeRefreshLayout.OnRefreshListener {

    private ActivityMySelectAccountBinding mBinding = null;
    /**
     * Relative path; initData appends the user token directly after the trailing "token=".
     */
    private static final String MURL = "apps/member/withdrawalsAccount?token=";//获取自己的所有银行卡

    /**
     * Each parsed response replaces this entity. The click handler indexes its account list, so
     * the tapped position must match the list last given to the adapter.
     */
    private MySelectAccountEntity mEntity = null;
    private MySelectAccountAdapter mAdapter = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_my_select_account);
        initToolBar(mBinding.toolbar, "选择账户");
        initView();
        onRefresh();
        initClick();
    }

    private void initClick() {
        mBinding.btnManage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StartActivity(ActivityMyManageAccount.class);
            }
        });
        //将银行卡返回到上一界面
        mAdapter.setOnItemClickListener(new MySelectAccountAdapter.OnItemClickListener() {
            @Override
            public void OnClick(int pos) {
                // Packs the account id and type into a nested Bundle under "selectaccount".
                // ActivityMyWithdrawal.onActivityResult reads these keys back and then reloads
                // with the new id.
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString("selectaccount_id", mEntity.getList().getAccount_list().get(pos).getAccount_id());
                bundle.putString("selectaccount_type", mEntity.getList().getAccount_list().get(pos).getType());
                intent.putExtra("selectaccount", bundle);
                // ActivityMyWithdrawal checks only the request code and that data is non-null, not
                // this result code.
                setResult(RESULT_CANCELED, intent);
                finish();
            }
        });
    }

    private void initView() {
        mEntity = new MySelectAccountEntity();
        mBinding.swipe.setOnRefreshListener(this);
        mBinding.rvView.setLayoutManager(new LinearLayoutManager(context));
        // Created with no data; rows appear only after getUrlData passes in the parsed account
        // list.
        mAdapter = new MySelectAccountAdapter(context, null);
        mBinding.swipe.setColorSchemeColors(ContextCompat.getColor(context, R.color.app_swipe_color));
        /**
         * 设置刷新
         */
        MyApplication.okHttpManage.setRefreshing(mBinding.swipe, true);
    }

    @Override
    public void onRefresh() {
        initData();
    }

    @Override
    public void responseSucceed(int number, String response, Object extra) {
        mEntity = JSON.parseObject(response, MySelectAccountEntity.class);
        getUrlData();
    }

    private void getUrlData() {
        // The adapter is set on the RecyclerView here rather than in initView, so the list stays
        // unattached until the first response.
        mAdapter.setNewData(mEntity.getList().getAccount_list());
        mBinding.rvView.setAdapter(mAdapter);
    }

    /**
     * 加载数据
     */
    private void initData() {
        // Request code 0; responseSucceed ignores the code and treats every success as the account
        // list.
        httpGetRequset(this, MURL + UserUntil.getToken(context), null, mBinding.swipe, 0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        initData();
    }
}
