/*
 * Holds the detail of one job posting: the root wraps a ListBean with a welfare list, a
 * RecruitDetailBean of posting fields, and two int status values. Most posting attributes come as
 * a pair of a code and a display name, such as salary and salary_name, and each half is stored
 * separately. The two ints read 0 until set, and every other field reads null until its setter
 * runs. No method checks, copies or derives anything.
 */
package com.entity;

import java.util.List;

public class PositionInformationEntity {
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {
        /**
         * Holds WelfareBean objects, a subtype of HuntingChooseEntity, so plain
         * HuntingChooseEntity instances cannot be added to this list.
         */
        private List<WelfareBean> welfare;
        private RecruitDetailBean recruit_detail;
        /**
         * Primitive ints default to 0, so an unset status cannot be told apart from a real 0; what
         * each value means is not defined here.
         */
        private int favorite_status;
        private int apply_status;

        public List<WelfareBean> getWelfare() {
            return welfare;
        }

        public void setWelfare(List<WelfareBean> welfare) {
            this.welfare = welfare;
        }

        /**
         * Null until set, so readers must check it before reaching the detail fields.
         */
        public RecruitDetailBean getRecruit_detail() {
            return recruit_detail;
        }

        public void setRecruit_detail(RecruitDetailBean recruit_detail) {
            this.recruit_detail = recruit_detail;
        }

        public int getFavorite_status() {
            return favorite_status;
        }

        public void setFavorite_status(int favorite_status) {
            this.favorite_status = favorite_status;
        }

        /**
         * Returns the raw int; nothing limits it to a range.
         */
        public int getApply_status() {
            return apply_status;
        }

        public void setApply_status(int apply_status) {
            this.apply_status = apply_status;
        }

        /**
         * Every posting field is a string, recruit_number included. A value like "3" is kept as
         * text and never parsed here, so non-numeric text is accepted too.
         */
        public static class RecruitDetailBean {
            private String job_category_name;
            /**
             * job_category_id and job_category_name are set separately; nothing keeps the name in
             * step with the id.
             */
            private String job_category_id;
            private String working_property_name;
            private String working_property;
            private String detail_address;
            /**
             * The three area ids and city_name are independent strings; setting city_id does not
             * update city_name.
             */
            private String province_id;
            private String city_id;
            private String county_id;
            /**
             * Contact fields are stored as given, with no format check on telephone or email.
             */
            private String telephone;
            private String contacter;
            private String email;
            private String education_require_name;
            private String education_require;
            private String recruit_number;
            private String salary_name;
            /**
             * salary holds the code and salary_name holds the text, and both must be set for them
             * to match. The same holds for education_require, work_time and working_property with
             * their name fields.
             */
            private String salary;
            private String work_time_name;
            private String work_time;
            private String job_desc;
            /**
             * Holds welfare ids as strings, separate from the welfare bean list on ListBean;
             * nothing checks that each id has a matching bean.
             */
            private List<String> welfare_id;
            private String company_name;
            /**
             * addtime is text, so any date format passes through unchanged.
             */
            private String addtime;
            private String city_name;
            /**
             * The accessors use the same spelling, so this value is read and written as
             * company_stytle_name.
             */
            private String company_stytle_name;
            /**
             * company_id is separate from company_name, and either can be set without the other.
             */
            private String company_id;

            public String getJob_category_name() {
                return job_category_name;
            }

            public void setJob_category_name(String job_category_name) {
                this.job_category_name = job_category_name;
            }

            public String getJob_category_id() {
                return job_category_id;
            }

            public void setJob_category_id(String job_category_id) {
                this.job_category_id = job_category_id;
            }

            public String getWorking_property_name() {
                return working_property_name;
            }

            public void setWorking_property_name(String working_property_name) {
                this.working_property_name = working_property_name;
            }

            public String getWorking_property() {
                return working_property;
            }

            public void setWorking_property(String working_property) {
                this.working_property = working_property;
            }

            public String getDetail_address() {
                return detail_address;
            }

            public void setDetail_address(String detail_address) {
                this.detail_address = detail_address;
            }

            public String getProvince_id() {
                return province_id;
            }

            public void setProvince_id(String province_id) {
                this.province_id = province_id;
            }

            public String getCity_id() {
                return city_id;
            }

            public void setCity_id(String city_id) {
                this.city_id = city_id;
            }

            public String getCounty_id() {
                return county_id;
            }

            public void setCounty_id(String county_id) {
                this.county_id = county_id;
            }

            public String getTelephone() {
                return telephone;
            }

            public void setTelephone(String telephone) {
                this.telephone = telephone;
            }

            public String getContacter() {
                return contacter;
            }

            public void setContacter(String contacter) {
                this.contacter = contacter;
            }

            public String getEmail() {
                return email;
            }

            public void setEmail(String email) {
                this.email = email;
            }

            public String getEducation_require_name() {
                return education_require_name;
            }

            public void setEducation_require_name(String education_require_name) {
                this.education_require_name = education_require_name;
            }

            public String getEducation_require() {
                return education_require;
            }

            public void setEducation_require(String education_require) {
                this.education_require = education_require;
            }

            public String getRecruit_number() {
                return recruit_number;
            }

            public void setRecruit_number(String recruit_number) {
                this.recruit_number = recruit_number;
            }

            public String getSalary_name() {
                return salary_name;
            }

            public void setSalary_name(String salary_name) {
                this.salary_name = salary_name;
            }

            public String getSalary() {
                return salary;
            }

            public void setSalary(String salary) {
                this.salary = salary;
            }

            public String getWork_time_name() {
                return work_time_name;
            }

            public void setWork_time_name(String work_time_name) {
                this.work_time_name = work_time_name;
            }

            public String getWork_time() {
                return work_time;
            }

            public void setWork_time(String work_time) {
                this.work_time = work_time;
            }

            public String getJob_desc() {
                return job_desc;
            }

            public void setJob_desc(String job_desc) {
                this.job_desc = job_desc;
            }

            public List<String> getWelfare_id() {
                return welfare_id;
            }

            public void setWelfare_id(List<String> welfare_id) {
                // Stores the caller's list itself, so later changes to that list show up here.
                this.welfare_id = welfare_id;
            }

            public String getCompany_name() {
                return company_name;
            }

            public void setCompany_name(String company_name) {
                this.company_name = company_name;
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

            public String getCompany_stytle_name() {
                return company_stytle_name;
            }

            public void setCompany_stytle_name(String company_stytle_name) {
                this.company_stytle_name = company_stytle_name;
            }

            public String getCompany_id() {
                return company_id;
            }

            public void setCompany_id(String company_id) {
                this.company_id = company_id;
            }
        }

        /**
         * Adds nothing to HuntingChooseEntity. It is a distinct type from PostRecruitmentEntity's
         * WelfareBean even though both extend the same class, so a list of one cannot be assigned
         * to a list of the other.
         */
        public static class WelfareBean extends HuntingChooseEntity {
        }
    }
}
