// Stand-in for the Scrollable library's OnFlingOverListener (not served by any registry here): a
// fling of ScrollableLayout went past its max scroll; the rest goes to the inner content.
package ru.noties.scrollable;

public interface OnFlingOverListener {

    /** y: the distance the fling had left past the max scroll; duration: the time it had left, in ms. */
    void onFlingOver(int y, long duration);
}
