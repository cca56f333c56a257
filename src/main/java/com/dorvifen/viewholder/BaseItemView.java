package com.dorvifen.viewholder;

import android.app.Activity;
import android.view.View;

import com.dorvifen.mvp.presenter.DynamicPresenterImpl;

/**
 * One kind of friend-circle row. CircleBaseAdapter creates one per row view (with the no-argument
 * constructor), hands it the screen and presenter, inflates its layout and binds each item shown
 * in that view.
 */
public interface BaseItemView<T> {

    /** The row layout this kind inflates. */
    int getViewRes();

    void setActivityContext(Activity context);

    void setPresenter(DynamicPresenterImpl presenter);

    void onBindData(int curPos, View view, T info, int dynamicType);
}
