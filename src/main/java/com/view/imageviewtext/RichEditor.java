package com.view.imageviewtext;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * A rich-text (HTML) editor: the HTML given to setHtml is shown in a WebView as an editable
 * (contentEditable) page, with the font size, font colour, minimum height and padding set here
 * applied to the page.
 */
public class RichEditor extends WebView {

    private String html;
    private int fontSizePx = 16;
    private int fontColor = 0xff000000;
    private int heightPx;
    private int paddingLeft;
    private int paddingTop;
    private int paddingRight;
    private int paddingBottom;

    public RichEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHtml(String html) {
        this.html = html;
        load();
    }

    public void setEditorFontSize(int px) {
        fontSizePx = px;
        load();
    }

    public void setEditorFontColor(int color) {
        fontColor = color;
        load();
    }

    public void setEditorHeight(int px) {
        heightPx = px;
        load();
    }

    /** Pads the edited page's text, in CSS pixels, rather than the view. */
    @Override
    public void setPadding(int left, int top, int right, int bottom) {
        paddingLeft = left;
        paddingTop = top;
        paddingRight = right;
        paddingBottom = bottom;
        load();
    }

    private void load() {
        String page = "<html><head><meta name=\"viewport\" content=\"width=device-width\"><style>"
                + "body{margin:0;padding:" + paddingTop + "px " + paddingRight + "px " + paddingBottom + "px "
                + paddingLeft + "px;min-height:" + heightPx + "px;font-size:" + fontSizePx + "px;color:"
                + String.format("#%06X", fontColor & 0xFFFFFF) + ";word-wrap:break-word}"
                + "img{max-width:100%;height:auto}</style></head>"
                + "<body contenteditable=\"true\">" + (html == null ? "" : html) + "</body></html>";
        loadDataWithBaseURL(null, page, "text/html", "utf-8", null);
    }
}
