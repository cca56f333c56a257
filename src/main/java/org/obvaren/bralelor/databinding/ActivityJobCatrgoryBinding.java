/*
 * Declares the typed view fields for activity_job_catrgory and the static ways to obtain them. The
 * inflate and bind overloads without a component argument forward DataBindingUtil's default
 * component to the matching deprecated overload. That overload asks ViewDataBinding to inflate
 * R.layout.activity_job_catrgory, or to bind an existing view, and casts the result to this type.
 */
package org.obvaren.bralelor.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.obvaren.bralelor.R;

public abstract class ActivityJobCatrgoryBinding extends ViewDataBinding {


    public final TextView btnOk;

    public final RecyclerView rvjob;

    public final Toolbar toolbar;

    /**
     * The fields are final and set once. A subclass must supply the views in this parameter order.
     */
    protected ActivityJobCatrgoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView btnOk, RecyclerView rvjob, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnOk = btnOk;
        this.rvjob = rvjob;
        this.toolbar = toolbar;
    }

    public static ActivityJobCatrgoryBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot) {
        // attachToRoot decides whether the inflated view is added to root. When it is false, root
        // is still used as the parent for layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityJobCatrgoryBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot, Object bindingComponent) {
        return (ActivityJobCatrgoryBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_job_catrgory, root, attachToRoot, bindingComponent);
    }
    public static ActivityJobCatrgoryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityJobCatrgoryBinding inflate(LayoutInflater inflater,
        Object bindingComponent) {
        // A null parent with attach set to false inflates the view standalone, without adding it
        // to any parent.
        return (ActivityJobCatrgoryBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_job_catrgory, null, false, bindingComponent);
    }
    public static ActivityJobCatrgoryBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityJobCatrgoryBinding bind(View view, Object bindingComponent) {
        // Passes the layout id so the library can pick the binding class for a view that was
        // already inflated from activity_job_catrgory.
        return (ActivityJobCatrgoryBinding)bind(bindingComponent, view, R.layout.activity_job_catrgory);
    }
}
