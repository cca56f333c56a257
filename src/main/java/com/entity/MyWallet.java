/*
 * Holds one ListBean with a balance string and an ActivityInfoBean that carries only an img string
 * and may be null.
 */
package com.entity;

public class MyWallet {
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {
        /**
         * Balance is text, so no numeric precision or rounding applies here; callers parse it.
         */
        private String balance;
        /**
         * Null when never set, so check it before calling getImg.
         */
        private ActivityInfoBean activity_info;

        public String getBalance() {
            return balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public ActivityInfoBean getActivity_info() {
            return activity_info;
        }

        public void setActivity_info(ActivityInfoBean activity_info) {
            this.activity_info = activity_info;
        }

        public static class ActivityInfoBean {
            private String img;

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }
        }
    }
}
