/*
 * Declares four typed view fields for activity_job_hunting_choose and the static entry points that
 * produce them. The overloads without a component pass DataBindingUtil's default component to the
 * deprecated overloads. Those call ViewDataBinding to inflate
 * R.layout.activity_job_hunting_choose, or to bind an existing view, and cast the result to this
 * type.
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

public abstract class ActivityJobHuntingChooseBinding extends ViewDataBinding {


    /**
     * btnok and title are both TextView, so only the argument order keeps them apart.
     */
    public final TextView btnok;

    public final RecyclerView rvJobChoose;

    public final TextView title;

    public final Toolbar toolbar;

    /**
     * A subclass must pass the views in this order. Swapping btnok and title would compile but
     * fill the wrong fields.
     */
    protected ActivityJobHuntingChooseBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView btnok, RecyclerView rvJobChoose, TextView title, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnok = btnok;
        this.rvJobChoose = rvJobChoose;
        this.title = title;
        this.toolbar = toolbar;
    }

    public static ActivityJobHuntingChooseBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot) {
        // Uses the default component. attachToRoot decides whether the view is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityJobHuntingChooseBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot, Object bindingComponent) {
        return (ActivityJobHuntingChooseBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_job_hunting_choose, root, attachToRoot, bindingComponent);
    }
    public static ActivityJobHuntingChooseBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityJobHuntingChooseBinding inflate(LayoutInflater inflater,
        Object bindingComponent) {
        // Null parent and no attach: the caller places the returned root view itself.
        return (ActivityJobHuntingChooseBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_job_hunting_choose, null, false, bindingComponent);
    }
    public static ActivityJobHuntingChooseBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityJobHuntingChooseBinding bind(View view, Object bindingComponent) {
        // Takes a view that already exists and was inflated from activity_job_hunting_choose, and
        // returns its binding.
        return (ActivityJobHuntingChooseBinding)bind(bindingComponent, view, R.layout.activity_job_hunting_choose);
    }
}
