/*
 * Defines a product row type that adds nothing to ProductManageSearchEntity's row, so both share
 * the same fields.
 */
package com.entity;

public class ProductManageNewEntity {
    public static class ListBean {
        public static class ProductListBean extends ProductManageSearchEntity.ListBean.ProductListBean {
        }
    }
}
