/*
 * Holds typed references to the views of the activity_position_information layout, including a
 * SwipeRefreshLayout, a TagListView and two plain View dividers, and offers static factories to
 * inflate that layout or attach to a view already inflated from it. The constructor assigns each
 * public final field once from views that a subclass has already located and cast. The
 * four-argument inflate and two-argument bind call ViewDataBinding with this layout's id. The
 * shorter overloads add DataBindingUtil.getDefaultComponent(), and the two-argument inflate always
 * passes a null parent without attaching.
 */
package org.obvaren.bralelor.databinding;

import android.databinding.ViewDataBinding;

public abstract class ActivityPositionInformationBinding extends android.databinding.ViewDataBinding {

    /**
     * Parameters are listed alphabetically by field name. ActivityPositionInformationBindingImpl
     * must pass its array slots in exactly this order, or views land in the wrong fields or fail
     * to cast.
     */
    protected ActivityPositionInformationBinding(Object bindingComponent, android.view.View root, int localFieldCount
        , android.widget.TextView address
        , android.widget.TextView addressDetail
        , android.widget.Button btnApple
        , android.widget.TextView companyDetail
        , android.widget.TextView companyname
        , android.widget.ImageView ivshoucang
        , android.widget.TextView jobDesc
        , android.widget.TextView jobDetail
        , android.widget.TextView jobEd
        , android.widget.TextView jobZhao
        , android.widget.TextView jobmoney
        , android.widget.TextView jobname
        , android.widget.TextView jobyear
        , android.widget.LinearLayout llBottom
        , android.widget.LinearLayout llCollect
        , android.widget.RelativeLayout llCompany
        , android.widget.RelativeLayout lltop
        , android.widget.TextView lookAllJob
        , android.widget.TextView shorttitle
        , android.support.v4.widget.SwipeRefreshLayout swipe
        , com.custom.tagGroup.TagListView tagviewtype
        , android.widget.TextView time
        , android.support.v7.widget.Toolbar toolbar
        , android.widget.TextView tvshoucang
        , android.view.View viewline
        , android.view.View viewline2
    ) {
        // localFieldCount is 0 from the implementation class, so ViewDataBinding tracks no
        // observable fields for this layout.
        super(bindingComponent, root, localFieldCount);
        this.address = address;
        this.addressDetail = addressDetail;
        this.btnApple = btnApple;
        this.companyDetail = companyDetail;
        this.companyname = companyname;
        this.ivshoucang = ivshoucang;
        this.jobDesc = jobDesc;
        this.jobDetail = jobDetail;
        this.jobEd = jobEd;
        this.jobZhao = jobZhao;
        this.jobmoney = jobmoney;
        this.jobname = jobname;
        this.jobyear = jobyear;
        this.llBottom = llBottom;
        this.llCollect = llCollect;
        this.llCompany = llCompany;
        this.lltop = lltop;
        this.lookAllJob = lookAllJob;
        this.shorttitle = shorttitle;
        this.swipe = swipe;
        this.tagviewtype = tagviewtype;
        this.time = time;
        this.toolbar = toolbar;
        this.tvshoucang = tvshoucang;
        this.viewline = viewline;
        this.viewline2 = viewline2;
    }
    /**
     * Final references fixed at construction. viewline and viewline2 are typed only as View, so
     * just View methods are available on them without a cast.
     */
    public final android.widget.TextView address;
    public final android.widget.TextView addressDetail;
    public final android.widget.Button btnApple;
    public final android.widget.TextView companyDetail;
    public final android.widget.TextView companyname;
    public final android.widget.ImageView ivshoucang;
    public final android.widget.TextView jobDesc;
    public final android.widget.TextView jobDetail;
    public final android.widget.TextView jobEd;
    public final android.widget.TextView jobZhao;
    public final android.widget.TextView jobmoney;
    public final android.widget.TextView jobname;
    public final android.widget.TextView jobyear;
    public final android.widget.LinearLayout llBottom;
    public final android.widget.LinearLayout llCollect;
    public final android.widget.RelativeLayout llCompany;
    public final android.widget.RelativeLayout lltop;
    public final android.widget.TextView lookAllJob;
    public final android.widget.TextView shorttitle;
    public final android.support.v4.widget.SwipeRefreshLayout swipe;
    public final com.custom.tagGroup.TagListView tagviewtype;
    public final android.widget.TextView time;
    public final android.support.v7.widget.Toolbar toolbar;
    public final android.widget.TextView tvshoucang;
    public final android.view.View viewline;
    public final android.view.View viewline2;
    /**
     * Inflates activity_position_information under root, attaching only if attachToRoot is true.
     * inflateInternal returns the binding for that layout, which is then cast to this type.
     */
    @Deprecated
    public static ActivityPositionInformationBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (ActivityPositionInformationBinding)ViewDataBinding.inflateInternal(inflater, org.obvaren.bralelor.R.layout.activity_position_information, root, attachToRoot, bindingComponent);
    }
    /**
     * Same as the four-argument inflate, but uses the default binding component.
     */
    public static ActivityPositionInformationBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and attachToRoot false, so the caller decides where the returned
     * root view goes.
     */
    @Deprecated
    public static ActivityPositionInformationBinding inflate(android.view.LayoutInflater inflater, Object bindingComponent) {
        return (ActivityPositionInformationBinding)ViewDataBinding.inflateInternal(inflater, org.obvaren.bralelor.R.layout.activity_position_information, null, false, bindingComponent);
    }
    /**
     * Parentless inflation using the default binding component.
     */
    public static ActivityPositionInformationBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Builds or returns the binding for a view already inflated from
     * activity_position_information, by passing that layout id to ViewDataBinding.bind.
     */
    @Deprecated
    public static ActivityPositionInformationBinding bind(android.view.View view, Object bindingComponent) {
        return (ActivityPositionInformationBinding)bind(bindingComponent, view, org.obvaren.bralelor.R.layout.activity_position_information);
    }
    /**
     * Two-argument bind with the default binding component filled in.
     */
    public static ActivityPositionInformationBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
}
