/*
 * Two levels sit under list: a detail with title, time, content, a collect flag, a comment count
 * and images, and a comment list. The comment list uses DorviFenDetailEntity.ListBean.CommentBean,
 * so news comments and circle comments share one row type. Either part is null when its key is
 * absent.
 */
package com.entity;

import java.util.List;

/**
 * The reply of apps/news/detail for ActivityInformationDetails: the news item and its comments
 * (shown with the circle's comment rows).
 */
public class InformationDetailsEntity {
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
         * Reuses the circle's comment row type, so a change to that type changes what this reply
         * holds as well.
         */
        private List<DorviFenDetailEntity.ListBean.CommentBean> comment;

        public DetailBean getDetail() {
            return detail;
        }

        public void setDetail(DetailBean detail) {
            this.detail = detail;
        }

        public List<DorviFenDetailEntity.ListBean.CommentBean> getComment() {
            return comment;
        }

        public void setComment(List<DorviFenDetailEntity.ListBean.CommentBean> comment) {
            this.comment = comment;
        }

        public static class DetailBean {
            private String title;
            private String addtime;
            private String content;
            /**
             * A flag string only; no collect count comes with this detail.
             */
            private String collect_code;
            /**
             * Kept apart from the comment list: nothing ties the two, so a count of "12" can
             * arrive with a list of any length.
             */
            private String comment_count;
            /**
             * A list of image addresses, possibly null or empty.
             */
            private List<String> image;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getAddtime() {
                return addtime;
            }

            public void setAddtime(String addtime) {
                this.addtime = addtime;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getCollect_code() {
                return collect_code;
            }

            public void setCollect_code(String collect_code) {
                this.collect_code = collect_code;
            }

            public String getComment_count() {
                return comment_count;
            }

            public void setComment_count(String comment_count) {
                this.comment_count = comment_count;
            }

            public List<String> getImage() {
                return image;
            }

            public void setImage(List<String> image) {
                this.image = image;
            }
        }
    }
}
