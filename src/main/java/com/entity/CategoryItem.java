package com.entity;

/**
 * A category as HomeOneCategoryAdapter and its subclass show it: name and icon.
 */
public interface CategoryItem {

    String getName();

    String getImg();
}
