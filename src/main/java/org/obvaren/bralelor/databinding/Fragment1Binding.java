/*
 * Exposes typed references to every view with an id in the fragment1 layout, together with static
 * factories that produce the binding. The convenience inflate and bind overloads look up
 * DataBindingUtil's default component and delegate to their deprecated counterparts. Those
 * counterparts call into ViewDataBinding with R.layout.fragment1 and cast the result. The
 * constructor forwards the component, root and field count upward, then stores each view in a
 * final field that stays fixed for the life of the binding.
 */
package org.obvaren.bralelor.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public abstract class Fragment1Binding extends android.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.Button QRcode;
    @NonNull
    public final android.widget.Button btn6;
    @NonNull
    public final android.widget.Button company;
    @NonNull
    public final android.widget.Button dialog;
    @NonNull
    public final android.widget.Button mBtn;
    @NonNull
    public final android.widget.Button mBtn1;
    @NonNull
    public final android.widget.Button mBtn2;
    /**
     * Typed as a TextView even though its siblings mBtn, mBtn1, mBtn2, mBtn4 and mBtn7 are
     * Buttons; code that needs Button-specific calls cannot use it that way.
     */
    @NonNull
    public final android.widget.TextView mBtn3;
    @NonNull
    public final android.widget.Button mBtn4;
    @NonNull
    public final android.widget.Button mBtn7;
    @NonNull
    public final com.custom.ImageCycleViewMain mCycleview;
    @Nullable
    public final com.custom.ImageCycleView mImageCycleView;
    @NonNull
    public final android.widget.Button outlg;
    @NonNull
    public final android.widget.Button searchbar;
    @NonNull
    public final android.widget.Button shop;
    @Nullable
    public final android.support.v7.widget.Toolbar toolbar;
    @NonNull
    public final android.widget.TextView tvAdd1;
    @NonNull
    public final android.widget.Button zxing;
    /**
     * Parameters follow field-name order with uppercase first, so QRcode leads; a subclass must
     * match this order exactly, since most entries are Buttons and a swap would not fail to
     * compile.
     */
    @SuppressWarnings("deprecation")
    protected Fragment1Binding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.Button QRcode
        , android.widget.Button btn6
        , android.widget.Button company
        , android.widget.Button dialog
        , android.widget.Button mBtn
        , android.widget.Button mBtn1
        , android.widget.Button mBtn2
        , android.widget.TextView mBtn3
        , android.widget.Button mBtn4
        , android.widget.Button mBtn7
        , com.custom.ImageCycleViewMain mCycleview
        , com.custom.ImageCycleView mImageCycleView
        , android.widget.Button outlg
        , android.widget.Button searchbar
        , android.widget.Button shop
        , android.support.v7.widget.Toolbar toolbar
        , android.widget.TextView tvAdd1
        , android.widget.Button zxing
    ) {
        // The superclass must be initialized before the view fields are assigned, as Java requires
        // super to come first.
        super(_bindingComponent, _root, _localFieldCount);
        this.QRcode = QRcode;
        this.btn6 = btn6;
        this.company = company;
        this.dialog = dialog;
        this.mBtn = mBtn;
        this.mBtn1 = mBtn1;
        this.mBtn2 = mBtn2;
        this.mBtn3 = mBtn3;
        this.mBtn4 = mBtn4;
        this.mBtn7 = mBtn7;
        this.mCycleview = mCycleview;
        this.mImageCycleView = mImageCycleView;
        this.outlg = outlg;
        this.searchbar = searchbar;
        this.shop = shop;
        this.toolbar = toolbar;
        this.tvAdd1 = tvAdd1;
        this.zxing = zxing;
    }

    @NonNull
    public static Fragment1Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static Fragment1Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Casting to Fragment1Binding holds because inflateInternal is given this class's own
        // layout id.
        return (Fragment1Binding)android.databinding.ViewDataBinding.inflateInternal(inflater, org.obvaren.bralelor.R.layout.fragment1, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static Fragment1Binding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates detached with no parent, so the result is not attached and has no container
        // layout parameters.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static Fragment1Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (Fragment1Binding)android.databinding.ViewDataBinding.inflateInternal(inflater, org.obvaren.bralelor.R.layout.fragment1, null, false, bindingComponent);
    }
    @NonNull
    public static Fragment1Binding bind(@NonNull android.view.View view) {
        // The view must already be the root of an inflated fragment1 layout, since bind is keyed
        // on that layout id.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static Fragment1Binding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        return (Fragment1Binding)bind(bindingComponent, view, org.obvaren.bralelor.R.layout.fragment1);
    }

}
