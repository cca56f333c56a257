/*
 * Holds one ListBean with a list of account rows; each row carries account_id, type, bank_card,
 * account, truename and img as Strings, set and read only through plain accessors with no checks
 * or formatting.
 */
package com.entity;

import java.util.List;

public class MySelectAccountEntity {
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {
        private List<AccountListBean> account_list;

        public List<AccountListBean> getAccount_list() {
            return account_list;
        }

        public void setAccount_list(List<AccountListBean> account_list) {
            this.account_list = account_list;
        }

        /**
         * account_id is the only id field in a row; nothing here enforces that it is unique across
         * the list, so duplicates are kept as given.
         */
        public static class AccountListBean {
            private String account_id;
            /**
             * type is a raw string with no allowed values defined here; bank_card and account are
             * separate fields, and nothing ties which one is filled to type.
             */
            private String type;
            private String bank_card;
            private String account;
            private String truename;
            /**
             * img is stored as a string with no format check.
             */
            private String img;

            public String getAccount_id() {
                return account_id;
            }

            public void setAccount_id(String account_id) {
                this.account_id = account_id;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getBank_card() {
                return bank_card;
            }

            public void setBank_card(String bank_card) {
                this.bank_card = bank_card;
            }

            public String getAccount() {
                return account;
            }

            public void setAccount(String account) {
                this.account = account;
            }

            public String getTruename() {
                return truename;
            }

            public void setTruename(String truename) {
                this.truename = truename;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }
        }
    }
}
