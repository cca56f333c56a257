/*
 * Wraps payment parameters: a ListBean holding one PayParamBean whose only field is tn.
 */
package com.entity;

public class UnionpayEntity {
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {
        private PayParamBean pay_param;

        public PayParamBean getPay_param() {
            return pay_param;
        }

        public void setPay_param(PayParamBean pay_param) {
            this.pay_param = pay_param;
        }

        public static class PayParamBean {
            /**
             * tn is a plain String, returned exactly as stored. Each of the three wrapper levels
             * can be null, so every level must be checked before reading it.
             */
            private String tn;

            public String getTn() {
                return tn;
            }

            public void setTn(String tn) {
                this.tn = tn;
            }
        }
    }
}
