/*
 * Wraps a list of job categories. Each category is an id and a name, both strings.
 */
package com.entity;

import java.util.List;

public class TalentCategoryEntity {
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {
        private List<JobCategoryBean> job_category;

        public List<JobCategoryBean> getJob_category() {
            return job_category;
        }

        public void setJob_category(List<JobCategoryBean> job_category) {
            this.job_category = job_category;
        }

        /**
         * The id and the name are stored separately, so code that shows the name and sends
         * job_category_id must take both from the same row. UpdateResumeEntity's resume bean
         * carries the same pair of field names.
         */
        public static class JobCategoryBean {
            private String job_category_id;
            private String name;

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
        }
    }
}
