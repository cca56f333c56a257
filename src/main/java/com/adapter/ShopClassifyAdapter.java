/*
 * A ListView adapter over company beans. getView inflates a row only when there is none to recycle
 * and keeps its three views in a HolderView stored as the row's tag. On reuse it only refills
 * those views from the bean at the position.
 */
package com.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.BaseAdapter;
import com.common.CommonUntil;
import com.entity.ShopClassifyEntity;

import java.util.List;

import org.obvaren.bralelor.R;

/**
 * 企业分类->企业列表
 * One company per row: logo (the default picture when it has none), name and business. The
 * screen opens the company on a tap.
 */
public class ShopClassifyAdapter extends BaseAdapter {
    /**
     * getCount and getItem read this list directly, so it must not be null.
     */
    private List<ShopClassifyEntity.ListBean.CompanyListBean> list;

    public ShopClassifyAdapter(Context context, List<ShopClassifyEntity.ListBean.CompanyListBean> list) {
        // Sets the base class's context field, which inflating the rows needs.
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        HolderView holder;
        // A null view means there is no row to recycle, so one is inflated and its views are
        // cached in the tag. This saves a findViewById call on each later bind.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_shop_classify, viewGroup, false);
            holder = new HolderView();
            holder.ivLogo = view.findViewById(R.id.iv_logo);
            holder.tvName = view.findViewById(R.id.tv_name);
            holder.tvBusiness = view.findViewById(R.id.tv_business);
            view.setTag(holder);
        } else {
            holder = (HolderView) view.getTag();
        }
        ShopClassifyEntity.ListBean.CompanyListBean bean = list.get(position);
        holder.tvName.setText(bean.getName());
        holder.tvBusiness.setText(bean.getBusiness());
        // isEmpty also treats an all-space logo as missing, so such a company gets the default
        // picture instead of a load from a blank address.
        if (CommonUntil.isEmpty(bean.getLogo())) {
            holder.ivLogo.setImageResource(R.mipmap.ic_acquiescent);
        } else {
            LoadImage(holder.ivLogo, bean.getLogo());
        }
        return view;
    }

    class HolderView {
        ImageView ivLogo;
        TextView tvName, tvBusiness;
    }
}
