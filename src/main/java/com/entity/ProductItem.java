package com.entity;

/**
 * A product as ProductAdapter and its subclasses show it: title, short title, price and picture.
 */
public interface ProductItem {

    String getTitle();

    String getShort_title();

    String getPrice();

    String getImg();
}
