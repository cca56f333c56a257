/*
 * Lays out tags as a wrapping flow. Each Tag added becomes a TagView child that carries the Tag as
 * its view tag and reports taps to the single listener. onMeasure and onLayout walk the visible
 * children in the same order with the same rule: a child starts a new row when it would pass the
 * inner width, unless it is first in its row, with spacing between tags and between rows. The
 * setCheckedTag forms restyle children and write the checked flag back into each Tag. initStyle
 * must come before addTag for its layout and background to apply.
 */
package com.custom.tagGroup;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Tags laid out in rows that wrap, left to right. Each added {@link Tag} shows as a
 * {@link TagView} (inflated from the layout given to initStyle); a tap on one goes to the
 * OnTagClickListener, and setCheckedTag styles tags as checked or not.
 */
public class TagListView extends ViewGroup {

    public interface OnTagClickListener {
        void onTagClick(TagView tagView, Tag tag);
    }

    /**
     * Gap between tags on a row and between rows, 8dp (16px at density 2), also used as the
     * padding of a default TagView.
     */
    private final int spacing;
    /**
     * 0 means no layout was given, and addTag then builds a plain TagView.
     */
    private int tagLayout;
    private int tagBackground;
    private OnTagClickListener onTagClickListener;

    public TagListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        spacing = (int) (8 * getResources().getDisplayMetrics().density);
    }

    /**
     * @param layoutRes     layout of one tag, with a TagView as its root
     * @param backgroundRes background of a tag that is not checked
     */
    public void initStyle(int layoutRes, int backgroundRes) {
        tagLayout = layoutRes;
        tagBackground = backgroundRes;
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        onTagClickListener = listener;
    }

    public void addTag(final Tag tag) {
        final TagView view;
        // With no layout set, the plain TagView gets spacing as side padding and half that above
        // and below.
        if (tagLayout != 0) {
            view = (TagView) LayoutInflater.from(getContext()).inflate(tagLayout, this, false);
        } else {
            view = new TagView(getContext(), null);
            view.setPadding(spacing, spacing / 2, spacing, spacing / 2);
        }
        view.setText(tag.getTitle());
        // 0 means no background was given, so an inflated layout keeps its own background.
        if (tagBackground != 0) {
            view.setBackgroundResource(tagBackground);
        }
        // The Tag rides on the view so the setCheckedTag forms, and callers walking the children,
        // can read it back.
        view.setTag(tag);
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onTagClickListener != null) {
                    onTagClickListener.onTagClick(view, tag);
                }
            }
        });
        addView(view);
    }

    /**
     * Several may be checked: a tag is checked when its id (as a string) is in checkedIds. With a
     * tagView given only that tag is restyled; with null every tag is.
     */
    public void setCheckedTag(List<String> checkedIds, TagView tagView, Tag tag, int normalBackground,
                              int checkedBackground, int normalTextColor, int checkedTextColor) {
        if (tagView != null) {
            // Ids are compared as strings, so id 3 is checked only if "3" is in checkedIds.
            style(tagView, tag, checkedIds.contains(String.valueOf(tag.getId())),
                    normalBackground, checkedBackground, normalTextColor, checkedTextColor);
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            TagView view = (TagView) getChildAt(i);
            Tag each = (Tag) view.getTag();
            style(view, each, checkedIds.contains(String.valueOf(each.getId())),
                    normalBackground, checkedBackground, normalTextColor, checkedTextColor);
        }
    }

    /** One only: the given tag becomes checked and every other tag unchecked. */
    public void setCheckedTag(TagView tagView, Tag tag, int normalBackground, int checkedBackground,
                              int normalTextColor, int checkedTextColor) {
        for (int i = 0; i < getChildCount(); i++) {
            TagView view = (TagView) getChildAt(i);
            // Compared by reference: only the exact view passed in becomes checked, and a null
            // tagView leaves every tag unchecked.
            style(view, (Tag) view.getTag(), view == tagView,
                    normalBackground, checkedBackground, normalTextColor, checkedTextColor);
        }
    }

    private void style(TagView view, Tag tag, boolean checked, int normalBackground, int checkedBackground,
                       int normalTextColor, int checkedTextColor) {
        // The flag is stored in the Tag as well as shown, so callers can ask which tags are
        // checked.
        tag.setChecked(checked);
        view.setBackgroundResource(checked ? checkedBackground : normalBackground);
        view.setTextColor(checked ? checkedTextColor : normalTextColor);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With no width limit rows never wrap; otherwise the room is the given width less the
        // horizontal padding.
        int maxWidth = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int rowHeight = 0;
        int height = 0;
        int widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // A child may be at most one row wide, with no limit on its height.
            child.measure(MeasureSpec.makeMeasureSpec(maxWidth == Integer.MAX_VALUE ? 0 : maxWidth,
                    maxWidth == Integer.MAX_VALUE ? MeasureSpec.UNSPECIFIED : MeasureSpec.AT_MOST),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            // x > 0 lets a child wider than the row sit alone on its row instead of leaving an
            // empty row. With maxWidth 300 and spacing 16, tags of 120 and 120 leave x at 272; a
            // third tag of 50 gives 322 > 300 and starts the second row.
            if (x > 0 && x + child.getMeasuredWidth() > maxWidth) {
                height += rowHeight + spacing;
                x = 0;
                rowHeight = 0;
            }
            x += child.getMeasuredWidth() + spacing;
            // x already holds the trailing spacing, so it is taken off to get the row's real right
            // edge.
            widest = Math.max(widest, x - spacing);
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        // Only wraps add rows inside the loop, so the last row is added here; with no visible
        // children height stays 0.
        height += rowHeight;
        setMeasuredDimension(resolveSize(widest + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The right limit is in the view's own coordinates; the wrap test below mirrors
        // onMeasure's, shifted by the left padding, so children land in the rows that were
        // measured.
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // As in onMeasure, the first child of a row never wraps, however wide it is.
            if (x > getPaddingLeft() && x + child.getMeasuredWidth() > maxRight) {
                y += rowHeight + spacing;
                x = getPaddingLeft();
                rowHeight = 0;
            }
            child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
            x += child.getMeasuredWidth() + spacing;
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
    }
}
