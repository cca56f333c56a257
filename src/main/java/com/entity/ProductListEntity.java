/*
 * Wraps a list of product rows. Each row is CompanyNewEntity's product row extended with a
 * short_title field.
 */
package com.entity;

import java.util.List;

public class ProductListEntity {
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {
        private List<ProductListBean> product_list;

        public List<ProductListBean> getProduct_list() {
            return product_list;
        }

        public void setProduct_list(List<ProductListBean> product_list) {
            this.product_list = product_list;
        }

        /**
         * Adds only short_title. ProductEntity's and TimeLimitEntity's rows both extend this
         * class, so a field added here appears in both.
         */
        public static class ProductListBean extends CompanyNewEntity.ListBean.ProductListBean {
            private String short_title;

            public String getShort_title() {
                return short_title;
            }

            public void setShort_title(String short_title) {
                this.short_title = short_title;
            }
        }
    }
}
