/*
 * Gives typed access to the five views with ids in the fragment2 layout: a button, a search image,
 * a tab strip, a toolbar and a view pager. It also provides static inflate and bind factories
 * keyed to R.layout.fragment2. Factories without a component argument supply DataBindingUtil's
 * default component and forward to the deprecated overloads, which inflate or bind and then cast.
 */
package org.obvaren.bralelor.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public abstract class Fragment2Binding extends android.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.Button btnTest;
    @NonNull
    public final android.widget.ImageView search;
    @NonNull
    public final com.custom.PagerSlidingTabStrip tabstrip;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    @Nullable
    public final android.support.v4.view.ViewPager viewpager;
    /**
     * Each parameter's type differs from its neighbours', so a misordered call from a subclass
     * would fail to compile rather than bind the wrong view.
     */
    @SuppressWarnings("deprecation")
    protected Fragment2Binding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.Button btnTest
        , android.widget.ImageView search
        , com.custom.PagerSlidingTabStrip tabstrip
        , android.support.v7.widget.Toolbar toolbar
        , android.support.v4.view.ViewPager viewpager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnTest = btnTest;
        this.search = search;
        this.tabstrip = tabstrip;
        this.toolbar = toolbar;
        this.viewpager = viewpager;
    }

    @NonNull
    public static Fragment2Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static Fragment2Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates R.layout.fragment2; the cast is valid because the binding created for that id
        // is of this type.
        return (Fragment2Binding)android.databinding.ViewDataBinding.inflateInternal(inflater, org.obvaren.bralelor.R.layout.fragment2, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static Fragment2Binding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static Fragment2Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes a null root and false, so the inflated view stays detached.
        return (Fragment2Binding)android.databinding.ViewDataBinding.inflateInternal(inflater, org.obvaren.bralelor.R.layout.fragment2, null, false, bindingComponent);
    }
    @NonNull
    public static Fragment2Binding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static Fragment2Binding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // The view must be the root of a fragment2 layout, because bind is resolved by that id.
        return (Fragment2Binding)bind(bindingComponent, view, org.obvaren.bralelor.R.layout.fragment2);
    }

}
