/*
 * Builds the fragment1 binding by mapping the inflated tree into a 19-entry array and passing 18
 * of the entries up, keeping slot 0 as the NestedScrollView root. The id-to-slot table is built
 * once in the static initializer and shared by all instances. Rebind bookkeeping is a single long,
 * mDirtyFlags, read and written only inside synchronized(this). invalidateAll sets it to 1 and
 * calls requestRebind, executeBindings takes it and zeroes it, and hasPendingBindings tests it.
 */
package org.obvaren.bralelor.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class Fragment1BindingImpl extends Fragment1Binding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids get slots 1 to 18 in tree order; slot 0 is left for the root that mapBindings
        // records.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(org.obvaren.bralelor.R.id.toolbar, 1);
        sViewsWithIds.put(org.obvaren.bralelor.R.id.mCycleview, 2);
        sViewsWithIds.put(org.obvaren.bralelor.R.id.mBtn3, 3);
        sViewsWithIds.put(org.obvaren.bralelor.R.id.tvAdd1, 4);
        sViewsWithIds.put(org.obvaren.bralelor.R.id.mBtn7, 5);
        sViewsWithIds.put(org.obvaren.bralelor.R.id.mBtn, 6);
        sViewsWithIds.put(org.obvaren.bralelor.R.id.company, 7);
        sViewsWithIds.put(org.obvaren.bralelor.R.id.mBtn1, 8);
        sViewsWithIds.put(org.obvaren.bralelor.R.id.mBtn2, 9);
        sViewsWithIds.put(org.obvaren.bralelor.R.id.mBtn4, 10);
        sViewsWithIds.put(org.obvaren.bralelor.R.id.QRcode, 11);
        sViewsWithIds.put(org.obvaren.bralelor.R.id.zxing, 12);
        sViewsWithIds.put(org.obvaren.bralelor.R.id.btn6, 13);
        sViewsWithIds.put(org.obvaren.bralelor.R.id.searchbar, 14);
        sViewsWithIds.put(org.obvaren.bralelor.R.id.outlg, 15);
        sViewsWithIds.put(org.obvaren.bralelor.R.id.dialog, 16);
        sViewsWithIds.put(org.obvaren.bralelor.R.id.shop, 17);
        sViewsWithIds.put(org.obvaren.bralelor.R.id.mImageCycleView, 18);
    }
    // views
    @NonNull
    private final android.support.v4.widget.NestedScrollView mboundView0;

    public Fragment1BindingImpl(@android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 19 must equal the highest slot plus one, so that slot 18, mImageCycleView,
        // fits in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private Fragment1BindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Array entries are reordered to suit the parent's parameters. For example, R.id.QRcode
        // maps to 11, so bindings[11] is passed first as QRcode, and bindings[3] is cast to
        // TextView for mBtn3.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[11]
            , (android.widget.Button) bindings[13]
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[16]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.Button) bindings[10]
            , (android.widget.Button) bindings[5]
            , (com.custom.ImageCycleViewMain) bindings[2]
            , (com.custom.ImageCycleView) bindings[18]
            , (android.widget.Button) bindings[15]
            , (android.widget.Button) bindings[14]
            , (android.widget.Button) bindings[17]
            , (android.support.v7.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.Button) bindings[12]
            );
        // The root here is a NestedScrollView, so this cast depends on the fragment1 layout's top
        // element staying that type.
        this.mboundView0 = (android.support.v4.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a first pass once construction is complete.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any earlier flag value is replaced with 1, which is enough to make
                // hasPendingBindings return true.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every variableId and keeps nothing, so setting a variable changes no
        // view.
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field ids are handled, so this always returns false and no observed change triggers a
        // rebind.
        switch (localFieldId) {
        }
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing happen under one lock, so an invalidation that arrives after
            // this is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
