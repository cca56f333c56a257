/*
 * Holds typed references to the views of the activity_post_recruitment layout, where several
 * fields are EditText rather than TextView. It also offers static factories to inflate that layout
 * or bind to a view already inflated from it. The constructor sets each public final field once
 * from views that a subclass has already cast. The four-argument inflate and two-argument bind
 * reach ViewDataBinding with this layout's id. The other overloads forward to them with
 * DataBindingUtil.getDefaultComponent().
 */
package org.obvaren.bralelor.databinding;

import android.databinding.ViewDataBinding;

public abstract class ActivityPostRecruitmentBinding extends android.databinding.ViewDataBinding {

    /**
     * The subclass must supply views in this exact order. Five of them, description, email, name,
     * num and tel, must be EditText, or the cast fails.
     */
    protected ActivityPostRecruitmentBinding(Object bindingComponent, android.view.View root, int localFieldCount
        , android.widget.TextView address
        , android.widget.TextView btnAdd
        , android.widget.EditText description
        , android.widget.TextView education
        , android.widget.EditText email
        , android.widget.TextView jobname
        , android.widget.TextView jobxingz
        , android.widget.EditText name
        , android.widget.EditText num
        , android.widget.TextView salary
        , com.custom.tagGroup.TagListView tagviewtype
        , android.widget.EditText tel
        , android.support.v7.widget.Toolbar toolbar
        , android.widget.TextView workyear
    ) {
        // Receives a localFieldCount of 0, so no observable fields are tracked.
        super(bindingComponent, root, localFieldCount);
        this.address = address;
        this.btnAdd = btnAdd;
        this.description = description;
        this.education = education;
        this.email = email;
        this.jobname = jobname;
        this.jobxingz = jobxingz;
        this.name = name;
        this.num = num;
        this.salary = salary;
        this.tagviewtype = tagviewtype;
        this.tel = tel;
        this.toolbar = toolbar;
        this.workyear = workyear;
    }
    /**
     * Final references set once in the constructor. Use the EditText fields, not the TextView
     * ones, to read what the user typed.
     */
    public final android.widget.TextView address;
    public final android.widget.TextView btnAdd;
    public final android.widget.EditText description;
    public final android.widget.TextView education;
    public final android.widget.EditText email;
    public final android.widget.TextView jobname;
    public final android.widget.TextView jobxingz;
    public final android.widget.EditText name;
    public final android.widget.EditText num;
    public final android.widget.TextView salary;
    public final com.custom.tagGroup.TagListView tagviewtype;
    public final android.widget.EditText tel;
    public final android.support.v7.widget.Toolbar toolbar;
    public final android.widget.TextView workyear;
    /**
     * Inflates activity_post_recruitment, attaching it to root only when attachToRoot is true, and
     * casts the returned binding to this type.
     */
    @Deprecated
    public static ActivityPostRecruitmentBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (ActivityPostRecruitmentBinding)ViewDataBinding.inflateInternal(inflater, org.obvaren.bralelor.R.layout.activity_post_recruitment, root, attachToRoot, bindingComponent);
    }
    /**
     * Four-argument inflate with the default binding component.
     */
    public static ActivityPostRecruitmentBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Uses a null parent and attachToRoot false, so the root view is returned unattached.
     */
    @Deprecated
    public static ActivityPostRecruitmentBinding inflate(android.view.LayoutInflater inflater, Object bindingComponent) {
        return (ActivityPostRecruitmentBinding)ViewDataBinding.inflateInternal(inflater, org.obvaren.bralelor.R.layout.activity_post_recruitment, null, false, bindingComponent);
    }
    /**
     * Parentless inflation with the default binding component.
     */
    public static ActivityPostRecruitmentBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Creates or finds the binding for a view already inflated from activity_post_recruitment,
     * passing its layout id to ViewDataBinding.bind.
     */
    @Deprecated
    public static ActivityPostRecruitmentBinding bind(android.view.View view, Object bindingComponent) {
        return (ActivityPostRecruitmentBinding)bind(bindingComponent, view, org.obvaren.bralelor.R.layout.activity_post_recruitment);
    }
    /**
     * Two-argument bind with the default binding component.
     */
    public static ActivityPostRecruitmentBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
}
