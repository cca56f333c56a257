/*
 * A flat bean of sixteen fields, fourteen strings and two string lists, with a getter and a setter
 * for each and no other logic. Counts, flags and the creation time are all kept as raw strings, so
 * any arithmetic or date handling belongs to the caller. Subclasses inherit these members and add
 * their own, so renaming or retyping a field here changes every type built on it.
 */
package com.entity;

import java.util.List;

/** A circle post as the circle list (MomentsInfo) and a post's detail (DorviFenDetailEntity) send it; each adds its own keys. */
public class DorviFenPost {
    private String username;
    private String company_name;
    /**
     * Kept as received; no time format is enforced, so a display that parses it must handle any
     * string or null.
     */
    private String ctime;
    private String share_model;
    private String cname;
    private String content;
    /**
     * A string count, so showing 5 + 1 after a new comment means parsing "5", adding 1 and storing
     * "6" back through the setter.
     */
    private String comment_count;
    /**
     * The praise flag and praise_count are independent fields; setting one never updates the
     * other, so a caller toggling a praise must change both.
     */
    private String praise_code;
    private String praise_count;
    /**
     * A flag string with no paired count in this class, unlike praise.
     */
    private String collect_code;
    private String share_image;
    private String share_title;
    /**
     * Image addresses for the post; may be null or empty, and no maximum is kept.
     */
    private List<String> image;
    private String data_id;
    /**
     * A list rather than one string, so a post may carry several phone numbers or none.
     */
    private List<String> mobile;
    private String company_id;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public String getCtime() {
        return ctime;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }

    public String getShare_model() {
        return share_model;
    }

    public void setShare_model(String share_model) {
        this.share_model = share_model;
    }

    public String getCname() {
        return cname;
    }

    public void setCname(String cname) {
        this.cname = cname;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getComment_count() {
        return comment_count;
    }

    public void setComment_count(String comment_count) {
        this.comment_count = comment_count;
    }

    public String getPraise_code() {
        return praise_code;
    }

    public void setPraise_code(String praise_code) {
        this.praise_code = praise_code;
    }

    public String getPraise_count() {
        return praise_count;
    }

    public void setPraise_count(String praise_count) {
        this.praise_count = praise_count;
    }

    public String getCollect_code() {
        return collect_code;
    }

    public void setCollect_code(String collect_code) {
        this.collect_code = collect_code;
    }

    public String getShare_image() {
        return share_image;
    }

    public void setShare_image(String share_image) {
        this.share_image = share_image;
    }

    public String getShare_title() {
        return share_title;
    }

    public void setShare_title(String share_title) {
        this.share_title = share_title;
    }

    public List<String> getImage() {
        return image;
    }

    public void setImage(List<String> image) {
        this.image = image;
    }

    public String getData_id() {
        return data_id;
    }

    public void setData_id(String data_id) {
        this.data_id = data_id;
    }

    public List<String> getMobile() {
        return mobile;
    }

    public void setMobile(List<String> mobile) {
        this.mobile = mobile;
    }

    public String getCompany_id() {
        return company_id;
    }

    public void setCompany_id(String company_id) {
        this.company_id = company_id;
    }
}
