/*
 * Models one order's detail as a tree of plain beans. The root wraps a ListBean that holds payment
 * and status strings, a list of order-info strings, and three sub-beans for the order detail, the
 * logistics and the address. The order detail in turn holds company fields, a product list and a
 * list of left/right text pairs with their colours. Every type only stores and returns fields.
 * Nothing validates, copies or derives a value, and any field that is never set stays null.
 */
package com.entity;

import java.util.List;

public class OrderDetailsEntity {
    private ListBean list;

    /**
     * Returns null until setList is called; nothing creates the ListBean automatically.
     */
    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    /**
     * Its fields are independent: order_status and payment_id are free text, and no check ties
     * them to each other or to the sub-beans.
     */
    public static class ListBean {
        private String payment_id;
        private OrderDetailBean order_detail;
        private LogisticsInfoBean logistics_info;
        private AddressInfoBean address_info;
        /**
         * Order info is kept as bare strings, in whatever order the list was given.
         */
        private List<String> order_info;
        private String order_status;

        public String getPayment_id() {
            return payment_id;
        }

        public void setPayment_id(String payment_id) {
            this.payment_id = payment_id;
        }

        /**
         * Returns the stored sub-bean itself, so edits made through the returned object change
         * this order's detail directly.
         */
        public OrderDetailBean getOrder_detail() {
            return order_detail;
        }

        public void setOrder_detail(OrderDetailBean order_detail) {
            this.order_detail = order_detail;
        }

        /**
         * Null when no logistics data was set, so a caller must check it before reading its
         * fields.
         */
        public LogisticsInfoBean getLogistics_info() {
            return logistics_info;
        }

        public void setLogistics_info(LogisticsInfoBean logistics_info) {
            this.logistics_info = logistics_info;
        }

        public AddressInfoBean getAddress_info() {
            return address_info;
        }

        public void setAddress_info(AddressInfoBean address_info) {
            this.address_info = address_info;
        }

        public List<String> getOrder_info() {
            return order_info;
        }

        public void setOrder_info(List<String> order_info) {
            this.order_info = order_info;
        }

        public String getOrder_status() {
            return order_status;
        }

        public void setOrder_status(String order_status) {
            this.order_status = order_status;
        }

        /**
         * Groups the seller fields with the products and extra rows of one order; user_service_url
         * sits above the other fields, but it has the same plain accessors as the rest.
         */
        public static class OrderDetailBean {
            private String user_service_url;

            public String getUser_service_url() {
                return user_service_url;
            }

            public void setUser_service_url(String user_service_url) {
                this.user_service_url = user_service_url;
            }

            private String company_id;
            private String company_name;
            private String company_logo;
            /**
             * Both lists are stored by reference and stay null if never set, so readers should
             * check them before iterating.
             */
            private List<ProductListBean> product_list;
            private List<OtherInfoBean> other_info;

            public String getCompany_id() {
                return company_id;
            }

            public void setCompany_id(String company_id) {
                this.company_id = company_id;
            }

            public String getCompany_name() {
                return company_name;
            }

            public void setCompany_name(String company_name) {
                this.company_name = company_name;
            }

            public String getCompany_logo() {
                return company_logo;
            }

            public void setCompany_logo(String company_logo) {
                this.company_logo = company_logo;
            }

            public List<ProductListBean> getProduct_list() {
                return product_list;
            }

            public void setProduct_list(List<ProductListBean> product_list) {
                this.product_list = product_list;
            }

            public List<OtherInfoBean> getOther_info() {
                return other_info;
            }

            public void setOther_info(List<OtherInfoBean> other_info) {
                this.other_info = other_info;
            }

            /**
             * Adds no members of its own. It inherits goodid from OrderEntity's product bean,
             * which in turn extends ConfirmOrderEntity's product bean, so it carries the fields of
             * both through two levels of inheritance. Because it is a distinct type, a list of
             * OrderEntity product beans cannot be assigned to product_list without conversion.
             */
            public static class ProductListBean extends OrderEntity.ListBean.OrderListBean.ProductListBean {
            }

            /**
             * One extra row, held as two text cells that each have their own colour string; the
             * colour strings are kept as given and are never parsed or checked here.
             */
            public static class OtherInfoBean {
                private String other_left;
                private String other_right;
                private String other_left_color;
                private String other_right_color;

                public String getOther_left() {
                    return other_left;
                }

                public void setOther_left(String other_left) {
                    this.other_left = other_left;
                }

                public String getOther_right() {
                    return other_right;
                }

                public void setOther_right(String other_right) {
                    this.other_right = other_right;
                }

                public String getOther_left_color() {
                    return other_left_color;
                }

                public void setOther_left_color(String other_left_color) {
                    this.other_left_color = other_left_color;
                }

                public String getOther_right_color() {
                    return other_right_color;
                }

                public void setOther_right_color(String other_right_color) {
                    this.other_right_color = other_right_color;
                }
            }
        }

        /**
         * Logistics data held as three strings; logistics_time is text, not a date, so any
         * formatting or comparison happens outside this class.
         */
        public static class LogisticsInfoBean {
            private String logistics_message;
            private String logistics_time;
            private String logistics_icon;

            public String getLogistics_message() {
                return logistics_message;
            }

            public void setLogistics_message(String logistics_message) {
                this.logistics_message = logistics_message;
            }

            public String getLogistics_time() {
                return logistics_time;
            }

            public void setLogistics_time(String logistics_time) {
                this.logistics_time = logistics_time;
            }

            public String getLogistics_icon() {
                return logistics_icon;
            }

            public void setLogistics_icon(String logistics_icon) {
                this.logistics_icon = logistics_icon;
            }
        }

        /**
         * An address held as a title and a detail line; both are plain strings with no required
         * format.
         */
        public static class AddressInfoBean {
            private String address_title;
            private String address_detail;

            public String getAddress_title() {
                return address_title;
            }

            public void setAddress_title(String address_title) {
                this.address_title = address_title;
            }

            public String getAddress_detail() {
                return address_detail;
            }

            public void setAddress_detail(String address_detail) {
                this.address_detail = address_detail;
            }
        }
    }
}
