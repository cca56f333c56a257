/*
 * Lists payment options: the root wraps a ListBean whose payment_list holds one PaymentListBean
 * per option, each with a name, an image string and a payment id, all stored as given.
 */
package com.entity;

import java.util.List;

public class PayWayEntity {
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {
        private List<PaymentListBean> payment_list;

        public List<PaymentListBean> getPayment_list() {
            return payment_list;
        }

        public void setPayment_list(List<PaymentListBean> payment_list) {
            this.payment_list = payment_list;
        }

        /**
         * payment_id is a string and is not checked for uniqueness, so two options may share one.
         */
        public static class PaymentListBean {
            private String name;
            /**
             * img is a plain string; nothing here loads or checks it.
             */
            private String img;
            private String payment_id;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public String getPayment_id() {
                return payment_id;
            }

            public void setPayment_id(String payment_id) {
                this.payment_id = payment_id;
            }
        }
    }
}
