/*
 * Collects the id'd views of activity_post_recruitment with one mapBindings call and feeds them by
 * index into ActivityPostRecruitmentBinding. sViewsWithIds numbers slots 1 to 14, and slot 0 is
 * the root LinearLayout. The constructor finishes by marking the binding dirty and requesting a
 * rebind. executeBindings only resets mDirtyFlags to 0, under the same lock that invalidateAll and
 * hasPendingBindings use.
 */
package org.obvaren.bralelor.databinding;

import android.view.View;

public class ActivityPostRecruitmentBindingImpl extends ActivityPostRecruitmentBinding  {

    /**
     * sIncludes is null because nothing is included. sViewsWithIds sets each view's position in
     * the bindings array.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // For example, tel maps to slot 6 and description to slot 14, so those EditTexts arrive as
        // bindings[6] and bindings[14].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(org.obvaren.bralelor.R.id.toolbar, 1);
        sViewsWithIds.put(org.obvaren.bralelor.R.id.btnAdd, 2);
        sViewsWithIds.put(org.obvaren.bralelor.R.id.jobname, 3);
        sViewsWithIds.put(org.obvaren.bralelor.R.id.jobxingz, 4);
        sViewsWithIds.put(org.obvaren.bralelor.R.id.address, 5);
        sViewsWithIds.put(org.obvaren.bralelor.R.id.tel, 6);
        sViewsWithIds.put(org.obvaren.bralelor.R.id.name, 7);
        sViewsWithIds.put(org.obvaren.bralelor.R.id.email, 8);
        sViewsWithIds.put(org.obvaren.bralelor.R.id.education, 9);
        sViewsWithIds.put(org.obvaren.bralelor.R.id.num, 10);
        sViewsWithIds.put(org.obvaren.bralelor.R.id.salary, 11);
        sViewsWithIds.put(org.obvaren.bralelor.R.id.workyear, 12);
        sViewsWithIds.put(org.obvaren.bralelor.R.id.tagviewtype, 13);
        sViewsWithIds.put(org.obvaren.bralelor.R.id.description, 14);
    }
    // views
    private final android.widget.LinearLayout mboundView0;

    /**
     * 15 entries are 14 registered ids plus the root at index 0, and the count must track the
     * table above.
     */
    public ActivityPostRecruitmentBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    /**
     * The arguments are ordered by the parent's parameters. For example, address is first and
     * comes from bindings[5] because R.id.address was registered under 5.
     */
    private ActivityPostRecruitmentBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.EditText) bindings[14]
            , (android.widget.TextView) bindings[9]
            , (android.widget.EditText) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (com.custom.tagGroup.TagListView) bindings[13]
            , (android.widget.EditText) bindings[6]
            , (android.support.v7.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[12]
            );
        // Slot 0 is the root LinearLayout. Its tag is cleared after mapping so the layout's tag
        // value does not stay on it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view for later bind lookups.
        setRootTag(root);
        // Runs only after every field is assigned, since it may lead to executeBindings.
        invalidateAll();
    }

    /**
     * Sets mDirtyFlags to 0x1 under the lock, then asks ViewDataBinding to schedule a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True from construction until executeBindings clears the flag, and false afterwards until the
     * next invalidateAll.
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
     * With no layout variables, every id and value is ignored and true is returned.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * No observed fields exist, so this never asks for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Reads and zeroes the flags atomically with respect to the other synchronized methods. No
     * view is updated after that.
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
