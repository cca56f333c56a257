/*
 * Shows one merchant order's details. onResume and refreshData both call initData, which reads the
 * "id" extra and sends a GET to the order-detail endpoint; responseSucceed then parses the reply
 * into OrderDetailsEntity and fills the header, address, logistics and three lists through the
 * binding. The action buttons at the bottom are picked from a label array chosen by the
 * order-status string. The parsed entity, order id, payment id and company id and name are kept in
 * public static fields, which other classes can read and which later instances overwrite. initView
 * must run before any response arrives, because responseSucceed refills the adapters that initView
 * creates.
 */
package com.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.adapter.OrderDetails1Adapter;
import com.adapter.OrderDetails2Adapter;
import com.adapter.OrderDetails3Adapter;
import com.adapter.OrderManageDetailsAdapter;
import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.common.UserUntil;
import com.entity.OrderDetailsEntity;
import com.zalmevan.presenter.OrderManageDetailPresenter;
import com.zalmevan.view.OrderManageDetailView;

import java.util.Arrays;

import org.obvaren.bralelor.R;
import org.obvaren.bralelor.databinding.ActivityOrderManageDetailBinding;

public class ActivityOrderManageDetail extends BaseActivity implements IHttpRequest, OrderManageDetailView {

    /**
     * Assigned in onCreate; every view access in this class goes through it.
     */
    private ActivityOrderManageDetailBinding mBinding = null;

    /**
     * Toolbar title passed to initToolBar in onCreate.
     */
    private String mToolbarName = "订单详情";

    /**
     * Adapters 1 to 3 are created once in initView and refilled on each response; adapter 4 is
     * rebuilt on each response because it takes the presenter and the entity just parsed.
     */
    private OrderDetails1Adapter mAdapter1 = null;
    private OrderDetails2Adapter mAdapter2 = null;
    private OrderDetails3Adapter mAdapter3 = null;
    private OrderManageDetailsAdapter mAdapter4 = null;
    /**
     * Static, so every instance shares it: initView and initData overwrite it from the current
     * intent's "id" extra.
     */
    public static String mId = "";
    public static String payment_id = "";
    public static String mCompanyId = "";
    public static String mCompanyName = "";
    /**
     * Replaced by each successful response; until then it is an empty entity.
     */
    public static OrderDetailsEntity mEntity = new OrderDetailsEntity();

    private OrderManageDetailPresenter mPresenter;

    /**
     * One label array per order status from "0" to "9". An array's length also sets the grid's
     * column count, so all its labels fit on one row; for example, list6 has three labels and
     * gives a three-column grid.
     */
    private String[] list0 = {"改价", "关闭", "备注"};
    private String[] list1 = {"发货", "备注"};
    private String[] list2 = {"备注", "查看物流"};
    private String[] list3 = {"备注", "提醒买家", "查看物流"};
    private String[] list4 = {"同意打款", "查看物流"};
    private String[] list5 = {"备注", "查看原因"};
    private String[] list6 = {"同意退款", "拒绝退款", "查看物流"};
    private String[] list7 = {"查看原因"};
    private String[] list8 = {"备注", "查看物流"};
    private String[] list9 = {"备注","查看原因"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before initView, which uses the binding's recycler views.
        mBinding = DataBindingUtil.setContentView(context, R.layout.activity_order_manage_detail);
        initView();
        initToolBar(mBinding.toolbar, mToolbarName);
        // No request is sent here; the first load comes from onResume, which runs after onCreate.
        initClick();
    }

