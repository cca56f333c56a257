/*
 * Holds the eight views of the activity_my_collect_job layout as public final fields and provides
 * factories to inflate or attach it. The views are a toolbar, two text views, a checkbox, two
 * linear layouts, a MaterialRefreshLayout and a RecyclerView. Factories without a component
 * argument take DataBindingUtil's default and forward to the deprecated forms. Those forms call
 * inflateInternal or the base bind with R.layout.activity_my_collect_job. The protected
 * constructor is the only place the fields are set, so subclasses choose which views fill them.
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
import android.widget.TextView;

import com.cjj.MaterialRefreshLayout;

import org.obvaren.bralelor.R;

public abstract class ActivityMyCollectJobBinding extends ViewDataBinding {
    /**
     * Final and assigned once in the constructor, so each field keeps the view it got for the
     * binding's lifetime.
     */
    @NonNull
    public final TextView btnDelete;
    @NonNull
    public final TextView btnManage;
    @NonNull
    public final CheckBox btnchx2;
    @NonNull
    public final LinearLayout llBottom;
    @NonNull
    public final LinearLayout llnot;
    @NonNull
    public final MaterialRefreshLayout refresh;
    @NonNull
    public final RecyclerView rvView;
    @NonNull
    public final Toolbar toolbar;

    protected ActivityMyCollectJobBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView btnDelete
        , TextView btnManage
        , CheckBox btnchx2
        , LinearLayout llBottom
        , LinearLayout llnot
        , MaterialRefreshLayout refresh
        , RecyclerView rvView
        , Toolbar toolbar
        ) {
        // _localFieldCount sets how many observable fields the base class tracks; the shown
        // subclass passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        // Values are stored as passed, so a subclass that swaps two same-typed arguments, such as
        // the two text views, swaps the fields too.
        this.btnDelete = btnDelete;
        this.btnManage = btnManage;
        this.btnchx2 = btnchx2;
        this.llBottom = llBottom;
        this.llnot = llnot;
        this.refresh = refresh;
        this.rvView = rvView;
        this.toolbar = toolbar;
    }

    @NonNull
    public static ActivityMyCollectJobBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Takes the default component, which stays null unless set on DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityMyCollectJobBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // When attachToRoot is false, root only provides layout params and the tree is returned on
        // its own.
        return (ActivityMyCollectJobBinding)ViewDataBinding.<ActivityMyCollectJobBinding>inflateInternal(inflater, R.layout.activity_my_collect_job, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityMyCollectJobBinding inflate(@NonNull LayoutInflater inflater) {
        // Picks the default component and inflates with no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityMyCollectJobBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With a null parent and false, the returned root has no parent layout params.
        return (ActivityMyCollectJobBinding)ViewDataBinding.<ActivityMyCollectJobBinding>inflateInternal(inflater, R.layout.activity_my_collect_job, null, false, bindingComponent);
    }
    @NonNull
    public static ActivityMyCollectJobBinding bind(@NonNull View view) {
        // Binds an existing tree instead of creating one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityMyCollectJobBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout id is fixed, so view must root an activity_my_collect_job tree for this cast.
        return (ActivityMyCollectJobBinding)bind(bindingComponent, view, R.layout.activity_my_collect_job);
    }
}
