package com.zalmevan.view;

/**
 * The product attribute screen's image setting; ActivityProductAttributeSet keeps a field of this
 * type and calls nothing on it.
 */
public interface IProductAttributeImageSet {
}
