/*
 * Holds typed references to the views of the dialog_shopping_changetype layout and offers static
 * factories that either inflate that layout or attach to a view tree that is already inflated.
 * Each overload that takes no component argument fetches DataBindingUtil's default component and
 * forwards to the matching deprecated overload. That overload calls
 * ViewDataBinding.inflateInternal or bind with the layout id and casts the result to this type.
 * The protected constructor hands the component, root and observed-field count to ViewDataBinding
 * and then stores each view in a public final field. Views are supplied by a subclass.
 */
package org.obvaren.bralelor.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public abstract class DialogShoppingChangetypeBinding extends android.databinding.ViewDataBinding {
    @Nullable
    public final android.widget.LinearLayout LinOk;
    @NonNull
    public final android.widget.RelativeLayout alp;
    @NonNull
    public final android.widget.RelativeLayout btnClose;
    @NonNull
    public final android.widget.Button btnL;
    @NonNull
    public final android.widget.Button btnOk;
    @NonNull
    public final android.widget.Button btnR;
    @NonNull
    public final android.widget.Button etNum;
    @Nullable
    public final android.widget.LinearLayout guigeline;
    @NonNull
    public final android.widget.ImageView image;
    @Nullable
    public final android.widget.LinearLayout linCount;
    @Nullable
    public final android.widget.LinearLayout relTag;
    @NonNull
    public final android.widget.TextView sducr;
    /**
     * Typed as the custom TagGroupShoppingcar class rather than a platform widget, unlike tagTop,
     * whose type is the similarly spelled TagGroupsShoppingCar.
     */
    @NonNull
    public final com.custom.TagGroupShoppingcar tagGroup;
    @Nullable
    public final android.widget.ScrollView tagScroll;
    @NonNull
    public final com.custom.TagGroupsShoppingCar tagTop;
    @NonNull
    public final android.widget.TextView tvBuymin;
    @NonNull
    public final android.widget.TextView tvNum;
    @NonNull
    public final android.widget.TextView tvSize;
    @NonNull
    public final android.widget.TextView tvTitleName;
    @NonNull
    public final android.widget.TextView tvType;
    @Nullable
    public final android.widget.TextView yanse;
    /**
     * Takes the views in field-name order (capitals first), not in the order they sit in the tree.
     * A subclass must pass them in exactly this order, because neighbours share types, such as
     * five TextViews from tvBuymin to tvType, and a swap would still compile but wire the wrong
     * view.
     */
    @SuppressWarnings("deprecation")
    protected DialogShoppingChangetypeBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.LinearLayout LinOk
        , android.widget.RelativeLayout alp
        , android.widget.RelativeLayout btnClose
        , android.widget.Button btnL
        , android.widget.Button btnOk
        , android.widget.Button btnR
        , android.widget.Button etNum
        , android.widget.LinearLayout guigeline
        , android.widget.ImageView image
        , android.widget.LinearLayout linCount
        , android.widget.LinearLayout relTag
        , android.widget.TextView sducr
        , com.custom.TagGroupShoppingcar tagGroup
        , android.widget.ScrollView tagScroll
        , com.custom.TagGroupsShoppingCar tagTop
        , android.widget.TextView tvBuymin
        , android.widget.TextView tvNum
        , android.widget.TextView tvSize
        , android.widget.TextView tvTitleName
        , android.widget.TextView tvType
        , android.widget.TextView yanse
    ) {
        // The superclass is set up with the component, root and local-field count before any view
        // field is assigned; the subclass passes zero as the count.
        super(_bindingComponent, _root, _localFieldCount);
        this.LinOk = LinOk;
        this.alp = alp;
        this.btnClose = btnClose;
        this.btnL = btnL;
        this.btnOk = btnOk;
        this.btnR = btnR;
        this.etNum = etNum;
        this.guigeline = guigeline;
        this.image = image;
        this.linCount = linCount;
        this.relTag = relTag;
        this.sducr = sducr;
        this.tagGroup = tagGroup;
        this.tagScroll = tagScroll;
        this.tagTop = tagTop;
        this.tvBuymin = tvBuymin;
        this.tvNum = tvNum;
        this.tvSize = tvSize;
        this.tvTitleName = tvTitleName;
        this.tvType = tvType;
        this.yanse = yanse;
    }

    /**
     * With attachToRoot false, root only supplies layout parameters and the returned binding's
     * root view is left unattached.
     */
    @NonNull
    public static DialogShoppingChangetypeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogShoppingChangetypeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates the layout by its id and returns the binding created for it;
        // the cast holds because the id is always this class's own layout.
        return (DialogShoppingChangetypeBinding)android.databinding.ViewDataBinding.inflateInternal(inflater, org.obvaren.bralelor.R.layout.dialog_shopping_changetype, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent, so the root view gets no layout parameters from a container until
     * something adds it to one.
     */
    @NonNull
    public static DialogShoppingChangetypeBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogShoppingChangetypeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (DialogShoppingChangetypeBinding)android.databinding.ViewDataBinding.inflateInternal(inflater, org.obvaren.bralelor.R.layout.dialog_shopping_changetype, null, false, bindingComponent);
    }
    /**
     * The view passed in must be the root of this layout, since bind resolves the binding from
     * this layout id.
     */
    @NonNull
    public static DialogShoppingChangetypeBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogShoppingChangetypeBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        return (DialogShoppingChangetypeBinding)bind(bindingComponent, view, org.obvaren.bralelor.R.layout.dialog_shopping_changetype);
    }

}
