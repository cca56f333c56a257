/*
 * Holds one ListBean whose commissionList carries rows of title, addtime and money, all as
 * Strings; rows keep the order in which the list was built.
 */
package com.entity;

import java.util.List;

public class MyPaymentDetailsEntity {
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {
        /**
         * Null until set; the getter returns the same list object the setter stored.
         */
        private List<CommissionListBean> commissionList;

        public List<CommissionListBean> getCommissionList() {
            return commissionList;
        }

        public void setCommissionList(List<CommissionListBean> commissionList) {
            this.commissionList = commissionList;
        }

        public static class CommissionListBean {
            private String title;
            private String addtime;
            /**
             * Money is kept as text: no rounding or currency handling happens here, so "10.50"
             * stays exactly "10.50" until a caller parses it.
             */
            private String money;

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

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }
        }
    }
}
