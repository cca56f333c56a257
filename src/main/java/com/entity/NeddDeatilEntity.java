/*
 * Holds one ListBean that combines a DetailBean, a list of carousel strings and a list of
 * RecommendBean entries. DetailBean gathers eighteen fields for one item: two string lists
 * (content_img and mobile) and sixteen strings such as title, price, need_id, company values and
 * share fields. RecommendBean adds no members of its own; it reuses the need-list row type from
 * AskToBuyClassifyEntity and marks it as a ProductItem. All values are stored and returned as
 * given, without copying or validation.
 */
package com.entity;

import java.util.List;

public class NeddDeatilEntity {
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {
        private DetailBean detail;
        /**
         * Unlike MainEntity's carousel, entries here are bare strings, not objects with id fields.
         */
        private List<String> carousel;
        /**
         * Typed by RecommendBean, so each element is both a NeedListBean and a ProductItem.
         */
        private List<RecommendBean> recommend;

        public DetailBean getDetail() {
            return detail;
        }

        public void setDetail(DetailBean detail) {
            this.detail = detail;
        }

        public List<String> getCarousel() {
            return carousel;
        }

        public void setCarousel(List<String> carousel) {
            this.carousel = carousel;
        }

        public List<RecommendBean> getRecommend() {
            return recommend;
        }

        public void setRecommend(List<RecommendBean> recommend) {
            this.recommend = recommend;
        }

        public static class DetailBean {
            /**
             * content_img and mobile are the two list fields; each can be null, empty or hold
             * several values, and order is kept as supplied.
             */
            private List<String> content_img;
            private String company_id;
            private List<String> mobile;
            /**
             * collect_code is a string; this class gives it no meaning or allowed values.
             */
            private String collect_code;
            private String user_service_url;
            private String title;
            /**
             * short_title is separate from title; nothing here derives it from the full title or
             * limits its length.
             */
            private String short_title;
            private String logo;
            private String company_name;
            private String business;
            /**
             * days and num are text, not ints, so arithmetic on them needs parsing and a plan for
             * null or blank values.
             */
            private String days;
            private String num;
            private String summary;
            /**
             * shareurl, share_img and weburl are independent strings; nothing here derives one
             * from another.
             */
            private String shareurl;
            private String need_id;
            /**
             * Price is text: "9.90" is returned exactly as stored, with no rounding or currency
             * formatting applied here.
             */
            private String price;
            private String share_img;
            private String weburl;

            public List<String> getContent_img() {
                return content_img;
            }

            public void setContent_img(List<String> content_img) {
                this.content_img = content_img;
            }

            public String getCompany_id() {
                return company_id;
            }

            public void setCompany_id(String company_id) {
                this.company_id = company_id;
            }

            public List<String> getMobile() {
                return mobile;
            }

            public void setMobile(List<String> mobile) {
                this.mobile = mobile;
            }

            public String getCollect_code() {
                return collect_code;
            }

            public void setCollect_code(String collect_code) {
                this.collect_code = collect_code;
            }

            public String getUser_service_url() {
                return user_service_url;
            }

            public void setUser_service_url(String user_service_url) {
                this.user_service_url = user_service_url;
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

            public String getLogo() {
                return logo;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }

            public String getCompany_name() {
                return company_name;
            }

            public void setCompany_name(String company_name) {
                this.company_name = company_name;
            }

            public String getBusiness() {
                return business;
            }

            public void setBusiness(String business) {
                this.business = business;
            }

            public String getDays() {
                return days;
            }

            public void setDays(String days) {
                this.days = days;
            }

            public String getNum() {
                return num;
            }

            public void setNum(String num) {
                this.num = num;
            }

            public String getSummary() {
                return summary;
            }

            public void setSummary(String summary) {
                this.summary = summary;
            }

            public String getShareurl() {
                return shareurl;
            }

            public void setShareurl(String shareurl) {
                this.shareurl = shareurl;
            }

            public String getNeed_id() {
                return need_id;
            }

            public void setNeed_id(String need_id) {
                this.need_id = need_id;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getShare_img() {
                return share_img;
            }

            public void setShare_img(String share_img) {
                this.share_img = share_img;
            }

            public String getWeburl() {
                return weburl;
            }

            public void setWeburl(String weburl) {
                this.weburl = weburl;
            }
        }

        /**
         * Empty body: because this class is not abstract, any abstract method that ProductItem
         * declares must already be implemented by NeedListBean, or the code would not compile; all
         * behavior and fields come from the superclass.
         */
        public static class RecommendBean extends AskToBuyClassifyEntity.ListBean.NeedListBean implements ProductItem {
        }
    }
}
