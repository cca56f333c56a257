/*
 * Keeps a shared list of selected category names for the category-picking screen and toggles
 * entries as the user taps items at three tree levels. Each public method first clears the list
 * when ActivityAddProduCtselectCategory holds a new static mBinding. It then adds or removes the
 * tapped name, writes the list's text into mBinding.tvName and recolours the tapped TextView.
 * Because the list is static and keyed by name, the same name at two levels counts as one entry.
 */
package com.custom;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.activity.ActivityAddProduCtselectCategory;
import com.entity.AddProductEntity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.obvaren.bralelor.R;

public class AddProduCtselectCategorymip
{
    /**
     * Names in tap order; its toString is the shown text, e.g. "[Shoes, Bags]" after tapping Shoes
     * then Bags.
     */
    private static List<String> mListId = new ArrayList<>();
    /**
     * Held weakly so an earlier screen's binding can still be collected; only its identity is
     * compared.
     */
    private static WeakReference<Object> mBindingRef = new WeakReference<>(null);

    /**
     * A different binding object means a new screen, so names left from an earlier visit are
     * dropped before any toggle.
     */
    private static void resetIfNewScreen()
    {
        Object binding = ActivityAddProduCtselectCategory.mBinding;
        if (mBindingRef.get() != binding)
        {
            mListId.clear();
            mBindingRef = new WeakReference<>(binding);
        }
    }

    public static void initData(Context context, final AddProductEntity.ListBean.CategoryBean bean, TextView tvNames)
    {
        resetIfNewScreen();
        // A second tap on a selected name deselects it and colours it dark; a first tap adds it
        // and applies the highlight colour.
        if (mListId.contains(bean.getName()))
        {
            mListId.remove(bean.getName());
            ActivityAddProduCtselectCategory.mBinding.tvName.setText(mListId.toString());
            tvNames.setTextColor(ContextCompat.getColor(context, R.color.app_text_dark));
        } else
        {
            mListId.add(bean.getName());
            ActivityAddProduCtselectCategory.mBinding.tvName.setText(mListId.toString());
            tvNames.setTextColor(ContextCompat.getColor(context, R.color.app_home_color));
        }
    }

    /**
     * Same toggle as initData for a second-level bean, sharing the same list, so names from all
     * levels appear together in tvName.
     */
    public static void initDataTwo(Context context, final AddProductEntity.ListBean.CategoryBean.ChildBean bean, TextView tvNames)
    {
        resetIfNewScreen();
        if (mListId.contains(bean.getName()))
        {
            mListId.remove(bean.getName());
            ActivityAddProduCtselectCategory.mBinding.tvName.setText(mListId.toString());
            tvNames.setTextColor(ContextCompat.getColor(context, R.color.app_text_dark));
        } else
        {
            mListId.add(bean.getName());
            ActivityAddProduCtselectCategory.mBinding.tvName.setText(mListId.toString());
            tvNames.setTextColor(ContextCompat.getColor(context, R.color.app_home_color));
        }
    }

    /**
     * Same toggle for a third-level bean; a name equal to one chosen at another level removes that
     * entry instead of adding a second.
     */
    public static void initDataThree(Context context, final AddProductEntity.ListBean.CategoryBean.ChildBean.ChildBeans bean, TextView tvNames)
    {
        resetIfNewScreen();

        if (mListId.contains(bean.getName()))
        {
            mListId.remove(bean.getName());
            ActivityAddProduCtselectCategory.mBinding.tvName.setText(mListId.toString());
            tvNames.setTextColor(ContextCompat.getColor(context, R.color.app_text_dark));
        } else
        {
            mListId.add(bean.getName());
            ActivityAddProduCtselectCategory.mBinding.tvName.setText(mListId.toString());
            tvNames.setTextColor(ContextCompat.getColor(context, R.color.app_home_color));
        }
    }

}
