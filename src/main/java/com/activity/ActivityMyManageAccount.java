/*
 * Lists the user's withdrawal accounts in a paged, pull-to-refresh list and lets the user delete
 * the ones ticked in the adapter. Each load is a GET tagged 0 for the current page, and each
 * delete is a POST tagged 1; responseSucceed tells them apart by that tag. Selected account ids
 * live in a static list on MyManageAccountAdapter that this screen reads and clears whenever it
 * reloads from page one, so that list is state shared between the two classes.
 */
package com.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.adapter.MyManageAccountAdapter;
import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.common.UserUntil;
import com.entity.MySelectAccountEntity;
import com.squareup.okhttp.FormEncodingBuilder;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.bralelor.R;
import org.obvaren.bralelor.databinding.ActivityMyManageAccountBinding;

public class ActivityMyManageAccount extends BaseActivity implements IHttpRequest{

    private static final String MURL = "apps/member/withdrawalsAccount?token=";
    private static final String MURLDEL = "apps/member/withdrawalsAccountDel?=token";

    private ActivityMyManageAccountBinding mBinding = null;
    private MySelectAccountEntity mEntity = new MySelectAccountEntity();
    /**
     * Page number sent with each load; 1 means the list is replaced, higher values mean rows are
     * appended.
     */
    private int page = 1;
    private boolean flag = false;

    private MyManageAccountAdapter mAdapter = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_my_manage_account);
        initToolBar(mBinding.toolbar, "管理账户");
        initView();
        initData();
        initClick();
    }

    private void initClick() {
        mBinding.ivImageAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StartActivity(ActivityMyAddAcount.class);
            }
        });

        mBinding.btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initDataDel();
            }
        });

        // Refresh resets to page 1 and turns load more back on, since setAdapter turns it off
        // after a short page; load more asks for the next page.
        mBinding.refresh.setLoadMore(true);
        mBinding.refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                mBinding.refresh.setLoadMore(true);
                page = 1;
                initData();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                page += 1;
                initData();
            }
        });
    }

    private void initDataDel() {
        // With nothing ticked, only a prompt is shown and no request is sent.
        if (MyManageAccountAdapter.mDataId.size() == 0){
            Toast("请选择");
            return;
        }
        String account_list = "";
        // Joins the ids with a trailing comma, e.g. ids 3 and 7 give "3,7,", and the next line
        // drops the last character to get "3,7"; the size check above keeps the string non-empty
        // so substring never gets a negative end.
        for (int i = 0; i < MyManageAccountAdapter.mDataId.size(); i++) {
            account_list += MyManageAccountAdapter.mDataId.get(i) + ",";
        }
        account_list = account_list.substring(0, account_list.length() - 1);
        Log(account_list + "--0-0-0");
        FormEncodingBuilder builder = new FormEncodingBuilder();
        builder.add("token", UserUntil.getToken(context));
        builder.add("id", account_list);
        httpPostRequset(this, MURLDEL, builder, null, null, 1);
    }

    private void initView() {
        mBinding.rvView.setLayoutManager(new LinearLayoutManager(context));
    }

    @Override
    public void responseSucceed(int what, String result, Object tag) {
        if (what == 0) {
            mBinding.refresh.finishRefresh();
            mBinding.refresh.finishRefreshLoadMore();
            mEntity = JSON.parseObject(result, MySelectAccountEntity.class);
            // With exactly one account returned the delete button is hidden; any other count,
            // including zero, shows it.
            if (mEntity.getList().getAccount_list().size() == 1) {
                mBinding.btnSave.setVisibility(View.GONE);
            } else {
                mBinding.btnSave.setVisibility(View.VISIBLE);
            }
            setAdapter();
        }
        if (what == 1) {
            try {
                JSONObject object = new JSONObject(result);
                // On code 40000 the delete counts as done: selections are cleared and the list
                // reloads from page 1. Any other code only shows the server's hint.
                if (object.optString("code").equals("40000")) {
                    Toast(object.optString("hint").toString());
                    mBinding.refresh.setLoadMore(true);
                    page = 1;
                    MyManageAccountAdapter.mDataId.clear();
                    initData();
                } else {
                    Toast(object.optString("hint").toString());
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * 设置适配器
     */
    private void setAdapter() {
        if (mAdapter != null) {
            // Drops the footer left by an earlier short page so it is not stacked or left mid-list
            // when more rows are appended.
            mAdapter.removeAllFooterView();
        }
        if (page == 1) {
            mAdapter = new MyManageAccountAdapter(context, mEntity.getList().getAccount_list());
            mBinding.rvView.setAdapter(mAdapter);
        } else {
            mAdapter.addData(mEntity.getList().getAccount_list());
            mAdapter.notifyDataSetChanged();
        }
        // A page of fewer than 10 rows is treated as the last one: load more is turned off and the
        // end footer added. For example, 7 rows on page 2 stop further paging.
        if (mEntity.getList().getAccount_list().size() < 10) {
            mBinding.refresh.setLoadMore(false);
            mAdapter.addFooterView(getFooterView());
        }
    }

    private View getFooterView() {
        return View.inflate(context, R.layout.view_footer_load, null);
    }

    private void initData() {
        httpGetRequset(this, MURL + UserUntil.getToken(context) + "&page=" + page, null, null, 0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mBinding.refresh.setLoadMore(true);
        page = 1;
        MyManageAccountAdapter.mDataId.clear();
        initData();
    }
}
