// Stand-in for the MaterialRefreshLayout library's MaterialRefreshListener (not served by any
// registry here): the callbacks of a pull-to-refresh / load-more layout.
package com.cjj;

public abstract class MaterialRefreshListener {

    /** The user pulled down at the top of the list; call finishRefresh() when the data is in. */
    public abstract void onRefresh(MaterialRefreshLayout materialRefreshLayout);

    /** The list reached its bottom with load more on; call finishRefreshLoadMore() when the page is in. */
    public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
    }
}
