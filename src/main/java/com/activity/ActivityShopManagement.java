package com.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.common.UserUntil;
import com.entity.CompanyStatusEntity;

import org.obvaren.bralelor.R;
import org.obvaren.bralelor.databinding.ActivityShopManagementBinding;

/**
 * 店铺管理: the member's shop, as apps/company/status tells it. A shop that is open ("2") gets
 * the merchant's screens: its products, the products on sale, sold out and in store
 * (ActivityProductManageSearch "id" 1, 2, 3), their comments, the orders and the shop's assets;
 * otherwise the status notice shows.
 */
public class ActivityShopManagement extends BaseActivity implements IHttpRequest {

    private ActivityShopManagementBinding mBinding;
    private String mCompanyId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_shop_management);
        initToolBar(mBinding.toolbar, "店铺管理");
        initClick();
        startLoad(1);
        httpGetRequset(this, "apps/company/status?token=" + UserUntil.getToken(context), null, null, 0);
    }

    private void initClick() {
        mBinding.tvProduct.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("id", mCompanyId);
            StartActivity(ActivityProductMessage.class, bundle);
        });
        mBinding.tvOnSale.setOnClickListener(v -> openProducts("1", ""));
        mBinding.tvSoldOut.setOnClickListener(v -> openProducts("2", ""));
        mBinding.tvStorehouse.setOnClickListener(v -> openProducts("3", ""));
        mBinding.tvComment.setOnClickListener(v -> openProducts("1", "comment"));
        mBinding.tvOrder.setOnClickListener(v -> StartActivity(ActivityOrderManager.class));
        mBinding.tvAssets.setOnClickListener(v -> StartActivity(ActivityMyShopWithdrawal.class));
    }

    /** id picks the product list (1 on sale, 2 sold out, 3 in store); type "comment" lists them for their comments. */
    private void openProducts(String id, String type) {
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putString("type", type);
        StartActivity(ActivityProductManageSearch.class, bundle);
    }

    @Override
    public void responseSucceed(int requestCode, String result, Object entity) {
        stopLoad();
        CompanyStatusEntity status = JSON.parseObject(result, CompanyStatusEntity.class);
        if (!"40000".equals(status.getCode())) {
            mBinding.tvNotice.setText("您还没有开通店铺");
            return;
        }
        CompanyStatusEntity.ListBean.InfoBean info = status.getList().getInfo();
        mCompanyId = info.getCompany_id();
        mBinding.tvNotice.setText(info.getNotice());
        mBinding.llMenu.setVisibility(info.getStatus().equals("2") ? View.VISIBLE : View.GONE);
    }
}
