/*
 * Models a response with two levels under list. A ListBean holds a mobile string and an
 * account_info object, which in turn holds four strings. Only getters and setters exist, so the
 * nesting follows the keys a bean-mapping parser would match by name.
 */
package com.entity;

public class Withdrawals {
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {
        /**
         * Null until setAccount_info is called. Reading getList().getAccount_info().getAccount()
         * needs both levels to be present.
         */
        private AccountInfoBean account_info;
        private String mobile;

        public AccountInfoBean getAccount_info() {
            return account_info;
        }

        public void setAccount_info(AccountInfoBean account_info) {
            this.account_info = account_info;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public static class AccountInfoBean {
            /**
             * The amount is kept as a String, so no format is enforced here, and any arithmetic on
             * it needs parsing by the caller.
             */
            private String withdrawals_money;
            private String img;
            private String account;
            private String account_id;

            public String getWithdrawals_money() {
                return withdrawals_money;
            }

            public void setWithdrawals_money(String withdrawals_money) {
                this.withdrawals_money = withdrawals_money;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public String getAccount() {
                return account;
            }

            public void setAccount(String account) {
                this.account = account;
            }

            public String getAccount_id() {
                return account_id;
            }

            public void setAccount_id(String account_id) {
                this.account_id = account_id;
            }
        }
    }
}
