/*
 * Fetches the list of bank names from the account-add endpoint, lets the user pick one, and
 * returns the name to the caller. The list adapter and its click listener are built only inside
 * responseSucceed, after the parsed entity arrives. For that reason initData must run before
 * initClick, which attaches to the adapter that initData creates.
 */
package com.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.common.UserUntil;
import com.custom.baserecycleviewadapter.BaseQuickAdapter;
import com.custom.baserecycleviewadapter.BaseViewHolder;
import com.entity.WithdrawalsAccountEntity;

import org.obvaren.bralelor.R;
import org.obvaren.bralelor.databinding.ActivitySelectOpenAccountBinding;

public class ActivityMySelectOpenAccount extends BaseActivity implements IHttpRequest {
    private ActivitySelectOpenAccountBinding mBinding = null;
    private final static String MURL_ADD = "apps/member/withdrawalsAccountAdd";
    /**
     * Starts as an empty entity and is replaced by the parsed response before any adapter reads
     * it.
     */
    private WithdrawalsAccountEntity mEntity = new WithdrawalsAccountEntity();
    private BaseQuickAdapter<String> mAdapter = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_select_open_account);
        initToolBar(mBinding.toolbar, "选择开户行");
        initView();
        // Request code 3 is sent but responseSucceed does not check it; no swipe layout is passed
        // here.
        httpGetRequset(this, MURL_ADD + "?token=" + UserUntil.getToken(context), null, null, 3);
    }

    private void initData() {
        // The adapter gets the entity's bank list itself, so a row position indexes the same list
        // the click handler reads.
        mAdapter = new BaseQuickAdapter<String>(context, R.layout.recyclerview_my_select_open_account_item, mEntity.getList().getDetail().getBank_list()) {
            @Override
            protected void convert(BaseViewHolder holder, String item, int position) {
                holder.setText(R.id.tv_back_name, item.toString());
            }
        };
        mBinding.rvView.setAdapter(mAdapter);
    }

    private void initClick() {
        mAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                // Returns the chosen name under "backname" and closes the screen.
                bundle.putString("backname", mEntity.getList().getDetail().getBank_list().get(position));
                SetResult(RESULT_CANCELED, bundle);
                finish();
            }
        });
    }

    private void initView() {
        mBinding.rvView.setLayoutManager(new LinearLayoutManager(context));
    }

    @Override
    public void responseSucceed(int number, String response, Object extra) {
        mEntity = JSON.parseObject(response, WithdrawalsAccountEntity.class);
        initData();
        initClick();
    }
}
