/*
 * Declares typed public handles for the views of the activity_add_product_message layout, plus the
 * static entry points that create them. The inflate overloads turn a LayoutInflater into an
 * instance through ViewDataBinding.inflateInternal with that layout resource. The bind overloads
 * wrap an existing view through the base bind. The variants without a component argument fill in
 * DataBindingUtil.getDefaultComponent(). A concrete subclass supplies the views: its constructor
 * passes them to the protected constructor here, which stores each one in a final field, so the
 * references never change after construction.
 */
package org.obvaren.bralelor.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * DataBinder for the layout file res/layout/activity_add_product_message.xml.
 */
@SuppressWarnings("unchecked")
public abstract class ActivityAddProductMessageBinding extends ViewDataBinding {

    /**
     * The parameters arrive in the same order as the fields below, which is alphabetical by field
     * name. A subclass must pass each view in the matching position, because the views are stored
     * by position and only their declared types are checked.
     */
    protected ActivityAddProductMessageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button btnEdit
        , android.widget.TextView etClass
        , android.widget.EditText etEnd
        , android.widget.EditText etEnd2
        , android.widget.EditText etFTitle
        , android.widget.EditText etNum
        , android.widget.EditText etStart
        , android.widget.EditText etStart2
        , android.widget.EditText etTitle
        , com.custom.HorizontialListView horizontialListview
        , android.widget.ImageView imgAddDetail
        , android.widget.ImageView ivCanecel
        , android.widget.ImageView ivCanecel2
        , android.widget.LinearLayout llClass
        , android.widget.LinearLayout llImageTv
        , android.widget.LinearLayout llNum
        , android.widget.LinearLayout llPriceq
        , android.widget.LinearLayout llPriceq2
        , android.support.v7.widget.Toolbar toolbar
        , android.widget.TextView tvImgName
        , android.widget.TextView tvNum
        , android.widget.TextView tvToolBar
        , android.widget.TextView tvadd
        , android.widget.TextView tvadd2
    ) {
        // The superclass is set up first, with the root and the observed-field count, before any
        // view reference is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnEdit = btnEdit;
        this.etClass = etClass;
        this.etEnd = etEnd;
        this.etEnd2 = etEnd2;
        this.etFTitle = etFTitle;
        this.etNum = etNum;
        this.etStart = etStart;
        this.etStart2 = etStart2;
        this.etTitle = etTitle;
        this.horizontialListview = horizontialListview;
        this.imgAddDetail = imgAddDetail;
        this.ivCanecel = ivCanecel;
        this.ivCanecel2 = ivCanecel2;
        this.llClass = llClass;
        this.llImageTv = llImageTv;
        this.llNum = llNum;
        this.llPriceq = llPriceq;
        this.llPriceq2 = llPriceq2;
        this.toolbar = toolbar;
        this.tvImgName = tvImgName;
        this.tvNum = tvNum;
        this.tvToolBar = tvToolBar;
        this.tvadd = tvadd;
        this.tvadd2 = tvadd2;
    }
    /**
     * Every field is public and final, so callers read views directly, for example
     * binding.btnEdit, and cannot replace them.
     */
    public final android.widget.Button btnEdit;
    /**
     * etClass is typed TextView while the other et fields are EditText, so only those others
     * expose EditText methods.
     */
    public final android.widget.TextView etClass;
    public final android.widget.EditText etEnd;
    public final android.widget.EditText etEnd2;
    public final android.widget.EditText etFTitle;
    public final android.widget.EditText etNum;
    public final android.widget.EditText etStart;
    public final android.widget.EditText etStart2;
    public final android.widget.EditText etTitle;
    public final com.custom.HorizontialListView horizontialListview;
    public final android.widget.ImageView imgAddDetail;
    public final android.widget.ImageView ivCanecel;
    public final android.widget.ImageView ivCanecel2;
    public final android.widget.LinearLayout llClass;
    public final android.widget.LinearLayout llImageTv;
    public final android.widget.LinearLayout llNum;
    public final android.widget.LinearLayout llPriceq;
    public final android.widget.LinearLayout llPriceq2;
    public final android.support.v7.widget.Toolbar toolbar;
    public final android.widget.TextView tvImgName;
    public final android.widget.TextView tvNum;
    public final android.widget.TextView tvToolBar;
    public final android.widget.TextView tvadd;
    public final android.widget.TextView tvadd2;
    @NonNull
    public static ActivityAddProductMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component. attachToRoot decides whether the inflated tree is added to
        // root, or whether root only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityAddProductMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates activity_add_product_message and returns a base
        // ViewDataBinding, which is narrowed to this type here.
        return (ActivityAddProductMessageBinding)ViewDataBinding.inflateInternal(inflater, org.obvaren.bralelor.R.layout.activity_add_product_message, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityAddProductMessageBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the tree is inflated detached, so the caller must place
        // binding.getRoot() into a hierarchy itself.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityAddProductMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passing null and false means no parent's layout parameters are applied to the root.
        return (ActivityAddProductMessageBinding)ViewDataBinding.inflateInternal(inflater, org.obvaren.bralelor.R.layout.activity_add_product_message, null, false, bindingComponent);
    }
    @NonNull
    public static ActivityAddProductMessageBinding bind(@NonNull View view) {
        // Nothing is inflated here: it wraps a view tree that already exists, using the default
        // component.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityAddProductMessageBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The existing view and this layout's id go to the base bind, and the result is narrowed
        // to this type.
        return (ActivityAddProductMessageBinding)bind(bindingComponent, view, org.obvaren.bralelor.R.layout.activity_add_product_message);
    }
}
