/*
 * Holds a list of product comments: the root wraps a ListBean whose comment_list holds
 * CommentListBean entries. Each entry has an id, a name, a time_spec_info text, content, a
 * head_pic string and a praise value. All members store or return fields with no checks.
 */
package com.entity;

import java.util.List;

public class ProductComment {
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {
        private List<CommentListBean> comment_list;

        public List<CommentListBean> getComment_list() {
            return comment_list;
        }

        public void setComment_list(List<CommentListBean> comment_list) {
            this.comment_list = comment_list;
        }

        public static class CommentListBean {
            /**
             * comment_id is declared apart from the other fields, but it is an ordinary field with
             * the same plain accessors.
             */
            private String comment_id;

            public String getComment_id() {
                return comment_id;
            }

            public void setComment_id(String comment_id) {
                this.comment_id = comment_id;
            }

            private String name;
            /**
             * time_spec_info is a single string; nothing here parses or splits it.
             */
            private String time_spec_info;
            private String content;
            private String head_pic;
            /**
             * praise is kept as a string, so a value like "12" stays text and needs parsing before
             * any arithmetic, and non-numeric text is accepted.
             */
            private String praise;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getTime_spec_info() {
                return time_spec_info;
            }

            public void setTime_spec_info(String time_spec_info) {
                this.time_spec_info = time_spec_info;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getHead_pic() {
                return head_pic;
            }

            public void setHead_pic(String head_pic) {
                this.head_pic = head_pic;
            }

            public String getPraise() {
                return praise;
            }

            public void setPraise(String praise) {
                this.praise = praise;
            }
        }
    }
}
