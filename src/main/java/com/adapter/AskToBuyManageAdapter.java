/*
 * Shows product entries in a RecyclerView with title, short title, an image, a split price display
 * and a checkbox per row. Checked state lives in isCheckMap by position, and checking or
 * unchecking a row also adds or removes that product's id in the static mDataId list, which every
 * instance shares. Item taps go to an optional OnItemClickLitener, which must be set before rows
 * bind to take effect. Helpers load images through ImageLoad and start activities with a bundle.
 */
package com.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.CommonUntil;
import com.common.ImageLoad;
import com.entity.CompanyPrductEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.obvaren.bralelor.R;

public class AskToBuyManageAdapter extends RecyclerView.Adapter<AskToBuyManageAdapter.MyViewHolder> {

    private LayoutInflater mInflater;
    protected Context context;
    private List<CompanyPrductEntity.ListBean.ProductListBean> mDatas;
    /**
     * Maps row position to checked state; filled for each index at construction and for new
     * positions as they bind.
     */
    private Map<Integer, Boolean> isCheckMap = new HashMap<>();
    private String mPrice = "";
    /**
     * Product ids of checked rows in the order they were checked; being static, it keeps its
     * contents across adapter instances and is not cleared by this class.
     */
    public static List<String> mDataId = new ArrayList<>();

    public AskToBuyManageAdapter(Context context, List<CompanyPrductEntity.ListBean.ProductListBean> data) {
        mDatas = data;
        this.context = context;
        mInflater = LayoutInflater.from(context);
        Log.e("s",""+mDatas);
        // Requires a non-null list; seeds every index with false.
        configCheckMap(false);
    }

    public interface OnItemClickLitener {
        void onItemClick(View view, int layoutPosition);
    }

    private OnItemClickLitener mOnItemClickLitener;

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    /**
     * Writes bool to every current index but leaves mDataId as it is; rows show the new state on
     * their next bind.
     */
    public void configCheckMap(boolean bool) {
        for (int i = 0; i < mDatas.size(); i++) {
            isCheckMap.put(i, bool);
        }
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyViewHolder holder = new MyViewHolder(mInflater.inflate(R.layout.recyclerview_product_manage_item, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final CompanyPrductEntity.ListBean.ProductListBean entity = mDatas.get(position);
        holder.mTvTitle.setText(entity.getTitle());
        holder.mTvContent.setText(entity.getShort_title());
        setPrices(holder,entity);
        // Both the width argument and the one named scaletype receive half the screen width less
        // 6dp converted to pixels.
        LoadImage(holder.mImageView, entity.getImg(), CommonUntil.getScreenWidth(context) / 2 - CommonUntil.dip2px(context, 6), CommonUntil.getScreenWidth(context) / 2 - CommonUntil.dip2px(context, 6));
        holder.mImageView.setScaleType(ImageView.ScaleType.FIT_XY);
        holder.mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The listener keeps the bind-time position and entity. Returning when the map
                // already holds the new state stops mDataId from gaining a duplicate id, or losing
                // one, when setChecked only restores a stored state.
                if (Boolean.valueOf(isChecked).equals(isCheckMap.get(position))) {
                    return;
                }
                if (isChecked) {
                    isCheckMap.put(position, true);
                    mDataId.add(entity.getProduct_id());
                    Log.e("s",mDataId.toString());
                } else {
                    isCheckMap.put(position, false);
                    // remove(Object) drops the first matching id string.
                    mDataId.remove(entity.getProduct_id());
                    Log.e("s",mDataId.toString());

                }
            }
        });
        //这里要做个判断  防止多次添加数据错误
        if (isCheckMap.get(position) == null) {
            // Positions never seen before default to false, so unboxing in setChecked below gets a
            // value.
            isCheckMap.put(position, false);
        }
        // The listener is already set, so restoring a state that differs from the holder's current
        // one runs it, but it returns early because isCheckMap already holds that state.
        holder.mCheckBox.setChecked(isCheckMap.get(position));

