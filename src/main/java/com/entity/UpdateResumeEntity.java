/*
 * Holds one resume in editable form as a single ResumeDetailBean under the usual list wrapper.
 * Unlike ResumePreviewEntity's bean, it keeps several values twice. Salary, work time and former
 * salary each come as a value plus *_name text, and the job category as an id plus a name. The
 * address is text plus province, city and county ids. Every value is a String and nothing keeps
 * these pairs in step, so code changing one half of a pair must set the other half too.
 */
package com.entity;

import java.util.List;

public class UpdateResumeEntity {
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {
        /**
         * This is one resume, not a list. Like the preview entity, reading it needs null checks on
         * getList() and then on getResume_detail().
         */
        private ResumeDetailBean resume_detail;

        public ResumeDetailBean getResume_detail() {
            return resume_detail;
        }

        public void setResume_detail(ResumeDetailBean resume_detail) {
            this.resume_detail = resume_detail;
        }

        /**
         * Twenty-one String fields and one image list, with no validation, defaults or derived
         * values. Every setter overwrites its field unconditionally, so passing null clears it.
         */
        public static class ResumeDetailBean {
            private String job_category_name;
            /**
             * The job category is kept as a name and an id. Setting job_category_name alone leaves
             * a stale job_category_id. TalentCategoryEntity's rows carry the same pair, so both
             * can be copied from one of its rows.
             */
            private String job_category_id;
            private String name;
            /**
             * birth_date is free text. No age is derived from it here, and no date format is
             * enforced.
             */
            private String birth_date;
            private String sex_name;
            private String education_name;
            /**
             * education_name sits beside education_require, and neither is checked against the
             * other.
             */
            private String education_require;
            private String salary_name;
            /**
             * salary is paired with salary_name. The setters are independent, so they can drift
             * apart.
             */
            private String salary;
            private String work_time_name;
            /**
             * work_time is paired with work_time_name in the same way as salary. Updating only one
             * of them leaves the other stale.
             */
            private String work_time;
            private String telephone;
            private String address;
            /**
             * province_id, city_id and county_id are separate strings beside address. Nothing here
             * checks that the county belongs to the city or that the city belongs to the province,
             * so a caller changing one level may need to reset the levels below it.
             */
            private String province_id;
            private String city_id;
            private String county_id;
            private String good_field;
            /**
             * before_position, experience_desc and the two before_salary fields describe the
             * former job as plain text. None of them is required.
             */
            private String before_position;
            private String experience_desc;
            private String before_salary_name;
            /**
             * before_salary is paired with before_salary_name, following the same value-and-name
             * pattern as salary.
             */
            private String before_salary;
            /**
             * images is the only list. It is stored by reference, so edits made to the returned
             * list change this bean directly, and a null list must be guarded before iterating.
             */
            private List<String> images;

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

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getBirth_date() {
                return birth_date;
            }

            public void setBirth_date(String birth_date) {
                this.birth_date = birth_date;
            }

            public String getSex_name() {
                return sex_name;
            }

            public void setSex_name(String sex_name) {
                this.sex_name = sex_name;
            }

            public String getEducation_name() {
                return education_name;
            }

            public void setEducation_name(String education_name) {
                this.education_name = education_name;
            }

            public String getEducation_require() {
                return education_require;
            }

            public void setEducation_require(String education_require) {
                this.education_require = education_require;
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

            public String getTelephone() {
                return telephone;
            }

            public void setTelephone(String telephone) {
                this.telephone = telephone;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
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

            public String getGood_field() {
                return good_field;
            }

            public void setGood_field(String good_field) {
                this.good_field = good_field;
            }

            public String getBefore_position() {
                return before_position;
            }

            public void setBefore_position(String before_position) {
                this.before_position = before_position;
            }

            public String getExperience_desc() {
                return experience_desc;
            }

            public void setExperience_desc(String experience_desc) {
                this.experience_desc = experience_desc;
            }

            public String getBefore_salary_name() {
                return before_salary_name;
            }

            public void setBefore_salary_name(String before_salary_name) {
                this.before_salary_name = before_salary_name;
            }

            public String getBefore_salary() {
                return before_salary;
            }

            public void setBefore_salary(String before_salary) {
                this.before_salary = before_salary;
            }

            public List<String> getImages() {
                return images;
            }

            public void setImages(List<String> images) {
                this.images = images;
            }
        }
    }
}