    private void initClick() {
        mBinding.btnRelation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The customer-service screen opens only for a logged-in user; otherwise the click
                // does nothing.
                if (UserUntil.isLogin(context)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", "");
                    StartActivity(CustomerServiceWebActivity.class, bundle);
                }
            }
        });
    }

    private void initData() {
        // getExtras() is dereferenced directly, so the starting intent must carry extras that
        // include "id".
        mId = getIntent().getExtras().getString("id");
        // The loading indicator started here is stopped at the top of responseSucceed.
        startLoad(1);
        httpGetRequset(this, "apps/merchantsOrder/detail?token=" + UserUntil.getToken(context) + "&id=" + mId, null, null, 0);
    }

    private void initView() {
        mId = getIntent().getExtras().getString("id");

        // Adapters start with no data; their rows are set in responseSucceed.
        mAdapter1 = new OrderDetails1Adapter(context, null);
        mAdapter2 = new OrderDetails2Adapter(null);
        mAdapter3 = new OrderDetails3Adapter(null);
        mBinding.rvView1.setLayoutManager(new LinearLayoutManager(context));
        mBinding.rvView2.setLayoutManager(new LinearLayoutManager(context));
        mBinding.rvView3.setLayoutManager(new LinearLayoutManager(context));
    }

    @Override
    public void responseSucceed(int requestCode, String response, Object extra) {
        stopLoad();
        // Every line below dereferences getList() and its nested objects without null checks, so
        // the response must contain the list, order detail, logistics and address sections.
        mEntity = JSON.parseObject(response, OrderDetailsEntity.class);
        payment_id = mEntity.getList().getPayment_id();
        mCompanyId = mEntity.getList().getOrder_detail().getCompany_id();
        mCompanyName = mEntity.getList().getOrder_detail().getCompany_name();
        // The address block is hidden when the message is empty and shown again otherwise.
        if (mEntity.getList().getLogistics_info().getLogistics_message().equals("")) {
            mBinding.llAddress.setVisibility(View.GONE);
        } else {
            mBinding.llAddress.setVisibility(View.VISIBLE);
        }
        mBinding.logisticsMessage.setText(mEntity.getList().getLogistics_info().getLogistics_message());
        mBinding.logisticsTime.setText(mEntity.getList().getLogistics_info().getLogistics_time());
        // The icon is shown when present and hidden when the reload has none.
        if (!mEntity.getList().getLogistics_info().getLogistics_icon().equals("")) {
            mBinding.iviamge.setVisibility(View.VISIBLE);
            LoadImage(mBinding.iviamge, mEntity.getList().getLogistics_info().getLogistics_icon());
        } else {
            mBinding.iviamge.setVisibility(View.GONE);
        }
        mBinding.addressTitle.setText(mEntity.getList().getAddress_info().getAddress_title());
        mBinding.addressDetail.setText(mEntity.getList().getAddress_info().getAddress_detail());
        // The company logo and name come from the order detail section, the same section that
        // supplied mCompanyId and mCompanyName above.
        LoadImage(mBinding.groupImg, mEntity.getList().getOrder_detail().getCompany_logo());
        mBinding.groupName.setText(mEntity.getList().getOrder_detail().getCompany_name());
        // Each section's data is set first and its adapter then attached to its own recycler view.
        mAdapter1.setNewData(mEntity.getList().getOrder_detail().getProduct_list());
        mBinding.rvView1.setAdapter(mAdapter1);
        mAdapter2.setNewData(mEntity.getList().getOrder_detail().getOther_info());
        mBinding.rvView2.setAdapter(mAdapter2);
        mAdapter3.setNewData(mEntity.getList().getOrder_info());
        mBinding.rvView3.setAdapter(mAdapter3);
        // A new presenter is made for each response and handed to adapter 4 together with the
        // current entity, so the buttons act on the latest data.
        mPresenter = new OrderManageDetailPresenter(this, context);
        mAdapter4 = new OrderManageDetailsAdapter(context, null, mPresenter, mEntity);
        // Statuses are compared as strings. For example, status "4" shows list4's two labels in a
        // two-column grid; a status outside "0" to "9" leaves rvView4 unchanged.
        if (mEntity.getList().getOrder_status().equals("0")) {
            mBinding.rvView4.setLayoutManager(new GridLayoutManager(context, list0.length));
            mAdapter4.setNewData(Arrays.asList(list0));
            mBinding.rvView4.setAdapter(mAdapter4);
        } else if (mEntity.getList().getOrder_status().equals("1")) {
            mBinding.rvView4.setLayoutManager(new GridLayoutManager(context, list1.length));
            mAdapter4.setNewData(Arrays.asList(list1));
            mBinding.rvView4.setAdapter(mAdapter4);
        } else if (mEntity.getList().getOrder_status().equals("2")) {
            mBinding.rvView4.setLayoutManager(new GridLayoutManager(context, list2.length));
            mAdapter4.setNewData(Arrays.asList(list2));
            mBinding.rvView4.setAdapter(mAdapter4);
        } else if (mEntity.getList().getOrder_status().equals("3")) {
            mBinding.rvView4.setLayoutManager(new GridLayoutManager(context, list3.length));
            mAdapter4.setNewData(Arrays.asList(list3));
            mBinding.rvView4.setAdapter(mAdapter4);
        } else if (mEntity.getList().getOrder_status().equals("4")) {
            mBinding.rvView4.setLayoutManager(new GridLayoutManager(context, list4.length));
            mAdapter4.setNewData(Arrays.asList(list4));
            mBinding.rvView4.setAdapter(mAdapter4);
        } else if (mEntity.getList().getOrder_status().equals("5")) {
            mBinding.rvView4.setLayoutManager(new GridLayoutManager(context, list5.length));
            mAdapter4.setNewData(Arrays.asList(list5));
            mBinding.rvView4.setAdapter(mAdapter4);
        } else if (mEntity.getList().getOrder_status().equals("6")) {
            mBinding.rvView4.setLayoutManager(new GridLayoutManager(context, list6.length));
            mAdapter4.setNewData(Arrays.asList(list6));
            mBinding.rvView4.setAdapter(mAdapter4);
        } else if (mEntity.getList().getOrder_status().equals("7")) {
            mBinding.rvView4.setLayoutManager(new GridLayoutManager(context, list7.length));
            mAdapter4.setNewData(Arrays.asList(list7));
            mBinding.rvView4.setAdapter(mAdapter4);
        } else if (mEntity.getList().getOrder_status().equals("8")) {
            mBinding.rvView4.setLayoutManager(new GridLayoutManager(context, list8.length));
            mAdapter4.setNewData(Arrays.asList(list8));
            mBinding.rvView4.setAdapter(mAdapter4);
        }else if (mEntity.getList().getOrder_status().equals("9")) {
            mBinding.rvView4.setLayoutManager(new GridLayoutManager(context, list9.length));
            mAdapter4.setNewData(Arrays.asList(list9));
            mBinding.rvView4.setAdapter(mAdapter4);
        }
    }

    @Override
    public void refreshData() {
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        initData();
    }
}
