package com.zalmevan.view;

/**
 * The product management search (ActivityProductManageSearch): told after each product action,
 * with 1 when the server accepted it (0 otherwise) and the action's TYPE code.
 */
public interface ProductManageSearchView {

    void refreshData(int isSucceed, int model);
}
