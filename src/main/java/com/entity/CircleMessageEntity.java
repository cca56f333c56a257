/*
 * Holds circle_message rows inside a ListBean; each CircleMessageBean is a flat string record that
 * also implements MessageItem, so code that takes a MessageItem can take these rows.
 */
package com.entity;

import java.util.List;

public class CircleMessageEntity {
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {
        private List<CircleMessageBean> circle_message;

        public List<CircleMessageBean> getCircle_message() {
            return circle_message;
        }

        public void setCircle_message(List<CircleMessageBean> circle_message) {
            this.circle_message = circle_message;
        }

        /**
         * The class is concrete, so every method MessageItem declares is met by the members here.
         */
        public static class CircleMessageBean implements MessageItem {
            /**
             * Each row carries two ids, comment_id and circle_id, kept separately; nothing here
             * links one to the other.
             */
            private String comment_id;
            private String circle_id;
            private String title;
            private String content;
            /**
             * addtime is kept as text, so ordering rows by time needs a parse first; plain string
             * order only matches time order when every value has the same fixed-width format.
             */
            private String addtime;

            public String getComment_id() {
                return comment_id;
            }

            public void setComment_id(String comment_id) {
                this.comment_id = comment_id;
            }

            public String getCircle_id() {
                return circle_id;
            }

            public void setCircle_id(String circle_id) {
                this.circle_id = circle_id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getAddtime() {
                return addtime;
            }

            public void setAddtime(String addtime) {
                this.addtime = addtime;
            }
        }
    }
}
