/*
 * Holds one ListBean whose recruit_list is a list of posting rows, each with category, city,
 * counts, time, state and a recruit_id. All seven row values are Strings, including apply_num,
 * click and addtime, so any arithmetic or sorting needs parsing by the caller; nothing here
 * validates or converts them.
 */
package com.entity;

import java.util.List;

public class JobManagementEntity {
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {
        /**
         * Null until set; the getter returns the same list object the setter received, so edits
         * through either reference are seen by both.
         */
        private List<RecruitListBean> recruit_list;

        public List<RecruitListBean> getRecruit_list() {
            return recruit_list;
        }

        public void setRecruit_list(List<RecruitListBean> recruit_list) {
            this.recruit_list = recruit_list;
        }

        public static class RecruitListBean {
            private String job_category_name;
            private String city_name;
            /**
             * Held as text like every other field here; no parsing happens, so any value,
             * including an empty string, is stored as is.
             */
            private String apply_num;
            private String addtime;
            private String click;
            /**
             * State is a free string; this class defines no allowed values for it.
             */
            private String state;
            private String recruit_id;

            public String getJob_category_name() {
                return job_category_name;
            }

            public void setJob_category_name(String job_category_name) {
                this.job_category_name = job_category_name;
            }

            public String getCity_name() {
                return city_name;
            }

            public void setCity_name(String city_name) {
                this.city_name = city_name;
            }

            public String getApply_num() {
                return apply_num;
            }

            public void setApply_num(String apply_num) {
                this.apply_num = apply_num;
            }

            public String getAddtime() {
                return addtime;
            }

            public void setAddtime(String addtime) {
                this.addtime = addtime;
            }

            public String getClick() {
                return click;
            }

            public void setClick(String click) {
                this.click = click;
            }

            public String getState() {
                return state;
            }

            public void setState(String state) {
                this.state = state;
            }

            public String getRecruit_id() {
                return recruit_id;
            }

            public void setRecruit_id(String recruit_id) {
                this.recruit_id = recruit_id;
            }
        }
    }
}
