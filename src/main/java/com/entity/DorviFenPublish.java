/*
 * Holds a reply whose list wraps category, a list of choices, each with a title, an id string and
 * a share_model string. The classes only store values, with no lookup or check. A missing list or
 * category leaves the field null.
 */
package com.entity;

import java.util.List;

public class DorviFenPublish {
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {
        /**
         * Kept in received order; nothing guards against duplicate cid values.
         */
        private List<CategoryBean> category;

        public List<CategoryBean> getCategory() {
            return category;
        }

        public void setCategory(List<CategoryBean> category) {
            this.category = category;
        }

        public static class CategoryBean {
            private String title;
            /**
             * The id as a string; no numeric check, so "07" and "7" count as different values.
             */
            private String cid;
            private String share_model;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getCid() {
                return cid;
            }

            public void setCid(String cid) {
                this.cid = cid;
            }

            public String getShare_model() {
                return share_model;
            }

            public void setShare_model(String share_model) {
                this.share_model = share_model;
            }
        }
    }
}
