package com.dorvifen.adapteritem;

/**
 * A shared product or ask-to-buy (type 14): its pictures as ItemWithImg shows them; the text opens
 * the shared item (BaseItemDelegate).
 */
public class ItemProduct extends ItemWithImg {
}
