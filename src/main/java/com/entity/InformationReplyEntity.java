/*
 * The reply has three parts under list: one news item, one comment with its own CommentBean, and
 * the replies to it as a list of DorviFenDetailEntity.ListBean.CommentBean. These two comment
 * types are not related by inheritance here, so code written for one type will not accept an
 * object of the other. All fields are strings except the reply list, so counts and flags reach the
 * caller unparsed. A missing key leaves its part null.
 */
package com.entity;

import java.util.List;

/**
 * The reply of apps/news/commentDetail for ActivityInformationReply: the news item a comment is
 * on, the comment, and the replies to it (shown with the circle's comment rows).
 */
public class InformationReplyEntity {
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {
        private NewsBean news;
        /**
         * A single object rather than a list, since the reply is about one comment.
         */
        private CommentBean comment;
        /**
         * Uses the circle's shared comment row type, unlike the comment field above.
         */
        private List<DorviFenDetailEntity.ListBean.CommentBean> reply;

        public NewsBean getNews() {
            return news;
        }

        public void setNews(NewsBean news) {
            this.news = news;
        }

        public CommentBean getComment() {
            return comment;
        }

        public void setComment(CommentBean comment) {
            this.comment = comment;
        }

        public List<DorviFenDetailEntity.ListBean.CommentBean> getReply() {
            return reply;
        }

        public void setReply(List<DorviFenDetailEntity.ListBean.CommentBean> reply) {
            this.reply = reply;
        }

        public static class NewsBean {
            private String news_id;
            private String title;
            private String short_title;
            /**
             * One image string here, whereas InformationDetailsEntity's detail holds a list of
             * images.
             */
            private String image;
            /**
             * A count string for the news item, not tied to the length of the reply list.
             */
            private String comment_count;
            private String addtime;

            public String getNews_id() {
                return news_id;
            }

            public void setNews_id(String news_id) {
                this.news_id = news_id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getShort_title() {
                return short_title;
            }

            public void setShort_title(String short_title) {
                this.short_title = short_title;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public String getComment_count() {
                return comment_count;
            }

            public void setComment_count(String comment_count) {
                this.comment_count = comment_count;
            }

            public String getAddtime() {
                return addtime;
            }

            public void setAddtime(String addtime) {
                this.addtime = addtime;
            }
        }

        /**
         * This reply's own comment type; it is not the shared circle comment row, so any field
         * added to that row does not appear here.
         */
        public static class CommentBean {
            private String head_pic;
            private String username;
            private String company_name;
            private String content;
            private String ctime;
            /**
             * A flag string; no check on its values is made here.
             */
            private String delete_code;
            /**
             * A string count kept apart from the reply list, so "4" may arrive with any number of
             * rows.
             */
            private String reply_count;
            /**
             * The praise flag and praise_count are set separately, so a caller toggling a praise
             * must update both, for example "0" to "1" and "2" to "3".
             */
            private String praise_code;
            private String praise_count;

            public String getHead_pic() {
                return head_pic;
            }

            public void setHead_pic(String head_pic) {
                this.head_pic = head_pic;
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

            public String getDelete_code() {
                return delete_code;
            }

            public void setDelete_code(String delete_code) {
                this.delete_code = delete_code;
            }

            public String getReply_count() {
                return reply_count;
            }

            public void setReply_count(String reply_count) {
                this.reply_count = reply_count;
            }

            public String getPraise_code() {
                return praise_code;
            }

            public void setPraise_code(String praise_code) {
                this.praise_code = praise_code;
            }

            public String getPraise_count() {
                return praise_count;
            }

            public void setPraise_count(String praise_count) {
                this.praise_count = praise_count;
            }
        }
    }
}
