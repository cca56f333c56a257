/*
 * Holds the nine views of the activity_my_collect layout as public final fields and supplies
 * factories that create or attach the binding. The views are a toggle button, a checkbox, a linear
 * layout, a MaterialRefreshLayout, a relative layout, a RecyclerView, a toolbar and two text
 * views. Every factory ends in either inflateInternal or the base bind with
 * R.layout.activity_my_collect. The two-argument and four-argument inflate overloads differ only
 * in whether the caller picks the binding component. A subclass supplies the views through the
 * protected constructor.
 */
package org.obvaren.bralelor.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.cjj.MaterialRefreshLayout;

import org.obvaren.bralelor.R;

public abstract class ActivityMyCollectBinding extends ViewDataBinding {
    /**
     * The fields are final and set only in the constructor; callers read them to reach views
     * without findViewById.
     */
    @NonNull
    public final ToggleButton btnManageOrComplete;
    @NonNull
    public final CheckBox cbxCollectAll;
    @NonNull
    public final LinearLayout llLayout;
    @NonNull
    public final MaterialRefreshLayout refresh;
    @NonNull
    public final RelativeLayout rlNodata;
    @NonNull
    public final RecyclerView rvCollect;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvCollectTitleId;
    @NonNull
    public final TextView tvDelete;

    protected ActivityMyCollectBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ToggleButton btnManageOrComplete
        , CheckBox cbxCollectAll
        , LinearLayout llLayout
        , MaterialRefreshLayout refresh
        , RelativeLayout rlNodata
        , RecyclerView rvCollect
        , Toolbar toolbar
        , TextView tvCollectTitleId
        , TextView tvDelete
        ) {
        // The base class receives the observable field count; the shown subclass passes 0, so
        // nothing is observed.
        super(_bindingComponent, _root, _localFieldCount);
        // Fields are stored exactly as given, so the subclass is responsible for passing each view
        // into the matching parameter.
        this.btnManageOrComplete = btnManageOrComplete;
        this.cbxCollectAll = cbxCollectAll;
        this.llLayout = llLayout;
        this.refresh = refresh;
        this.rlNodata = rlNodata;
        this.rvCollect = rvCollect;
        this.toolbar = toolbar;
        this.tvCollectTitleId = tvCollectTitleId;
        this.tvDelete = tvDelete;
    }

    @NonNull
    public static ActivityMyCollectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with DataBindingUtil's global default component, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityMyCollectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // root is nullable; if attachToRoot is true, the new tree is added to root.
        return (ActivityMyCollectBinding)ViewDataBinding.<ActivityMyCollectBinding>inflateInternal(inflater, R.layout.activity_my_collect, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityMyCollectBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component and the overload that inflates without a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityMyCollectBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflating with a null parent and false leaves the root without parent layout params, so
        // the caller attaches it.
        return (ActivityMyCollectBinding)ViewDataBinding.<ActivityMyCollectBinding>inflateInternal(inflater, R.layout.activity_my_collect, null, false, bindingComponent);
    }
    @NonNull
    public static ActivityMyCollectBinding bind(@NonNull View view) {
        // Wraps an existing tree instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityMyCollectBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The fixed layout id means view must be the root of an activity_my_collect tree for the
        // cast to hold.
        return (ActivityMyCollectBinding)bind(bindingComponent, view, R.layout.activity_my_collect);
    }
}
