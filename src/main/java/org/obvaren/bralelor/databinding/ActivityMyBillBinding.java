/*
 * Exposes the four views of the activity_my_bill layout as public final fields and offers static
 * factories that create or attach the binding. The inflate overloads with no component argument
 * fetch DataBindingUtil's default component and forward to the deprecated overloads. Those
 * overloads call inflateInternal with R.layout.activity_my_bill. bind reuses an already inflated
 * tree instead. A concrete subclass decides which found view goes into which field.
 */
package org.obvaren.bralelor.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import org.obvaren.bralelor.R;

public abstract class ActivityMyBillBinding extends ViewDataBinding {
    /**
     * Each field is assigned once in the constructor, so it refers to the same view for the
     * binding's whole life.
     */
    @NonNull
    public final ImageView ivImg;
    @NonNull
    public final RecyclerView rvView;
    @NonNull
    public final SwipeRefreshLayout swipe;
    @NonNull
    public final Toolbar toolbar;

    protected ActivityMyBillBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivImg
        , RecyclerView rvView
        , SwipeRefreshLayout swipe
        , Toolbar toolbar
        ) {
        // _localFieldCount tells the base class how many observable fields to track; the shown
        // subclass passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivImg = ivImg;
        this.rvView = rvView;
        this.swipe = swipe;
        this.toolbar = toolbar;
    }

    @NonNull
    public static ActivityMyBillBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is whatever was set globally on DataBindingUtil, and it is null if
        // none was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityMyBillBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot false, root only supplies layout params and the new tree is returned
        // unattached.
        return (ActivityMyBillBinding)ViewDataBinding.<ActivityMyBillBinding>inflateInternal(inflater, R.layout.activity_my_bill, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityMyBillBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityMyBillBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent with false means the inflated root gets no layout params from any parent.
        return (ActivityMyBillBinding)ViewDataBinding.<ActivityMyBillBinding>inflateInternal(inflater, R.layout.activity_my_bill, null, false, bindingComponent);
    }
    @NonNull
    public static ActivityMyBillBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityMyBillBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast assumes view is the root of an activity_my_bill tree, because the layout id
        // passed is fixed.
        return (ActivityMyBillBinding)bind(bindingComponent, view, R.layout.activity_my_bill);
    }
}
