/*
 * Models a response whose list holds a pay_param object of six string fields. The outer shape is
 * the same as WeiXinEntity's, but the inner fields are order and account fields. Values are stored
 * and returned unchanged through their getters and setters.
 */
package com.entity;

public class ZhifubaoEntity {
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {
        /**
         * Null until set, like the field of the same name in WeiXinEntity.ListBean, so check it
         * before reading any pay_param field.
         */
        private PayParamBean pay_param;

        public PayParamBean getPay_param() {
            return pay_param;
        }

        public void setPay_param(PayParamBean pay_param) {
            this.pay_param = pay_param;
        }

        public static class PayParamBean {
            private String product_title;
            private String order_id;
            /**
             * order_total_price is a String, so no rounding or number format is applied here. A
             * caller that does arithmetic on it has to parse it first.
             */
            private String order_total_price;
            private String notify_url;
            private String alipay_account;
            private String alipay_id;

            public String getProduct_title() {
                return product_title;
            }

            public void setProduct_title(String product_title) {
                this.product_title = product_title;
            }

            public String getOrder_id() {
                return order_id;
            }

            public void setOrder_id(String order_id) {
                this.order_id = order_id;
            }

            public String getOrder_total_price() {
                return order_total_price;
            }

            public void setOrder_total_price(String order_total_price) {
                this.order_total_price = order_total_price;
            }

            public String getNotify_url() {
                return notify_url;
            }

            public void setNotify_url(String notify_url) {
                this.notify_url = notify_url;
            }

            public String getAlipay_account() {
                return alipay_account;
            }

            public void setAlipay_account(String alipay_account) {
                this.alipay_account = alipay_account;
            }

            public String getAlipay_id() {
                return alipay_id;
            }

            public void setAlipay_id(String alipay_id) {
                this.alipay_id = alipay_id;
            }
        }
    }
}
