package com.zalmevan.view;

import android.os.Bundle;

/**
 * The product detail screen, as ProductDetailPresenter drives it.
 */
public interface ProductDetailView {

    /** The raw product-detail reply. */
    void getRefreshView(String json);

    /** The product could not be loaded. */
    void error(String msg);

    void ToastMsg(String msg);

    void goActivity(Class<?> cls);

    void goActivity(Class<?> cls, Bundle bundle);

    void gotofinish();

    /** Contact the customer service. */
    void call();
}
