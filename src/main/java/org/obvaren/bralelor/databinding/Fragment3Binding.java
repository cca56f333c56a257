/*
 * Holds final references to the views of the fragment3 layout, including the custom edit text,
 * carousel and refresh layout types, and provides static inflate and bind factories for
 * R.layout.fragment3. Each convenience factory fetches DataBindingUtil's default component and
 * delegates to the deprecated overload, which inflates or binds by that layout id and casts the
 * result to this type. Thirteen of the 23 views are annotated @Nullable and ten @NonNull, so
 * callers must check the nullable ones before use.
 */
package org.obvaren.bralelor.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public abstract class Fragment3Binding extends android.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.ImageView btnFenlei;
    /**
     * Nullable, like the ivclick, ivgrid, ivnews, ivprice, liner, llClick, llNews, llPrice,
     * rvProduct, tvclick, tvnews and tvprice views, so each may be absent when bound.
     */
    @Nullable
    public final android.widget.TextView btnsearch;
    /**
     * Typed as the custom DrawableCenterEditText, so a subclass must pass a view of that type in
     * this position.
     */
    @NonNull
    public final com.custom.DrawableCenterEditText edittext;
    @NonNull
    public final android.widget.ExpandableListView expandlist;
    @NonNull
    public final com.custom.ImageCycleViewHome1 ivCarousel;
    @Nullable
    public final android.widget.ImageView ivclick;
    @Nullable
    public final android.widget.ImageView ivgrid;
    @Nullable
    public final android.widget.ImageView ivnews;
    @Nullable
    public final android.widget.ImageView ivprice;
    @NonNull
    public final android.widget.LinearLayout lineTop;
    @Nullable
    public final android.widget.LinearLayout liner;
    @Nullable
    public final android.widget.LinearLayout llClick;
    @Nullable
    public final android.widget.LinearLayout llNews;
    @Nullable
    public final android.widget.LinearLayout llPrice;
    @NonNull
    public final android.widget.LinearLayout llgrid;
    /**
     * Comes from the com.cjj library rather than the platform or support widgets, so this class
     * depends on that library being on the classpath.
     */
    @NonNull
    public final com.cjj.MaterialRefreshLayout refresh;
    @NonNull
    public final android.widget.RelativeLayout relTop;
    @Nullable
    public final android.support.v7.widget.RecyclerView rvProduct;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    @Nullable
    public final android.widget.TextView tvclick;
    @NonNull
    public final android.widget.TextView tvcommon;
    @Nullable
    public final android.widget.TextView tvnews;
    @Nullable
    public final android.widget.TextView tvprice;
    /**
     * Parameters follow field-name order with capitals first, so btnFenlei leads and tvprice ends.
     * Several neighbours share a type, for example the four ImageViews from ivclick to ivprice, so
     * a subclass must pass them in exactly this order.
     */
    @SuppressWarnings("deprecation")
    protected Fragment3Binding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.ImageView btnFenlei
        , android.widget.TextView btnsearch
        , com.custom.DrawableCenterEditText edittext
        , android.widget.ExpandableListView expandlist
        , com.custom.ImageCycleViewHome1 ivCarousel
        , android.widget.ImageView ivclick
        , android.widget.ImageView ivgrid
        , android.widget.ImageView ivnews
        , android.widget.ImageView ivprice
        , android.widget.LinearLayout lineTop
        , android.widget.LinearLayout liner
        , android.widget.LinearLayout llClick
        , android.widget.LinearLayout llNews
        , android.widget.LinearLayout llPrice
        , android.widget.LinearLayout llgrid
        , com.cjj.MaterialRefreshLayout refresh
        , android.widget.RelativeLayout relTop
        , android.support.v7.widget.RecyclerView rvProduct
        , android.support.v7.widget.Toolbar toolbar
        , android.widget.TextView tvclick
        , android.widget.TextView tvcommon
        , android.widget.TextView tvnews
        , android.widget.TextView tvprice
    ) {
        // The superclass is set up with the component, root and observed-field count before any
        // view reference is stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnFenlei = btnFenlei;
        this.btnsearch = btnsearch;
        this.edittext = edittext;
        this.expandlist = expandlist;
        this.ivCarousel = ivCarousel;
        this.ivclick = ivclick;
        this.ivgrid = ivgrid;
        this.ivnews = ivnews;
        this.ivprice = ivprice;
        this.lineTop = lineTop;
        this.liner = liner;
        this.llClick = llClick;
        this.llNews = llNews;
        this.llPrice = llPrice;
        this.llgrid = llgrid;
        this.refresh = refresh;
        this.relTop = relTop;
        this.rvProduct = rvProduct;
        this.toolbar = toolbar;
        this.tvclick = tvclick;
        this.tvcommon = tvcommon;
        this.tvnews = tvnews;
        this.tvprice = tvprice;
    }

    /**
     * Uses the default component; with attachToRoot false, root is used only for layout
     * parameters.
     */
    @NonNull
    public static Fragment3Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static Fragment3Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast holds because inflateInternal is given this class's own layout id.
        return (Fragment3Binding)android.databinding.ViewDataBinding.inflateInternal(inflater, org.obvaren.bralelor.R.layout.fragment3, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static Fragment3Binding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent, so the returned root is unattached and has no container layout
        // parameters.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static Fragment3Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (Fragment3Binding)android.databinding.ViewDataBinding.inflateInternal(inflater, org.obvaren.bralelor.R.layout.fragment3, null, false, bindingComponent);
    }
    @NonNull
    public static Fragment3Binding bind(@NonNull android.view.View view) {
        // The view passed in must be the root of an inflated fragment3 layout.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static Fragment3Binding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // bind is keyed on R.layout.fragment3, so passing a view from another layout breaks the
        // cast.
        return (Fragment3Binding)bind(bindingComponent, view, org.obvaren.bralelor.R.layout.fragment3);
    }

}
