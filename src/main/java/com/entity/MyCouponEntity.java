/*
 * Holds one ListBean with a will_expire string and a list of coupon rows; each row is the coupon
 * type from ConfirmOrderEntity plus a company_id string.
 */
package com.entity;

import java.util.List;

public class MyCouponEntity {
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {
        private String will_expire;
        private List<CouponListBean> coupon_list;

        public String getWill_expire() {
            return will_expire;
        }

        public void setWill_expire(String will_expire) {
            this.will_expire = will_expire;
        }

        public List<CouponListBean> getCoupon_list() {
            return coupon_list;
        }

        public void setCoupon_list(List<CouponListBean> coupon_list) {
            this.coupon_list = coupon_list;
        }

        /**
         * Inherits all fields and accessors of the ConfirmOrderEntity coupon type, so an instance
         * can be passed wherever that type is expected; only company_id is added here.
         */
        public static class CouponListBean extends ConfirmOrderEntity.ListBean.OrderListBean.CouponListBean {
            private String company_id;

            public String getCompany_id() {
                return company_id;
            }

            public void setCompany_id(String company_id) {
                this.company_id = company_id;
            }
        }
    }
}
