/*
 * Wraps a list of company rows, each being CompanyListEntity's company row unchanged.
 */
package com.entity;

import java.util.List;

public class ShopClassifyEntity {
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {
        private List<CompanyListBean> company_list;

        public List<CompanyListBean> getCompany_list() {
            return company_list;
        }

        public void setCompany_list(List<CompanyListBean> company_list) {
            this.company_list = company_list;
        }

        /**
         * An empty subclass, so all its fields come from
         * CompanyListEntity.ListBean.CompanyListBean. Because Java generics are invariant, a List
         * of these is not a List of the parent type.
         */
        public static class CompanyListBean extends CompanyListEntity.ListBean.CompanyListBean {
        }
    }
}
