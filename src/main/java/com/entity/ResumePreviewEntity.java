/*
 * Holds one resume for display as a single ResumeDetailBean under the usual list wrapper. Every
 * value, including age and birth date, is kept as text, and the only collection is the image list.
 * Nothing is derived. age is stored apart from birth_date, so the two are never reconciled here,
 * and a caller showing both relies on them agreeing.
 */
package com.entity;

import java.util.List;

public class ResumePreviewEntity {
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {
        /**
         * This is one resume, not a list. Reading any field needs two null checks, first on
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
         * Fields are display oriented: sex, education, salary and work time arrive as *_name text
         * only. UpdateResumeEntity's bean differs: beside those names it also keeps salary and
         * work_time values, a job_category_id, and province, city and county ids. So the two beans
         * cannot stand in for each other.
         */
        public static class ResumeDetailBean {
            private String head_pic;
            private String name;
            private String job_category_name;
            private String sex_name;
            private String birth_date;
            /**
             * age is a String, so any comparison needs parsing. An empty or non-numeric value only
             * fails at the caller, because nothing here checks it.
             */
            private String age;
            /**
             * Contact fields are plain strings with no format or length check. They are returned
             * exactly as they were set.
             */
            private String telephone;
            private String address;
            private String education_name;
            private String salary_name;
            private String work_time_name;
            private String good_field;
            private String experience_desc;
            /**
             * images is stored and returned by reference. A null list and an empty list stay
             * distinct, so loops over it need a null guard.
             */
            private List<String> images;

            public String getHead_pic() {
                return head_pic;
            }

            public void setHead_pic(String head_pic) {
                this.head_pic = head_pic;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getJob_category_name() {
                return job_category_name;
            }

            public void setJob_category_name(String job_category_name) {
                this.job_category_name = job_category_name;
            }

            public String getSex_name() {
                return sex_name;
            }

            public void setSex_name(String sex_name) {
                this.sex_name = sex_name;
            }

            public String getBirth_date() {
                return birth_date;
            }

            public void setBirth_date(String birth_date) {
                this.birth_date = birth_date;
            }

            public String getAge() {
                return age;
            }

            public void setAge(String age) {
                this.age = age;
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

            public String getEducation_name() {
                return education_name;
            }

            public void setEducation_name(String education_name) {
                this.education_name = education_name;
            }

            public String getSalary_name() {
                return salary_name;
            }

            public void setSalary_name(String salary_name) {
                this.salary_name = salary_name;
            }

            public String getWork_time_name() {
                return work_time_name;
            }

            public void setWork_time_name(String work_time_name) {
                this.work_time_name = work_time_name;
            }

            public String getGood_field() {
                return good_field;
            }

            public void setGood_field(String good_field) {
                this.good_field = good_field;
            }

            public String getExperience_desc() {
                return experience_desc;
            }

            public void setExperience_desc(String experience_desc) {
                this.experience_desc = experience_desc;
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
