/*
 * Exposes the views of the activity_add_resume layout as typed public fields, together with static
 * ways to obtain an instance. inflate creates the view tree from that layout resource through
 * ViewDataBinding.inflateInternal. bind wraps a tree that has already been inflated. Each overload
 * without a component delegates to its deprecated twin, passing
 * DataBindingUtil.getDefaultComponent(). A subclass constructor hands over the located views, and
 * the protected constructor copies them into final fields.
 */
package org.obvaren.bralelor.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * DataBinder for the layout file res/layout/activity_add_resume.xml.
 */
@SuppressWarnings("unchecked")
public abstract class ActivityAddResumeBinding extends ViewDataBinding {

    /**
     * The parameters are in alphabetical order of field name, from addjobname to workTime. A
     * subclass must keep this order, because each argument is assigned to the field in its
     * position.
     */
    protected ActivityAddResumeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView addjobname
        , android.widget.TextView address
        , android.widget.TextView beforeSalary
        , android.widget.TextView birthday
        , android.widget.Button btnSubmit
        , android.widget.TextView education
        , android.widget.EditText experienceDesc
        , android.widget.EditText goodField
        , com.custom.HorizontialListView horizontialListview
        , android.widget.ImageView imgAddDetail
        , android.widget.TextView jobmoney
        , android.widget.EditText name
        , android.widget.EditText oldjob
        , android.support.v7.widget.RecyclerView rvJob
        , android.widget.EditText tel
        , android.support.v7.widget.Toolbar toolbar
        , android.widget.TextView tvsex
        , android.widget.TextView workTime
    ) {
        // The base class receives the root and the observed-field count before any field is set.
        super(_bindingComponent, _root, _localFieldCount);
        this.addjobname = addjobname;
        this.address = address;
        this.beforeSalary = beforeSalary;
        this.birthday = birthday;
        this.btnSubmit = btnSubmit;
        this.education = education;
        this.experienceDesc = experienceDesc;
        this.goodField = goodField;
        this.horizontialListview = horizontialListview;
        this.imgAddDetail = imgAddDetail;
        this.jobmoney = jobmoney;
        this.name = name;
        this.oldjob = oldjob;
        this.rvJob = rvJob;
        this.tel = tel;
        this.toolbar = toolbar;
        this.tvsex = tvsex;
        this.workTime = workTime;
    }
    /**
     * The field types matter to callers. address, birthday, education, jobmoney and workTime are
     * TextView, while name, tel, oldjob, goodField and experienceDesc are EditText.
     */
    public final android.widget.TextView addjobname;
    public final android.widget.TextView address;
    public final android.widget.TextView beforeSalary;
    public final android.widget.TextView birthday;
    public final android.widget.Button btnSubmit;
    public final android.widget.TextView education;
    public final android.widget.EditText experienceDesc;
    public final android.widget.EditText goodField;
    public final com.custom.HorizontialListView horizontialListview;
    public final android.widget.ImageView imgAddDetail;
    public final android.widget.TextView jobmoney;
    public final android.widget.EditText name;
    public final android.widget.EditText oldjob;
    /**
     * rvJob is a support-library RecyclerView and toolbar is a support-library Toolbar, so both
     * come from the v7 packages rather than the framework.
     */
    public final android.support.v7.widget.RecyclerView rvJob;
    public final android.widget.EditText tel;
    public final android.support.v7.widget.Toolbar toolbar;
    public final android.widget.TextView tvsex;
    public final android.widget.TextView workTime;
    @NonNull
    public static ActivityAddResumeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component. attachToRoot chooses whether the new tree joins
        // root or only takes its layout parameters.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityAddResumeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates activity_add_resume and narrows the returned base binding to this type.
        return (ActivityAddResumeBinding)ViewDataBinding.inflateInternal(inflater, org.obvaren.bralelor.R.layout.activity_add_resume, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityAddResumeBinding inflate(@NonNull LayoutInflater inflater) {
        // The tree is created without a parent, so the caller must attach getRoot() somewhere
        // itself.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityAddResumeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // null and false mean no parent layout parameters are used when inflating.
        return (ActivityAddResumeBinding)ViewDataBinding.inflateInternal(inflater, org.obvaren.bralelor.R.layout.activity_add_resume, null, false, bindingComponent);
    }
    @NonNull
    public static ActivityAddResumeBinding bind(@NonNull View view) {
        // Wraps an already inflated view rather than inflating a new one, using the default
        // component.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityAddResumeBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Passes the view and the activity_add_resume id to the base bind, then casts the result.
        return (ActivityAddResumeBinding)bind(bindingComponent, view, org.obvaren.bralelor.R.layout.activity_add_resume);
    }
}
