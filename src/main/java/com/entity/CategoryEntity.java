/*
 * Wraps a category list in a ListBean, where each CategoryBean has no fields or methods.
 */
package com.entity;

import java.util.List;

public class CategoryEntity {
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {
        private List<CategoryBean> category;

        public List<CategoryBean> getCategory() {
            return category;
        }

        public void setCategory(List<CategoryBean> category) {
            this.category = category;
        }

        /**
         * With no members, a CategoryBean holds nothing beyond its identity, so each list entry
         * carries no data.
         */
        public static class CategoryBean {
        }
    }
}
