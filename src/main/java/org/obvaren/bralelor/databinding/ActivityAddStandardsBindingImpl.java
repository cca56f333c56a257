/*
 * Builds the concrete ActivityAddStandardsBinding and tracks pending rebinds. mapBindings fills a
 * seven-slot array: slot 0 is the root, slot 1 is llText (found by its tag, since it has no entry
 * in sViewsWithIds), and slots 2 to 6 are found by id. The private constructor passes these slots
 * to the superclass and then clears the tags on llText and the root. invalidateAll then requests a
 * rebind, and executeBindings clears the flags.
 */
package org.obvaren.bralelor.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ActivityAddStandardsBindingImpl extends ActivityAddStandardsBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Numbering starts at 2 because slot 1 belongs to llText, which is not in this map.
        sViewsWithIds.put(org.obvaren.bralelor.R.id.toolbar, 2);
        sViewsWithIds.put(org.obvaren.bralelor.R.id.btn_save, 3);
        sViewsWithIds.put(org.obvaren.bralelor.R.id.switchc, 4);
        sViewsWithIds.put(org.obvaren.bralelor.R.id.rv_view, 5);
        sViewsWithIds.put(org.obvaren.bralelor.R.id.tvAddProdut, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityAddStandardsBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 counts the root, llText and the five mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityAddStandardsBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter order. For example, llText is bindings[1]
        // and toolbar is bindings[2].
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (android.support.v7.widget.RecyclerView) bindings[5]
            , (android.support.v7.widget.SwitchCompat) bindings[4]
            , (android.support.v7.widget.Toolbar) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            );
        // This runs after super has stored llText, and clears the tag that marked it for
        // mapBindings.
        this.llText.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x1L and schedules a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports true while any flag bit remains set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so this is always false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The copy and the reset happen under one lock, so a concurrent invalidateAll is not
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
