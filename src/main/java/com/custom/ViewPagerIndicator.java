package com.custom;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * A scrollable row of category tabs, each a title with its logo (loaded from a URL) above it, bound
 * to a ViewPager: a tap on a tab shows its page and the current page's title is highlighted.
 */
public class ViewPagerIndicator extends HorizontalScrollView {

    private static final int TEXT_COLOR = 0xff333333;
    private static final int SELECTED_COLOR = 0xffe64340;

    private final LinearLayout tabs;
    private ViewPager pager;

    public ViewPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        tabs = new LinearLayout(context);
        addView(tabs, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** One tab per title; imgs holds each tab's logo URL, in the same order. */
    public void setTabItemTitles(List<String> titles, List<String> imgs) {
        buildTabs(titles, imgs, true);
    }

    /**
     * Rebuilds the tabs with their logos (showImages true, the strip in its place under the header)
     * or with titles only (false, the strip pinned to the top while the page is scrolled).
     */
    public void setImgGone(boolean showImages, List<String> titles, List<String> imgs) {
        buildTabs(titles, imgs, showImages);
    }

    public void setViewPager(ViewPager pager, int position) {
        this.pager = pager;
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                highlight(position);
            }
        });
        pager.setCurrentItem(position);
        highlight(position);
    }

    private void buildTabs(List<String> titles, List<String> imgs, boolean showImages) {
        tabs.removeAllViews();
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        int logoSize = (int) (40 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < titles.size(); i++) {
            final int position = i;
            LinearLayout tab = new LinearLayout(getContext());
            tab.setOrientation(LinearLayout.VERTICAL);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(pad, pad / 2, pad, pad / 2);
            if (showImages && i < imgs.size()) {
                ImageView logo = new ImageView(getContext());
                logo.setScaleType(ImageView.ScaleType.CENTER_CROP);
                tab.addView(logo, new LinearLayout.LayoutParams(logoSize, logoSize));
                Glide.with(getContext()).load(imgs.get(i)).into(logo);
            }
            TextView title = new TextView(getContext());
            title.setText(titles.get(i));
            title.setSingleLine();
            tab.addView(title);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (pager != null) {
                        pager.setCurrentItem(position);
                    }
                }
            });
            tabs.addView(tab, new LinearLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 1));
        }
        highlight(pager == null ? 0 : pager.getCurrentItem());
    }

    private void highlight(int position) {
        for (int i = 0; i < tabs.getChildCount(); i++) {
            LinearLayout tab = (LinearLayout) tabs.getChildAt(i);
            TextView title = (TextView) tab.getChildAt(tab.getChildCount() - 1);
            title.setTextColor(i == position ? SELECTED_COLOR : TEXT_COLOR);
        }
        View selected = tabs.getChildAt(position);
        if (selected != null) {
            smoothScrollTo(selected.getLeft(), 0);
        }
    }
}
