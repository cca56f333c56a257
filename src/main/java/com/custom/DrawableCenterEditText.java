package com.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

/**
 * A search box whose left icon and text (or hint) sit together in the middle of the box while it
 * is idle, and move to the left edge for typing: translationLeft(true) moves them left,
 * translationLeft(false) centres them again.
 */
public class DrawableCenterEditText extends AppCompatEditText {

    private boolean left;

    public DrawableCenterEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void translationLeft(boolean left) {
        this.left = left;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!left) {
            CharSequence shown = getText().length() > 0 ? getText() : getHint();
            float contentWidth = shown == null ? 0 : getPaint().measureText(shown.toString());
            Drawable icon = getCompoundDrawables()[0];
            if (icon != null) {
                contentWidth += icon.getIntrinsicWidth() + getCompoundDrawablePadding();
            }
            float free = getWidth() - getPaddingLeft() - getPaddingRight() - contentWidth;
            if (free > 0) {
                canvas.save();
                canvas.translate(free / 2, 0);
                super.onDraw(canvas);
                canvas.restore();
                return;
            }
        }
        super.onDraw(canvas);
    }
}
