/*
 * Declares eight typed view fields for activity_job_management and the static entry points that
 * return them. The fields cover a toolbar, selection and delete controls, two checkboxes, a
 * MaterialRefreshLayout and a list. The overloads without a component forward DataBindingUtil's
 * default component to deprecated overloads. Those call ViewDataBinding to inflate
 * R.layout.activity_job_management, or to bind an existing view, and cast the result to this type.
 */
package org.obvaren.bralelor.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.cjj.MaterialRefreshLayout;

import org.obvaren.bralelor.R;

public abstract class ActivityJobManagementBinding extends ViewDataBinding {


    /**
     * SelectState and btnAdd are both TextView, so the constructor order decides which view each
     * one holds.
     */
    public final TextView SelectState;

    public final TextView btnAdd;

    public final Button btnDeleteAll;

    /**
     * btnchx1 and btnchx2 share the CheckBox type and are told apart only by position.
     */
    public final CheckBox btnchx1;

    public final CheckBox btnchx2;

    /**
     * Uses the com.cjj MaterialRefreshLayout type, so the view in the layout must be that class.
     */
    public final MaterialRefreshLayout refresh;

    public final RecyclerView rvView;

    public final Toolbar toolbar;

    /**
     * A subclass must supply eight views in this exact order. Swapping two of the same type, such
     * as btnchx1 and btnchx2, compiles but fills the wrong fields.
     */
    protected ActivityJobManagementBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView SelectState, TextView btnAdd, Button btnDeleteAll, CheckBox btnchx1,
        CheckBox btnchx2, MaterialRefreshLayout refresh, RecyclerView rvView, Toolbar toolbar) {
        // The parent is initialized with the component, the root and the observed field count
        // before any field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.SelectState = SelectState;
        this.btnAdd = btnAdd;
        this.btnDeleteAll = btnDeleteAll;
        this.btnchx1 = btnchx1;
        this.btnchx2 = btnchx2;
        this.refresh = refresh;
        this.rvView = rvView;
        this.toolbar = toolbar;
    }

    public static ActivityJobManagementBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot) {
        // Delegates with the default component. attachToRoot decides whether the view is added to
        // root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityJobManagementBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot, Object bindingComponent) {
        return (ActivityJobManagementBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_job_management, root, attachToRoot, bindingComponent);
    }
    public static ActivityJobManagementBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityJobManagementBinding inflate(LayoutInflater inflater,
        Object bindingComponent) {
        // Inflates standalone, with no parent and no attach.
        return (ActivityJobManagementBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_job_management, null, false, bindingComponent);
    }
    public static ActivityJobManagementBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityJobManagementBinding bind(View view, Object bindingComponent) {
        // Passes the layout id so the library can match an already inflated
        // activity_job_management view to its binding class.
        return (ActivityJobManagementBinding)bind(bindingComponent, view, R.layout.activity_job_management);
    }
}
