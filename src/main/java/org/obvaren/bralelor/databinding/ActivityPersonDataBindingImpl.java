/*
 * Finds every view of activity_person_data in one pass over the inflated tree and hands them to
 * ActivityPersonDataBinding's constructor by array index. The static sViewsWithIds table maps each
 * view id to its slot in that array, and slot 0 holds the root LinearLayout. After wiring the
 * views, the constructor marks the binding dirty and requests a rebind. executeBindings only reads
 * and clears mDirtyFlags, so rebinding updates no view. The dirty flag is shared state between
 * invalidateAll, hasPendingBindings and executeBindings, and each access goes through
 * synchronized(this).
 */
package org.obvaren.bralelor.databinding;

import android.view.View;

public class ActivityPersonDataBindingImpl extends ActivityPersonDataBinding  {

    /**
     * sIncludes is null because the layout has no included layouts. sViewsWithIds gives each id'd
     * view its index in the bindings array.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers run 1 to 31 and slot 0 is left for the root. For example, btn_ok is stored
        // under 2, so mapBindings places that button in bindings[2], which the constructor passes
        // as btnOk.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(org.obvaren.bralelor.R.id.toolbar, 1);
        sViewsWithIds.put(org.obvaren.bralelor.R.id.btn_ok, 2);
        sViewsWithIds.put(org.obvaren.bralelor.R.id.rl_head, 3);
        sViewsWithIds.put(org.obvaren.bralelor.R.id.iv_head_pic, 4);
        sViewsWithIds.put(org.obvaren.bralelor.R.id.rl_name, 5);
        sViewsWithIds.put(org.obvaren.bralelor.R.id.tv1, 6);
        sViewsWithIds.put(org.obvaren.bralelor.R.id.et_username, 7);
        sViewsWithIds.put(org.obvaren.bralelor.R.id.rl_company, 8);
        sViewsWithIds.put(org.obvaren.bralelor.R.id.tv2, 9);
        sViewsWithIds.put(org.obvaren.bralelor.R.id.tv_company_name, 10);
        sViewsWithIds.put(org.obvaren.bralelor.R.id.rl_phone, 11);
        sViewsWithIds.put(org.obvaren.bralelor.R.id.tv3, 12);
        sViewsWithIds.put(org.obvaren.bralelor.R.id.tv_phone, 13);
        sViewsWithIds.put(org.obvaren.bralelor.R.id.rl_card, 14);
        sViewsWithIds.put(org.obvaren.bralelor.R.id.tvqq, 15);
        sViewsWithIds.put(org.obvaren.bralelor.R.id.et_qq, 16);
        sViewsWithIds.put(org.obvaren.bralelor.R.id.rl_email, 17);
        sViewsWithIds.put(org.obvaren.bralelor.R.id.tvemail, 18);
        sViewsWithIds.put(org.obvaren.bralelor.R.id.et_email, 19);
        sViewsWithIds.put(org.obvaren.bralelor.R.id.rl_job, 20);
        sViewsWithIds.put(org.obvaren.bralelor.R.id.tvjob, 21);
        sViewsWithIds.put(org.obvaren.bralelor.R.id.et_job, 22);
        sViewsWithIds.put(org.obvaren.bralelor.R.id.rl_sex, 23);
        sViewsWithIds.put(org.obvaren.bralelor.R.id.tvsex, 24);
        sViewsWithIds.put(org.obvaren.bralelor.R.id.et_sex, 25);
        sViewsWithIds.put(org.obvaren.bralelor.R.id.rl_address, 26);
        sViewsWithIds.put(org.obvaren.bralelor.R.id.tvaddress, 27);
        sViewsWithIds.put(org.obvaren.bralelor.R.id.et_address, 28);
        sViewsWithIds.put(org.obvaren.bralelor.R.id.rl_sign, 29);
        sViewsWithIds.put(org.obvaren.bralelor.R.id.tvsign, 30);
        sViewsWithIds.put(org.obvaren.bralelor.R.id.et_sign, 31);
    }
    // views
    private final android.widget.LinearLayout mboundView0;

    /**
     * Asks mapBindings for an array of 32 entries, one per id in sViewsWithIds plus the root, then
     * hands it to the private constructor. Changing the table without changing this size would put
     * an index out of range.
     */
    public ActivityPersonDataBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    /**
     * Each argument picks the slot that sViewsWithIds gave that view. For example, tv_phone is
     * registered under 13, so bindings[13] goes to the tvPhone parameter. The ordering must follow
     * the parent constructor's parameter list, not the slot numbers.
     */
    private ActivityPersonDataBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[7]
            , (com.custom.RoundImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.RelativeLayout) bindings[29]
            , (android.support.v7.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[30]
            );
        // The root LinearLayout sits in slot 0. Its tag is set to null after mapping, so the
        // layout's own tag value is not left on the view.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so a later bind call on that view can find the
        // existing binding.
        setRootTag(root);
        // Runs after all fields are set, because requestRebind may lead to executeBindings.
        invalidateAll();
    }

    /**
     * Sets the single dirty bit 0x1, replacing the all-ones starting value, then asks
     * ViewDataBinding to schedule executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reports true while any dirty bit is set. For example, it is true right after construction
     * (flags 0x1) and false once executeBindings has cleared them to 0.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * No variables are declared for this layout. Any id and value are ignored, and the method
     * still reports true.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * With zero tracked fields there is nothing to observe, so a change never triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Takes and clears the flags under the lock, so a concurrent invalidateAll is neither lost nor
     * read half-done. No view is updated afterwards.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
