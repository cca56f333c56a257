/*
 * A RecyclerView adapter that shows products as a grid of square images with titles. Each holder
 * is inflated from recyclerview_classify_item. Binding shows ivImage3, hides ivImage, and loads
 * the picture sized to half the screen width less a small margin. Clicks reach an outside
 * OnItemClickLitener with the row's current position, and a StartActivity helper builds an Intent
 * that carries a Bundle.
 */
package com.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.common.CommonUntil;
import com.common.ImageLoad;
import com.entity.ProductEntity;

import java.util.List;

import org.obvaren.bralelor.R;

public class SecondaryClassifyGridAdapter extends RecyclerView.Adapter<SecondaryClassifyGridAdapter.MyHodler> {

    private Context context;

    private List<ProductEntity.ListBean.ProductListBean> beanList;

    public SecondaryClassifyGridAdapter(Context context, List<ProductEntity.ListBean.ProductListBean> beanList) {
        this.context = context;
        this.beanList = beanList;
    }

    /**
     * Null until setOnItemClickLitener is called, so rows bound before then get no click listener.
     */
    private OnItemClickLitener mOnItemClickLitener;

    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    @Override
    public MyHodler onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHodler(LayoutInflater.from(context).inflate(R.layout.recyclerview_classify_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final MyHodler holder, int position) {
        ProductEntity.ListBean.ProductListBean bean = beanList.get(position);
        holder.mTvTitle.setText(bean.getTitle());
        holder.ivImage3.setVisibility(View.VISIBLE);
        holder.mImageView.setVisibility(View.GONE);
        // Width and height are both screenWidth / 2 - dip2px(6), which gives a square. On a screen
        // 1080 pixels wide where 6dp is 18px, that is 540 - 18 = 522 pixels.
        LoadImage(holder.ivImage3, bean.getImg(), CommonUntil.getScreenWidth(context) / 2 - CommonUntil.dip2px(context, 6), CommonUntil.getScreenWidth(context) / 2 - CommonUntil.dip2px(context, 6));
        // FIT_XY stretches the image to fill the view in both directions, ignoring its aspect
        // ratio.
        holder.ivImage3.setScaleType(ImageView.ScaleType.FIT_XY);
        if (mOnItemClickLitener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time rather than bind time, so it reflects
                    // inserts or moves made since the row was bound.
                    int pos = holder.getLayoutPosition();
                    mOnItemClickLitener.onItemClick(holder.itemView, pos);
                }
            });
        }
    }

    public class MyHodler extends RecyclerView.ViewHolder {

        ImageView ivImage3, mImageView;
        TextView mTvTitle;

        public MyHodler(View itemView) {
            super(itemView);
            mImageView = itemView.findViewById(R.id.ivImage);
            ivImage3 = itemView.findViewById(R.id.ivImage3);
            mTvTitle = itemView.findViewById(R.id.tvTitle);
        }
    }

    @Override
    public int getItemCount() {
        // Counts the list given to the constructor, which must not be null; onBindViewHolder reads
        // from the same list.
        return beanList.size();
    }

    protected void LoadImage(ImageView imageView, String imgUrl) {
        ImageLoad il = new ImageLoad(context);
        il.displayImage(imageView, imgUrl);
    }

    protected void LoadImage(ImageView imageView, String imgUrl, int width, int height) {
        ImageLoad il = new ImageLoad(context);
        il.displayImage(imageView, imgUrl, width, height);
    }

    /**
     * Copies bundle into the intent's extras and starts targetActivity from the adapter's stored
     * context.
     */
    protected void StartActivity(Class<?> targetActivity, Bundle bundle) {
        Intent intent = new Intent(context, targetActivity);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
}
