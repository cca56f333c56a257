package com.zalmevan.presenter;

import android.content.Context;

import com.zalmevan.view.OrderManageSearchView;

/**
 * The merchant's order screens' presenter: it holds the view that reloads after an order changes and
 * the screen's context.
 */
public class OrderManageSearchPresenter {

    private OrderManageSearchView mView;
    private Context context;

    public OrderManageSearchPresenter(OrderManageSearchView mView, Context context) {
        this.mView = mView;
        this.context = context;
    }
}
