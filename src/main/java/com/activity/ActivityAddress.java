/*
 * Loads the member's addresses from apps/Address/index and shows them in a RecyclerView. Adding
 * and editing both go to ActivityAddressEdit. The request is sent from onResume, not onCreate, so
 * the list is fetched on first show and again each time the screen comes back to the front.
 * responseSucceed replaces the adapter's rows as a whole. Each row carries the address id that the
 * edit screen receives.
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
import com.entity.AddressEntity;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.bralelor.R;
import org.obvaren.bralelor.databinding.ActivityAddressBinding;

/**
 * 收货地址: the member's delivery addresses. A tap edits one in ActivityAddressEdit ("id"), the
 * button adds one there; the list reloads on return.
 */
public class ActivityAddress extends BaseActivity implements IHttpRequest {

    private ActivityAddressBinding mBinding = null;
    private AddressAdapter mAdapter = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_address);
        initToolBar(mBinding.toolbar, "收货地址");
        mAdapter = new AddressAdapter();
        mBinding.rvView.setLayoutManager(new LinearLayoutManager(context));
        mBinding.rvView.setAdapter(mAdapter);
        mBinding.btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StartActivity(ActivityAddressEdit.class);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // No entity class is passed, so the reply comes back only as text and responseSucceed
        // parses it itself.
        httpGetRequset(this, "apps/Address/index?token=" + UserUntil.getToken(context), null, null, 0);
    }

    @Override
    public void responseSucceed(int requestCode, String response, Object entity) {
        try {
            JSONObject json = new JSONObject(response);
            // Only code "40000" counts as success. Any other code shows the server's hint and
            // leaves the rows already shown in place.
            if (json.optString("code").equals("40000")) {
                // fastjson parses the same text again into AddressEntity, and setNewData swaps in
                // the whole address_list, so rows from an earlier load do not linger.
                mAdapter.setNewData(JSON.parseObject(response, AddressEntity.class).getList().getAddress_list());
            } else {
                Toast(json.optString("hint"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private class AddressAdapter extends BaseQuickAdapter<AddressEntity.ListBean.AddressListBean> {

        AddressAdapter() {
            // Starts with no data; rows arrive only through setNewData.
            super(R.layout.item_address_list, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, final AddressEntity.ListBean.AddressListBean item) {
            helper.setText(R.id.tv_name, item.getName())
                    .setText(R.id.tv_phone, item.getPhone())
                    .setText(R.id.tv_address, item.getRegion_detail() + item.getAddress());
            // The listener is set on every bind because row views are recycled for other items,
            // and each closure captures the item bound this time.
            helper.getConvertView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    // The add button starts the same screen with no extras, so the "id" here is
                    // what separates editing an address from adding one.
                    bundle.putString("id", item.getAddress_id());
                    StartActivity(ActivityAddressEdit.class, bundle);
                }
            });
        }
    }
}
