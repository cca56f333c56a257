/*
 * Wraps a list of resume summary rows with eight strings each. ResumeLibraryEntity's row extends
 * this row type, so any field added here also reaches that list.
 */
package com.entity;

import java.util.List;

public class TalentListEntity {
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {
        private List<ResumeListBean> resume_list;

        public List<ResumeListBean> getResume_list() {
            return resume_list;
        }

        public void setResume_list(List<ResumeListBean> resume_list) {
            this.resume_list = resume_list;
        }

        /**
         * A summary row. It has sex where ResumePreviewEntity's detail bean has sex_name, so the
         * two beans are not interchangeable even where their data overlaps.
         */
        public static class ResumeListBean {
            private String head_pic;
            private String sex;
            private String name;
            private String job_category_name;
            private String salary_name;
            /**
             * addtime, like salary_name before it, is plain text. Sorting rows by either field
             * needs parsing by the caller.
             */
            private String addtime;
            private String city_name;
            /**
             * resume_id is the only id on the row. Nothing checks that it is set or unique.
             */
            private String resume_id;

            public String getHead_pic() {
                return head_pic;
            }

            public void setHead_pic(String head_pic) {
                this.head_pic = head_pic;
            }

            public String getSex() {
                return sex;
            }

            public void setSex(String sex) {
                this.sex = sex;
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

            public String getSalary_name() {
                return salary_name;
            }

            public void setSalary_name(String salary_name) {
                this.salary_name = salary_name;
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

            public String getResume_id() {
                return resume_id;
            }

            public void setResume_id(String resume_id) {
                this.resume_id = resume_id;
            }
        }
    }
}
