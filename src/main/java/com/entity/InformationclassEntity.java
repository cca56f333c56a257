/*
 * Carries a flat list of entries, each holding four string values (cid, flags, type, cname);
 * setters store the passed reference and getters hand the same object back, so nothing is copied
 * or checked.
 */
package com.entity;

import java.util.List;

public class InformationclassEntity {
    /**
     * Stays null until setList runs, so callers must check it before iterating.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        private String cid;
        private String flags;
        private String type;
        private String cname;

        public String getCid() {
            return cid;
        }

        public void setCid(String cid) {
            this.cid = cid;
        }

        public String getFlags() {
            return flags;
        }

        public void setFlags(String flags) {
            this.flags = flags;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getCname() {
            return cname;
        }

        public void setCname(String cname) {
            this.cname = cname;
        }
    }
}
