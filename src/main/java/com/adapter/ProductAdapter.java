/*
 * Binds any list of ProductItem beans to rows inflated from layoutId, by default
 * home_rv_product_item. Each row shows the bean's title, short title, price through TextViewPrice,
 * and picture. A subclass picks another layout through the protected constructor or overrides
 * displayImage to size the picture differently, while binding and click handling stay here. A tap
 * reports the row's position to OnItemClickLitener, and the screen looks up the bean itself.
 */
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
import com.entity.ProductItem;
import com.view.TextViewPrice;

import java.util.List;

import org.obvaren.bralelor.R;

/**
 * 产品（网格）
 * Two-column product grid: square picture, title, short title and price. The screen opens the
 * product on a tap; SecondaryClassifyListAdapter shows the same list as rows. The other product
 * lists subclass it with their own bean, which implements ProductItem.
 */
public class ProductAdapter extends RecyclerView.Adapter<ProductAdapter.MyHolder> {

    protected Context context;
    /**
     * The wildcard lets each subclass pass a list of its own bean type; the adapter only reads
     * from it.
     */
    private List<? extends ProductItem> list;
    private final int layoutId;
    private OnItemClickLitener mOnItemClickLitener;

    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    public ProductAdapter(Context context, List<? extends ProductItem> list) {
        this(context, list, R.layout.home_rv_product_item);
    }

    /** For a subclass that shows the same views in another row layout. */
    protected ProductAdapter(Context context, List<? extends ProductItem> list, int layoutId) {
        this.context = context;
        this.list = list;
        this.layoutId = layoutId;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layoutId; viewType is ignored.
        return new MyHolder(LayoutInflater.from(context).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(final MyHolder holder, int position) {
        ProductItem bean = list.get(position);
        holder.tvTitle.setText(bean.getTitle());
        holder.tvContent.setText(bean.getShort_title());
        holder.tvmPrice.setmPrice(bean.getPrice());
        displayImage(holder.ivImage, bean.getImg());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickLitener != null) {
                    // The position is taken at tap time, so it stays right after rows above are
                    // inserted or removed and the holder is rebound.
                    mOnItemClickLitener.onItemClick(holder.itemView, holder.getLayoutPosition());
                }
            }
        });
    }

    /** The grid's picture: a square half the screen wide. */
    protected void displayImage(ImageView imageView, String url) {
        // For example, if dip2px gives 18 on a 1080px-wide screen, the picture loads at 522 by
        // 522. The view's own size is left to the layout.
        int size = CommonUntil.getScreenWidth(context) / 2 - CommonUntil.dip2px(context, 6);
        new ImageLoad(context).displayImage(imageView, url, size, size);
    }

    @Override
    public int getItemCount() {
        // A null list gives an empty grid.
        return list == null ? 0 : list.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        ImageView ivImage;
        TextView tvTitle, tvContent;
        TextViewPrice tvmPrice;

        /**
         * Any layoutId used must contain views with these four ids; a missing one leaves its field
         * null, and onBindViewHolder then throws NullPointerException.
         */
        MyHolder(View itemView) {
            super(itemView);
            ivImage = itemView.findViewById(R.id.ivImage);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvContent = itemView.findViewById(R.id.tvContent);
            tvmPrice = itemView.findViewById(R.id.tvmPrice);
        }
    }
}
