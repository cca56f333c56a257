package com.zalmevan.view;

/**
 * A merchant order list (ActivityOrderManageSearch): reloaded after an order action succeeds.
 */
public interface OrderManageSearchView {

    void refreshData();
}
