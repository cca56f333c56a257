/*
 * Holds orders for management: a ListBean with a list of close-reason strings and a list of
 * orders. Each order carries its sn, its id, a status, a bottom text and its products. Everything
 * here is plain storage, and unset fields read null.
 */
package com.entity;

import java.util.List;

public class OrderManagerEntity {
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {
        /**
         * The close reasons are separate from the orders; nothing links a reason to a particular
         * order.
         */
        private List<String> order_close_reason_list;
        /**
         * May be null or empty independently of the close-reason list.
         */
        private List<OrderListBean> order_list;

        public List<String> getOrder_close_reason_list() {
            return order_close_reason_list;
        }

        public void setOrder_close_reason_list(List<String> order_close_reason_list) {
            this.order_close_reason_list = order_close_reason_list;
        }

        public List<OrderListBean> getOrder_list() {
            return order_list;
        }

        public void setOrder_list(List<OrderListBean> order_list) {
            this.order_list = order_list;
        }

        public static class OrderListBean {
            /**
             * Both order_sn and order_id are stored; no code here relates one to the other or
             * checks that either is unique.
             */
            private String order_sn;
            private String status;
            private String order_bottom;
            private List<ProductListBean> product_list;
            private String order_id;

            public String getOrder_sn() {
                return order_sn;
            }

            public void setOrder_sn(String order_sn) {
                this.order_sn = order_sn;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getOrder_bottom() {
                return order_bottom;
            }

            public void setOrder_bottom(String order_bottom) {
                this.order_bottom = order_bottom;
            }

            public List<ProductListBean> getProduct_list() {
                return product_list;
            }

            public void setProduct_list(List<ProductListBean> product_list) {
                this.product_list = product_list;
            }

            public String getOrder_id() {
                return order_id;
            }

            public void setOrder_id(String order_id) {
                this.order_id = order_id;
            }

            /**
             * Extends ConfirmOrderEntity's product bean directly rather than OrderEntity's, so it
             * lacks the goodid field that the OrderEntity and OrderDetailsEntity product beans
             * carry.
             */
            public static class ProductListBean extends ConfirmOrderEntity.ListBean.OrderListBean.ProductListBean {
            }
        }
    }
}
