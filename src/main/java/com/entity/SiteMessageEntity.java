/*
 * Wraps a list of site messages. Each message has an id, title, content and added time, all stored
 * as strings with no checks.
 */
package com.entity;

import java.io.Serializable;
import java.util.List;

public class SiteMessageEntity {
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {
        private List<SiteMessageBean> site_message;

        public List<SiteMessageBean> getSite_message() {
            return site_message;
        }

        public void setSite_message(List<SiteMessageBean> site_message) {
            this.site_message = site_message;
        }

        /**
         * This is the only bean in this group that implements Serializable. It declares no
         * serialVersionUID, so Java computes one from the class shape. Adding, removing or
         * retyping a field changes that value and breaks reading data serialized before the
         * change.
         */
        public static class SiteMessageBean implements Serializable {
            private String message_id;
            private String title;
            private String content;
            /**
             * addtime is text and nothing here parses it. Ordering messages by this field is
             * therefore plain string ordering unless the caller converts it.
             */
            private String addtime;

            public String getMessage_id() {
                return message_id;
            }

            public void setMessage_id(String message_id) {
                this.message_id = message_id;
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
