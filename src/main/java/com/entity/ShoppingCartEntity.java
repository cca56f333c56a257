/*
 * Wraps the cart rows. Each row reuses ConfirmOrderEntity's order product row and adds cart_id,
 * product_id and company_name. The class holds no logic, so grouping rows by company or totalling
 * prices is left to callers.
 */
package com.entity;

import java.util.List;

/**
 * The member's shopping cart (apps/cart/index), one row per product and spec put into it.
 */
public class ShoppingCartEntity {
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {
        private List<CartListBean> cart_list;

        public List<CartListBean> getCart_list() {
            return cart_list;
        }

        public void setCart_list(List<CartListBean> cart_list) {
            this.cart_list = cart_list;
        }

        /**
         * As a subclass of the confirm-order product row, a cart row can be handed to code written
         * for that type. cart_id names the row itself and product_id names the product. Nothing
         * here stops two rows from sharing one product_id.
         */
        public static class CartListBean extends ConfirmOrderEntity.ListBean.OrderListBean.ProductListBean {
            private String cart_id;
            private String product_id;
            /**
             * company_name is carried on each row rather than on a group, so rows from one company
             * repeat it.
             */
            private String company_name;

            public String getCart_id() {
                return cart_id;
            }

            public void setCart_id(String cart_id) {
                this.cart_id = cart_id;
            }

            public String getProduct_id() {
                return product_id;
            }

            public void setProduct_id(String product_id) {
                this.product_id = product_id;
            }

            public String getCompany_name() {
                return company_name;
            }

            public void setCompany_name(String company_name) {
                this.company_name = company_name;
            }
        }
    }
}
