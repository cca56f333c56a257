package com.entity;

/** One choice (id and name) that the job screens build from a reply's option lists. */
public class HuntingChooseEntity {
    private String name;
    private String cid;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }
}
