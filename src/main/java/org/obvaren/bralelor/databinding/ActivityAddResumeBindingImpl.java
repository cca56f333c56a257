/*
 * Builds the concrete ActivityAddResumeBinding from an inflated view tree and keeps the dirty-flag
 * state used for rebinding. mapBindings fills a 19-slot array, with the root in slot 0 and the ids
 * below in slots 1 to 18. The private constructor casts those slots into the superclass fields,
 * and invalidateAll then flags the binding dirty and requests a rebind. executeBindings resets the
 * flags without touching any view.
 */
package org.obvaren.bralelor.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ActivityAddResumeBindingImpl extends ActivityAddResumeBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The slots follow listing order: toolbar is 1 and btnSubmit is 18.
        sViewsWithIds.put(org.obvaren.bralelor.R.id.toolbar, 1);
        sViewsWithIds.put(org.obvaren.bralelor.R.id.rvJob, 2);
        sViewsWithIds.put(org.obvaren.bralelor.R.id.addjobname, 3);
        sViewsWithIds.put(org.obvaren.bralelor.R.id.name, 4);
        sViewsWithIds.put(org.obvaren.bralelor.R.id.birthday, 5);
        sViewsWithIds.put(org.obvaren.bralelor.R.id.tvsex, 6);
        sViewsWithIds.put(org.obvaren.bralelor.R.id.education, 7);
        sViewsWithIds.put(org.obvaren.bralelor.R.id.jobmoney, 8);
        // The snake-case ids work_time, good_field, before_salary and experience_desc land in
        // workTime, goodField, beforeSalary and experienceDesc through slots 9, 12, 14 and 15.
        sViewsWithIds.put(org.obvaren.bralelor.R.id.work_time, 9);
        sViewsWithIds.put(org.obvaren.bralelor.R.id.tel, 10);
        sViewsWithIds.put(org.obvaren.bralelor.R.id.address, 11);
        sViewsWithIds.put(org.obvaren.bralelor.R.id.good_field, 12);
        sViewsWithIds.put(org.obvaren.bralelor.R.id.oldjob, 13);
        sViewsWithIds.put(org.obvaren.bralelor.R.id.before_salary, 14);
        sViewsWithIds.put(org.obvaren.bralelor.R.id.experience_desc, 15);
        sViewsWithIds.put(org.obvaren.bralelor.R.id.img_add_detail, 16);
        sViewsWithIds.put(org.obvaren.bralelor.R.id.horizontialListview, 17);
        sViewsWithIds.put(org.obvaren.bralelor.R.id.btnSubmit, 18);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityAddResumeBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the root slot plus the 18 mapped ids, so the array must grow if an id is added.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityAddResumeBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter order. For example, addjobname is
        // bindings[3] and workTime is bindings[9]. A mismatched index throws ClassCastException,
        // or silently swaps two views of the same type.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[5]
            , (android.widget.Button) bindings[18]
            , (android.widget.TextView) bindings[7]
            , (android.widget.EditText) bindings[15]
            , (android.widget.EditText) bindings[12]
            , (com.custom.HorizontialListView) bindings[17]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.TextView) bindings[8]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[13]
            , (android.support.v7.widget.RecyclerView) bindings[2]
            , (android.widget.EditText) bindings[10]
            , (android.support.v7.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            );
        // Slot 0 is cast to LinearLayout, so the layout's root must be one.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the field initializer has set all flag bits. It narrows them to 0x1L and
        // requests a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the only bit in the flag mapping, so setting it marks the whole binding
                // dirty.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero flag value, initial or set by invalidateAll, reports pending work until
            // executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ignores both arguments and reports true for any variable id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding was built with 0 observed fields, so no field change is reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared under one lock, so an invalidation arriving
            // concurrently is either consumed here or left pending.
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
