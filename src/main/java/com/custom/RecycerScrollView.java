package com.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ScrollView;

/**
 * A ScrollView for pages that hold RecyclerViews: a vertical drag that starts on a nested list is
 * taken by this view, so the whole page scrolls instead of the list alone. (The pages implement
 * its ScrollViewListener.)
 */
public class RecycerScrollView extends ScrollView {

    public interface ScrollViewListener {
        void onScrollChanged(RecycerScrollView scrollView, int x, int y, int oldx, int oldy);
    }

    private final int touchSlop;
    private float downX;
    private float downY;

    public RecycerScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getAction() == MotionEvent.ACTION_DOWN) {
            downX = e.getX();
            downY = e.getY();
        } else if (e.getAction() == MotionEvent.ACTION_MOVE) {
            float dy = Math.abs(e.getY() - downY);
            // Mostly-sideways drags (a carousel, a horizontal list) stay with the child.
            if (dy > touchSlop && dy > Math.abs(e.getX() - downX)) {
                return true;
            }
        }
        return super.onInterceptTouchEvent(e);
    }
}
