/*
 * init builds the line as one spannable text: plain text, a clickable title, a joining word and a
 * second clickable title. It sets that text together with LinkMovementMethod so that taps reach
 * the spans. Each span carries its own URL and colour, captured when appendLink runs.
 */
package com.custom;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.AppCompatTextView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;

import com.activity.ActivityWeb;

/**
 * The agreement line under the register form: "我已同意《用户协议》和《隐私政策》", the two titles in the
 * given colour, each opening its page in ActivityWeb (under "url") when tapped.
 */
public class ProtocolView extends AppCompatTextView {

    public ProtocolView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void init(int linkColor, String userAgreementUrl, String privacyUrl) {
        SpannableStringBuilder text = new SpannableStringBuilder("我已同意");
        appendLink(text, "《用户协议》", userAgreementUrl, linkColor);
        text.append("和");
        appendLink(text, "《隐私政策》", privacyUrl, linkColor);
        setText(text);
        // Without LinkMovementMethod the ClickableSpans would still be drawn, but taps on them
        // would not fire.
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void appendLink(SpannableStringBuilder text, String title, final String url, final int color) {
        // The span covers exactly the appended title, from the length before the append to the
        // length after it.
        int start = text.length();
        text.append(title);
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(getContext(), ActivityWeb.class);
                intent.putExtra("url", url);
                getContext().startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint paint) {
                // Only the colour is set here; not calling super also leaves out the default link
                // underline.
                paint.setColor(color);
            }
        }, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
