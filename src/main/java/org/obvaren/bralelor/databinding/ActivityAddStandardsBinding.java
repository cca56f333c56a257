/*
 * Holds typed references to the six views of the activity_add_standards layout, and offers static
 * inflate and bind methods that produce an instance. The inflate methods create the view tree from
 * that layout resource through ViewDataBinding.inflateInternal. The bind methods wrap an existing
 * tree. The overloads without a component delegate using DataBindingUtil.getDefaultComponent(). A
 * subclass passes the located views into the protected constructor, which stores them in final
 * fields.
 */
package org.obvaren.bralelor.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * DataBinder for the layout file res/layout/activity_add_standards.xml.
 */
@SuppressWarnings("unchecked")
public abstract class ActivityAddStandardsBinding extends ViewDataBinding {

    /**
     * The parameters are in alphabetical field order. tvAddProdut is typed LinearLayout, not
     * TextView, and switchc is a support-library SwitchCompat.
     */
    protected ActivityAddStandardsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button btnSave
        , android.widget.LinearLayout llText
        , android.support.v7.widget.RecyclerView rvView
        , android.support.v7.widget.SwitchCompat switchc
        , android.support.v7.widget.Toolbar toolbar
        , android.widget.LinearLayout tvAddProdut
    ) {
        // The base class is initialised before the six views are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSave = btnSave;
        this.llText = llText;
        this.rvView = rvView;
        this.switchc = switchc;
        this.toolbar = toolbar;
        this.tvAddProdut = tvAddProdut;
    }
    /**
     * The fields are public and final, so callers read views such as binding.btnSave directly.
     */
    public final android.widget.Button btnSave;
    public final android.widget.LinearLayout llText;
    public final android.support.v7.widget.RecyclerView rvView;
    public final android.support.v7.widget.SwitchCompat switchc;
    public final android.support.v7.widget.Toolbar toolbar;
    public final android.widget.LinearLayout tvAddProdut;
    @NonNull
    public static ActivityAddStandardsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component. attachToRoot decides whether the inflated tree is
        // added to root.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityAddStandardsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates activity_add_standards and narrows the base binding returned to this type.
        return (ActivityAddStandardsBinding)ViewDataBinding.inflateInternal(inflater, org.obvaren.bralelor.R.layout.activity_add_standards, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityAddStandardsBinding inflate(@NonNull LayoutInflater inflater) {
        // The result has no parent, so its root must be attached by the caller.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityAddStandardsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // null and false mean the root gets no parent layout parameters.
        return (ActivityAddStandardsBinding)ViewDataBinding.inflateInternal(inflater, org.obvaren.bralelor.R.layout.activity_add_standards, null, false, bindingComponent);
    }
    @NonNull
    public static ActivityAddStandardsBinding bind(@NonNull View view) {
        // Wraps an existing view tree using the default component.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityAddStandardsBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Passes the existing view and this layout's id to the base bind, then casts the result.
        return (ActivityAddStandardsBinding)bind(bindingComponent, view, org.obvaren.bralelor.R.layout.activity_add_standards);
    }
}
