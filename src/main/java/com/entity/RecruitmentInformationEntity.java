/*
 * Holds one company's recruitment page: a company info object and a list of posting rows. The
 * company info type adds nothing to CompanyListEntity's company row, so the same fields serve
 * here. Each posting is a flat row of strings. Both fields start null and are only stored and
 * returned by reference.
 */
package com.entity;

import java.util.List;

public class RecruitmentInformationEntity {
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {
        /**
         * This is a single object, not a list. It is null until set, so callers reading company
         * details must check it separately from recruit_list.
         */
        private CompanyInfoBean company_info;
        private List<RecruitListBean> recruit_list;

        public CompanyInfoBean getCompany_info() {
            return company_info;
        }

        public void setCompany_info(CompanyInfoBean company_info) {
            this.company_info = company_info;
        }

        public List<RecruitListBean> getRecruit_list() {
            return recruit_list;
        }

        public void setRecruit_list(List<RecruitListBean> recruit_list) {
            this.recruit_list = recruit_list;
        }

        /**
         * One posting per row. All seven fields are Strings, including salary, recruit_number and
         * addtime, so comparing them by number or by date requires parsing by the caller. Nothing
         * here validates any of them.
         */
        public static class RecruitListBean {
            private String job_category_name;
            private String addtime;
            private String city_name;
            private String county_name;
            private String salary;
            private String recruit_number;
            /**
             * This is the only id field on a posting. Nothing here checks that ids are present or
             * distinct across rows.
             */
            private String recruit_id;

            public String getJob_category_name() {
                return job_category_name;
            }

            public void setJob_category_name(String job_category_name) {
                this.job_category_name = job_category_name;
            }

            public String getAddtime() {
                return addtime;
            }

            public void setAddtime(String addtime) {
                this.addtime = addtime;
            }

            public String getCity_name() {
                return city_name;
            }

            public void setCity_name(String city_name) {
                this.city_name = city_name;
            }

            public String getCounty_name() {
                return county_name;
            }

            public void setCounty_name(String county_name) {
                this.county_name = county_name;
            }

            public String getSalary() {
                return salary;
            }

            public void setSalary(String salary) {
                this.salary = salary;
            }

            public String getRecruit_number() {
                return recruit_number;
            }

            public void setRecruit_number(String recruit_number) {
                this.recruit_number = recruit_number;
            }

            public String getRecruit_id() {
                return recruit_id;
            }

            public void setRecruit_id(String recruit_id) {
                this.recruit_id = recruit_id;
            }
        }

        /**
         * An empty subclass of CompanyListEntity's company row. ShopClassifyEntity declares
         * another such subclass, so the two share all fields but are distinct sibling types and
         * cannot be assigned to each other.
         */
        public static class CompanyInfoBean extends CompanyListEntity.ListBean.CompanyListBean {
        }
    }
}
