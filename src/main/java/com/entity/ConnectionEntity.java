/*
 * Holds a list of member entries under list.member_list, each with a name, a contribution value, a
 * subtitle and a head picture value. Every value is a String or a list, and each stays null until
 * set.
 */
package com.entity;

import java.util.List;

public class ConnectionEntity {
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {
        /**
         * Stored and returned by reference. An unset list is null rather than empty.
         */
        private List<MemberListBean> member_list;

        public List<MemberListBean> getMember_list() {
            return member_list;
        }

        public void setMember_list(List<MemberListBean> member_list) {
            this.member_list = member_list;
        }

        public static class MemberListBean {
            private String name;
            /**
             * contribute is a String, so a value is neither parsed nor range-checked here. Sorting
             * on it as text puts "120" before "95" unless the caller converts it to a number
             * first.
             */
            private String contribute;
            private String sub_title;
            private String head_pic;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getContribute() {
                return contribute;
            }

            public void setContribute(String contribute) {
                this.contribute = contribute;
            }

            public String getSub_title() {
                return sub_title;
            }

            public void setSub_title(String sub_title) {
                this.sub_title = sub_title;
            }

            public String getHead_pic() {
                return head_pic;
            }

            public void setHead_pic(String head_pic) {
                this.head_pic = head_pic;
            }
        }
    }
}
