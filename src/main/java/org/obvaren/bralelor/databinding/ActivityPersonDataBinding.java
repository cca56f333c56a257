/*
 * Holds typed references to the views of the activity_person_data layout, and offers static
 * factories that either inflate that layout or attach to a view already inflated from it. The
 * constructor sets each public final field once, so callers read views as fields instead of
 * looking them up by id. A subclass such as ActivityPersonDataBindingImpl finds the views and
 * passes them to the constructor. The four-argument inflate and the two-argument bind do the real
 * work through ViewDataBinding with this layout's id. The shorter overloads forward to them and
 * pass DataBindingUtil.getDefaultComponent().
 */
package org.obvaren.bralelor.databinding;

import android.databinding.ViewDataBinding;

public abstract class ActivityPersonDataBinding extends android.databinding.ViewDataBinding {

    /**
     * The parameter order must match the argument order in the subclass's super call. Each view
     * arrives already cast to its declared type, so a layout whose view type differs fails with a
     * ClassCastException in the subclass, before this body runs.
     */
    protected ActivityPersonDataBinding(Object bindingComponent, android.view.View root, int localFieldCount
        , android.widget.TextView btnOk
        , android.widget.TextView etAddress
        , android.widget.TextView etEmail
        , android.widget.TextView etJob
        , android.widget.TextView etQq
        , android.widget.TextView etSex
        , android.widget.TextView etSign
        , android.widget.TextView etUsername
        , com.custom.RoundImageView ivHeadPic
        , android.widget.RelativeLayout rlAddress
        , android.widget.RelativeLayout rlCard
        , android.widget.RelativeLayout rlCompany
        , android.widget.RelativeLayout rlEmail
        , android.widget.RelativeLayout rlHead
        , android.widget.RelativeLayout rlJob
        , android.widget.RelativeLayout rlName
        , android.widget.RelativeLayout rlPhone
        , android.widget.RelativeLayout rlSex
        , android.widget.RelativeLayout rlSign
        , android.support.v7.widget.Toolbar toolbar
        , android.widget.TextView tv1
        , android.widget.TextView tv2
        , android.widget.TextView tv3
        , android.widget.TextView tvCompanyName
        , android.widget.TextView tvPhone
        , android.widget.TextView tvaddress
        , android.widget.TextView tvemail
        , android.widget.TextView tvjob
        , android.widget.TextView tvqq
        , android.widget.TextView tvsex
        , android.widget.TextView tvsign
    ) {
        // localFieldCount tells ViewDataBinding how many observable fields to track.
        // ActivityPersonDataBindingImpl passes 0, so nothing is registered for change callbacks.
        super(bindingComponent, root, localFieldCount);
        this.btnOk = btnOk;
        this.etAddress = etAddress;
        this.etEmail = etEmail;
        this.etJob = etJob;
        this.etQq = etQq;
        this.etSex = etSex;
        this.etSign = etSign;
        this.etUsername = etUsername;
        this.ivHeadPic = ivHeadPic;
        this.rlAddress = rlAddress;
        this.rlCard = rlCard;
        this.rlCompany = rlCompany;
        this.rlEmail = rlEmail;
        this.rlHead = rlHead;
        this.rlJob = rlJob;
        this.rlName = rlName;
        this.rlPhone = rlPhone;
        this.rlSex = rlSex;
        this.rlSign = rlSign;
        this.toolbar = toolbar;
        this.tv1 = tv1;
        this.tv2 = tv2;
        this.tv3 = tv3;
        this.tvCompanyName = tvCompanyName;
        this.tvPhone = tvPhone;
        this.tvaddress = tvaddress;
        this.tvemail = tvemail;
        this.tvjob = tvjob;
        this.tvqq = tvqq;
        this.tvsex = tvsex;
        this.tvsign = tvsign;
    }
    /**
     * Each of these references is assigned exactly once in the constructor above and cannot be
     * reassigned. Callers change what the view shows, not which view the field holds.
     */
    public final android.widget.TextView btnOk;
    public final android.widget.TextView etAddress;
    public final android.widget.TextView etEmail;
    public final android.widget.TextView etJob;
    public final android.widget.TextView etQq;
    public final android.widget.TextView etSex;
    public final android.widget.TextView etSign;
    public final android.widget.TextView etUsername;
    public final com.custom.RoundImageView ivHeadPic;
    public final android.widget.RelativeLayout rlAddress;
    public final android.widget.RelativeLayout rlCard;
    public final android.widget.RelativeLayout rlCompany;
    public final android.widget.RelativeLayout rlEmail;
    public final android.widget.RelativeLayout rlHead;
    public final android.widget.RelativeLayout rlJob;
    public final android.widget.RelativeLayout rlName;
    public final android.widget.RelativeLayout rlPhone;
    public final android.widget.RelativeLayout rlSex;
    public final android.widget.RelativeLayout rlSign;
    public final android.support.v7.widget.Toolbar toolbar;
    public final android.widget.TextView tv1;
    public final android.widget.TextView tv2;
    public final android.widget.TextView tv3;
    public final android.widget.TextView tvCompanyName;
    public final android.widget.TextView tvPhone;
    public final android.widget.TextView tvaddress;
    public final android.widget.TextView tvemail;
    public final android.widget.TextView tvjob;
    public final android.widget.TextView tvqq;
    public final android.widget.TextView tvsex;
    public final android.widget.TextView tvsign;
    /**
     * Inflates activity_person_data into root, attaching it only when attachToRoot is true, and
     * returns the binding that inflateInternal created for it. The cast holds because this layout
     * id maps to this binding type.
     */
    @Deprecated
    public static ActivityPersonDataBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (ActivityPersonDataBinding)ViewDataBinding.inflateInternal(inflater, org.obvaren.bralelor.R.layout.activity_person_data, root, attachToRoot, bindingComponent);
    }
    /**
     * Uses the default binding component so callers need not supply one; otherwise it behaves like
     * the four-argument form.
     */
    public static ActivityPersonDataBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Passes a null parent and attachToRoot false, so the inflated tree stands alone and no
     * parent's layout parameters are applied to its root view.
     */
    @Deprecated
    public static ActivityPersonDataBinding inflate(android.view.LayoutInflater inflater, Object bindingComponent) {
        return (ActivityPersonDataBinding)ViewDataBinding.inflateInternal(inflater, org.obvaren.bralelor.R.layout.activity_person_data, null, false, bindingComponent);
    }
    /**
     * Parentless inflation with the default binding component.
     */
    public static ActivityPersonDataBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Attaches a binding to a view already inflated from activity_person_data, handing the layout
     * id to ViewDataBinding.bind so it can build the matching binding for that view.
     */
    @Deprecated
    public static ActivityPersonDataBinding bind(android.view.View view, Object bindingComponent) {
        return (ActivityPersonDataBinding)bind(bindingComponent, view, org.obvaren.bralelor.R.layout.activity_person_data);
    }
    /**
     * Same as the two-argument bind, using the default binding component.
     */
    public static ActivityPersonDataBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
}
