package com.zalmevan.view;

/**
 * The merchant order detail (ActivityOrderManageDetail): reloaded after an order action succeeds,
 * as the order list is.
 */
public interface OrderManageDetailView extends OrderManageSearchView {
}
