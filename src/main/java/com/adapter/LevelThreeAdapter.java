/*
 * Binds third-level classification items into a RecyclerView. It reuses the classify item layout
 * but centres the title and shows only the second image view, which holds the item's logo sized to
 * a fraction of the screen. Clicks go to an optional listener, which must be set before binding,
 * along with the position at click time. It also has helpers that load images through a new
 * ImageLoad and start activities with a Bundle.
 */
package com.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.common.CommonUntil;
import com.common.ImageLoad;
import com.entity.ClassifyEntity;

import java.util.List;

import org.obvaren.bralelor.R;

public class LevelThreeAdapter extends RecyclerView.Adapter<LevelThreeAdapter.Hodler>{
    private Context context;
    private List<ClassifyEntity.ListBean.CategoryBean.ChildBean.ThreeBeen> data;

    public interface OnItemClickListener {
        void OnItemClick(View view, int position);
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * The list is kept by reference, so the caller must call notify methods after changing it.
     */
    public LevelThreeAdapter(Context context, List<ClassifyEntity.ListBean.CategoryBean.ChildBean.ThreeBeen> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public Hodler onCreateViewHolder(ViewGroup parent, int viewType) {
        View view=LayoutInflater.from(context).inflate(R.layout.recyclerview_classify_item,parent,false);
        return new Hodler(view);
    }

    @Override
    public void onBindViewHolder(final Hodler holder, int position) {
        // Padding, width in ems and gravity are set on every bind because the shared layout is
        // styled differently for other lists.
        holder.tvTitle.setPadding(0,0,0,0);
        holder.tvTitle.setEms(6);
        holder.tvTitle.setGravity(Gravity.CENTER);
        holder.tvTitle.setText(data.get(position).getName());
        Log.e("name===",data.get(position).getName());
        // Only ivImage2 is used here. It is cleared first so a reused holder does not flash the
        // previous logo while the new one loads.
        holder.ivImage.setVisibility(View.GONE);
        holder.ivImage2.setVisibility(View.VISIBLE);
        holder.ivImage2.setImageDrawable(null);
        // A null logo throws at equals, and the catch swallows it, so the row just keeps its
        // cleared image. An empty logo skips loading.
        try {
            if(!data.get(position).getLogo().equals("")){
                // The load size is half the screen width minus 6dp by a third of the screen width
                // minus 6dp. On a 1080px-wide screen where 6dp is 18px, that gives 522x342.
                LoadImage(holder.ivImage2,data.get(position).getLogo(),CommonUntil.getScreenWidth(context)/2- CommonUntil.dip2px(context,6),CommonUntil.getScreenWidth(context)/3- CommonUntil.dip2px(context,6));
                holder.ivImage2.setScaleType(ImageView.ScaleType.FIT_XY);
            }
        }catch (NullPointerException ex){

        }

        //如果设置了回调，则设置点击事件
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getLayoutPosition is read when the click happens, not captured at bind, so
                    // inserts or removals since binding do not give a stale index.
                    int pos = holder.getLayoutPosition();
                    onItemClickListener.OnItemClick(holder.itemView, pos);
                }
            });
        }
    }

    /**
     * Looks up the two image views and the title once per inflated row.
     */
    public class Hodler extends RecyclerView.ViewHolder {
        ImageView ivImage,ivImage2;
        TextView tvTitle;

        public Hodler(View view) {
            super(view);
            ivImage=view.findViewById(R.id.ivImage);
            ivImage2=view.findViewById(R.id.ivImage2);
            tvTitle=view.findViewById(R.id.tvTitle);
        }

    }
    @Override
    public int getItemCount() {
        return data.size();
    }
    /**
     * Each call builds a new ImageLoad from the stored context.
     */
    protected void LoadImage(ImageView ivImage, String path) {
        new ImageLoad(context).displayImage(ivImage, path);
    }
    protected void LoadImage(ImageView ivImage, String path,int width,int height) {
        new ImageLoad(context).displayImage(ivImage, path,width,height);
    }
    protected void StartActivity(Class<?> class1, Bundle bundle) {
        Intent intent = new Intent(context, class1);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
}