        //如果设置了回调，则设置点击事件
        if (mOnItemClickLitener != null) {
            // getLayoutPosition is read at click time, so a row moved since binding reports its
            // current place.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = holder.getLayoutPosition();
                    mOnItemClickLitener.onItemClick(holder.itemView, pos);
                }
            });
        }
    }
    /**
     * Splits the price on a comma and then on the dot, e.g. "9.9,20" gives "9", ".9", "20" and
     * hides mTvPrice4. Fraction views are set VISIBLE again explicitly because a recycled holder
     * may have had them hidden by an earlier bind.
     */
    private void setPrices(MyViewHolder holder, CompanyPrductEntity.ListBean.ProductListBean list_data_bean){
        mPrice = list_data_bean.getPrice().toString();
        if (list_data_bean.getPrice().contains(",")) {
            holder.mLinearLayout.setVisibility(View.VISIBLE);
            String[] strings = mPrice.split(",");
            String s1 = strings[0];
            String s2 = strings[1];
            if (s1.contains(".")) {
                // Escaped because split takes a regular expression.
                String[] s3 = s1.split("\\.");
                holder.mTvPrice1.setText(s3[0]);
                holder.mTvPrice2.setVisibility(View.VISIBLE);
                holder.mTvPrice2.setText("."+s3[1]);
            } else {
                holder.mTvPrice2.setVisibility(View.GONE);
                holder.mTvPrice1.setText(s1);
            }
            if (s2.contains(".")) {
                String[] s4 = s2.split("\\.");
                holder.mTvPrice3.setText(s4[0]);
                holder.mTvPrice4.setVisibility(View.VISIBLE);
                holder.mTvPrice4.setText("."+s4[1]);
            } else {
                holder.mTvPrice4.setVisibility(View.GONE);
                holder.mTvPrice3.setText(s2);
            }

        } else {
            if (mPrice.contains(".")) {
                String[] s5 = mPrice.split("\\.");
                holder.mTvPrice1.setText(s5[0]);
                holder.mTvPrice2.setVisibility(View.VISIBLE);
                holder.mTvPrice2.setText("."+s5[1]);
            } else {
                holder.mTvPrice2.setVisibility(View.GONE);
                holder.mTvPrice1.setText(mPrice);
            }

        }
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }


    class MyViewHolder extends RecyclerView.ViewHolder {
        public MyViewHolder(View arg0) {
            super(arg0);
            mImageView = (ImageView) arg0.findViewById(R.id.ivImage);
            mTvTitle = (TextView) arg0.findViewById(R.id.tvTitle);
            mTvPrice = (TextView) arg0.findViewById(R.id.tvPrice);
            mTvContent = (TextView) arg0.findViewById(R.id.tvContent);
            mTvPrice1 = itemView.findViewById(R.id.tvPrice1);
            mTvPrice2 = itemView.findViewById(R.id.tvPrice2);
            mTvPrice3 = itemView.findViewById(R.id.tvPrice3);
            mTvPrice4 = itemView.findViewById(R.id.tvPrice4);
            mLinearLayout = itemView.findViewById(R.id.llPrice);
        }

        ImageView mImageView;
        TextView mTvTitle;
        TextView mTvPrice;
        TextView mTvContent;
        /**
         * Field initializers run after super(arg0), so itemView is already set here.
         */
        CheckBox mCheckBox = (CheckBox) itemView.findViewById(R.id.cbCheckBox);
        TextView mTvPrice1;
        TextView mTvPrice2;
        LinearLayout mLinearLayout;
        TextView mTvPrice3;
        TextView mTvPrice4;
    }

    /**
     * Returns the live map, so changes made by callers affect what the next bind shows.
     */
    public Map<Integer, Boolean> getCheckMap() {
        return isCheckMap;
    }

    protected void LoadImage(ImageView imageView, String url) {
        // A new ImageLoad is created for each call.
        ImageLoad imageLoad = new ImageLoad(context);
        imageLoad.displayImage(imageView, url);
    }

    protected void LoadImage(ImageView imageView, String url, int width, int scaletype) {
        ImageLoad imageLoad = new ImageLoad(context);
        imageLoad.displayImage(imageView, url, width, scaletype);
    }


    protected void StartActivity(Class<?> activity, Bundle b) {
        // The bundle's extras are copied into the intent and the activity is started from the
        // adapter's context.
        Intent intent = new Intent(context, activity);
        intent.putExtras(b);
        context.startActivity(intent);
    }
}
