/*
 * Wraps a data object holding a list of carousel entries, each with image, id and pid strings;
 * this CarouselBean is a separate type from the one nested in HomeOneEntityNew, so the two are not
 * interchangeable.
 */
package com.entity;

import java.util.List;

public class MainEntity {
    /**
     * The outer field is named data here, unlike the list field the sibling entities use; it stays
     * null until setData.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<CarouselBean> carousel;

        public List<CarouselBean> getCarousel() {
            return carousel;
        }

        public void setCarousel(List<CarouselBean> carousel) {
            this.carousel = carousel;
        }

        public static class CarouselBean {
            private String image;
            private String id;
            private String pid;

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getPid() {
                return pid;
            }

            public void setPid(String pid) {
                this.pid = pid;
            }
        }
    }
}
