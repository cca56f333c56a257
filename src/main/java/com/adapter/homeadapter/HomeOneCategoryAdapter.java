/*
 * A RecyclerView adapter over any CategoryItem list. onCreateViewHolder inflates a cell whose
 * MyHolder finds the icon and name once. onBindViewHolder fills them from the item and routes a
 * tap on the cell to the listener given through setOnItemClickLitener. The wildcard list type lets
 * subclasses pass lists of their own CategoryItem beans.
 */
package com.adapter.homeadapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.common.ImageLoad;
import com.entity.CategoryItem;

import java.util.List;

import org.obvaren.bralelor.R;

/**
 * 首页->商家类别
 * One cell per company category: its icon and name. The screen opens the category on a tap.
 * HomeOneCategoryProductAdapter shows the product categories through it.
 */
public class HomeOneCategoryAdapter extends RecyclerView.Adapter<HomeOneCategoryAdapter.MyHolder> {

    private Context context;
    /**
     * Only read, through getName and getImg.
     */
    private List<? extends CategoryItem> list;
    /**
     * Optional; while it is unset, taps on cells do nothing.
     */
    private OnItemClickLitener mOnItemClickLitener;

    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    public HomeOneCategoryAdapter(Context context, List<? extends CategoryItem> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(LayoutInflater.from(context).inflate(R.layout.item_home_one_category, parent, false));
    }

    @Override
    public void onBindViewHolder(final MyHolder holder, int position) {
        CategoryItem bean = list.get(position);
        holder.tvName.setText(bean.getName());
        new ImageLoad(context).displayImage(holder.ivImg, bean.getImg());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked at tap time, so a listener set after binding still receives the taps.
                if (mOnItemClickLitener != null) {
                    // The position is asked at tap time instead of using the bound position, which
                    // can be stale after items move without a rebind.
                    mOnItemClickLitener.onItemClick(holder.itemView, holder.getLayoutPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero cells instead of throwing.
        return list == null ? 0 : list.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        ImageView ivImg;
        TextView tvName;

        MyHolder(View itemView) {
            super(itemView);
            ivImg = itemView.findViewById(R.id.iv_img);
            tvName = itemView.findViewById(R.id.tv_name);
        }
    }
}
