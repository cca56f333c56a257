/*
 * Concrete binding for the shopping dialog. It walks the inflated tree once, collects the views
 * into an array indexed by slot, and hands them to the parent constructor. A static table maps
 * each view id to a slot, and slot 0 holds the root LinearLayout. Pending-work state lives in
 * mDirtyFlags, guarded by synchronizing on this, and starts with all bits set. invalidateAll sets
 * it and requests a rebind, executeBindings copies and clears it, and hasPendingBindings reports
 * whether it is nonzero.
 */
package org.obvaren.bralelor.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class DialogShoppingChangetypeBindingImpl extends DialogShoppingChangetypeBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings has no nested bindings to create.
        sIncludes = null;
        // Slots 1 to 21 are assigned one per view id. mapBindings stores each view it finds at
        // that slot in an array of 22, leaving slot 0 for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(org.obvaren.bralelor.R.id.tv_titleName, 1);
        sViewsWithIds.put(org.obvaren.bralelor.R.id.tv_size, 2);
        sViewsWithIds.put(org.obvaren.bralelor.R.id.tv_num, 3);
        sViewsWithIds.put(org.obvaren.bralelor.R.id.tv_type, 4);
        sViewsWithIds.put(org.obvaren.bralelor.R.id.tv_buymin, 5);
        sViewsWithIds.put(org.obvaren.bralelor.R.id.btn_close, 6);
        sViewsWithIds.put(org.obvaren.bralelor.R.id.alp, 7);
        sViewsWithIds.put(org.obvaren.bralelor.R.id.image, 8);
        sViewsWithIds.put(org.obvaren.bralelor.R.id.tag_scroll, 9);
        sViewsWithIds.put(org.obvaren.bralelor.R.id.guigeline, 10);
        sViewsWithIds.put(org.obvaren.bralelor.R.id.rel_tag, 11);
        sViewsWithIds.put(org.obvaren.bralelor.R.id.yanse, 12);
        sViewsWithIds.put(org.obvaren.bralelor.R.id.tag_group, 13);
        sViewsWithIds.put(org.obvaren.bralelor.R.id.sducr, 14);
        sViewsWithIds.put(org.obvaren.bralelor.R.id.tag_Top, 15);
        sViewsWithIds.put(org.obvaren.bralelor.R.id.lin_count, 16);
        sViewsWithIds.put(org.obvaren.bralelor.R.id.btn_l, 17);
        sViewsWithIds.put(org.obvaren.bralelor.R.id.et_num, 18);
        sViewsWithIds.put(org.obvaren.bralelor.R.id.btn_r, 19);
        sViewsWithIds.put(org.obvaren.bralelor.R.id.Lin_ok, 20);
        sViewsWithIds.put(org.obvaren.bralelor.R.id.btn_ok, 21);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * mapBindings scans root once using sViewsWithIds and returns the 22-entry array, which the
     * private constructor then distributes.
     */
    public DialogShoppingChangetypeBindingImpl(@android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private DialogShoppingChangetypeBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the parent's parameter type in the parent's order, not by slot. For
        // example, R.id.btn_ok maps to 21, so bindings[21] becomes btnOk, while bindings[20],
        // mapped from R.id.Lin_ok, becomes LinOk as the first argument.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.Button) bindings[17]
            , (android.widget.Button) bindings[21]
            , (android.widget.Button) bindings[19]
            , (android.widget.Button) bindings[18]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (com.custom.TagGroupShoppingcar) bindings[13]
            , (android.widget.ScrollView) bindings[9]
            , (com.custom.TagGroupsShoppingCar) bindings[15]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[12]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is reset to null before setRootTag associates this binding with root,
        // which lets a later lookup on that view find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, after every field is set, so a rebind never sees a half-built object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any earlier value with bit 0 only; any nonzero value counts as
                // pending, so this still reports work after the constructor.
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings rather than running it inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The check runs under the same lock as the writes, so it sees the latest value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports success for any variableId without storing the value, so the object passed has
        // no effect on the views.
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no cases, every localFieldId falls through to return false, so no observed change
        // ever asks for a rebind.
        switch (localFieldId) {
        }
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are taken and zeroed in one locked step, so an invalidateAll that runs after
            // this point is kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
