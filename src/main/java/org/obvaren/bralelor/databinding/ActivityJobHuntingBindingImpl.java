/*
 * Builds ActivityJobHuntingBinding from a 15-slot array that mapBindings fills from the inflated
 * view tree. Each id in the static table names a slot, and the constructor forwards fourteen of
 * those slots to the parent. The root from slot 0 is kept here, then tagged. Construction ends by
 * marking the binding dirty and requesting a rebind. The dirty-flag long is shared, under the
 * instance lock, by invalidateAll, hasPendingBindings and executeBindings.
 */
package org.obvaren.bralelor.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import org.obvaren.bralelor.R;

public class ActivityJobHuntingBindingImpl extends ActivityJobHuntingBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 14 are assigned here. Slot 0 is the root view.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot numbers follow the order in which ids are listed, from top (1) to line (14).
        sViewsWithIds.put(R.id.top, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.btnAdd, 3);
        sViewsWithIds.put(R.id.swipe, 4);
        sViewsWithIds.put(R.id.ivCarousel, 5);
        sViewsWithIds.put(R.id.lltalent, 6);
        sViewsWithIds.put(R.id.rvtalent, 7);
        sViewsWithIds.put(R.id.llHunting, 8);
        sViewsWithIds.put(R.id.rvHunting, 9);
        sViewsWithIds.put(R.id.llBottom, 10);
        sViewsWithIds.put(R.id.myResume, 11);
        sViewsWithIds.put(R.id.myCollect, 12);
        sViewsWithIds.put(R.id.myAppleFor, 13);
        sViewsWithIds.put(R.id.line, 14);
    }
    private final RelativeLayout rootLayout;

    public ActivityJobHuntingBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 15 is one more than the highest slot, 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityJobHuntingBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent's parameter order. Slot 3 (btnAdd) comes first, slot 1 (top)
        // comes last, rvHunting reads slot 9 and rvtalent reads slot 7.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (com.custom.ImageCycleViewHome1) bindings[5]
            , (android.view.View) bindings[14]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.support.v7.widget.RecyclerView) bindings[9]
            , (android.support.v7.widget.RecyclerView) bindings[7]
            , (android.support.v4.widget.SwipeRefreshLayout) bindings[4]
            , (android.support.v7.widget.Toolbar) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            );
        // This layout's root must be a RelativeLayout.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Attaches this binding to the root view, which allows a later bind on that view to return
        // it.
        setRootTag(root);
        // Called after all fields are assigned, so the queued rebind works on a finished object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0 as the single pending flag, under the lock shared with the readers.
                mDirtyFlags = 0x1L;
        }
        // Requested outside the lock. It schedules executeBindings instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flag stays true until executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns true for every id without storing anything.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed (the count is 0), so there is nothing to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags in one locked block keeps a concurrent invalidateAll
            // from being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
