package com.custom.tagGroup;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * The view of one tag in a {@link TagListView}: its title as text. A tag layout given to
 * TagListView.initStyle has a TagView as its root.
 */
public class TagView extends AppCompatTextView {

    public TagView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
