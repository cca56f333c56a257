/*
 * Holds a flat list of category id and name pairs.
 */
package com.entity;

import java.util.List;

/**
 * The ask-to-buy categories, one tab each in ActivityAskToBuyClassify (apps/index/needCategory).
 */
public class AskToBuyCategoryEntity {
    /**
     * Unlike most holders in this package, list is the List itself, not a ListBean wrapping a
     * named list, so getList returns the rows directly.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        private String category_id;
        private String name;

        public String getCategory_id() {
            return category_id;
        }

        public void setCategory_id(String category_id) {
            this.category_id = category_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
