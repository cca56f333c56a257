/*
 * Exposes a MaterialRefreshLayout, a RecyclerView and a Toolbar from activity_product_comment as
 * final typed fields, and builds bindings for that layout. Each inflate overload ends in
 * inflateInternal with R.layout.activity_product_comment, and each bind overload ends in
 * ViewDataBinding.bind with the same id. The concrete subclass locates the three views and passes
 * them to the constructor.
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

import com.cjj.MaterialRefreshLayout;

import org.obvaren.bralelor.R;

public abstract class ActivityProductCommentBinding extends ViewDataBinding {
  @NonNull
  public final MaterialRefreshLayout refresh;

  @NonNull
  public final RecyclerView rvCommon;

  @NonNull
  public final Toolbar tool;

  /**
   * The views arrive in field-name order (refresh, rvCommon, tool). The subclass takes them from
   * slots 2, 3 and 1.
   */
  protected ActivityProductCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialRefreshLayout refresh, RecyclerView rvCommon, Toolbar tool) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refresh = refresh;
    this.rvCommon = rvCommon;
    this.tool = tool;
  }

  /**
   * Uses the default component, which is null unless one was registered with DataBindingUtil. Root
   * supplies layout params for the top view.
   */
  @NonNull
  public static ActivityProductCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProductCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityProductCommentBinding>inflateInternal(inflater, R.layout.activity_product_comment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add getRoot() to the screen
   * itself.
   */
  @NonNull
  public static ActivityProductCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProductCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityProductCommentBinding>inflateInternal(inflater, R.layout.activity_product_comment, null, false, component);
  }

  public static ActivityProductCommentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityProductCommentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout. The cast throws ClassCastException if the binding
    // found for the view belongs to another layout class.
    return (ActivityProductCommentBinding)bind(component, view, R.layout.activity_product_comment);
  }
}
