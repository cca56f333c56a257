/*
 * Wraps a product list page: its ListBean carries product rows plus carousel rows, and the
 * carousel rows reuse HomeOneEntityNew's carousel type.
 */
package com.entity;

import java.util.List;

public class ProductEntity {
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {
        private List<ProductListBean> product_list;
        private List<HomeOneEntityNew.ListBean.CarouselBean> carousel;

        public List<ProductListBean> getProduct_list() {
            return product_list;
        }

        public void setProduct_list(List<ProductListBean> product_list) {
            this.product_list = product_list;
        }

        public List<HomeOneEntityNew.ListBean.CarouselBean> getCarousel() {
            return carousel;
        }

        public void setCarousel(List<HomeOneEntityNew.ListBean.CarouselBean> carousel) {
            this.carousel = carousel;
        }

        /**
         * Adds no members and exists to type ProductListEntity's row as a ProductItem. The class
         * is concrete, so getTitle, getPrice and getImg must be inherited through its
         * superclasses. getShort_title comes from ProductListEntity's row.
         */
        public static class ProductListBean extends ProductListEntity.ListBean.ProductListBean implements ProductItem {
        }
    }
}
