/*
 * Wraps a list of group rows. Each row holds a title, a group id and a check flag, and there is no
 * logic beyond getters and setters.
 */
package com.entity;

import java.util.List;

public class ProductManageGroupSettingEntity {
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {
        private List<GroupListBean> group_list;

        public List<GroupListBean> getGroup_list() {
            return group_list;
        }

        public void setGroup_list(List<GroupListBean> group_list) {
            this.group_list = group_list;
        }

        public static class GroupListBean {
            /**
             * This is a primitive boolean, so a row whose flag was never set reads false, not
             * null. Toggling it on one row leaves the other rows unchanged.
             */
            private boolean check;
            private String title;
            /**
             * The id is a String and is not checked for presence or uniqueness. Two rows may carry
             * the same id, or none.
             */
            private String group_id;

            public boolean isCheck() {
                return check;
            }

            public void setCheck(boolean check) {
                this.check = check;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getGroup_id() {
                return group_id;
            }

            public void setGroup_id(String group_id) {
                this.group_id = group_id;
            }
        }
    }
}
