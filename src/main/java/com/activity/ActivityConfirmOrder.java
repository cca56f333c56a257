package com.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.adapter.ConfirmOrderAdapter;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.common.LSharePreference;
import com.common.PayUtils;
import com.common.SelectCouponDialog;
import com.common.UserUntil;
import com.entity.AddressEntity;
import com.entity.ConfirmOrderEntity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.bralelor.R;
import org.obvaren.bralelor.databinding.ActivityConfirmOrderBinding;
import org.obvaren.bralelor.databinding.HeadConfirmOrderAdressItemBinding;

/**
 * 确认订单: the cart rows given as "subid" ("3,7"), one row per shop under the delivery address.
 * A tap on a shop with coupons picks one (SelectCouponDialog), its freight row picks the freight
 * (ExpressageUtils); submitting hands the order to PayUtils, which asks for the pay way and posts
 * apps/order/submit with what is stored here under addressid, subid, kdid and buyermessade.
 */
public class ActivityConfirmOrder extends BaseActivity implements IHttpRequest {

    /** The order being confirmed; PayUtils, SelectCouponDialog and ExpressageUtils read and change it. */
    public static ConfirmOrderEntity mEntity = new ConfirmOrderEntity();
    /** The screen shown last: those helpers refresh its adapter. */
    public static ActivityConfirmOrder activityConfirmOrder;
    public ConfirmOrderAdapter mAdapter;

    private static final int REQUEST_ADDRESS = 1;

    private ActivityConfirmOrderBinding mBinding;
    private HeadConfirmOrderAdressItemBinding mHeadBinding;
    private PayUtils mPayUtils;
    private String mSubId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_confirm_order);
        activityConfirmOrder = this;
        initToolBar(mBinding.toolbar, "确认订单");
        mSubId = getIntent().getExtras().getString("subid");
        mPayUtils = new PayUtils(context);
        initView();
        initData();
    }

    private void initView() {
        mHeadBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.head_confirm_order_adress_item, null, false);
        // The address list edits the member's addresses; the order takes the server's pick again on return.
        mHeadBinding.getRoot().setOnClickListener(v -> StartActivityForResult(ActivityAddress.class, REQUEST_ADDRESS));
        mAdapter = new ConfirmOrderAdapter(context, null);
        // The address is the list's header, so a shop's row position is its order_list index plus
        // one, as SelectCouponDialog and ExpressageUtils count.
        mAdapter.addHeaderView(mHeadBinding.getRoot());
        mAdapter.setOnRecyclerViewItemClickListener((view, position) -> {
            ConfirmOrderEntity.ListBean.OrderListBean order = mEntity.getList().getOrder_list().get(position);
            if (order.getCoupon_list() != null && !order.getCoupon_list().isEmpty()) {
                new SelectCouponDialog().initShow(context, order.getCoupon_list(), position + 1, order.getCouponId());
            }
        });
        // A coupon or freight choice redraws the list; the total follows it.
        mAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                showTotal();
            }
        });
        mBinding.rvView.setLayoutManager(new LinearLayoutManager(context));
        mBinding.rvView.setAdapter(mAdapter);
        mBinding.btnSubmit.setOnClickListener(v -> submit());
    }

    private void initData() {
        startLoad(1);
        httpGetRequset(this, "apps/order/confirm?token=" + UserUntil.getToken(context) + "&subid=" + mSubId, ConfirmOrderEntity.class, null, 0);
    }

    /** Shop totals (with the freight picked, once one is: ExpressageUtils) less the coupons in use. */
    private void showTotal() {
        double total = 0;
        if (mEntity.getList() != null) {
            for (ConfirmOrderEntity.ListBean.OrderListBean order : mEntity.getList().getOrder_list()) {
                String price = TextUtils.isEmpty(order.getCompany_total_price_item()) ? order.getCompany_total_price() : order.getCompany_total_price_item();
                total += Double.parseDouble(price);
                if (!"0".equals(order.getCouponId()) && !TextUtils.isEmpty(order.getPreferential_item())) {
                    total -= Double.parseDouble(order.getPreferential_item());
                }
            }
        }
        mBinding.tvTotal.setText(String.format("合计: ¥%.2f", Math.max(total, 0)));
    }

    private void submit() {
        if (mEntity.getList() == null) {
            return;
        }
        AddressEntity.ListBean.AddressListBean address = mEntity.getList().getAddress();
        if (address == null) {
            Toast("请添加收货地址");
            return;
        }
        List<String> freightIds = new ArrayList<>();
        List<String> messages = new ArrayList<>();
        for (ConfirmOrderEntity.ListBean.OrderListBean order : mEntity.getList().getOrder_list()) {
            // A shop's picked freight (ExpressageUtils), else its first option.
            freightIds.add(order.getFreightId() != null ? order.getFreightId() : order.getFreight_list().get(0).getFreight_id());
            messages.add(order.getBuyer_message() == null ? "" : order.getBuyer_message());
        }
        LSharePreference preference = LSharePreference.getInstance(context);
        preference.setString("addressid", address.getAddress_id());
        preference.setString("subid", mSubId);
        preference.setString("kdid", TextUtils.join(",", freightIds));
        // One message per shop, in shop order; "|" keeps commas inside a message intact.
        preference.setString("buyermessade", TextUtils.join("|", messages));
        mPayUtils.ind(mEntity.getList().getPayment_list());
    }

    @Override
    public void responseSucceed(int requestCode, String result, Object entity) {
        stopLoad();
        try {
            JSONObject json = new JSONObject(result);
            if (!json.optString("code").equals("40000")) {
                Toast(json.optString("hint"));
                return;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        mEntity = (ConfirmOrderEntity) entity;
        for (ConfirmOrderEntity.ListBean.OrderListBean order : mEntity.getList().getOrder_list()) {
            if (order.getCouponId() == null) {
                // "0" is the no-coupon value of SelectCouponDialog and of apps/order/submit.
                order.setCouponId("0");
            }
        }
        AddressEntity.ListBean.AddressListBean address = mEntity.getList().getAddress();
        if (address == null) {
            mHeadBinding.tvName.setText("请添加收货地址");
            mHeadBinding.tvAddress.setText("");
        } else {
            mHeadBinding.tvName.setText(address.getName() + "  " + address.getPhone());
            mHeadBinding.tvAddress.setText(address.getRegion_detail() + address.getAddress());
        }
        mAdapter.setNewData(mEntity.getList().getOrder_list());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_ADDRESS) {
            initData();
        }
    }
}
