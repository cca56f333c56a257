/*
 * Holds a list of news messages in three nested layers: the outer object wraps a ListBean, which
 * wraps the message list, whose items are NewsMessageBean records made only of strings. No method
 * does more than store or return a field, so every value reads null until its setter runs, and
 * nothing validates or copies what is passed in.
 */
package com.entity;

import java.util.List;

public class NewsMessageEntity {
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {
        private List<NewsMessageBean> news_message;

        /**
         * Returns the same list reference the setter stored, so adding or removing items through
         * it changes what this bean holds.
         */
        public List<NewsMessageBean> getNews_message() {
            return news_message;
        }

        public void setNews_message(List<NewsMessageBean> news_message) {
            this.news_message = news_message;
        }

        /**
         * Each item keeps two separate ids and a timestamp as text; addtime is never parsed here,
         * so any format passes through unchanged.
         */
        public static class NewsMessageBean implements MessageItem {
            private String reply_id;
            private String comment_id;
            private String title;
            private String content;
            private String addtime;

            public String getReply_id() {
                return reply_id;
            }

            public void setReply_id(String reply_id) {
                this.reply_id = reply_id;
            }

            public String getComment_id() {
                return comment_id;
            }

            public void setComment_id(String comment_id) {
                this.comment_id = comment_id;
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
