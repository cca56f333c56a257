/*
 * A base of nine shared fields: business, company details, pictures, titles, price, summary and
 * num. The subclasses in EditProductEntity and EditNeddEntity extend it and add their own id and
 * extra fields. All values are strings except pic_url, so no number is parsed or checked here.
 */
package com.entity;

import java.util.List;

/** The detail that an edit screen loads, for a product (EditProductEntity) or an ask-to-buy (EditNeddEntity); each adds its own keys. */
public class EditDetailBean {
    private String business;
    private String company_logo;
    private String company_name;
    /**
     * A list of picture addresses; may be null or empty, and its order is whatever the setter
     * received.
     */
    private List<String> pic_url;
    private String title;
    private String short_title;
    /**
     * Kept as a string, so "12.50" and "abc" are stored alike; a caller doing sums must parse it
     * and handle failure.
     */
    private String price;
    private String summary;
    /**
     * A quantity held as a string, with no range or numeric check, so zero or negative text is
     * stored unchanged.
     */
    private String num;

    public String getBusiness() {
        return business;
    }

    public void setBusiness(String business) {
        this.business = business;
    }

    public String getCompany_logo() {
        return company_logo;
    }

    public void setCompany_logo(String company_logo) {
        this.company_logo = company_logo;
    }

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public List<String> getPic_url() {
        return pic_url;
    }

    public void setPic_url(List<String> pic_url) {
        this.pic_url = pic_url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getShort_title() {
        return short_title;
    }

    public void setShort_title(String short_title) {
        this.short_title = short_title;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }
}
