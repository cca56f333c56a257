/*
 * Holds a post's detail page. The list field wraps one DetailBean for the post and a list of
 * CommentBean entries. DetailBean extends DorviFenPost and adds head_pic, a delete code and
 * circle_id to whatever that base class defines. Each comment records a username, a company, reply
 * target fields, its content and a creation time, all as Strings.
 */
package com.entity;

import java.util.List;

public class DorviFenDetailEntity {
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {
        private DetailBean detail;
        /**
         * Stored by reference and null until set. When no comments were set it is null rather than
         * an empty list, so check before iterating.
         */
        private List<CommentBean> comment;

        public DetailBean getDetail() {
            return detail;
        }

        public void setDetail(DetailBean detail) {
            this.detail = detail;
        }

        public List<CommentBean> getComment() {
            return comment;
        }

        public void setComment(List<CommentBean> comment) {
            this.comment = comment;
        }

        public static class CommentBean {
            private String comment_id;
            /**
             * delete_code exists on each comment and on the post detail as separate fields, and
             * this code does not link the two.
             */
            private String delete_code;
            private String username;
            private String company_name;
            private String company_id;
            /**
             * reply_company_id and reply_object are plain Strings beside company_id. Nothing here
             * ties a reply to an existing comment or company, and either field may be null.
             */
            private String reply_company_id;
            private String reply_object;
            private String content;
            /**
             * ctime is kept as text. No date parsing or ordering happens here, so sorting comments
             * by time requires the caller to parse it.
             */
            private String ctime;

            public String getComment_id() {
                return comment_id;
            }

            public void setComment_id(String comment_id) {
                this.comment_id = comment_id;
            }

            public String getDelete_code() {
                return delete_code;
            }

            public void setDelete_code(String delete_code) {
                this.delete_code = delete_code;
            }

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public String getCompany_name() {
                return company_name;
            }

            public void setCompany_name(String company_name) {
                this.company_name = company_name;
            }

            public String getCompany_id() {
                return company_id;
            }

            public void setCompany_id(String company_id) {
                this.company_id = company_id;
            }

            public String getReply_company_id() {
                return reply_company_id;
            }

            public void setReply_company_id(String reply_company_id) {
                this.reply_company_id = reply_company_id;
            }

            public String getReply_object() {
                return reply_object;
            }

            public void setReply_object(String reply_object) {
                this.reply_object = reply_object;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getCtime() {
                return ctime;
            }

            public void setCtime(String ctime) {
                this.ctime = ctime;
            }
        }

        /**
         * Adds three String fields on top of DorviFenPost; every other property of the detail
         * comes from that base class.
         */
        public static class DetailBean extends DorviFenPost {
            private String head_pic;
            private String delete_code;
            private String circle_id;

            public String getHead_pic() {
                return head_pic;
            }

            public void setHead_pic(String head_pic) {
                this.head_pic = head_pic;
            }

            public String getDelete_code() {
                return delete_code;
            }

            public void setDelete_code(String delete_code) {
                this.delete_code = delete_code;
            }

            public String getCircle_id() {
                return circle_id;
            }

            public void setCircle_id(String circle_id) {
                this.circle_id = circle_id;
            }
        }
    }
}
