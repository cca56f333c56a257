/*
 * Describes a list of orders. The root wraps a ListBean whose order_list holds one OrderListBean
 * per order, each with status, company and payment strings plus a list of products. The product
 * type extends ConfirmOrderEntity's product bean and adds goodid, and OrderDetailsEntity uses it
 * as a base, so a change here reaches both. All members just store and return fields, and any
 * field that is never set reads null.
 */
package com.entity;

import java.util.List;

public class OrderEntity {
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {
        /**
         * Stored and returned by reference. An empty list and a null list are both possible, and
         * they are different states.
         */
        private List<OrderListBean> order_list;

        public List<OrderListBean> getOrder_list() {
            return order_list;
        }

        public void setOrder_list(List<OrderListBean> order_list) {
            this.order_list = order_list;
        }

        public static class OrderListBean {
            /**
             * status and state are two separate strings with no link kept between them; setting
             * one leaves the other unchanged.
             */
            private String status;
            private String company_logo;
            private String company_name;
            private String company_id;
            private String state;
            private List<ProductListBean> product_list;
            private String order_bottom;
            /**
             * order_id and payment_id are kept apart, so an order can hold one without the other.
             */
            private String order_id;
            private String user_service_url;
            private String payment_id;

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getCompany_logo() {
                return company_logo;
            }

            public void setCompany_logo(String company_logo) {
                this.company_logo = company_logo;
            }

            public String getCompany_name() {
                return company_name;
            }

            public void setCompany_name(String company_name) {
                this.company_name = company_name;
            }

            public String getCompany_id() {
                return company_id;
            }

            public void setCompany_id(String company_id) {
                this.company_id = company_id;
            }

            public String getState() {
                return state;
            }

            public void setState(String state) {
                this.state = state;
            }

            /**
             * Returns the stored list itself, so adding products through it changes this order.
             */
            public List<ProductListBean> getProduct_list() {
                return product_list;
            }

            public void setProduct_list(List<ProductListBean> product_list) {
                this.product_list = product_list;
            }

            public String getOrder_bottom() {
                return order_bottom;
            }

            public void setOrder_bottom(String order_bottom) {
                this.order_bottom = order_bottom;
            }

            public String getOrder_id() {
                return order_id;
            }

            public void setOrder_id(String order_id) {
                this.order_id = order_id;
            }

            public String getUser_service_url() {
                return user_service_url;
            }

            public void setUser_service_url(String user_service_url) {
                this.user_service_url = user_service_url;
            }

            public String getPayment_id() {
                return payment_id;
            }

            public void setPayment_id(String payment_id) {
                this.payment_id = payment_id;
            }

            /**
             * Adds goodid to the inherited product fields. OrderDetailsEntity's product bean
             * extends this class, so renaming or removing goodid also changes that type.
             */
            public static class ProductListBean extends ConfirmOrderEntity.ListBean.OrderListBean.ProductListBean {
                private String goodid;

                public String getGoodid() {
                    return goodid;
                }

                public void setGoodid(String goodid) {
                    this.goodid = goodid;
                }
            }
        }
    }
}
