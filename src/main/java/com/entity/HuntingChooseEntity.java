package com.entity;

/** One choice (id and name) of the job screens: an entry of a reply's option lists, and what the chooser shows. */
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
