/*
 * Holds one product's detail page as plain mutable beans. The outer wrapper's list field points to
 * a ListBean. That ListBean groups a DetailBean with the core product fields, three spec
 * collections, carousel strings, recommended product rows and comment rows. The recommended and
 * comment rows reuse nested types from CompanyEntity and ProductComment instead of declaring their
 * own. Nothing is computed. Each getter returns the stored reference and each setter replaces it,
 * so an object field stays null, and the int stays 0, until something sets it. Readers must check
 * for null at each level before going deeper.
 */
package com.entity;

import java.util.List;

public class ProductDetailEntity {
    /**
     * This is the single root of the structure. getList returns null until setList is called, so a
     * chain such as getList().getDetail().getPrice() needs a guard at each step.
     */
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    /**
     * Groups all data for one product page. Some field declarations come after accessors:
     * recommend and comment_list are declared first, and detail, spec and carousel follow their
     * accessors. Declaration order has no effect on behaviour.
     */
    public static class ListBean {
        /**
         * Recommended products are typed as CompanyEntity.ListBean.ProductListBean, so any code
         * that handles that row type can handle these rows too.
         */
        private List<CompanyEntity.ListBean.ProductListBean> recommend;
        /**
         * Comment rows use ProductComment's row type. The setter keeps the caller's list
         * reference, so later changes made through that list are visible here.
         */
        private List<ProductComment.ListBean.CommentListBean> comment_list;

        public List<CompanyEntity.ListBean.ProductListBean> getRecommend() {
            return recommend;
        }

        public void setRecommend(List<CompanyEntity.ListBean.ProductListBean> recommend) {
            this.recommend = recommend;
        }

        public List<ProductComment.ListBean.CommentListBean> getComment_list() {
            return comment_list;
        }

        public void setComment_list(List<ProductComment.ListBean.CommentListBean> comment_list) {
            this.comment_list = comment_list;
        }

        private DetailBean detail;
        /**
         * There are three spec fields side by side: spec1 and spec2 hold plain strings, and spec
         * holds SpecBean pairs. The code keeps no link between their sizes or orders, so a caller
         * pairing them by index must check each length itself.
         */
        private List<String> spec1;
        private List<SpecBean> spec;
        private List<String> spec2;
        /**
         * Carousel entries are plain strings. A null list and an empty list remain different
         * states, because nothing here replaces null with an empty list.
         */
        private List<String> carousel;

        public DetailBean getDetail() {
            return detail;
        }

        public void setDetail(DetailBean detail) {
            this.detail = detail;
        }

        public List<String> getSpec1() {
            return spec1;
        }

        public void setSpec1(List<String> spec1) {
            this.spec1 = spec1;
        }

        public List<SpecBean> getSpec() {
            return spec;
        }

        public void setSpec(List<SpecBean> spec) {
            this.spec = spec;
        }

        public List<String> getSpec2() {
            return spec2;
        }

        public void setSpec2(List<String> spec2) {
            this.spec2 = spec2;
        }

        public List<String> getCarousel() {
            return carousel;
        }

        public void setCarousel(List<String> carousel) {
            this.carousel = carousel;
        }

        /**
         * Core product fields. Price, original price, counts and ids are all Strings, so sorting
         * or totalling needs parsing by the caller, and a malformed value fails only there.
         * residue_time alone is an int and reads 0 when it was never set.
         */
        public static class DetailBean {
            private String price;
            private String oprice;
            private String num;
            private String sale_num;
            private int residue_time;
            private String collect_code;
            private String company_id;
            private String company_name;
            private String logo;
            private String business;
            private String user_service_url;
            private String video_id;
            private String weburl;
            private String summary;
            /**
             * This is the only list-valued field in DetailBean. It is stored and returned by
             * reference, not copied, so a caller that changes the returned list changes this bean.
             */
            private List<String> content_img;
            private String comment_num;

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getOprice() {
                return oprice;
            }

            public void setOprice(String oprice) {
                this.oprice = oprice;
            }

            public String getNum() {
                return num;
            }

            public void setNum(String num) {
                this.num = num;
            }

            public String getSale_num() {
                return sale_num;
            }

            public void setSale_num(String sale_num) {
                this.sale_num = sale_num;
            }

            public int getResidue_time() {
                return residue_time;
            }

            public void setResidue_time(int residue_time) {
                this.residue_time = residue_time;
            }

            public String getCollect_code() {
                return collect_code;
            }

            public void setCollect_code(String collect_code) {
                this.collect_code = collect_code;
            }

            public String getCompany_id() {
                return company_id;
            }

            public void setCompany_id(String company_id) {
                this.company_id = company_id;
            }

            public String getCompany_name() {
                return company_name;
            }

            public void setCompany_name(String company_name) {
                this.company_name = company_name;
            }

            public String getLogo() {
                return logo;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }

            public String getBusiness() {
                return business;
            }

            public void setBusiness(String business) {
                this.business = business;
            }

            public String getUser_service_url() {
                return user_service_url;
            }

            public void setUser_service_url(String user_service_url) {
                this.user_service_url = user_service_url;
            }

            public String getVideo_id() {
                return video_id;
            }

            public void setVideo_id(String video_id) {
                this.video_id = video_id;
            }

            public String getWeburl() {
                return weburl;
            }

            public void setWeburl(String weburl) {
                this.weburl = weburl;
            }

            public String getSummary() {
                return summary;
            }

            public void setSummary(String summary) {
                this.summary = summary;
            }

            public List<String> getContent_img() {
                return content_img;
            }

            public void setContent_img(List<String> content_img) {
                this.content_img = content_img;
            }

            public String getComment_num() {
                return comment_num;
            }

            public void setComment_num(String comment_num) {
                this.comment_num = comment_num;
            }

            /**
             * A second group of fields is declared after the first group's accessors. is_spec is a
             * String rather than a boolean, so callers must compare its text instead of testing it
             * directly, and null is a possible third state.
             */
            private String is_spec;
            private String title;
            private String short_title;
            private String shareurl;
            private String product_id;

            public String getIs_spec() {
                return is_spec;
            }

            public void setIs_spec(String is_spec) {
                this.is_spec = is_spec;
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

            public String getShareurl() {
                return shareurl;
            }

            public void setShareurl(String shareurl) {
                this.shareurl = shareurl;
            }

            public String getProduct_id() {
                return product_id;
            }

            public void setProduct_id(String product_id) {
                this.product_id = product_id;
            }
        }

        /**
         * Holds two text values per spec entry. Neither is checked or defaulted, so title1 or
         * title2 can be null independently.
         */
        public static class SpecBean {
            private String title1;
            private String title2;

            public String getTitle1() {
                return title1;
            }

            public void setTitle1(String title1) {
                this.title1 = title1;
            }

            public String getTitle2() {
                return title2;
            }

            public void setTitle2(String title2) {
                this.title2 = title2;
            }
        }
    }
}
