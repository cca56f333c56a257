// Stand-in for the Scrollable library's CanScrollVerticallyDelegate (not served by any registry
// here): tells ScrollableLayout whether the inner content can still scroll in a direction.
package ru.noties.scrollable;

public interface CanScrollVerticallyDelegate {

    /** direction: negative for up (towards the start), positive for down. */
    boolean canScrollVertically(int direction);
}
