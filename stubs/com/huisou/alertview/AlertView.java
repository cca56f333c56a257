// Stand-in for the AlertView library's AlertView (not served by any registry here): an alert dialog
// over the activity with an optional title and message, then the highlighted, destructive and other
// buttons in that order and the cancel button last. Tapping a button closes the dialog and reports
// the button's position (see OnItemClickListener). Its views are built in code.
package com.huisou.alertview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The constructor builds everything up front: it stacks the title and message, then runs
 * addButtons over each button group in turn, passing on a running position so that, for example,
 * two highlighted buttons take 0 and 1 and the first destructive one takes 2. addButton puts a
 * 1-pixel divider before any button that follows another view, and a tap dismisses the dialog
 * before calling the listener. show() only displays that prebuilt dialog.
 */
public class AlertView {

    public enum Style {
        Alert
    }

    /** The position reported for the cancel button. */
    private static final int CANCELPOSITION = -1;

    private static final int COLOR_HIGHLIGHT = Color.parseColor("#1E6FD9");
    private static final int COLOR_DESTRUCTIVE = Color.parseColor("#D93025");
    private static final int COLOR_OTHER = Color.parseColor("#333333");
    private static final int COLOR_CANCEL = Color.parseColor("#777777");

    private final Context mContext;
    private final OnItemClickListener mListener;
    private final Dialog mDialog;
    private final LinearLayout mPanel;

    public AlertView(String title, String msg, String cancel, String[] highlights, String[] destructive,
                     String[] others, Context context, Style style, OnItemClickListener listener) {
        this.mContext = context;
        this.mListener = listener;
        mPanel = new LinearLayout(context);
        mPanel.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(dp(10));
        mPanel.setBackground(background);
        if (title != null) {
            TextView t = text(title, 17, Color.BLACK);
            t.setTypeface(Typeface.DEFAULT_BOLD);
            t.setPadding(dp(16), dp(16), dp(16), msg == null ? dp(16) : dp(4));
            mPanel.addView(t);
        }
        if (msg != null) {
            TextView m = text(msg, 14, COLOR_OTHER);
            m.setPadding(dp(16), title == null ? dp(16) : dp(4), dp(16), dp(16));
            mPanel.addView(m);
        }
        int position = 0;
        position = addButtons(highlights, COLOR_HIGHLIGHT, position);
        position = addButtons(destructive, COLOR_DESTRUCTIVE, position);
        addButtons(others, COLOR_OTHER, position);
        if (cancel != null) {
            addButton(cancel, COLOR_CANCEL, CANCELPOSITION).setTypeface(Typeface.DEFAULT_BOLD);
        }
        mDialog = new Dialog(context);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.setContentView(mPanel);
        Window window = mDialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout((int) (context.getResources().getDisplayMetrics().widthPixels * 0.8f),
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.CENTER);
        }
    }

    public void show() {
        mDialog.show();
    }

    private int addButtons(String[] labels, int color, int position) {
        if (labels != null) {
            for (String label : labels) {
                addButton(label, color, position++);
            }
        }
        return position;
    }

    private TextView addButton(String label, int color, final int position) {
        if (mPanel.getChildCount() > 0) {
            View divider = new View(mContext);
            divider.setBackgroundColor(Color.parseColor("#DDDDDD"));
            mPanel.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
        TextView button = text(label, 16, color);
        button.setMinHeight(dp(48));
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                if (mListener != null) {
                    mListener.onItemClick(AlertView.this, position);
                }
            }
        });
        mPanel.addView(button);
        return button;
    }

    private TextView text(String value, int sp, int color) {
        TextView view = new TextView(mContext);
        view.setText(value);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        view.setTextColor(color);
        view.setGravity(Gravity.CENTER);
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    private int dp(int value) {
        return (int) (value * mContext.getResources().getDisplayMetrics().density + 0.5f);
    }
}
