/*
 * Holds one activity: a single ActivityInfoBean with title, image and remaining time, plus product
 * rows that reuse ProductListEntity's row type.
 */
package com.entity;

import java.util.List;

public class TimeLimitEntity {
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {
        /**
         * This is a single object, not a list. It is null until set, independently of
         * product_list.
         */
        private ActivityInfoBean activity_info;
        private List<ProductListBean> product_list;

        public ActivityInfoBean getActivity_info() {
            return activity_info;
        }

        public void setActivity_info(ActivityInfoBean activity_info) {
            this.activity_info = activity_info;
        }

        public List<ProductListBean> getProduct_list() {
            return product_list;
        }

        public void setProduct_list(List<ProductListBean> product_list) {
            this.product_list = product_list;
        }

        public static class ActivityInfoBean {
            private String title;
            private String img;
            /**
             * This is an int, so it reads 0 when never set, which cannot be told apart from a real
             * value of 0. This class fixes no unit for it.
             */
            private int residue_time;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public int getResidue_time() {
                return residue_time;
            }

            public void setResidue_time(int residue_time) {
                this.residue_time = residue_time;
            }
        }

        /**
         * An empty subclass of ProductListEntity's row, so each row has short_title plus the
         * CompanyNewEntity product row fields. Unlike ProductEntity's row, it does not implement
         * ProductItem.
         */
        public static class ProductListBean extends ProductListEntity.ListBean.ProductListBean {
        }
    }
}
