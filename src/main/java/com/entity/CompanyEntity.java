/*
 * Holds one company's page data as a tree of mutable beans. The outer object wraps a single
 * ListBean, which groups the company info, the contact telephone, a product list and navigation
 * entries. Several nested beans reuse types from CompanyNewEntity and CompanyPrductEntity by
 * inheritance, so many of their properties are defined in those classes. Every field starts as
 * null and each getter returns the stored reference unchanged, so callers must check for null at
 * each level before reaching into it.
 */
package com.entity;

import java.util.List;

public class CompanyEntity {
    /**
     * Null until setList is called, so a chain such as getList().getCompany_info() throws
     * NullPointerException when nothing was set.
     */
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {
        private CompanyInfoBean company_info;
        private CompanyContactBean company_contact;
        /**
         * Each list is stored and returned by reference, not copied, so edits made through a
         * returned list are seen by every holder of this ListBean.
         */
        private List<ProductListBean> product_list;
        /**
         * Entries keep the order they were set in, and duplicate titles or hrefs are kept as they
         * are because nothing here checks for uniqueness.
         */
        private List<CompanyNavigationBean> company_navigation;

        public CompanyInfoBean getCompany_info() {
            return company_info;
        }

        public void setCompany_info(CompanyInfoBean company_info) {
            this.company_info = company_info;
        }

        public CompanyContactBean getCompany_contact() {
            return company_contact;
        }

        public void setCompany_contact(CompanyContactBean company_contact) {
            this.company_contact = company_contact;
        }

        public List<ProductListBean> getProduct_list() {
            return product_list;
        }

        public void setProduct_list(List<ProductListBean> product_list) {
            this.product_list = product_list;
        }

        public List<CompanyNavigationBean> getCompany_navigation() {
            return company_navigation;
        }

        public void setCompany_navigation(List<CompanyNavigationBean> company_navigation) {
            this.company_navigation = company_navigation;
        }

        /**
         * Declares nothing itself. Through TopListBean it exposes title, price, img and product_id
         * from CompanyNewEntity's ProductListBean, plus sale_num, so one element has five String
         * properties.
         */
        public static class ProductListBean extends CompanyNewEntity.ListBean.TopListBean {
        }

        /**
         * Adds no members; money, condition, end_time and bgcolor all come from CompanyNewEntity's
         * coupon bean.
         */
        public static class CompanyCouponBean extends CompanyNewEntity.ListBean.CompanyCouponBean {
        }

        /**
         * Extends CompanyPrductEntity's info bean, so an instance carries edit_code, bgimg, logo
         * and name from that class plus the four fields declared here: eight String properties in
         * all.
         */
        public static class CompanyInfoBean extends CompanyPrductEntity.ListBean.CompanyInfoBean {
            private String collect_code;
            private String user_service_url;
            private String company_id;
            private String share_url;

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

            public String getCompany_id() {
                return company_id;
            }

            public void setCompany_id(String company_id) {
                this.company_id = company_id;
            }

            public String getShare_url() {
                return share_url;
            }

            public void setShare_url(String share_url) {
                this.share_url = share_url;
            }
        }

        /**
         * Holds only a telephone String, with no format check, so any text or null is stored
         * unchanged.
         */
        public static class CompanyContactBean {
            private String telephone;

            public String getTelephone() {
                return telephone;
            }

            public void setTelephone(String telephone) {
                this.telephone = telephone;
            }
        }

        public static class CompanyNavigationBean {
            private String title;
            private String company_flag;
            /**
             * is_check is a String, not a boolean, and nothing here converts or validates its
             * value.
             */
            private String is_check;
            private String href;
            private String icon;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getCompany_flag() {
                return company_flag;
            }

            public void setCompany_flag(String company_flag) {
                this.company_flag = company_flag;
            }

            public String getIs_check() {
                return is_check;
            }

            public void setIs_check(String is_check) {
                this.is_check = is_check;
            }

            public String getHref() {
                return href;
            }

            public void setHref(String href) {
                this.href = href;
            }

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }
        }
    }
}
