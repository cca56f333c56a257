/*
 * Supplies the concrete views for ActivityAddProductMessageBinding and the bookkeeping for
 * rebinding. The public constructor has mapBindings fill a 25-slot array from the inflated tree.
 * The private constructor casts each slot into the matching superclass parameter, and
 * invalidateAll then flags the binding dirty and requests a rebind. executeBindings only clears
 * those flags and sets no view value, which lets hasPendingBindings report false again.
 */
package org.obvaren.bralelor.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ActivityAddProductMessageBindingImpl extends ActivityAddProductMessageBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers run from 1 to 24 in listing order, and slot 0 stays for the root
        // RelativeLayout.
        sViewsWithIds.put(org.obvaren.bralelor.R.id.toolbar, 1);
        sViewsWithIds.put(org.obvaren.bralelor.R.id.tvToolBar, 2);
        sViewsWithIds.put(org.obvaren.bralelor.R.id.btnEdit, 3);
        sViewsWithIds.put(org.obvaren.bralelor.R.id.img_add_detail, 4);
        sViewsWithIds.put(org.obvaren.bralelor.R.id.horizontialListview, 5);
        sViewsWithIds.put(org.obvaren.bralelor.R.id.etTitle, 6);
        sViewsWithIds.put(org.obvaren.bralelor.R.id.etFTitle, 7);
        sViewsWithIds.put(org.obvaren.bralelor.R.id.etStart, 8);
        sViewsWithIds.put(org.obvaren.bralelor.R.id.tvadd, 9);
        sViewsWithIds.put(org.obvaren.bralelor.R.id.llPriceq, 10);
        sViewsWithIds.put(org.obvaren.bralelor.R.id.etEnd, 11);
        // Ids are used exactly as the layout spells them, so iv_canecel reaches the ivCanecel
        // field through slot 12.
        sViewsWithIds.put(org.obvaren.bralelor.R.id.iv_canecel, 12);
        sViewsWithIds.put(org.obvaren.bralelor.R.id.etStart2, 13);
        sViewsWithIds.put(org.obvaren.bralelor.R.id.tvadd2, 14);
        sViewsWithIds.put(org.obvaren.bralelor.R.id.llPriceq2, 15);
        sViewsWithIds.put(org.obvaren.bralelor.R.id.etEnd2, 16);
        sViewsWithIds.put(org.obvaren.bralelor.R.id.iv_canecel2, 17);
        sViewsWithIds.put(org.obvaren.bralelor.R.id.etNum, 18);
        sViewsWithIds.put(org.obvaren.bralelor.R.id.tvNum, 19);
        sViewsWithIds.put(org.obvaren.bralelor.R.id.llNum, 20);
        sViewsWithIds.put(org.obvaren.bralelor.R.id.llClass, 21);
        sViewsWithIds.put(org.obvaren.bralelor.R.id.etClass, 22);
        sViewsWithIds.put(org.obvaren.bralelor.R.id.llImageTv, 23);
        sViewsWithIds.put(org.obvaren.bralelor.R.id.tvImgName, 24);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityAddProductMessageBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 is the root slot plus the 24 mapped ids. Adding a mapped id therefore means raising
        // this count as well.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ActivityAddProductMessageBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter order, not slot order. For example,
        // etClass is bindings[22] because R.id.etClass was put at 22, and etEnd is bindings[11]. A
        // wrong index either throws ClassCastException here or quietly gives a field another view
        // of the same type.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (android.widget.TextView) bindings[22]
            , (android.widget.EditText) bindings[11]
            , (android.widget.EditText) bindings[16]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[18]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[13]
            , (android.widget.EditText) bindings[6]
            , (com.custom.HorizontialListView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[15]
            , (android.support.v7.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[14]
            );
        // The root comes from slot 0 as a RelativeLayout, so a root of any other type would fail
        // this cast.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // By now the field initializer has set mDirtyFlags to all ones. invalidateAll replaces
        // that with 0x1L and schedules a rebind.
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
            // Any nonzero value counts as pending, so both the all-ones start value and 0x1L
            // return true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variableId and object, stores nothing, and returns true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With 0 observed fields there is nothing whose change could require a rebind, so this
        // returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags under one lock keeps a concurrent invalidateAll from
            // being lost between the read and the reset.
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
