package com.custom;

import android.content.Context;
import android.util.AttributeSet;

import com.custom.tagGroup.Tag;
import com.custom.tagGroup.TagListView;
import com.custom.tagGroup.TagView;
import com.entity.ProductDetailEntity;

import java.util.List;

import org.obvaren.bralelor.R;
import org.obvaren.bralelor.databinding.ActivityProductDetailsDialogBinding;

/**
 * The first spec row of the product's buy dialog: one tag per value (a colour, say), one of which
 * can be chosen. A choice here or in the dialog's second row (tagTop) updates the dialog's tvType
 * line: the chosen values, or the spec titles still to choose.
 */
public class TagGroupShoppingcar extends TagListView {

    private static final int TEXT_COLOR = 0xff333333;
    private static final int CHECKED_TEXT_COLOR = 0xffffffff;

    private ProductDetailEntity entity;
    private ActivityProductDetailsDialogBinding bind;

    public TagGroupShoppingcar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnTagClickListener(new OnTagClickListener() {
            @Override
            public void onTagClick(TagView tagView, Tag tag) {
                setCheckedTag(tagView, tag, R.drawable.tag_checked_pressed, R.drawable.tag_bg_select,
                        TEXT_COLOR, CHECKED_TEXT_COLOR);
                showChoice();
            }
        });
    }

    public void setTags(List<String> tags) {
        removeAllViews();
        for (int i = 0; i < tags.size(); i++) {
            Tag tag = new Tag();
            tag.setId(i);
            tag.setTitle(tags.get(i));
            addTag(tag);
        }
    }

    /** Gives the product (for its spec titles) and the dialog whose lines a choice updates. */
    public void setInfoAndBinding(ProductDetailEntity entity, ActivityProductDetailsDialogBinding bind, Context context) {
        this.entity = entity;
        this.bind = bind;
    }

    /** The chosen value's title, or null while none is chosen. */
    public String checkedTitle() {
        for (int i = 0; i < getChildCount(); i++) {
            Tag tag = (Tag) getChildAt(i).getTag();
            if (tag.isChecked()) {
                return tag.getTitle();
            }
        }
        return null;
    }

    private void showChoice() {
        if (bind == null) {
            return;
        }
        String first = bind.tagGroup.checkedTitle();
        // A hidden second row means the product has a single spec.
        String second = bind.tagTop.getVisibility() == VISIBLE ? bind.tagTop.checkedTitle() : "";
        if (first != null && second != null) {
            bind.tvType.setText(("已选 " + first + " " + second).trim());
        } else {
            bind.tvType.setText(("请选择 " + (first == null ? entity.getList().getSpec().get(0).getTitle1() + " " : "")
                    + (second == null ? entity.getList().getSpec().get(0).getTitle2() : "")).trim());
        }
    }
}
