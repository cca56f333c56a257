package com.dorvifen.widget;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.EmojiUtil;

/**
 * The text of a circle post: the post's category as a coloured "#name#" head, then its text with
 * emoticon codes shown as pictures, and for posts that share a product, ask-to-buy or album a
 * coloured "查看" (view) mark at the end. Text longer than a few lines is cut, with a "全文" (full
 * text) / "收起" (fold) switch under it.
 */
public class ClickShowMoreLayout extends LinearLayout {

    private static final int COLLAPSED_LINES = 4;
    private static final int LINK_COLOR = 0xff3f6ea8;

    private final TextView content;
    private final TextView toggle;
    private boolean expanded;

    public ClickShowMoreLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        content = new TextView(context);
        content.setMaxLines(COLLAPSED_LINES);
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        toggle = new TextView(context);
        toggle.setTextColor(LINK_COLOR);
        toggle.setText("全文");
        toggle.setVisibility(GONE);
        toggle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                expanded = !expanded;
                content.setMaxLines(expanded ? Integer.MAX_VALUE : COLLAPSED_LINES);
                toggle.setText(expanded ? "收起" : "全文");
            }
        });
        addView(toggle, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /** Replaces the text (folded again). */
    public void setText(String text) {
        expanded = false;
        content.setMaxLines(COLLAPSED_LINES);
        toggle.setText("全文");
        content.setText(text);
        updateToggle();
    }

    /** Appends a post's category head and text. */
    public void addTextNoSee(String cname, String text, Context context) {
        append(cname, text, false, context);
    }

    /** Appends a post's category head and text, with the "查看" mark of a shared item. */
    public void addTextHasSee(String cname, String text, Context context) {
        append(cname, text, true, context);
    }

    private void append(String cname, String text, boolean seeMark, Context context) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (cname != null && cname.length() > 0) {
            builder.append("#").append(cname).append("# ");
            builder.setSpan(new ForegroundColorSpan(LINK_COLOR), 0, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        SpannableStringBuilder body = new SpannableStringBuilder(text);
        EmojiUtil.replaceEmoticons(context, body, text, 0.4f, ImageSpan.ALIGN_BASELINE);
        builder.append(body);
        if (seeMark) {
            int start = builder.length();
            builder.append(" 查看");
            builder.setSpan(new ForegroundColorSpan(LINK_COLOR), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        content.append(builder);
        updateToggle();
    }

    private void updateToggle() {
        // The line count is known once the text has been laid out.
        content.post(new Runnable() {
            @Override
            public void run() {
                toggle.setVisibility(expanded || content.getLineCount() > COLLAPSED_LINES ? VISIBLE : GONE);
            }
        });
    }
}
