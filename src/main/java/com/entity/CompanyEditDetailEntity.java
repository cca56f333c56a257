/*
 * Holds company data in one ListBean: a list of CategoryBean options and a single DetailBean with
 * the current values. CategoryBean implements Serializable, so option rows can be written by Java
 * object serialization, while DetailBean and the outer types cannot be. All members are plain
 * fields with accessors; getters return stored references, and every field stays null until its
 * setter runs.
 */
package com.entity;

import java.io.Serializable;
import java.util.List;

public class CompanyEditDetailEntity {
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {
        /**
         * The option list and the detail are independent; nothing here checks that
         * company_category_id in the detail matches a category_id in this list.
         */
        private List<CategoryBean> category;
        private DetailBean detail;

        public List<CategoryBean> getCategory() {
            return category;
        }

        public void setCategory(List<CategoryBean> category) {
            this.category = category;
        }

        public DetailBean getDetail() {
            return detail;
        }

        public void setDetail(DetailBean detail) {
            this.detail = detail;
        }

        /**
         * Only this nested type is Serializable; if it gains a field of a type that is not
         * serializable, writing it will throw NotSerializableException.
         */
        public static class CategoryBean implements Serializable {
            /**
             * is_moreradio is a string, not a boolean, so code reading it compares text; nothing
             * here restricts its values.
             */
            private String is_moreradio;
            private String category_id;
            private String name;

            public String getIs_moreradio() {
                return is_moreradio;
            }

            public void setIs_moreradio(String is_moreradio) {
                this.is_moreradio = is_moreradio;
            }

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

        public static class DetailBean {
            private String linkid;
            /**
             * lat and lng are strings; map or distance code must parse them, for example
             * Double.parseDouble("30.5") gives 30.5, and that parse throws on null or non-numeric
             * text.
             */
            private String lat;
            private String lng;
            /**
             * address and address_prefix are stored separately; nothing here joins them, so a full
             * address is built by the caller.
             */
            private String address;
            private String address_prefix;
            /**
             * name is the company's own display string, distinct from company_category_name.
             */
            private String name;
            /**
             * The category is held both as company_category_id and as company_category_name;
             * setting one does not update the other.
             */
            private String company_category_id;
            private String business;
            private String contact_user;
            /**
             * subphone and telephone are separate string fields with no format checks.
             */
            private String subphone;
            private String logo;
            /**
             * cert is the only list in the detail; the getter returns the held list, so adding to
             * it changes this object.
             */
            private List<String> cert;
            /**
             * bgimg and introduction_bgimg are two independent image strings.
             */
            private String bgimg;
            private String introduction_bgimg;
            private String company_category_name;
            /**
             * summary is free text with no length limit here.
             */
            private String summary;
            private String telephone;
            /**
             * wechat and site are plain strings; nothing here validates them.
             */
            private String wechat;
            private String site;

            public String getLinkid() {
                return linkid;
            }

            public void setLinkid(String linkid) {
                this.linkid = linkid;
            }

            public String getLat() {
                return lat;
            }

            public void setLat(String lat) {
                this.lat = lat;
            }

            public String getLng() {
                return lng;
            }

            public void setLng(String lng) {
                this.lng = lng;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getAddress_prefix() {
                return address_prefix;
            }

            public void setAddress_prefix(String address_prefix) {
                this.address_prefix = address_prefix;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getCompany_category_id() {
                return company_category_id;
            }

            public void setCompany_category_id(String company_category_id) {
                this.company_category_id = company_category_id;
            }

            public String getBusiness() {
                return business;
            }

            public void setBusiness(String business) {
                this.business = business;
            }

            public String getContact_user() {
                return contact_user;
            }

            public void setContact_user(String contact_user) {
                this.contact_user = contact_user;
            }

            public String getSubphone() {
                return subphone;
            }

            public void setSubphone(String subphone) {
                this.subphone = subphone;
            }

            public String getLogo() {
                return logo;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }

            public List<String> getCert() {
                return cert;
            }

            public void setCert(List<String> cert) {
                this.cert = cert;
            }

            public String getBgimg() {
                return bgimg;
            }

            public void setBgimg(String bgimg) {
                this.bgimg = bgimg;
            }

            public String getIntroduction_bgimg() {
                return introduction_bgimg;
            }

            public void setIntroduction_bgimg(String introduction_bgimg) {
                this.introduction_bgimg = introduction_bgimg;
            }

            public String getCompany_category_name() {
                return company_category_name;
            }

            public void setCompany_category_name(String company_category_name) {
                this.company_category_name = company_category_name;
            }

            public String getSummary() {
                return summary;
            }

            public void setSummary(String summary) {
                this.summary = summary;
            }

            public String getTelephone() {
                return telephone;
            }

            public void setTelephone(String telephone) {
                this.telephone = telephone;
            }

            public String getWechat() {
                return wechat;
            }

            public void setWechat(String wechat) {
                this.wechat = wechat;
            }

            public String getSite() {
                return site;
            }

            public void setSite(String site) {
                this.site = site;
            }
        }
    }
}
