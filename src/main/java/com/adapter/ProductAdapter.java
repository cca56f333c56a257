package com.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.common.CommonUntil;
import com.common.ImageLoad;
import com.entity.ProductEntity;
import com.view.TextViewPrice;

import java.util.List;

import org.obvaren.bralelor.R;

/**
 * 产品（网格）
 * Two-column product grid: square picture, title, short title and price. The screen opens the
 * product on a tap; SecondaryClassifyListAdapter shows the same list as rows.
 */
public class ProductAdapter extends RecyclerView.Adapter<ProductAdapter.MyHolder> {

    private Context context;
    private List<ProductEntity.ListBean.ProductListBean> list;
    private OnItemClickLitener mOnItemClickLitener;

    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    public ProductAdapter(Context context, List<ProductEntity.ListBean.ProductListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(LayoutInflater.from(context).inflate(R.layout.home_rv_product_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final MyHolder holder, int position) {
        ProductEntity.ListBean.ProductListBean bean = list.get(position);
        holder.tvTitle.setText(bean.getTitle());
        holder.tvContent.setText(bean.getShort_title());
        holder.tvmPrice.setmPrice(bean.getPrice());
        int size = CommonUntil.getScreenWidth(context) / 2 - CommonUntil.dip2px(context, 6);
        new ImageLoad(context).displayImage(holder.ivImage, bean.getImg(), size, size);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickLitener != null) {
                    mOnItemClickLitener.onItemClick(holder.itemView, holder.getLayoutPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        ImageView ivImage;
        TextView tvTitle, tvContent;
        TextViewPrice tvmPrice;

        MyHolder(View itemView) {
            super(itemView);
            ivImage = itemView.findViewById(R.id.ivImage);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvContent = itemView.findViewById(R.id.tvContent);
            tvmPrice = itemView.findViewById(R.id.tvmPrice);
        }
    }
}
