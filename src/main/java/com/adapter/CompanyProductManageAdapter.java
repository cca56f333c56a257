/*
 * Shows a list of products as RecyclerView rows with an image, title, short title, price and a
 * checkbox, and tracks which rows are checked. Selection is kept in two places. isCheckMap is
 * keyed by adapter position, and the static mDataId list holds product ids and is shared by every
 * instance. The constructor seeds the map for every current position, onBindViewHolder fills any
 * missing entry, and the checkbox listener updates both stores. Row clicks go to the optional
 * OnItemClickLitener, which must be set before rows are bound because the click listener is
 * attached only if it is non-null at bind time.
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

public class CompanyProductManageAdapter extends RecyclerView.Adapter<CompanyProductManageAdapter.MyViewHolder>
{
    private List<CompanyPrductEntity.ListBean.ProductListBean> mDatas;
    private LayoutInflater mInflater;
    private OnItemClickLitener mOnItemClickLitener;
    protected Context context;
    /**
     * Maps position to checked state. Each bind reads the state back from here, so a recycled
     * holder shows the state of the row it now holds rather than the state of its previous row.
     */
    private Map<Integer, Boolean> isCheckMap = new HashMap<>();
    /**
     * Static, so every adapter instance shares it and it outlives any single adapter. An id is
     * appended on check and removed on uncheck.
     */
    public static List<String> mDataId = new ArrayList<>();
    /**
     * Holds the raw price of the row bound last; each call to setPrices overwrites it.
     */
    private String mPrice = "";

    public CompanyProductManageAdapter(Context context, List<CompanyPrductEntity.ListBean.ProductListBean> datas) {
        this.mDatas = datas;
        this.context = context;
        this.mInflater = LayoutInflater.from(context);
        Log.e("s", mDatas + "");
        // Starts every position unchecked. This needs a non-null datas list, and it covers only
        // the positions that exist at construction.
        this.configCheckMap(false);
    }

    public interface OnItemClickLitener
    {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener)
    {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    //配置所有CheckBox的选中状态
    public void configCheckMap(boolean ischeckedOrNot) {
        // Positions added to the list later get no entry here; onBindViewHolder defaults them to
        // false.
        for (int i = 0; i < mDatas.size(); i++) {
            isCheckMap.put(i, ischeckedOrNot);
        }

    }

    @Override
    public CompanyProductManageAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyViewHolder holder = new MyViewHolder(mInflater.inflate(
                R.layout.recyclerview_product_manage_item, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(CompanyProductManageAdapter.MyViewHolder holder, final int position)
    {
        final CompanyPrductEntity.ListBean.ProductListBean productListBean = mDatas.get(position);
        holder.mTvTitle.setText(productListBean.getTitle());
        holder.mTvContent.setText(productListBean.getShort_title());
        setPrices(holder,productListBean);
        // Requests a square image whose side is half the screen width minus
        // CommonUntil.dip2px(context, 6). For example, a 1080 px screen with dip2px returning 18
        // gives 540 − 18 = 522 px.
        LoadImage(holder.mImageView, productListBean.getImg(), CommonUntil
                .getScreenWidth(context) / 2 - CommonUntil.dip2px(context, 6), CommonUntil
                .getScreenWidth(context) / 2 - CommonUntil.dip2px(context,6));
        holder.mImageView.setScaleType(ImageView.ScaleType.FIT_XY);

        // The old listener is cleared before setChecked. Otherwise restoring a recycled holder's
        // state would fire the previous row's listener and add or remove the wrong product id.
        holder.mCheckBox.setOnCheckedChangeListener(null);
        // Without this default, unboxing a null in setChecked would throw a NullPointerException
        // for an unseeded position.
        if (isCheckMap.get(position) == null) {
            isCheckMap.put(position, false);
        }
        holder.mCheckBox.setChecked(isCheckMap.get(position));
        //产品的选择状态
        holder.mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    isCheckMap.put(position, true);
                    mDataId.add(productListBean.getProduct_id());
                    Log.e("s",mDataId.toString());

                } else {
                    isCheckMap.put(position, false);
                    // List.remove(Object) drops only the first equal id.
                    mDataId.remove(productListBean.getProduct_id());
                    Log.e("s",mDataId.toString());
                }
            }
        });
        // 如果设置了回调，则设置点击事件
        if (mOnItemClickLitener != null)
        {
            holder.itemView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // Reads the position when the click happens instead of using the captured
                    // position, so the position reported matches the current layout.
                    int pos = holder.getLayoutPosition();
                    mOnItemClickLitener.onItemClick(holder.itemView, pos);
                }
            });
        }
    }

    /**
     * 设置商品的价格
     * @param holder
     * @param productListBean
     */
    private void setPrices(MyViewHolder holder,CompanyPrductEntity.ListBean.ProductListBean productListBean) {
        // A comma marks a price range. Each part is split at "." into a whole part and a
        // ".fraction" part. For example, "12.50,30" shows "12" and ".50", then "30" with tvPrice4
        // hidden, and llPrice becomes visible. A single price "8.9" shows "8" and ".9", and
        // llPrice is gone. Visibility is set in every branch because holders are reused. Only the
        // first two comma parts are read.
        mPrice = productListBean.getPrice().toString();
        if(mPrice.contains(",")){
            holder.mLinearLayout.setVisibility(View.VISIBLE);
            //价格区间
            String[] ss = mPrice.split(",");
            String s1 = ss[0];
            String s2 = ss[1];
            //第一个价格区间的显示
            if(s1.contains(".")){
                String[] ss1 = s1.split("\\.");
                holder.mTvPrice1.setText(ss1[0]);
                holder.mTvPrice2.setVisibility(View.VISIBLE);
                holder.mTvPrice2.setText("."+ss1[1]);
            }else{
                holder.mTvPrice2.setVisibility(View.GONE);
                holder.mTvPrice1.setText(s1);
            }
            //第二个价格区间显示
            if(s2.contains(".")){
                String[] ss1 = s2.split("\\.");
                holder.mTvPrice3.setText(ss1[0]);
                holder.mTvPrice4.setVisibility(View.VISIBLE);
                holder.mTvPrice4.setText("."+ss1[1]);
            }else{
                holder.mTvPrice4.setVisibility(View.GONE);
                holder.mTvPrice3.setText(s2);
            }
        }else {//只有一个价格的时候
            holder.mLinearLayout.setVisibility(View.GONE);
            if (mPrice.contains(".")) {
                holder.mTvPrice2.setVisibility(View.VISIBLE);
                String[] ss = mPrice.split("\\.");
                holder.mTvPrice1.setText(ss[0]);
                holder.mTvPrice2.setText("." + ss[1]);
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

    //返回各位置的选中状态集合
    public Map<Integer, Boolean> getCheckMap() {
        // Returns the map itself, so changes a caller makes to it show up on the next bind.
        return isCheckMap;

    }
    class MyViewHolder extends RecyclerView.ViewHolder
    {
        ImageView mImageView;
        TextView mTvTitle;
        TextView mTvPrice;
        TextView mTvContent;
        CheckBox mCheckBox;
        //以下为价格
        TextView mTvPrice1,mTvPrice2,mTvPrice3,mTvPrice4;
        LinearLayout mLinearLayout;

        public MyViewHolder(View view)
        {
            super(view);
            mImageView = (ImageView) view.findViewById(R.id.ivImage);
            mTvTitle = (TextView) view.findViewById(R.id.tvTitle);
            mTvPrice = (TextView) view.findViewById(R.id.tvPrice);
            mTvContent = (TextView) view.findViewById(R.id.tvContent);
            mTvPrice1 = (TextView) itemView.findViewById(R.id.tvPrice1);
            mTvPrice2= (TextView) itemView.findViewById(R.id.tvPrice2);
            mTvPrice3= (TextView) itemView.findViewById(R.id.tvPrice3);
            mTvPrice4 = (TextView) itemView.findViewById(R.id.tvPrice4);
            mLinearLayout = (LinearLayout) itemView.findViewById(R.id.llPrice);
            mCheckBox = (CheckBox) itemView.findViewById(R.id.cbCheckBox);
        }
    }

    /**
     * Builds a new ImageLoad on each call.
     */
    protected void LoadImage(ImageView imageView, String url) {
        ImageLoad imageLoad = new ImageLoad(context);
        imageLoad.displayImage(imageView, url);

    }

    /**
     * 设置图片
     *
     * @param width
     * @param height
     */
    protected void LoadImage(ImageView imageView, String url, int width, int height) {

        ImageLoad imageLoad = new ImageLoad(context);
        imageLoad.displayImage(imageView, url, width, height);

    }

    /**
     * The bundle is passed as the extras of an Intent that targets clz and is started from the
     * stored context.
     */
    protected void StartActivity(Class<?> clz, Bundle bundle) {
        Intent intent = new Intent(context, clz);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
}
