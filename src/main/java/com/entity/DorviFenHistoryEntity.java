/*
 * Holds a reply shaped as a nested tree: a top-level list wraps circle, a list of day groups, and
 * each group holds a day string, a month string and a list of entries. Each entry carries text,
 * images, share fields, an id and a total. The classes only store and hand back what they are
 * given. Any field whose key is absent stays null, so a reader walking
 * getList().getCircle().get(i).getData() must check each level.
 */
package com.entity;

import java.util.List;

public class DorviFenHistoryEntity {
    /**
     * The only top-level member; null until set, and then every nested lookup through it would
     * throw.
     */
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {
        /**
         * One element per day group, kept in the order the list holds; nothing here sorts or
         * merges groups with the same day.
         */
        private List<CircleBean> circle;

        public List<CircleBean> getCircle() {
            return circle;
        }

        public void setCircle(List<CircleBean> circle) {
            this.circle = circle;
        }

        public static class CircleBean {
            private List<DataBean> data;
            /**
             * Day and month are separate strings, not a parsed date; nothing checks that they form
             * a real date or are numeric.
             */
            private String day;
            private String month;

            public List<DataBean> getData() {
                return data;
            }

            public void setData(List<DataBean> data) {
                this.data = data;
            }

            public String getDay() {
                return day;
            }

            public void setDay(String day) {
                this.day = day;
            }

            public String getMonth() {
                return month;
            }

            public void setMonth(String month) {
                this.month = month;
            }

            public static class DataBean {
                private String share_model;
                /**
                 * Image addresses as plain strings; the list may be null, empty or long, and no
                 * limit is kept.
                 */
                private List<String> img;
                private String content;
                private String circle_id;
                /**
                 * A string, so a caller that adds totals must parse it first, and a non-numeric
                 * value would make that parse fail.
                 */
                private String total;
                private String share_image;
                private String share_title;

                public String getShare_model() {
                    return share_model;
                }

                public void setShare_model(String share_model) {
                    this.share_model = share_model;
                }

                public List<String> getImg() {
                    return img;
                }

                public void setImg(List<String> img) {
                    this.img = img;
                }

                public String getContent() {
                    return content;
                }

                public void setContent(String content) {
                    this.content = content;
                }

                public String getCircle_id() {
                    return circle_id;
                }

                public void setCircle_id(String circle_id) {
                    this.circle_id = circle_id;
                }

                public String getTotal() {
                    return total;
                }

                public void setTotal(String total) {
                    this.total = total;
                }

                public String getShare_image() {
                    return share_image;
                }

                public void setShare_image(String share_image) {
                    this.share_image = share_image;
                }

                public String getShare_title() {
                    return share_title;
                }

                public void setShare_title(String share_title) {
                    this.share_title = share_title;
                }
            }
        }
    }
}
