/*
 * Holds a reply whose list wraps coupon_list, each coupon a title, condition, effective time and
 * amount. All four are raw strings, so no amount or time is parsed or checked. A missing list
 * leaves the field null.
 */
package com.entity;

import java.util.List;

public class HistoryCouponEntity {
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

        public static class CouponListBean {
            private String title;
            /**
             * Free text as received, not a parsed threshold, so any rule it states is not enforced
             * here.
             */
            private String condition;
            /**
             * Not parsed as a date; the caller decides how to read or show it.
             */
            private String effect_time;
            /**
             * The amount as a string, so totalling coupons means parsing each value first.
             */
            private String money;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getCondition() {
                return condition;
            }

            public void setCondition(String condition) {
                this.condition = condition;
            }

            public String getEffect_time() {
                return effect_time;
            }

            public void setEffect_time(String effect_time) {
                this.effect_time = effect_time;
            }

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }
        }
    }
}
