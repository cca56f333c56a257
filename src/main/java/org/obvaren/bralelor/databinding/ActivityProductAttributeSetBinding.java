/*
 * Exposes the toolbar and recycler view of the activity_product_attribute_set layout as typed
 * fields, and offers static ways to obtain a binding for that layout. Each inflate overload ends
 * in inflateInternal with R.layout.activity_product_attribute_set, and each bind overload ends in
 * ViewDataBinding.bind with the same id. The caller therefore receives a binding whose fields
 * already point at the inflated views. The concrete subclass locates those views and passes them
 * to the constructor.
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

import org.obvaren.bralelor.R;

public abstract class ActivityProductAttributeSetBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Stores the two views found by the subclass. Both fields are final, so they keep pointing at
   * the same views for the life of the binding.
   */
  protected ActivityProductAttributeSetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvView, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvView = rvView;
    this.toolbar = toolbar;
  }

  /**
   * Fills in DataBindingUtil's process-wide default component, which is null unless one was set.
   * Passing a root also lets the inflater build layout params for the top view.
   */
  @NonNull
  public static ActivityProductAttributeSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProductAttributeSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityProductAttributeSetBinding>inflateInternal(inflater, R.layout.activity_product_attribute_set, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add getRoot() to a hierarchy
   * itself. Layout params declared on the top view have no parent to resolve against.
   */
  @NonNull
  public static ActivityProductAttributeSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProductAttributeSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityProductAttributeSetBinding>inflateInternal(inflater, R.layout.activity_product_attribute_set, null, false, component);
  }

  public static ActivityProductAttributeSetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityProductAttributeSetBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of this layout. The cast throws ClassCastException if the binding
    // found for the view is of another class.
    return (ActivityProductAttributeSetBinding)bind(component, view, R.layout.activity_product_attribute_set);
  }
}
