// Stand-in for the Scrollable library's OnScrollChangedListener (not served by any registry here):
// ScrollableLayout's scroll position changed.
package ru.noties.scrollable;

public interface OnScrollChangedListener {

    void onScrollChanged(int y, int oldY, int maxY);
}
