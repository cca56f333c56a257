/*
 * Holds the eleven views of the activity_my_commission layout as public final fields and offers
 * factories that inflate or attach it. The views are a button, a SwipeRefreshLayout, a toolbar and
 * eight text views. Each factory resolves to inflateInternal or the base bind with
 * R.layout.activity_my_commission. The overloads without a component take DataBindingUtil's
 * default first. The protected constructor stores the views it is handed, so a subclass decides
 * which found view goes into which field. No other state is kept here.
 */
package org.obvaren.bralelor.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import org.obvaren.bralelor.R;

public abstract class ActivityMyCommissionBinding extends ViewDataBinding {
    /**
     * Set only in the constructor and final, so each field names one view for the binding's
     * lifetime.
     */
    @NonNull
    public final Button btnTi;
    @NonNull
    public final SwipeRefreshLayout swipe;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvDetail;
    @NonNull
    public final TextView tvDetails;
    @NonNull
    public final TextView tvLoss;
    @NonNull
    public final TextView tvRest;
    @NonNull
    public final TextView tvTi;
    @NonNull
    public final TextView tvTransfer;
    @NonNull
    public final TextView tvUnconfirm;
    @NonNull
    public final TextView tvWithdraw;

    protected ActivityMyCommissionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btnTi
        , SwipeRefreshLayout swipe
        , Toolbar toolbar
        , TextView tvDetail
        , TextView tvDetails
        , TextView tvLoss
        , TextView tvRest
        , TextView tvTi
        , TextView tvTransfer
        , TextView tvUnconfirm
        , TextView tvWithdraw
        ) {
        // The base class tracks _localFieldCount observable fields; no value for it is fixed in
        // this class.
        super(_bindingComponent, _root, _localFieldCount);
        // The eight TextView parameters share a type, so the compiler cannot catch a subclass
        // passing them in the wrong order; the fields simply take what they get.
        this.btnTi = btnTi;
        this.swipe = swipe;
        this.toolbar = toolbar;
        this.tvDetail = tvDetail;
        this.tvDetails = tvDetails;
        this.tvLoss = tvLoss;
        this.tvRest = tvRest;
        this.tvTi = tvTi;
        this.tvTransfer = tvTransfer;
        this.tvUnconfirm = tvUnconfirm;
        this.tvWithdraw = tvWithdraw;
    }

    @NonNull
    public static ActivityMyCommissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the global default component, which is null unless one was registered on
        // DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityMyCommissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // If attachToRoot is true, the new tree is added to root; otherwise root only supplies
        // layout params.
        return (ActivityMyCommissionBinding)ViewDataBinding.<ActivityMyCommissionBinding>inflateInternal(inflater, R.layout.activity_my_commission, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityMyCommissionBinding inflate(@NonNull LayoutInflater inflater) {
        // Chooses the default component and the no-parent inflate path.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityMyCommissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflating with a null parent and false returns a detached root without parent layout
        // params.
        return (ActivityMyCommissionBinding)ViewDataBinding.<ActivityMyCommissionBinding>inflateInternal(inflater, R.layout.activity_my_commission, null, false, bindingComponent);
    }
    @NonNull
    public static ActivityMyCommissionBinding bind(@NonNull View view) {
        // Attaches to a tree that already exists instead of inflating.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityMyCommissionBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Because the layout id is fixed, the cast holds only when view is the root of an
        // activity_my_commission tree.
        return (ActivityMyCommissionBinding)bind(bindingComponent, view, R.layout.activity_my_commission);
    }
}
