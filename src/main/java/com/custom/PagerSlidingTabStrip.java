/*
 * setViewPager builds one TextView tab per adapter page inside a LinearLayout and registers a page
 * listener. As the pager scrolls, that listener stores the page position and drag fraction in
 * currentPosition and currentOffset, recolours the tabs, scrolls the strip to follow and redraws.
 * updateTabColors and onDraw both read that shared pair. The colour setters recolour or redraw at
 * once, so they work whether they are called before or after setViewPager.
 */
package com.custom;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A scrollable row of tabs, one per page of a ViewPager, titled by the adapter's page titles. A tap
 * on a tab shows its page; the selected tab takes the selected text colour and a line of the
 * indicator colour under it, and dividers separate the tabs. With fading enabled the two tabs'
 * colours blend while a page is being dragged.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {

    private final LinearLayout tabsContainer;
    private final Paint paint = new Paint();
    private final ArgbEvaluator argb = new ArgbEvaluator();
    private ViewPager pager;
    private int currentPosition;
    private float currentOffset;
    private int textColor = Color.DKGRAY;
    private int selectedTextColor = Color.RED;
    private int indicatorColor = Color.RED;
    private int dividerColor = Color.LTGRAY;
    private int indicatorHeight;
    private boolean fadeEnabled = true;
    private final int tabPadding;

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Fill viewport lets the weighted tabs stretch to the full width when they all fit.
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        // A ViewGroup skips onDraw by default, and onDraw is where the dividers and the indicator
        // are painted.
        setWillNotDraw(false);
        float density = getResources().getDisplayMetrics().density;
        indicatorHeight = (int) (2 * density);
        tabPadding = (int) (12 * density);
        tabsContainer = new LinearLayout(context);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setViewPager(ViewPager pager) {
        this.pager = pager;
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                currentPosition = position;
                currentOffset = positionOffset;
                updateTabColors();
                View tab = tabsContainer.getChildAt(position);
                if (tab != null) {
                    // The strip scrolls in step with the drag and leaves two tab paddings of room
                    // to the left. Example: tab left 300, width 200, offset 0.5 and padding 36
                    // give 300+100-72 = 328.
                    smoothScrollTo(tab.getLeft() + (int) (positionOffset * tab.getWidth()) - tabPadding * 2, 0);
                }
                invalidate();
            }
        });
        tabsContainer.removeAllViews();
        // With no adapter there are no tabs; tabs are built only here, so pages added later appear
        // only after setViewPager is called again.
        int count = pager.getAdapter() == null ? 0 : pager.getAdapter().getCount();
        for (int i = 0; i < count; i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(pager.getAdapter().getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine();
            tab.setPadding(tabPadding, 0, tabPadding, 0);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    PagerSlidingTabStrip.this.pager.setCurrentItem(position);
                }
            });
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, 1));
        }
        currentPosition = pager.getCurrentItem();
        currentOffset = 0;
        updateTabColors();
    }

    public void setTextColor(int color) {
        textColor = color;
        updateTabColors();
    }

    public void setSelectedTextColor(int color) {
        selectedTextColor = color;
        updateTabColors();
    }

    public void setIndicatorColor(int color) {
        indicatorColor = color;
        invalidate();
    }

    public void setDividerColor(int color) {
        dividerColor = color;
        invalidate();
    }

    /** @param heightPx height of the line under the selected tab, in pixels */
    public void setIndicatorHeight(int heightPx) {
        indicatorHeight = heightPx;
        invalidate();
    }

    public void setFadeEnabled(boolean fadeEnabled) {
        this.fadeEnabled = fadeEnabled;
        updateTabColors();
    }

    private void updateTabColors() {
        // Without fading the tab nearer to the middle of the drag is the selected one.
        int selected = currentOffset > 0.5f ? currentPosition + 1 : currentPosition;
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            int color;
            // With fading, the tab being left blends from the selected colour toward the normal
            // one by the drag fraction, and the next tab blends the other way. Example: at offset
            // 0.25 the current tab is a quarter of the way to textColor.
            if (fadeEnabled && i == currentPosition) {
                color = (Integer) argb.evaluate(currentOffset, selectedTextColor, textColor);
            } else if (fadeEnabled && i == currentPosition + 1) {
                color = (Integer) argb.evaluate(currentOffset, textColor, selectedTextColor);
            } else {
                color = i == selected ? selectedTextColor : textColor;
            }
            ((TextView) tabsContainer.getChildAt(i)).setTextColor(color);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = tabsContainer.getChildCount();
        if (count == 0) {
            return;
        }
        int height = getHeight();
        paint.setColor(dividerColor);
        // Dividers go only between tabs, count - 1 of them: a 1px line at each tab's right edge,
        // covering the middle half of the height.
        for (int i = 0; i < count - 1; i++) {
            View tab = tabsContainer.getChildAt(i);
            canvas.drawRect(tab.getRight() - 1, height / 4f, tab.getRight(), height * 3 / 4f, paint);
        }
        View current = tabsContainer.getChildAt(currentPosition);
        if (current == null) {
            return;
        }
        float left = current.getLeft();
        float right = current.getRight();
        View next = tabsContainer.getChildAt(currentPosition + 1);
        if (next != null && currentOffset > 0) {
            // The indicator's edges move linearly toward the next tab. Example: tab lefts 0 and
            // 200 at offset 0.5 give left 100.
            left += currentOffset * (next.getLeft() - left);
            right += currentOffset * (next.getRight() - right);
        }
        paint.setColor(indicatorColor);
        canvas.drawRect(left, height - indicatorHeight, right, height, paint);
    }
}
