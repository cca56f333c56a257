/*
 * Models a response nested as list, then detail, then bank_list, which is a list of strings. The
 * classes only hold and return references.
 */
package com.entity;

import java.util.List;

public class WithdrawalsAccountEntity {
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {
        private DetailBean detail;

        public DetailBean getDetail() {
            return detail;
        }

        public void setDetail(DetailBean detail) {
            this.detail = detail;
        }

        public static class DetailBean {
            /**
             * The setter stores the given List reference and the getter returns that same
             * reference, so a change made through either one is seen by both.
             */
            private List<String> bank_list;

            public List<String> getBank_list() {
                return bank_list;
            }

            public void setBank_list(List<String> bank_list) {
                this.bank_list = bank_list;
            }
        }
    }
}
