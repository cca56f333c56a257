/*
 * Locates every id'd view of activity_position_information in a single mapBindings pass and passes
 * them by index to ActivityPositionInformationBinding. The static sViewsWithIds table assigns
 * slots 1 to 26, and slot 0 holds the root RelativeLayout. Construction ends by setting the dirty
 * flag and requesting a rebind. executeBindings then only clears mDirtyFlags, so
 * hasPendingBindings turns false without any view being written. All reads and writes of
 * mDirtyFlags are made under synchronized(this).
 */
package org.obvaren.bralelor.databinding;

import android.view.View;

public class ActivityPositionInformationBindingImpl extends ActivityPositionInformationBinding  {

    /**
     * No included layouts, so sIncludes is null. sViewsWithIds alone decides which array slot each
     * view fills.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // For example, swipe is stored under 3 and btnApple under 26. mapBindings therefore puts
        // the SwipeRefreshLayout in bindings[3] and the Button in bindings[26].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(org.obvaren.bralelor.R.id.lltop, 1);
        sViewsWithIds.put(org.obvaren.bralelor.R.id.toolbar, 2);
        sViewsWithIds.put(org.obvaren.bralelor.R.id.swipe, 3);
        sViewsWithIds.put(org.obvaren.bralelor.R.id.jobname, 4);
        sViewsWithIds.put(org.obvaren.bralelor.R.id.jobmoney, 5);
        sViewsWithIds.put(org.obvaren.bralelor.R.id.shorttitle, 6);
        sViewsWithIds.put(org.obvaren.bralelor.R.id.time, 7);
        sViewsWithIds.put(org.obvaren.bralelor.R.id.address, 8);
        sViewsWithIds.put(org.obvaren.bralelor.R.id.jobyear, 9);
        sViewsWithIds.put(org.obvaren.bralelor.R.id.jobEd, 10);
        sViewsWithIds.put(org.obvaren.bralelor.R.id.jobZhao, 11);
        sViewsWithIds.put(org.obvaren.bralelor.R.id.viewline, 12);
        sViewsWithIds.put(org.obvaren.bralelor.R.id.addressDetail, 13);
        sViewsWithIds.put(org.obvaren.bralelor.R.id.llCompany, 14);
        sViewsWithIds.put(org.obvaren.bralelor.R.id.companyname, 15);
        sViewsWithIds.put(org.obvaren.bralelor.R.id.companyDetail, 16);
        sViewsWithIds.put(org.obvaren.bralelor.R.id.jobDetail, 17);
        sViewsWithIds.put(org.obvaren.bralelor.R.id.viewline2, 18);
        sViewsWithIds.put(org.obvaren.bralelor.R.id.lookAllJob, 19);
        sViewsWithIds.put(org.obvaren.bralelor.R.id.tagviewtype, 20);
        sViewsWithIds.put(org.obvaren.bralelor.R.id.jobDesc, 21);
        sViewsWithIds.put(org.obvaren.bralelor.R.id.llBottom, 22);
        sViewsWithIds.put(org.obvaren.bralelor.R.id.llCollect, 23);
        sViewsWithIds.put(org.obvaren.bralelor.R.id.ivshoucang, 24);
        sViewsWithIds.put(org.obvaren.bralelor.R.id.tvshoucang, 25);
        sViewsWithIds.put(org.obvaren.bralelor.R.id.btnApple, 26);
    }
    // views
    private final android.widget.RelativeLayout mboundView0;

    /**
     * An array size of 27 covers the 26 registered ids plus the root in slot 0. The size must grow
     * with any new entry in sViewsWithIds.
     */
    public ActivityPositionInformationBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    /**
     * The arguments follow the parent's alphabetical parameter order, not the slot order. For
     * example, the first argument, address, comes from bindings[8] because R.id.address was
     * registered under 8.
     */
    private ActivityPositionInformationBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[13]
            , (android.widget.Button) bindings[26]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[6]
            , (android.support.v4.widget.SwipeRefreshLayout) bindings[3]
            , (com.custom.tagGroup.TagListView) bindings[20]
            , (android.widget.TextView) bindings[7]
            , (android.support.v7.widget.Toolbar) bindings[2]
            , (android.widget.TextView) bindings[25]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[18]
            );
        // The root RelativeLayout comes from slot 0, and its tag is cleared once mapping has used
        // it.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Ties this binding to the root view so a later bind on the same view returns it.
        setRootTag(root);
        // Placed last so every final field is set before a rebind can run.
        invalidateAll();
    }

    /**
     * Replaces whatever flags are set with 0x1 and schedules a rebind through ViewDataBinding.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true whenever mDirtyFlags is nonzero, as it is from construction until
     * executeBindings runs.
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
     * The layout declares no variables. The argument is dropped and true is returned for every id.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Nothing is observed, so field changes never mark the binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The copy-and-clear of mDirtyFlags happens under the lock, so an invalidateAll racing with
     * this method is not lost. After the lock, no view is touched.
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
