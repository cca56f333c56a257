package com.zalmevan.presenter;

import android.content.Context;

import com.zalmevan.view.OrderManageSearchView;

/**
 * The merchant's order screens' presenter. The screens only make it and hand it to their
 * adapters; the order actions are taken on ActivityOrderManageDetail, so it holds nothing.
 */
public class OrderManageSearchPresenter {

    public OrderManageSearchPresenter(OrderManageSearchView mView, Context context) {
    }
}
