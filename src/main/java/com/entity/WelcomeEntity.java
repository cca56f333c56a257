/*
 * Models a response whose list object carries four start_ fields. They are plain strings with
 * getters and setters and have no behaviour.
 */
package com.entity;

public class WelcomeEntity {
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    /**
     * All four fields are Strings, so any numeric or boolean meaning in start_flag or start_time
     * has to be parsed by the reader. Each field is null until it is set.
     */
    public static class ListBean {
        private String start_flag;
        private String start_img;
        private String start_time;
        private String start_url;

        public String getStart_flag() {
            return start_flag;
        }

        public void setStart_flag(String start_flag) {
            this.start_flag = start_flag;
        }

        public String getStart_img() {
            return start_img;
        }

        public void setStart_img(String start_img) {
            this.start_img = start_img;
        }

        public String getStart_time() {
            return start_time;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public String getStart_url() {
            return start_url;
        }

        public void setStart_url(String start_url) {
            this.start_url = start_url;
        }
    }
}
