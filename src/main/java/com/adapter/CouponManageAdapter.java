/*
 * Binds coupon beans to rows inflated from recycleview_item_couponmanage, leaving the list
 * handling to BaseQuickAdapter.
 */
package com.adapter;

import android.content.Context;

import com.custom.baserecycleviewadapter.BaseQuickAdapter;
import com.custom.baserecycleviewadapter.BaseViewHolder;
import com.entity.CouponManageEntity;

import java.util.ArrayList;
import java.util.List;

import org.obvaren.bralelor.R;

public class CouponManageAdapter extends BaseQuickAdapter<CouponManageEntity.ListBean.CouponListBean> {
    private String isEdit = "false";
    private List<CouponManageEntity.ListBean.CouponListBean> list = new ArrayList<>();
    private String id = "";
    private Context context;

    public CouponManageAdapter(Context context, List<CouponManageEntity.ListBean.CouponListBean> data, String id, String isEdit) {
        super(R.layout.recycleview_item_couponmanage, data);

    }

    @Override
    protected void convert(BaseViewHolder holder, final CouponManageEntity.ListBean.CouponListBean couponManageBean) {
    }


}
