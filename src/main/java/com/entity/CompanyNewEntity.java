/*
 * Models a company home page. The list field wraps one ListBean holding the company header info, a
 * top-sellers list, a single company advert, coupon entries, a list of adverts and a product list.
 * AdListBean is used both for the single company_ad and for each ad_list element. TopListBean
 * extends ProductListBean to add a sale count. CompanyEntity reuses several of these nested types
 * through inheritance, so changing a field here also changes the properties those subclasses
 * expose. Every field is a String, a list or a bean, and each is null until set.
 */
package com.entity;

import java.util.List;

public class CompanyNewEntity {
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {
        private CompanyInfoBean company_info;
        private List<TopListBean> top_list;
        /**
         * This is a single AdListBean, not a list, although ad_list below uses the same type for
         * its elements.
         */
        private AdListBean company_ad;
        /**
         * Each list here is stored and returned by reference without copying. An unset list is
         * null, not empty, so callers need a null check before iterating.
         */
        private List<CompanyCouponBean> company_coupon;
        private List<AdListBean> ad_list;
        private List<ProductListBean> product_list;

        public CompanyInfoBean getCompany_info() {
            return company_info;
        }

        public void setCompany_info(CompanyInfoBean company_info) {
            this.company_info = company_info;
        }

        public List<TopListBean> getTop_list() {
            return top_list;
        }

        public void setTop_list(List<TopListBean> top_list) {
            this.top_list = top_list;
        }

        public AdListBean getCompany_ad() {
            return company_ad;
        }

        public void setCompany_ad(AdListBean company_ad) {
            this.company_ad = company_ad;
        }

        public List<CompanyCouponBean> getCompany_coupon() {
            return company_coupon;
        }

        public void setCompany_coupon(List<CompanyCouponBean> company_coupon) {
            this.company_coupon = company_coupon;
        }

        public List<AdListBean> getAd_list() {
            return ad_list;
        }

        public void setAd_list(List<AdListBean> ad_list) {
            this.ad_list = ad_list;
        }

        public List<ProductListBean> getProduct_list() {
            return product_list;
        }

        public void setProduct_list(List<ProductListBean> product_list) {
            this.product_list = product_list;
        }

        /**
         * Money, condition, end time and background colour are all Strings, so this bean does no
         * amount arithmetic, date parsing or colour validation.
         */
        public static class CompanyCouponBean {
            private String money;
            private String condition;
            private String end_time;
            private String bgcolor;

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }

            public String getCondition() {
                return condition;
            }

            public void setCondition(String condition) {
                this.condition = condition;
            }

            public String getEnd_time() {
                return end_time;
            }

            public void setEnd_time(String end_time) {
                this.end_time = end_time;
            }

            public String getBgcolor() {
                return bgcolor;
            }

            public void setBgcolor(String bgcolor) {
                this.bgcolor = bgcolor;
            }
        }

        /**
         * The base product card, with title, price, img and product_id. TopListBean inherits these
         * four properties, and through it so does CompanyEntity's ProductListBean.
         */
        public static class ProductListBean {
            private String title;
            /**
             * price is text: summing or comparing prices requires the caller to parse them, and a
             * null or non-numeric value passes through unchanged.
             */
            private String price;
            private String img;
            private String product_id;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public String getProduct_id() {
                return product_id;
            }

            public void setProduct_id(String product_id) {
                this.product_id = product_id;
            }
        }

        /**
         * Pairs an advert image with the product_id it points to. The same type serves company_ad
         * and every element of ad_list.
         */
        public static class AdListBean {
            private String ad_img;
            private String product_id;

            public String getAd_img() {
                return ad_img;
            }

            public void setAd_img(String ad_img) {
                this.ad_img = ad_img;
            }

            public String getProduct_id() {
                return product_id;
            }

            public void setProduct_id(String product_id) {
                this.product_id = product_id;
            }
        }

        /**
         * Adds sale_num to the four inherited product properties, so a top-list entry has five
         * String properties: title, price, img, product_id and sale_num.
         */
        public static class TopListBean extends ProductListBean {
            private String sale_num;

            public String getSale_num() {
                return sale_num;
            }

            public void setSale_num(String sale_num) {
                this.sale_num = sale_num;
            }
        }

        /**
         * Header info for this page. It is separate from CompanyPrductEntity's CompanyInfoBean,
         * which CompanyEntity extends instead. The two classes share name, bgimg and logo only
         * because they declare fields with the same names.
         */
        public static class CompanyInfoBean {
            private String name;
            private String business;
            /**
             * collect_count is a String, so a count such as 12 is held as the text "12" with no
             * numeric check.
             */
            private String collect_count;
            private String bgimg;
            private String logo;
            private String collect_code;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getBusiness() {
                return business;
            }

            public void setBusiness(String business) {
                this.business = business;
            }

            public String getCollect_count() {
                return collect_count;
            }

            public void setCollect_count(String collect_count) {
                this.collect_count = collect_count;
            }

            public String getBgimg() {
                return bgimg;
            }

            public void setBgimg(String bgimg) {
                this.bgimg = bgimg;
            }

            public String getLogo() {
                return logo;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }

            public String getCollect_code() {
                return collect_code;
            }

            public void setCollect_code(String collect_code) {
                this.collect_code = collect_code;
            }
        }
    }
}
