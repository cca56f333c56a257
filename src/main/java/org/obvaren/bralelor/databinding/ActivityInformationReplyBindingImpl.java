/*
 * Maps the views of one inflated layout onto the typed fields declared by
 * ActivityInformationReplyBinding. A static table gives each view id a slot number. The data
 * binding library's mapBindings walks the view tree into a 40-slot array, and the private
 * constructor passes those slots to the parent constructor in a fixed order. After construction,
 * one dirty-flag long, guarded by the instance lock, is shared by invalidateAll,
 * hasPendingBindings and executeBindings. No variables or observed fields are handled, so a rebind
 * only clears the flags.
 */
package org.obvaren.bralelor.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import org.obvaren.bralelor.R;

public class ActivityInformationReplyBindingImpl extends ActivityInformationReplyBinding  {

    /**
     * Null means there are no included layouts for mapBindings to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view id to array slot. Slot 0 is reserved for the root view, so numbering here starts
     * at 1 and ends at 39.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.top, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.del, 3);
        sViewsWithIds.put(R.id.refresh, 4);
        sViewsWithIds.put(R.id.scrollview, 5);
        sViewsWithIds.put(R.id.head, 6);
        sViewsWithIds.put(R.id.hasimg, 7);
        sViewsWithIds.put(R.id.img, 8);
        sViewsWithIds.put(R.id.name, 9);
        sViewsWithIds.put(R.id.news, 10);
        sViewsWithIds.put(R.id.rel_bottom, 11);
        sViewsWithIds.put(R.id.commentimg, 12);
        sViewsWithIds.put(R.id.commentnum, 13);
        sViewsWithIds.put(R.id.newtime, 14);
        sViewsWithIds.put(R.id.noimg, 15);
        sViewsWithIds.put(R.id.name_noimg, 16);
        sViewsWithIds.put(R.id.news_noimg, 17);
        sViewsWithIds.put(R.id.commentimg_noimg, 18);
        sViewsWithIds.put(R.id.commentnum_noimg, 19);
        sViewsWithIds.put(R.id.newtime_noimg, 20);
        sViewsWithIds.put(R.id.rel_comment, 21);
        sViewsWithIds.put(R.id.avatar, 22);
        sViewsWithIds.put(R.id.nick, 23);
        sViewsWithIds.put(R.id.line, 24);
        sViewsWithIds.put(R.id.company_name, 25);
        sViewsWithIds.put(R.id.item_text_field, 26);
        sViewsWithIds.put(R.id.create_time, 27);
        sViewsWithIds.put(R.id.delete, 28);
        sViewsWithIds.put(R.id.comment, 29);
        sViewsWithIds.put(R.id.comment_num, 30);
        sViewsWithIds.put(R.id.praise, 31);
        sViewsWithIds.put(R.id.praise_num, 32);
        sViewsWithIds.put(R.id.triangle, 33);
        sViewsWithIds.put(R.id.listview, 34);
        sViewsWithIds.put(R.id.rel, 35);
        sViewsWithIds.put(R.id.bottom, 36);
        sViewsWithIds.put(R.id.editText, 37);
        sViewsWithIds.put(R.id.send, 38);
        sViewsWithIds.put(R.id.choose_emoticon_view, 39);
    }
    /**
     * Filled from slot 0 of the bindings array rather than from an id entry, because the root has
     * none in sViewsWithIds.
     */
    private final RelativeLayout rootLayout;

    public ActivityInformationReplyBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings runs before the private constructor and produces the array it reads. The
        // size 40 is one more than the highest slot (39), so every id in the table fits.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }
    private ActivityInformationReplyBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields. The casts are positional and must follow
        // the parent constructor's parameter order: slot 22 (avatar) comes first and slot 33
        // (triangle) last. Changing an index in the table without changing it here puts a view in
        // the wrong field or throws ClassCastException.
        super(bindingComponent, root, 0
            , (com.dorvifen.widget.SuperImageView) bindings[22]
            , (android.widget.LinearLayout) bindings[36]
            , (com.custom.emoji.ChooseEmoticonView) bindings[39]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[27]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[28]
            , (android.widget.EditText) bindings[37]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (com.dorvifen.widget.ClickShowMoreLayout) bindings[26]
            , (android.view.View) bindings[24]
            , (com.custom.IlistView) bindings[34]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[23]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (com.cjj.MaterialRefreshLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.ScrollView) bindings[5]
            , (android.widget.Button) bindings[38]
            , (android.support.v7.widget.Toolbar) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.ImageView) bindings[33]
            );
        // The root layout must be a RelativeLayout for this cast to succeed.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag on the root view after mapBindings has used it.
        this.rootLayout.setTag(null);
        // Attaches this binding to the root view so that a later bind call on that view can find
        // it.
        setRootTag(root);
        // Runs last, after every field is set, so the scheduled rebind sees a fully built object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Only bit 0 is used. The write happens under the same lock that hasPendingBindings and
        // executeBindings take.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Runs outside the lock. It schedules executeBindings rather than evaluating bindings
        // inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value means a rebind is still pending. The field stays nonzero until
            // executeBindings resets it to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns true for any variableId and does not store the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed to the parent is 0, so no observed field can report a
        // change here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and reset together under the lock. An invalidateAll that arrives
        // afterwards therefore sets fresh bits instead of having them wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
