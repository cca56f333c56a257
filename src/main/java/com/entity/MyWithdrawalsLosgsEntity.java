/*
 * Holds one ListBean with two lists: commission_info entries holding a single money string, and
 * withdrawals_list rows with account, addtime, money and status strings. The two lists are
 * independent; nothing here links a withdrawal row to a commission entry or totals the money
 * values.
 */
package com.entity;

import java.util.List;

public class MyWithdrawalsLosgsEntity {
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {
        /**
         * Declared as a list although each entry has only a money field; calling get(0) on an
         * empty list throws IndexOutOfBoundsException, and a null list throws
         * NullPointerException, so check both first.
         */
        private List<CommissionInfoBean> commission_info;
        private List<WithdrawalsListBean> withdrawals_list;

        public List<CommissionInfoBean> getCommission_info() {
            return commission_info;
        }

        public void setCommission_info(List<CommissionInfoBean> commission_info) {
            this.commission_info = commission_info;
        }

        public List<WithdrawalsListBean> getWithdrawals_list() {
            return withdrawals_list;
        }

        public void setWithdrawals_list(List<WithdrawalsListBean> withdrawals_list) {
            this.withdrawals_list = withdrawals_list;
        }

        public static class CommissionInfoBean {
            private String money;

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }
        }

        public static class WithdrawalsListBean {
            private String account;
            private String addtime;
            /**
             * Money is kept as text; summing rows needs each value parsed first.
             */
            private String money;
            /**
             * status is a free string; no allowed values are defined in this class.
             */
            private String status;

            public String getAccount() {
                return account;
            }

            public void setAccount(String account) {
                this.account = account;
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

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }
        }
    }
}
