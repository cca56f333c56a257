/*
 * Holds a list of entries, each adding a logo, an int dynamicType and an id to whatever
 * DorviFenPost declares.
 */
package com.entity;

import java.util.List;

public class MomentsInfo {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean extends DorviFenPost {
        private String logo;
        /**
         * The only primitive field: an entry whose setter is never called reads 0 here, not null,
         * so 0 cannot be told apart from unset.
         */
        private int dynamicType;
        private String id;

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public int getDynamicType() {
            return dynamicType;
        }

        public void setDynamicType(int dynamicType) {
            this.dynamicType = dynamicType;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
