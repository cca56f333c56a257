/*
 * Holds recruit_favorite rows inside a ListBean; each row is a flat set of strings describing a
 * saved job entry, stored and returned as given with no checks or copies.
 */
package com.entity;

import java.util.List;

public class CollectJobEntity {
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {
        private List<RecruitFavoriteBean> recruit_favorite;

        public List<RecruitFavoriteBean> getRecruit_favorite() {
            return recruit_favorite;
        }

        public void setRecruit_favorite(List<RecruitFavoriteBean> recruit_favorite) {
            this.recruit_favorite = recruit_favorite;
        }

        public static class RecruitFavoriteBean {
            /**
             * The category is kept by name only; there is no category id field on this row.
             */
            private String job_category_name;
            private String addtime;
            /**
             * City and county are two separate fields, so a caller joining them for display
             * decides the order and separator.
             */
            private String city_name;
            private String county_name;
            /**
             * salary is a string; nothing here limits it to digits, so any numeric use needs a
             * parse that can fail.
             */
            private String salary;
            /**
             * recruit_number is also a string; for example "5" only becomes the int 5 after
             * parsing.
             */
            private String recruit_number;
            private String aid;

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

            public String getAid() {
                return aid;
            }

            public void setAid(String aid) {
                this.aid = aid;
            }
        }
    }
}
