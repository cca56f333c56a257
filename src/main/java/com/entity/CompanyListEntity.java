/*
 * Holds a list of company summaries under list.company_list; each summary has an id, a name, a
 * business text and a logo. Nothing initialises the wrapper or the list, so either one may be
 * null.
 */
package com.entity;

import java.util.List;

public class CompanyListEntity {
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {
        /**
         * Kept by reference: setCompany_list does not copy its argument, so later edits to the
         * list that was passed in show through getCompany_list.
         */
        private List<CompanyListBean> company_list;

        public List<CompanyListBean> getCompany_list() {
            return company_list;
        }

        public void setCompany_list(List<CompanyListBean> company_list) {
            this.company_list = company_list;
        }

        public static class CompanyListBean {
            private String company_id;

            public String getCompany_id() {
                return company_id;
            }

            public void setCompany_id(String company_id) {
                this.company_id = company_id;
            }

            /**
             * These fields are declared below the company_id accessors, but they are ordinary
             * instance fields of the same bean. Their position has no effect on behaviour.
             */
            private String name;
            private String business;
            private String logo;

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

            public String getLogo() {
                return logo;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }
        }
    }
}
