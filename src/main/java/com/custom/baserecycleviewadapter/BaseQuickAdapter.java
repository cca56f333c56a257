package com.custom.baserecycleviewadapter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import org.obvaren.bralelor.R;

/**
 * RecyclerView adapter base: every row is one item layout bound to one element of a data list.
 * Header views sit above the rows and footer views below them (each group in one row of its own),
 * rows report clicks, binding the last row asks for the next page while load more is on, and rows
 * can play an appear animation.
 * <p>
 * A subclass binds a row by overriding one of the two convert forms: with the row's index in the
 * data list, or without it.
 */
public abstract class BaseQuickAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    private static final int ITEM_VIEW = 0;
    private static final int HEADER_VIEW = 0x111;
    private static final int FOOTER_VIEW = 0x222;

    protected Context mContext;
    protected int mLayoutResId;
    protected List<T> mData;

    private LinearLayout mHeaderLayout;
    private LinearLayout mFooterLayout;
    private OnRecyclerViewItemClickListener mItemClickListener;
    private RequestLoadMoreListener mLoadMoreListener;
    private boolean mLoadMoreEnable;
    private boolean mLoading;
    private int mAnimationType;
    private boolean mFirstOnly = true;
    private int mLastAnimatedPosition = -1;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        this.mLayoutResId = layoutResId;
        this.mData = data == null ? new ArrayList<T>() : data;
    }

    public BaseQuickAdapter(Context context, int layoutResId, List<T> data) {
        this(layoutResId, data);
        this.mContext = context;
    }

    /** Binds one row; position is the item's index in the data list. */
    protected void convert(BaseViewHolder helper, T item, int position) {
        convert(helper, item);
    }

    /** Binds one row. */
    protected void convert(BaseViewHolder helper, T item) {
    }

    public List<T> getData() {
        return mData;
    }

    /** Replaces the list (a fresh first page: load more is on again if a listener is set). */
    public void setNewData(List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        mLoading = false;
        mLoadMoreEnable = mLoadMoreListener != null;
        mLastAnimatedPosition = -1;
        notifyDataSetChanged();
    }

    /** Appends a page; a load-more request is over once its page is added. */
    public void addData(List<T> data) {
        mLoading = false;
        if (data == null || data.isEmpty()) {
            return;
        }
        int start = getHeaderCount() + mData.size();
        mData.addAll(data);
        notifyItemRangeInserted(start, data.size());
    }

    /**
     * Shows a page of a paged list: page 1 replaces the rows and later pages append; a page of fewer than 10
     * is the last and ends with the list's end footer. Returns whether more pages may follow.
     */
    public boolean showPage(List<T> rows, int page, Context context) {
        removeAllFooterView();
        if (page == 1) {
            setNewData(rows);
        } else {
            addData(rows);
            notifyDataSetChanged();
        }
        if (rows.size() >= 10) return true;
        addFooterView(View.inflate(context, R.layout.view_footer_load, null));
        return false;
    }

    /** Removes the item at this index of the data list. */
    public void remove(int position) {
        mData.remove(position);
        notifyItemRemoved(getHeaderCount() + position);
    }

    public void addHeaderView(View header) {
        if (mHeaderLayout == null) {
            mHeaderLayout = newGroup(header.getContext());
        }
        mHeaderLayout.addView(header);
        notifyDataSetChanged();
    }

    public void addFooterView(View footer) {
        if (mFooterLayout == null) {
            mFooterLayout = newGroup(footer.getContext());
        }
        mFooterLayout.addView(footer);
        notifyDataSetChanged();
    }

    public void removeAllFooterView() {
        if (mFooterLayout != null && mFooterLayout.getChildCount() > 0) {
            mFooterLayout.removeAllViews();
            notifyDataSetChanged();
        }
    }

    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    /** Turns load more on: binding the last row calls the listener, once until the page arrives. */
    public void setOnLoadMoreListener(RequestLoadMoreListener listener) {
        this.mLoadMoreListener = listener;
        this.mLoadMoreEnable = true;
    }

    /** No further pages: load more stays off until new data is set. */
    public void loadComplete() {
        mLoadMoreEnable = false;
        mLoading = false;
    }

    /** Rows scale in as they appear: the app asks for type 2 (scale in), the only one; 0 is none. */
    public void openLoadAnimation(int animationType) {
        this.mAnimationType = animationType;
    }

    /** Whether a row animates only the first time it appears (true by default). */
    public void isFirstOnly(boolean firstOnly) {
        this.mFirstOnly = firstOnly;
    }

    @Override
    public int getItemCount() {
        return getHeaderCount() + mData.size() + getFooterCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (position < getHeaderCount()) {
            return HEADER_VIEW;
        }
        return position - getHeaderCount() < mData.size() ? ITEM_VIEW : FOOTER_VIEW;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (mContext == null) {
            mContext = parent.getContext();
        }
        if (viewType == HEADER_VIEW || viewType == FOOTER_VIEW) {
            LinearLayout group = viewType == HEADER_VIEW ? mHeaderLayout : mFooterLayout;
            if (group.getParent() != null) {
                ((ViewGroup) group.getParent()).removeView(group);
            }
            return new BaseViewHolder(group);
        }
        return new BaseViewHolder(LayoutInflater.from(mContext).inflate(mLayoutResId, parent, false));
    }

    @Override
    public void onBindViewHolder(final BaseViewHolder holder, int position) {
        if (holder.getItemViewType() != ITEM_VIEW) {
            return;
        }
        if (mItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mItemClickListener.onItemClick(v, holder.getLayoutPosition() - getHeaderCount());
                }
            });
        }
        int index = position - getHeaderCount();
        convert(holder, mData.get(index), index);
        if (mLoadMoreEnable && !mLoading && mLoadMoreListener != null && index == mData.size() - 1) {
            mLoading = true;
            // Posted: the listener may change the list, which is not allowed during a layout pass.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    mLoadMoreListener.onLoadMoreRequested();
                }
            });
        }
    }

    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        int position = holder.getLayoutPosition();
        if (mAnimationType == 0 || holder.getItemViewType() != ITEM_VIEW
                || (mFirstOnly && position <= mLastAnimatedPosition)) {
            return;
        }
        mLastAnimatedPosition = Math.max(mLastAnimatedPosition, position);
        View v = holder.itemView;
        v.animate().cancel();
        v.setScaleX(.5f);
        v.setScaleY(.5f);
        v.animate().scaleX(1f).scaleY(1f).setDuration(300).start();
    }

    private int getHeaderCount() {
        return mHeaderLayout != null && mHeaderLayout.getChildCount() > 0 ? 1 : 0;
    }

    private int getFooterCount() {
        return mFooterLayout != null && mFooterLayout.getChildCount() > 0 ? 1 : 0;
    }

    private static LinearLayout newGroup(Context context) {
        LinearLayout group = new LinearLayout(context);
        group.setOrientation(LinearLayout.VERTICAL);
        group.setLayoutParams(new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return group;
    }

    public interface OnRecyclerViewItemClickListener {
        /** position is the item's index in the data list. */
        void onItemClick(View view, int position);
    }

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }
}
