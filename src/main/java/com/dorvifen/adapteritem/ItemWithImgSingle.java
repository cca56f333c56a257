package com.dorvifen.adapteritem;

/**
 * A post with one picture (type 9), shown large as ItemWithImg shows a single picture.
 */
public class ItemWithImgSingle extends ItemWithImg {
}
