package com.custom;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The second spec row of the product's buy dialog (a size, say): works as
 * {@link TagGroupShoppingcar}, whose choice line it shares.
 */
public class TagGroupsShoppingCar extends TagGroupShoppingcar {

    public TagGroupsShoppingCar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
