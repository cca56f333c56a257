/*
 * Builds FriendCircleAdapter instances for moment lists by registering item classes against
 * dynamicType codes on a CircleBaseAdapter builder. Both overloads register the same code-to-class
 * pairs; only the second passes a DynamicPresenterImpl to the builder, so use it when list items
 * must send praise or collect requests.
 */
package com.dorvifen.utils;

import android.app.Activity;

import com.entity.MomentsInfo;
import com.dorvifen.adapter.CircleBaseAdapter;
import com.dorvifen.adapter.FriendCircleAdapter;
import com.dorvifen.adapteritem.ItemCompanyPhoto;
import com.dorvifen.adapteritem.ItemNewsShare;
import com.dorvifen.adapteritem.ItemOnlyChar;
import com.dorvifen.adapteritem.ItemProduct;
import com.dorvifen.adapteritem.ItemWithImg;
import com.dorvifen.adapteritem.ItemWithImgSingle;
import com.dorvifen.mvp.presenter.DynamicPresenterImpl;

import java.util.List;

public class FriendCircleAdapterUtil {

    public static FriendCircleAdapter getAdapter(Activity context, List<MomentsInfo.ListBean> data){
        // Each addType pairs a dynamicType code with the item class that renders rows of that
        // code; no presenter is set in this overload.
        CircleBaseAdapter.Builder builder = new CircleBaseAdapter.Builder<MomentsInfo.ListBean>(data)
                .addType(10,ItemOnlyChar.class)
                .addType(10,ItemOnlyChar.class)
                .addType(11, ItemWithImg.class)
                .addType(9, ItemWithImgSingle.class)
                .addType(14, ItemProduct.class)
                .addType(13, ItemNewsShare.class)
                .addType(12,ItemCompanyPhoto.class)
                .build();
        FriendCircleAdapter friendCircleAdapter = new FriendCircleAdapter(context,builder);
        return friendCircleAdapter;
    }

    public static FriendCircleAdapter getAdapter(Activity context,List<MomentsInfo.ListBean> data,DynamicPresenterImpl presenter){
        // setPresenter is chained before the type registrations, handing the presenter to the
        // builder along with the data list.
        CircleBaseAdapter.Builder builder = new CircleBaseAdapter.Builder<MomentsInfo.ListBean>(data)
                .setPresenter(presenter)
                .addType(10,ItemOnlyChar.class)
                .addType(11, ItemWithImg.class)
                .addType(9, ItemWithImgSingle.class)
                .addType(14, ItemProduct.class)
                .addType(13, ItemNewsShare.class)
                .addType(12,ItemCompanyPhoto.class)
                .build();
        FriendCircleAdapter friendCircleAdapter = new FriendCircleAdapter(context,builder);
        return friendCircleAdapter;
    }
}
