/*
 * Draws a vertical picker whose middle row, between two grey lines, is the current item, and turns
 * vertical drags into item changes. setViewAdapter and setCurrentItem set the item directly.
 * onTouchEvent adds up the drag distance in offset and moves currentItem by one row each time
 * offset passes half a row, while onDraw shifts every row by offset so the list follows the
 * finger. Every change goes through changeItem, which tells the listeners only when the index
 * really differs.
 */
package com.view.wheelview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.view.wheelview.adapter.ArrayWheelAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical picker wheel: the adapter's items are drawn in rows, the middle row is the current
 * item, and dragging up or down moves through the items one row at a time. Every change of the
 * current item is reported to the changing listeners.
 */
public class WheelView extends View {

    private ArrayWheelAdapter<?> adapter;
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    /**
     * Sets the measured height (visibleItems × rowHeight plus padding) and how many rows onDraw
     * paints around the middle.
     */
    private int visibleItems = 5;
    private int currentItem;
    /** Drag distance in px not yet turned into a change of item. */
    private float offset;
    private float lastY;
    private final int rowHeight;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint();

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        // A row is 40 dp turned into pixels; at density 2, for example, rowHeight is 80 px.
        rowHeight = (int) (40 * density);
        textPaint.setTextSize(16 * getResources().getDisplayMetrics().scaledDensity);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(Color.BLACK);
        linePaint.setColor(Color.LTGRAY);
        linePaint.setStrokeWidth(density);
    }

    public void setViewAdapter(ArrayWheelAdapter<?> adapter) {
        this.adapter = adapter;
        // A shorter list keeps the current index inside it; callers then set the item they want.
        int count = getItemsCount();
        if (currentItem >= count) {
            // Clamps to the last index, or to 0 for an empty adapter; the listeners are told only
            // if this changes the item.
            changeItem(Math.max(0, count - 1));
        }
        offset = 0;
        requestLayout();
        invalidate();
    }

    public void setVisibleItems(int count) {
        visibleItems = count;
        requestLayout();
        invalidate();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        offset = 0;
        if (getItemsCount() > 0) {
            // Clamps the index to 0..count-1, so index 12 with 10 items selects 9; with no items
            // the current index stays as it was.
            changeItem(Math.max(0, Math.min(index, getItemsCount() - 1)));
        }
        invalidate();
    }

    private int getItemsCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private void changeItem(int index) {
        if (index == currentItem) {
            return;
        }
        int old = currentItem;
        currentItem = index;
        // Loops over a copy, so a listener that adds a listener during onChanged does not break
        // the iteration.
        for (OnWheelChangedListener listener : new ArrayList<>(changingListeners)) {
            listener.onChanged(this, old, index);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float widest = 0;
        for (int i = 0; i < getItemsCount(); i++) {
            widest = Math.max(widest, textPaint.measureText(adapter.getItemText(i).toString()));
        }
        // Width is the widest item text plus one row height of spare room, plus horizontal
        // padding.
        int width = (int) widest + rowHeight + getPaddingLeft() + getPaddingRight();
        int height = rowHeight * visibleItems + getPaddingTop() + getPaddingBottom();
        // resolveSize lets an exact or at-most size from the parent override the wanted size.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        canvas.drawLine(0, centerY - rowHeight / 2f, getWidth(), centerY - rowHeight / 2f, linePaint);
        canvas.drawLine(0, centerY + rowHeight / 2f, getWidth(), centerY + rowHeight / 2f, linePaint);
        // ascent is negative, so subtracting the mean of ascent and descent from y centres the
        // glyphs on the row's middle line.
        float textShift = (textPaint.ascent() + textPaint.descent()) / 2;
        // Paints one row past the visible half on each side, so rows sliding in during a drag are
        // already drawn; with 5 visible items, half is 3 and rows -3..3 are tried.
        int half = visibleItems / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = currentItem + i;
            if (index < 0 || index >= getItemsCount()) {
                continue;
            }
            float y = centerY + i * rowHeight + offset;
            // Rows fade out towards the edges of the wheel.
            float distance = Math.min(1f, Math.abs(y - centerY) / (rowHeight * (half + 0.5f)));
            textPaint.setAlpha((int) (255 * (1 - distance * 0.8f)));
            canvas.drawText(adapter.getItemText(index).toString(), centerX, y - textShift, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || getItemsCount() == 0) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                if (getParent() != null) {
                    // Stops a scrolling parent from taking over the vertical drag once it starts
                    // on the wheel.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                // offset grows when the finger moves down and shrinks when it moves up.
                offset += event.getY() - lastY;
                lastY = event.getY();
                // Dragging down brings earlier items to the middle, dragging up later ones.
                while (offset > rowHeight / 2f && currentItem > 0) {
                    // Example: rowHeight 80 and offset 50 (past 40) leave offset −30 and move to
                    // the previous item.
                    offset -= rowHeight;
                    changeItem(currentItem - 1);
                }
                while (offset < -rowHeight / 2f && currentItem < getItemsCount() - 1) {
                    offset += rowHeight;
                    changeItem(currentItem + 1);
                }
                // At the first or last item the rows cannot be pulled past the end.
                if ((currentItem == 0 && offset > 0) || (currentItem == getItemsCount() - 1 && offset < 0)) {
                    offset = 0;
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // On release the rows snap back to the current item; there is no fling or settle
                // animation.
                offset = 0;
                invalidate();
                return true;
            default:
                // Returning true for other actions keeps this view receiving the rest of the
                // gesture.
                return true;
        }
    }
}
