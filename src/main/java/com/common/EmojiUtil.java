package com.common;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.widget.EditText;

import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The circle's emoticons: codes such as "[微笑]" in the text (the ones ChooseEmoticonView offers)
 * are shown as pictures, and real emoji characters are kept out of the input boxes. Each picture is
 * a plain placeholder: a round dot in a colour of its own.
 */
public class EmojiUtil {

    /** The emoticon codes, in the order of the panel (com.custom.emoji.ChooseEmoticonView). */
    public static final List<String> CODES = Arrays.asList(
            "[微笑]", "[大笑]", "[害羞]", "[调皮]", "[偷笑]", "[惊讶]", "[流泪]",
            "[生气]", "[疑问]", "[晕]", "[睡觉]", "[得意]", "[再见]", "[鼓掌]",
            "[赞]", "[握手]", "[胜利]", "[抱拳]", "[OK]", "[爱心]", "[玫瑰]");
    private static final Pattern CODE = Pattern.compile("\\[[^\\[\\]]+\\]");
    /** The picture's side before scaling, in dp. */
    private static final int SIZE_DP = 48;
    /** The scale of the pictures typed into an input box. */
    private static final float INPUT_SCALE = 0.4f;

    /**
     * Shows the emoticon codes of text (the content of spannable) as pictures, scaled by scale and
     * aligned by align (an ImageSpan alignment).
     */
    public static void replaceEmoticons(Context context, Spannable spannable, String text, float scale, int align) {
        replace(context, spannable, text, 0, scale, align);
    }

    /** Shows as pictures the emoticon codes in the count characters just typed at start. */
    public static void replaceEmoticons(Context context, Editable editable, int start, int count) {
        if (count <= 0 || start + count > editable.length()) {
            return;
        }
        replace(context, editable, editable.subSequence(start, start + count).toString(), start,
                INPUT_SCALE, ImageSpan.ALIGN_BOTTOM);
    }

    /** Keeps emoji characters (and other pictographs) out of the input box; emoticon codes pass. */
    public static void setProhibitEmoji(EditText editText) {
        InputFilter[] old = editText.getFilters();
        InputFilter[] filters = Arrays.copyOf(old, old.length + 1);
        filters[old.length] = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                StringBuilder kept = null;
                for (int i = start; i < end; i++) {
                    char c = source.charAt(i);
                    boolean emoji = Character.isSurrogate(c) || Character.getType(c) == Character.OTHER_SYMBOL;
                    if (emoji && kept == null) {
                        kept = new StringBuilder(source.subSequence(start, i));
                    } else if (!emoji && kept != null) {
                        kept.append(c);
                    }
                }
                return kept;
            }
        };
        editText.setFilters(filters);
    }

    private static void replace(Context context, Spannable spannable, String text, int offset, float scale, int align) {
        Matcher matcher = CODE.matcher(text);
        while (matcher.find()) {
            int index = CODES.indexOf(matcher.group());
            if (index < 0) {
                continue;
            }
            spannable.setSpan(new ImageSpan(picture(context, index, scale), align),
                    offset + matcher.start(), offset + matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    private static Drawable picture(Context context, int index, float scale) {
        GradientDrawable dot = new GradientDrawable();
        dot.setShape(GradientDrawable.OVAL);
        dot.setColor(Color.HSVToColor(new float[]{index * 360f / CODES.size(), 0.7f, 0.9f}));
        int side = (int) (SIZE_DP * scale * context.getResources().getDisplayMetrics().density + 0.5f);
        dot.setBounds(0, 0, side, side);
        return dot;
    }
}
