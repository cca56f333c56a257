/*
 * RecyclerView adapter for a news list: onCreateViewHolder inflates recycler_information_item and
 * MyViewHolder looks up its views once. onBindViewHolder fills them through initData and attaches
 * click and long-click handlers when a listener is set. initData picks the image area by image
 * count and the collect icon by collect code. LoadImage and StartActivity use the stored context,
 * the first to display a URL through ImageLoad, the second to open an activity with a Bundle of
 * extras.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.ImageLoad;
import com.entity.InformationEntity;

import java.util.List;

import org.obvaren.bralelor.R;

public class InformationAdapter extends RecyclerView.Adapter<InformationAdapter.MyViewHolder> {
    private LayoutInflater mInfater;
    private List<InformationEntity.ListBean.NewslistBean> mData;
    /**
     * Used by LoadImage and StartActivity.
     */
    protected Context context;

    /**
     * Must be called before rows are bound: onBindViewHolder attaches handlers only if the
     * listener is set at bind time, so rows bound earlier stay without handlers until they are
     * bound again.
     */
    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false lets the item take the RecyclerView's
        // layout params while the RecyclerView adds the view itself.
        MyViewHolder holder = new MyViewHolder(mInfater.inflate(R.layout.recycler_information_item, parent, false));
        return holder;
    }

    public InformationAdapter(Context context, List<InformationEntity.ListBean.NewslistBean> mData) {
        this.context = context;
        mInfater = LayoutInflater.from(context);
        this.mData = mData;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        InformationEntity.ListBean.NewslistBean dataBeanX = mData.get(position);
        initData(holder, dataBeanX);
        if (mOnItemClickLitener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time instead of captured at bind, so it stays
                    // right after items are inserted or removed without a rebind.
                    int pos = holder.getLayoutPosition();
                    mOnItemClickLitener.OnItemClick(holder.itemView, pos);
                }
            });
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int pos = holder.getLayoutPosition();
                    mOnItemClickLitener.OnItemLongClick(holder.itemView, pos);
                    // Returning false leaves the long press unconsumed, so the view may also
                    // deliver a normal click when released.
                    return false;
                }
            });
        }
    }

    private void initData(MyViewHolder holder, InformationEntity.ListBean.NewslistBean dataBeanX) {
        holder.mTvTitle.setText(dataBeanX.getTitle());
        holder.mTvTitleaSsistant.setText(dataBeanX.getShort_title());
        holder.mTvComment.setText(dataBeanX.getComment_count());
        holder.mTvCollectfalse.setText(dataBeanX.getCollect_count());
        holder.mTvTime.setText(dataBeanX.getAddtime());
        // One collect code sets the collectfalse background and another the collecttrue one; any
        // other code sets no background here.
        if (dataBeanX.getCollect_code().equals("40005")) {
            holder.mIvCollec.setBackgroundResource(R.mipmap.collectfalse);
        } else if (dataBeanX.getCollect_code().equals("40006")) {
            holder.mIvCollec.setBackgroundResource(R.mipmap.collecttrue);
        }
        // An empty short title hides the secondary line with GONE, so it takes no space; otherwise
        // it is shown again, which matters because holders are reused.
        if (dataBeanX.getShort_title().equals("")) {
            holder.mTvTitleaSsistant.setVisibility(View.GONE);
        } else {
            holder.mTvTitleaSsistant.setVisibility(View.VISIBLE);
        }
        //加载图片
        if (dataBeanX.getImage().size() == 0) {
            // Image count picks the layout: 0 hides both image areas, 1 or 2 shows the single
            // large image with only the first URL, and 3 shows the three-image strip; for example
            // two URLs load just the first into mImageView. Counts above three set nothing here.
            holder.mImageView.setVisibility(View.GONE);
            holder.mLinearLayout.setVisibility(View.GONE);
        } else if (dataBeanX.getImage().size() == 1) {
            holder.mImageView.setVisibility(View.VISIBLE);
            holder.mLinearLayout.setVisibility(View.GONE);
            LoadImage(holder.mImageView, dataBeanX.getImage().get(0));
        } else if (dataBeanX.getImage().size() == 2) {
            holder.mImageView.setVisibility(View.VISIBLE);
            holder.mLinearLayout.setVisibility(View.GONE);
            LoadImage(holder.mImageView, dataBeanX.getImage().get(0));
        } else if (dataBeanX.getImage().size() == 3) {
            holder.mImageView.setVisibility(View.GONE);
            holder.mLinearLayout.setVisibility(View.VISIBLE);
            LoadImage(holder.mImageView1, dataBeanX.getImage().get(0));
            LoadImage(holder.mImageView2, dataBeanX.getImage().get(1));
            LoadImage(holder.mImageView3, dataBeanX.getImage().get(2));
        }
        //设置图片的拉伸类型
        holder.mImageView.setScaleType(ImageView.ScaleType.FIT_XY);
        // FIT_XY is set on every bind for all four image views, stretching each image to fill its
        // view regardless of aspect ratio.
        holder.mImageView1.setScaleType(ImageView.ScaleType.FIT_XY);
        holder.mImageView2.setScaleType(ImageView.ScaleType.FIT_XY);
        holder.mImageView3.setScaleType(ImageView.ScaleType.FIT_XY);
    }

    @Override
    public int getItemCount() {
        // One item per news entry in mData, which is the caller's list itself rather than a copy.
        return mData.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView mTvTitle, mTvTime, mTvComment, mTvCollectfalse, mTvTitleaSsistant;
        private ImageView mImageView, mImageView1, mImageView2, mImageView3, mIvCollec;
        private LinearLayout mLinearLayout;

        /**
         * Views are looked up once per holder here, so binding does not search the hierarchy
         * again.
         */
        public MyViewHolder(final View itemView) {
            super(itemView);
            mTvTitle = (TextView) itemView.findViewById(R.id.tvTitle);
            mTvTitleaSsistant = (TextView) itemView.findViewById(R.id.tvTitleaSsistant);
            mTvComment = (TextView) itemView.findViewById(R.id.tvComment);
            mTvCollectfalse = (TextView) itemView.findViewById(R.id.tvCollectfalse);
            mTvTime = (TextView) itemView.findViewById(R.id.tvTime);
            mImageView = (ImageView) itemView.findViewById(R.id.ivImage);
            mImageView1 = (ImageView) itemView.findViewById(R.id.ivImage1);
            mImageView2 = (ImageView) itemView.findViewById(R.id.ivImage2);
            mImageView3 = (ImageView) itemView.findViewById(R.id.ivImage3);
            mIvCollec = (ImageView) itemView.findViewById(R.id.ivCollec);
            mLinearLayout = (LinearLayout) itemView.findViewById(R.id.ll_layout);
        }
    }

    /**
     * Null until setOnItemClickLitener is called.
     */
    private OnItemClickLitener mOnItemClickLitener;

    public interface OnItemClickLitener {
        void OnItemClick(View view, int position);

        void OnItemLongClick(View view, int position);

    }

    /**
     * A new ImageLoad is created per call from the stored context and then shows url in imageView.
     */
    protected void LoadImage(ImageView imageView, String url) {
        ImageLoad load = new ImageLoad(context);
        load.displayImage(imageView, url);
    }

    /**
     * The entries of data are added to the Intent's extras, and the target activity is started
     * from the stored context.
     */
    protected void StartActivity(Class<?> clazz, Bundle data) {
        Intent intent = new Intent(context, clazz);
        intent.putExtras(data);
        context.startActivity(intent);
    }
}
