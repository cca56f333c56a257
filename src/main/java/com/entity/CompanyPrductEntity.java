/*
 * Carries a company's product listing. The list field wraps a product list and a small company
 * header with an edit code, background image, logo and name. Its CompanyInfoBean is the base class
 * of CompanyEntity's CompanyInfoBean, so adding or removing fields here changes what that subclass
 * carries too.
 */
package com.entity;

import java.util.List;

public class CompanyPrductEntity {
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {
        /**
         * Stored by reference and null until set, so callers need a null check before iterating.
         */
        private List<ProductListBean> product_list;
        private CompanyInfoBean company_info;

        public List<ProductListBean> getProduct_list() {
            return product_list;
        }

        public void setProduct_list(List<ProductListBean> product_list) {
            this.product_list = product_list;
        }

        public CompanyInfoBean getCompany_info() {
            return company_info;
        }

        public void setCompany_info(CompanyInfoBean company_info) {
            this.company_info = company_info;
        }

        /**
         * Declares no members. All of its properties come from ProductListEntity's product bean,
         * and it can be passed wherever a ProductItem is expected.
         */
        public static class ProductListBean extends ProductListEntity.ListBean.ProductListBean implements ProductItem {
        }

        /**
         * The four fields here are inherited by CompanyEntity's info bean, which then adds
         * collect_code, user_service_url, company_id and share_url.
         */
        public static class CompanyInfoBean {
            private String edit_code;
            private String bgimg;
            private String logo;
            private String name;

            public String getEdit_code() {
                return edit_code;
            }

            public void setEdit_code(String edit_code) {
                this.edit_code = edit_code;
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

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
