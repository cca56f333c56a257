package com.zalmevan.presenter;

import android.content.Context;

import com.zalmevan.view.OrderManageDetailView;

/**
 * The same order actions on the order detail screen, which reloads the order after each accepted
 * one.
 */
public class OrderManageDetailPresenter extends OrderManageSearchPresenter {

    public OrderManageDetailPresenter(OrderManageDetailView mView, Context context) {
        super(mView, context);
    }
}
