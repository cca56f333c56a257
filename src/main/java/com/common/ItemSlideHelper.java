/*
 * On a down, the row under the finger is found through the callback, and its range and scroll are
 * noted. Once a move passes the touch slop and is more horizontal than vertical, the helper takes
 * the gesture. The row's content then scrolls by the finger's travel, clamped to 0..range, and on
 * release it snaps to the nearer end. mOpenView holds the single open row; a down anywhere else
 * closes it and swallows that gesture.
 */
package com.common;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Swipe-to-reveal for RecyclerView rows: dragging a row to the left slides it open by the width its
 * callback gives (uncovering, e.g., a delete button), and on release it snaps open or shut,
 * whichever is nearer. Only one row stays open; touching elsewhere closes it.
 */
public class ItemSlideHelper implements RecyclerView.OnItemTouchListener {

    public interface Callback {
        /** How far the row may slide open, in pixels; 0 keeps it still. */
        int getHorizontalRange(RecyclerView.ViewHolder holder);

        RecyclerView.ViewHolder getChildViewHolder(View childView);

        View findTargetView(float x, float y);
    }

    private final Callback mCallback;
    private final int mTouchSlop;
    private View mTarget;
    /**
     * The row left open by the last release, or null.
     */
    private View mOpenView;
    private int mRange;
    private float mDownX;
    private float mDownY;
    private int mStartScrollX;
    private boolean mDragging;
    /** True while a touch that only closes the open row is swallowed. */
    private boolean mClosing;

    public ItemSlideHelper(Context context, Callback callback) {
        mCallback = callback;
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = e.getX();
                mDownY = e.getY();
                mDragging = false;
                mTarget = mCallback.findTargetView(mDownX, mDownY);
                if (mOpenView != null && mOpenView != mTarget) {
                    mOpenView.scrollTo(0, 0);
                    mOpenView = null;
                    // Returning true here sends the rest of this gesture to onTouchEvent, where
                    // mClosing makes it do nothing, so the tap neither reaches the rows nor opens
                    // another.
                    mClosing = true;
                    return true;
                }
                mClosing = false;
                if (mTarget != null) {
                    mRange = mCallback.getHorizontalRange(mCallback.getChildViewHolder(mTarget));
                    // Starting from the current scroll lets an already open row be dragged shut
                    // from where it stands.
                    mStartScrollX = mTarget.getScrollX();
                }
                return false;
            case MotionEvent.ACTION_MOVE:
                // With no row or a range of 0, the gesture stays with the list for vertical
                // scrolling and clicks.
                if (mTarget == null || mRange <= 0) {
                    return false;
                }
                float dx = e.getX() - mDownX;
                float dy = e.getY() - mDownY;
                // For example, with a slop of 16, dx 30 and dy 10 start a drag, while dx 30 and dy
                // 40 leave it to the list.
                if (Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(dy)) {
                    mDragging = true;
                    // Keeps parent views from taking the gesture away mid-drag.
                    rv.getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        if (mClosing) {
            return;
        }
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                if (mDragging) {
                    // Leftward travel adds to the starting scroll: with a start of 0, a down at
                    // 300 and the finger now at 220, x is 80.
                    int x = mStartScrollX + (int) (mDownX - e.getX());
                    mTarget.scrollTo(Math.max(0, Math.min(mRange, x)), 0);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    // mRange / 2 is an integer half: with a range of 200, a scroll of 101 opens
                    // and 100 closes.
                    boolean open = mTarget.getScrollX() > mRange / 2;
                    mTarget.scrollTo(open ? mRange : 0, 0);
                    mOpenView = open ? mTarget : null;
                    mDragging = false;
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
