/*
 * Binds product rows for a search result list built on BaseCommonAdapter: the picture, title,
 * short title and a price that may be a single value or a comma-separated pair. The price string
 * is split by hand into whole and decimal parts, so each part goes into its own TextView. The
 * second price shows only when its container, llPrice, is visible. refresh swaps in a new list and
 * redraws.
 */
package com.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.base.BaseCommonAdapter;
import com.entity.ProductListEntity;

import java.util.List;

import org.obvaren.bralelor.R;

public class ProductSearchAdapter extends BaseCommonAdapter<ProductListEntity.ListBean.ProductListBean> {


    private Context context;

    private List<ProductListEntity.ListBean.ProductListBean> mList;
    private int mLayoutId;

    public ProductSearchAdapter(Context context, List<ProductListEntity.ListBean.ProductListBean> mList, int mLayoutId) {
        super(context, mList, mLayoutId);
        this.context = context;
        this.mLayoutId = mLayoutId;
        this.mList = mList;
    }

    @Override
    public void convert(CommonViewolder holder, ProductListEntity.ListBean.ProductListBean bean, final int position) {
        LinearLayout llPrice = holder.getView(R.id.llPrice);
        TextView tvPrice = holder.getView(R.id.tvPrice);
        TextView tvPrice1 = holder.getView(R.id.tvPrice1);
        TextView tvPrice2 = holder.getView(R.id.tvPrice2);
        TextView tvPrice3 = holder.getView(R.id.tvPrice3);
        TextView tvPrice4 = holder.getView(R.id.tvPrice4);
        ImageView ivImage = holder.getView(R.id.ivImage);
        TextView tvTitle = holder.getView(R.id.tvTitle);
        TextView tvTitleaSsistant = holder.getView(R.id.tvTitleaSsistant);
        LoadImage(ivImage, bean.getImg());
        tvTitle.setText(bean.getTitle());
        tvTitleaSsistant.setText(bean.getShort_title());
        // A comma means two prices. For "12.50,30", price1 "12.50" puts "12" in tvPrice1 and ".50"
        // in tvPrice2, and price2 "30" puts "30" in tvPrice3 and hides tvPrice4. Only the first
        // two comma-separated parts are used.
        String priceList = bean.getPrice().toString();
        if (priceList.contains(",")) {
            llPrice.setVisibility(View.VISIBLE);
            String price1 = priceList.split(",")[0];
            String price2 = priceList.split(",")[1];
            if (price1.contains(".")) {
                // The dot is escaped because split takes a regular expression, in which a bare dot
                // matches any character.
                String p1 = price1.split("\\.")[0];
                tvPrice1.setText(p1);
                tvPrice2.setText("." + price1.split("\\.")[1]);
                tvPrice2.setVisibility(View.VISIBLE);
            } else {
                tvPrice2.setVisibility(View.GONE);
                tvPrice1.setText(price1);
            }
            if (price2.contains(".")) {
                String p1 = price2.split("\\.")[0];
                tvPrice3.setText(p1);
                tvPrice4.setText("." + price2.split("\\.")[1]);
                tvPrice4.setVisibility(View.VISIBLE);
            } else {
                tvPrice4.setVisibility(View.GONE);
                tvPrice3.setText(price2);
            }
        } else {
            // A single price hides llPrice and fills only tvPrice1 and tvPrice2. For example, "8"
            // shows as "8" with tvPrice2 hidden.
            llPrice.setVisibility(View.GONE);
            if (priceList.contains(".")) {
                String p1 = priceList.split("\\.")[0];
                tvPrice1.setText(p1);
                tvPrice2.setText("." + priceList.split("\\.")[1]);
                tvPrice2.setVisibility(View.VISIBLE);
            } else {
                tvPrice2.setVisibility(View.GONE);
                tvPrice1.setText(priceList);
            }
        }

    }

    /**
     * Replaces both the local list and the inherited mDatas with s before notifyDataSetChanged, so
     * the following binds read the new list.
     */
    public void refresh(List<ProductListEntity.ListBean.ProductListBean> s) {
        mList = s;
        mDatas = s;
        notifyDataSetChanged();
    }
}
