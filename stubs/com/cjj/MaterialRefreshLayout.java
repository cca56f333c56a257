// Stand-in for the MaterialRefreshLayout library's MaterialRefreshLayout (not served by any registry
// here): pull to refresh and load more around the one list it holds. Pulling down while the list is
// at its top calls onRefresh; with load more on, pulling up at the bottom or scrolling the list to
// its bottom calls onRefreshLoadMore. A spinner shows at the top or bottom until the matching
// finish call. Load more is off until setLoadMore(true).
package com.cjj;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public class MaterialRefreshLayout extends FrameLayout {

    private MaterialRefreshListener mListener;
    private boolean mLoadMore;
    private boolean mRefreshing;
    private boolean mLoadingMore;
    private ProgressBar mHeader;
    private ProgressBar mFooter;
    private final int mTouchSlop;
    /** Pull distance (after damping) that starts a refresh or a load. */
    private final float mTriggerDistance;
    private float mDownY;
    /** 1 while pulling down at the top, -1 while pulling up at the bottom, 0 otherwise. */
    private int mPull;
    private boolean mAtBottom;

    private final ViewTreeObserver.OnScrollChangedListener mScrollWatcher =
            new ViewTreeObserver.OnScrollChangedListener() {
                @Override
                public void onScrollChanged() {
                    View list = getList();
                    // The list has been scrolled and can go no further down: it has just reached
                    // its bottom (scrolls elsewhere in the window leave it where it was).
                    boolean atBottom = list != null && list.canScrollVertically(-1) && !list.canScrollVertically(1);
                    if (atBottom && !mAtBottom) {
                        startLoadMore();
                    }
                    mAtBottom = atBottom;
                }
            };

    public MaterialRefreshLayout(Context context) {
        this(context, null);
    }

    public MaterialRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mTriggerDistance = 56 * context.getResources().getDisplayMetrics().density;
    }

    public void setMaterialRefreshListener(MaterialRefreshListener listener) {
        this.mListener = listener;
    }

    public void setLoadMore(boolean loadMore) {
        this.mLoadMore = loadMore;
    }

    public void finishRefresh() {
        mRefreshing = false;
        if (mHeader != null) {
            mHeader.setVisibility(GONE);
        }
    }

    public void finishRefreshLoadMore() {
        mLoadingMore = false;
        if (mFooter != null) {
            mFooter.setVisibility(GONE);
        }
    }

    private View getList() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    private void startRefresh() {
        if (mListener == null || mRefreshing || mLoadingMore) {
            return;
        }
        mRefreshing = true;
        mHeader = show(mHeader, Gravity.TOP);
        mListener.onRefresh(this);
    }

    private void startLoadMore() {
        if (mListener == null || !mLoadMore || mRefreshing || mLoadingMore) {
            return;
        }
        mLoadingMore = true;
        mFooter = show(mFooter, Gravity.BOTTOM);
        mListener.onRefreshLoadMore(this);
    }

    private ProgressBar show(ProgressBar spinner, int gravity) {
        if (spinner == null) {
            spinner = new ProgressBar(getContext());
            addView(spinner, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                    gravity | Gravity.CENTER_HORIZONTAL));
        }
        spinner.setVisibility(VISIBLE);
        spinner.bringToFront();
        return spinner;
    }

    /** Which pull a finger that moved dy from where it went down starts, given where the list is. */
    private int pullFor(float dy) {
        View list = getList();
        if (list == null || mRefreshing || mLoadingMore) {
            return 0;
        }
        if (dy > mTouchSlop && !list.canScrollVertically(-1)) {
            return 1;
        }
        if (dy < -mTouchSlop && mLoadMore && !list.canScrollVertically(1)) {
            return -1;
        }
        return 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mPull = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                mPull = pullFor(ev.getY() - mDownY);
                break;
            default:
                break;
        }
        return mPull != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View list = getList();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mPull = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mPull == 0) {
                    mPull = pullFor(ev.getY() - mDownY);
                }
                if (mPull != 0 && list != null) {
                    float offset = (ev.getY() - mDownY) / 2;
                    list.setTranslationY(mPull > 0 ? Math.max(0, offset) : Math.min(0, offset));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                float pulled = list == null ? 0 : Math.abs(list.getTranslationY());
                if (list != null) {
                    list.animate().translationY(0).setDuration(200).start();
                }
                int pull = mPull;
                mPull = 0;
                if (ev.getActionMasked() == MotionEvent.ACTION_UP && pulled >= mTriggerDistance) {
                    if (pull > 0) {
                        startRefresh();
                    } else if (pull < 0) {
                        startLoadMore();
                    }
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnScrollChangedListener(mScrollWatcher);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(mScrollWatcher);
        super.onDetachedFromWindow();
    }
}
