package com.dorvifen.adapteritem;

/**
 * A shared company album (type 12): its pictures as ItemWithImg shows them; the text opens the
 * company (BaseItemDelegate).
 */
public class ItemCompanyPhoto extends ItemWithImg {
}
