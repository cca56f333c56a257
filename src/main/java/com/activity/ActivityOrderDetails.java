package com.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.adapter.OrderDetails1Adapter;
import com.adapter.OrderDetails2Adapter;
import com.adapter.OrderDetails3Adapter;
import com.adapter.OrderDetails4Adapter;
import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.common.UserUntil;
import com.entity.OrderDetailsEntity;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.bralelor.R;
import org.obvaren.bralelor.databinding.ActivityOrderDetailsBinding;

/**
 * Member view of one of the member's orders ("id"): logistics, address, shop, products, the
 * order's info lines and, by its order_status, the action buttons of OrderDetails4Adapter. The
 * order is fetched again on every resume.
 */
public class ActivityOrderDetails extends BaseActivity implements IHttpRequest {

    /**
     * The order loaded last, read by OrderDetails4Adapter's buttons. Static, so a second details
     * screen overwrites them for the first.
     */
    public static String mId = "";
    public static String payment_id = "";
    public static String mCompanyId = "";
    public static String mUserServiceUrl = "";
    /** goodid of each product of the order, in order. */
    public static ArrayList<String> productIdlist = new ArrayList<>();

    private ActivityOrderDetailsBinding mBinding = null;
    private OrderDetails1Adapter mAdapter1 = null;
    private OrderDetails2Adapter mAdapter2 = null;
    private OrderDetails3Adapter mAdapter3 = null;

    /**
     * Buttons per order status "0" to "9", as the order list shows them (OrderAdapter), with refund
     * on an order that is paid and not yet received.
     */
    private static final String[][] BUTTONS = {
            {"联系商家", "立即付款"},
            {"联系商家", "申请退款", "提醒发货"},
            {"申请退款", "查看物流", "确认收货"},
            {"删除订单", "查看物流", "立即评价"},
            {"联系商家", "提醒打款"},
            {"删除订单"},
            {"联系商家", "取消退款"},
            {"联系商家", "取消退款"},
            {"删除订单", "查看物流"},
            {"联系商家", "确认收款"},
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(context, R.layout.activity_order_details);
        initToolBar(mBinding.toolbar, "订单详情");
        mAdapter1 = new OrderDetails1Adapter(context, null);
        mAdapter2 = new OrderDetails2Adapter(null);
        mAdapter3 = new OrderDetails3Adapter(null);
        mBinding.rvView1.setLayoutManager(new LinearLayoutManager(context));
        mBinding.rvView2.setLayoutManager(new LinearLayoutManager(context));
        mBinding.rvView3.setLayoutManager(new LinearLayoutManager(context));
        mBinding.rvView1.setAdapter(mAdapter1);
        mBinding.rvView2.setAdapter(mAdapter2);
        mBinding.rvView3.setAdapter(mAdapter3);
        mBinding.llCompany.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("id", mCompanyId);
            StartActivity(ActivityCompany.class, bundle);
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Set again on each resume: another details screen may have changed the shared fields.
        mId = getIntent().getExtras().getString("id");
        startLoad(1);
        httpGetRequset(this, "apps/order/detail?token=" + UserUntil.getToken(context) + "&id=" + mId, null, null, 0);
    }

    @Override
    public void responseSucceed(int requestCode, String response, Object extra) {
        stopLoad();
        try {
            JSONObject json = new JSONObject(response);
            if (!json.optString("code").equals("40000")) {
                Toast(json.optString("hint"));
                return;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        OrderDetailsEntity.ListBean entity = JSON.parseObject(response, OrderDetailsEntity.class).getList();
        OrderDetailsEntity.ListBean.OrderDetailBean detail = entity.getOrder_detail();
        payment_id = entity.getPayment_id();
        mCompanyId = detail.getCompany_id();
        mUserServiceUrl = detail.getUser_service_url();
        productIdlist = new ArrayList<>();
        for (OrderDetailsEntity.ListBean.OrderDetailBean.ProductListBean product : detail.getProduct_list()) {
            productIdlist.add(product.getGoodid());
        }

        OrderDetailsEntity.ListBean.LogisticsInfoBean logistics = entity.getLogistics_info();
        mBinding.llLogistics.setVisibility(logistics.getLogistics_message().equals("") ? View.GONE : View.VISIBLE);
        mBinding.logisticsMessage.setText(logistics.getLogistics_message());
        mBinding.logisticsTime.setText(logistics.getLogistics_time());
        if (!logistics.getLogistics_icon().equals("")) {
            mBinding.iviamge.setVisibility(View.VISIBLE);
            LoadImage(mBinding.iviamge, logistics.getLogistics_icon());
        }
        mBinding.addressTitle.setText(entity.getAddress_info().getAddress_title());
        mBinding.addressDetail.setText(entity.getAddress_info().getAddress_detail());
        LoadImage(mBinding.groupImg, detail.getCompany_logo());
        mBinding.groupName.setText(detail.getCompany_name());
        mAdapter1.setNewData(detail.getProduct_list());
        mAdapter2.setNewData(detail.getOther_info());
        mAdapter3.setNewData(entity.getOrder_info());

        // One column per button, all in one row. A status outside "0" to "9" shows none.
        String[] buttons = new String[0];
        if (entity.getOrder_status().matches("[0-9]")) {
            buttons = BUTTONS[Integer.parseInt(entity.getOrder_status())];
        }
        mBinding.rvView4.setLayoutManager(new GridLayoutManager(context, Math.max(buttons.length, 1)));
        mBinding.rvView4.setAdapter(new OrderDetails4Adapter(context, Arrays.asList(buttons)));
    }
}
