/*
 * Declares the fourteen typed view fields of activity_job_hunting. These cover a toolbar area, a
 * swipe-to-refresh container with a carousel and two lists, and a bottom row of text views. The
 * class also provides the static inflate and bind entry points. The overloads without a component
 * forward DataBindingUtil's default component to deprecated overloads. Those call ViewDataBinding
 * to inflate R.layout.activity_job_hunting, or to bind an existing view, and cast the result to
 * this type.
 */
package org.obvaren.bralelor.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.custom.ImageCycleViewHome1;

import org.obvaren.bralelor.R;

public abstract class ActivityJobHuntingBinding extends ViewDataBinding {


    public final TextView btnAdd;

    /**
     * Uses the custom carousel type ImageCycleViewHome1, so the view in the layout must be of that
     * class.
     */
    public final ImageCycleViewHome1 ivCarousel;

    /**
     * Declared as plain View, so any view type with this id can be stored here.
     */
    public final View line;

    public final LinearLayout llBottom;

    public final LinearLayout llHunting;

    public final LinearLayout lltalent;

    public final TextView myAppleFor;

    public final TextView myCollect;

    public final TextView myResume;

    /**
     * rvHunting and rvtalent are both RecyclerView, so only the constructor's argument order tells
     * them apart.
     */
    public final RecyclerView rvHunting;

    public final RecyclerView rvtalent;

    public final SwipeRefreshLayout swipe;

    public final Toolbar toolbar;

    public final RelativeLayout top;

    /**
     * A subclass must pass fourteen views in exactly this order. If two arguments of the same type
     * are swapped, such as rvHunting and rvtalent or myCollect and myResume, the code still
     * compiles but the wrong view lands in each field.
     */
    protected ActivityJobHuntingBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView btnAdd, ImageCycleViewHome1 ivCarousel, View line, LinearLayout llBottom,
        LinearLayout llHunting, LinearLayout lltalent, TextView myAppleFor, TextView myCollect,
        TextView myResume, RecyclerView rvHunting, RecyclerView rvtalent,
        SwipeRefreshLayout swipe, Toolbar toolbar, RelativeLayout top) {
        // The parent receives the component, the root view and the observed field count before any
        // field is set.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAdd = btnAdd;
        this.ivCarousel = ivCarousel;
        this.line = line;
        this.llBottom = llBottom;
        this.llHunting = llHunting;
        this.lltalent = lltalent;
        this.myAppleFor = myAppleFor;
        this.myCollect = myCollect;
        this.myResume = myResume;
        this.rvHunting = rvHunting;
        this.rvtalent = rvtalent;
        this.swipe = swipe;
        this.toolbar = toolbar;
        this.top = top;
    }

    public static ActivityJobHuntingBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot) {
        // Forwards to the four-argument overload with the default component. attachToRoot controls
        // whether the view is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityJobHuntingBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot, Object bindingComponent) {
        return (ActivityJobHuntingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_job_hunting, root, attachToRoot, bindingComponent);
    }
    public static ActivityJobHuntingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityJobHuntingBinding inflate(LayoutInflater inflater,
        Object bindingComponent) {
        // Inflates without a parent and without attaching.
        return (ActivityJobHuntingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_job_hunting, null, false, bindingComponent);
    }
    public static ActivityJobHuntingBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityJobHuntingBinding bind(View view, Object bindingComponent) {
        // Binds a view that already exists and was inflated from activity_job_hunting.
        return (ActivityJobHuntingBinding)bind(bindingComponent, view, R.layout.activity_job_hunting);
    }
}
