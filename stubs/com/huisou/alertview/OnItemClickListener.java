// Stand-in for the AlertView library's OnItemClickListener (not served by any registry here): the
// button the user chose in an AlertView.
package com.huisou.alertview;

public interface OnItemClickListener {

    /**
     * o: the AlertView. position: the button's index counted through the highlighted, destructive
     * and other buttons in that order; -1 for the cancel button.
     */
    void onItemClick(Object o, int position);
}
