/*
 * Wraps a coupon list under list.coupon_list; each element is a bean that declares no fields.
 */
package com.entity;

import java.util.List;

public class CouponManageEntity {
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {
        private List<CouponListBean> coupon_list;

        public List<CouponListBean> getCoupon_list() {
            return coupon_list;
        }

        public void setCoupon_list(List<CouponListBean> coupon_list) {
            this.coupon_list = coupon_list;
        }

        /**
         * Has no fields or methods, so each element carries no data of its own.
         */
        public static class CouponListBean {
        }
    }
}
