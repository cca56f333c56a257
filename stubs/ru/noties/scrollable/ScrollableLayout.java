// Stand-in for the Scrollable library's ScrollableLayout (not served by any registry here): a
// FrameLayout that scrolls its own content up by at most its max scroll (a header sliding away
// above sticky tabs) before the inner list scrolls. Dragging up scrolls the layout until the max
// scroll; dragging down scrolls it back once the inner list (asked through the
// CanScrollVerticallyDelegate) is at its top. A fling that runs past the max scroll hands the rest
// to the OnFlingOverListener. Children are measured with the max scroll added to the height, so
// content below the header fills the screen when scrolled. Layout attribute:
// app:scrollable_maxScroll (dimension).
package ru.noties.scrollable;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.OverScroller;

import org.obvaren.bralelor.R;

public class ScrollableLayout extends FrameLayout {

    private final int mMaxScrollY;
    private final int mTouchSlop;
    private final int mMinFling;
    private final int mMaxFling;
    private final OverScroller mScroller;
    private VelocityTracker mVelocity;
    private CanScrollVerticallyDelegate mCanScrollDelegate;
    private OnFlingOverListener mFlingOverListener;
    private OnScrollChangedListener mScrollChangedListener;
    private float mDownY;
    private float mLastY;
    private boolean mDragging;
    private boolean mFlingingUp;
    private long mFlingStart;

    public ScrollableLayout(Context context) {
        this(context, null);
    }

    public ScrollableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ScrollableLayout);
        mMaxScrollY = a.getDimensionPixelSize(R.styleable.ScrollableLayout_scrollable_maxScroll, 0);
        a.recycle();
        ViewConfiguration vc = ViewConfiguration.get(context);
        mTouchSlop = vc.getScaledTouchSlop();
        mMinFling = vc.getScaledMinimumFlingVelocity();
        mMaxFling = vc.getScaledMaximumFlingVelocity();
        mScroller = new OverScroller(context);
    }

    public void setCanScrollVerticallyDelegate(CanScrollVerticallyDelegate delegate) {
        this.mCanScrollDelegate = delegate;
    }

    public void setOnFlingOverListener(OnFlingOverListener listener) {
        this.mFlingOverListener = listener;
    }

    public void setOnScrollChangedListener(OnScrollChangedListener listener) {
        this.mScrollChangedListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int mode = MeasureSpec.getMode(heightMeasureSpec);
        if (mode == MeasureSpec.UNSPECIFIED) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        int height = MeasureSpec.getSize(heightMeasureSpec);
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height + mMaxScrollY, MeasureSpec.EXACTLY));
        setMeasuredDimension(getMeasuredWidth(), height);
    }

    /** Whether this layout itself scrolls for a drag in direction (positive: content moves up). */
    private boolean canScrollSelf(int direction) {
        if (direction > 0) {
            return getScrollY() < mMaxScrollY;
        }
        return getScrollY() > 0 && (mCanScrollDelegate == null || !mCanScrollDelegate.canScrollVertically(-1));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = mLastY = ev.getY();
                mDragging = false;
                mScroller.forceFinished(true);
                startVelocity(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = mDownY - ev.getY();
                if (!mDragging && Math.abs(dy) > mTouchSlop && canScrollSelf(dy > 0 ? 1 : -1)) {
                    mDragging = true;
                    mLastY = ev.getY();
                }
                if (mVelocity != null) {
                    mVelocity.addMovement(ev);
                }
                break;
            default:
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = mLastY = ev.getY();
                mScroller.forceFinished(true);
                startVelocity(ev);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mVelocity != null) {
                    mVelocity.addMovement(ev);
                }
                float dy = mLastY - ev.getY();
                if (!mDragging && Math.abs(mDownY - ev.getY()) > mTouchSlop && canScrollSelf(dy > 0 ? 1 : -1)) {
                    mDragging = true;
                }
                if (mDragging) {
                    scrollTo(0, getScrollY() + (int) dy);
                }
                mLastY = ev.getY();
                return true;
            case MotionEvent.ACTION_UP:
                if (mDragging && mVelocity != null) {
                    mVelocity.addMovement(ev);
                    mVelocity.computeCurrentVelocity(1000, mMaxFling);
                    int velocity = -(int) mVelocity.getYVelocity();
                    if (Math.abs(velocity) > mMinFling) {
                        fling(velocity);
                    }
                }
                endDrag();
                return true;
            case MotionEvent.ACTION_CANCEL:
                endDrag();
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    private void startVelocity(MotionEvent ev) {
        if (mVelocity == null) {
            mVelocity = VelocityTracker.obtain();
        } else {
            mVelocity.clear();
        }
        mVelocity.addMovement(ev);
    }

    private void endDrag() {
        mDragging = false;
        if (mVelocity != null) {
            mVelocity.recycle();
            mVelocity = null;
        }
    }

    /** velocity: pixels per second, positive when the content moves up. */
    private void fling(int velocity) {
        mFlingingUp = velocity > 0;
        mFlingStart = AnimationUtils.currentAnimationTimeMillis();
        mScroller.fling(0, getScrollY(), 0, velocity, 0, 0, Integer.MIN_VALUE / 2, Integer.MAX_VALUE / 2);
        postInvalidateOnAnimation();
    }

    @Override
    public void computeScroll() {
        if (!mScroller.computeScrollOffset()) {
            return;
        }
        int y = mScroller.getCurrY();
        boolean over = mFlingingUp ? y >= mMaxScrollY : y <= 0;
        if (over) {
            if (mFlingingUp && mFlingOverListener != null) {
                long left = mScroller.getDuration() - (AnimationUtils.currentAnimationTimeMillis() - mFlingStart);
                mFlingOverListener.onFlingOver(mScroller.getFinalY() - mMaxScrollY, Math.max(0, left));
            }
            mScroller.forceFinished(true);
        }
        scrollTo(0, y);
        if (!over) {
            postInvalidateOnAnimation();
        }
    }

    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(x, Math.max(0, Math.min(mMaxScrollY, y)));
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mScrollChangedListener != null) {
            mScrollChangedListener.onScrollChanged(t, oldt, mMaxScrollY);
        }
    }
}
