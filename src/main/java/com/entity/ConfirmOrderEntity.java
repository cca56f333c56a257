/*
 * Models an order-confirmation payload. The list field wraps the delivery address, the available
 * payment methods and a list of OrderListBean entries, each carrying one company's name, logo,
 * totals, freight options, coupons, buyer message and product lines. Each entry also holds a
 * chosen couponId and freightId beside the option lists they select from. The address, payment and
 * coupon entries reuse types from AddressEntity, PayWayEntity and HistoryCouponEntity, so those
 * classes define their properties. All amounts are Strings, and every field is null until set.
 */
package com.entity;

import java.util.List;

public class ConfirmOrderEntity {
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {
        /**
         * The type comes from AddressEntity, so that bean defines the address properties. This
         * field is null when no address was set.
         */
        private AddressEntity.ListBean.AddressListBean address;
        private List<PaymentListBean> payment_list;

        public AddressEntity.ListBean.AddressListBean getAddress() {
            return address;
        }

        public void setAddress(AddressEntity.ListBean.AddressListBean address) {
            this.address = address;
        }

        public List<PaymentListBean> getPayment_list() {
            return payment_list;
        }

        public void setPayment_list(List<PaymentListBean> payment_list) {
            this.payment_list = payment_list;
        }

        /**
         * Declared after the payment accessors, but it is an ordinary field of ListBean;
         * declaration position does not matter.
         */
        private List<OrderListBean> order_list;

        public List<OrderListBean> getOrder_list() {
            return order_list;
        }

        public void setOrder_list(List<OrderListBean> order_list) {
            this.order_list = order_list;
        }

        public static class OrderListBean {
            private String company_name;
            private String company_logo;
            /**
             * The item total, the company total and company_price_kd are three separate Strings.
             * Nothing here computes one from the others, so whoever sets them must keep them
             * consistent.
             */
            private String company_total_price_item;
            private String company_total_price;
            private String company_price_kd;
            /**
             * freight_list holds the available options and freightId holds a chosen id as a
             * separate String. Nothing here checks that freightId matches the freight_id of any
             * FreightListBean in the list.
             */
            private List<FreightListBean> freight_list;
            private String buyer_message;
            private List<ProductListBean> product_list;
            private String user_service_url;
            /**
             * couponId and the coupon_list entries' coupon_id fields are likewise not linked by
             * this code, so a chosen id need not appear in the list.
             */
            private String couponId;
            private String freightId;
            private List<CouponListBean> coupon_list;
            private String couponName;
            private String preferential_item;

            public String getPreferential_item() {
                return preferential_item;
            }

            public String getBuyer_message() {
                return buyer_message;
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

            public String getCompany_total_price_item() {
                return company_total_price_item;
            }

            public void setCompany_total_price_item(String company_total_price_item) {
                this.company_total_price_item = company_total_price_item;
            }

            public String getCompany_total_price() {
                return company_total_price;
            }

            public void setCompany_total_price(String company_total_price) {
                this.company_total_price = company_total_price;
            }

            public String getCompany_price_kd() {
                return company_price_kd;
            }

            public void setCompany_price_kd(String company_price_kd) {
                this.company_price_kd = company_price_kd;
            }

            public List<FreightListBean> getFreight_list() {
                return freight_list;
            }

            public void setFreight_list(List<FreightListBean> freight_list) {
                this.freight_list = freight_list;
            }

            public void setBuyer_message(String buyer_message) {
                this.buyer_message = buyer_message;
            }

            public List<ProductListBean> getProduct_list() {
                return product_list;
            }

            public void setProduct_list(List<ProductListBean> product_list) {
                this.product_list = product_list;
            }

            public String getUser_service_url() {
                return user_service_url;
            }

            public void setUser_service_url(String user_service_url) {
                this.user_service_url = user_service_url;
            }

            public String getCouponId() {
                return couponId;
            }

            public void setCouponId(String couponId) {
                this.couponId = couponId;
            }

            public String getFreightId() {
                return freightId;
            }

            public void setFreightId(String freightId) {
                this.freightId = freightId;
            }

            public List<CouponListBean> getCoupon_list() {
                return coupon_list;
            }

            public void setCoupon_list(List<CouponListBean> coupon_list) {
                this.coupon_list = coupon_list;
            }

            public void setCouponName(String couponName) {
                this.couponName = couponName;
            }

            public void setPreferential_item(String preferential_item) {
                this.preferential_item = preferential_item;
            }

            /**
             * Extends HistoryCouponEntity's coupon bean and adds a coupon_id String on top of
             * whatever properties that base class declares.
             */
            public static class CouponListBean extends HistoryCouponEntity.ListBean.CouponListBean {
                private String coupon_id;

                public String getCoupon_id() {
                    return coupon_id;
                }

                public void setCoupon_id(String coupon_id) {
                    this.coupon_id = coupon_id;
                }
            }

            /**
             * One freight option with a title, price and freight_id, all Strings. freight_price is
             * text, so adding it to a total requires the caller to parse it.
             */
            public static class FreightListBean {
                private String freight_title;
                private String freight_price;
                private String freight_id;

                public String getFreight_title() {
                    return freight_title;
                }

                public void setFreight_title(String freight_title) {
                    this.freight_title = freight_title;
                }

                public String getFreight_price() {
                    return freight_price;
                }

                public void setFreight_price(String freight_price) {
                    this.freight_price = freight_price;
                }

                public String getFreight_id() {
                    return freight_id;
                }

                public void setFreight_id(String freight_id) {
                    this.freight_id = freight_id;
                }
            }

            /**
             * One product line within a company's order. nums and unitprice are Strings, so a line
             * total such as 2 × 9.50 = 19.00 must be computed by the caller after parsing both.
             */
            public static class ProductListBean {
                private String nums;
                private String unitprice;
                private String goodname;
                private String spec_info;
                private String gpic;

                public String getNums() {
                    return nums;
                }

                public void setNums(String nums) {
                    this.nums = nums;
                }

                public String getUnitprice() {
                    return unitprice;
                }

                public void setUnitprice(String unitprice) {
                    this.unitprice = unitprice;
                }

                public String getGoodname() {
                    return goodname;
                }

                public void setGoodname(String goodname) {
                    this.goodname = goodname;
                }

                public String getSpec_info() {
                    return spec_info;
                }

                public void setSpec_info(String spec_info) {
                    this.spec_info = spec_info;
                }

                public String getGpic() {
                    return gpic;
                }

                public void setGpic(String gpic) {
                    this.gpic = gpic;
                }
            }
        }

        /**
         * Adds no members; each payment entry's properties come entirely from PayWayEntity's
         * PaymentListBean.
         */
        public static class PaymentListBean extends PayWayEntity.ListBean.PaymentListBean {
        }
    }
}
