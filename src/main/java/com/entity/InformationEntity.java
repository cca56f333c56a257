/*
 * Holds the reply for a news list page: under list sit newslist, the news rows, and carousel, the
 * slides. Each news row carries titles, counts, a collect flag, a time, an image list and an id,
 * all strings except the images. CarouselBean extends HomeOneEntityNew's slide, inheriting url and
 * thumbnail and adding a name. A missing key leaves its list null.
 */
package com.entity;

import java.util.List;

public class InformationEntity {
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {
        private List<NewslistBean> newslist;
        private List<CarouselBean> carousel;

        public List<NewslistBean> getNewslist() {
            return newslist;
        }

        public void setNewslist(List<NewslistBean> newslist) {
            this.newslist = newslist;
        }

        public List<CarouselBean> getCarousel() {
            return carousel;
        }

        public void setCarousel(List<CarouselBean> carousel) {
            this.carousel = carousel;
        }

        public static class NewslistBean {
            private String title;
            private String short_title;
            /**
             * Counts are strings, so a rise from "3" to "4" must be parsed, incremented and set
             * back by the caller.
             */
            private String comment_count;
            /**
             * collect_count and collect_code are separate fields, and updating one never changes
             * the other.
             */
            private String collect_count;
            private String addtime;
            private String collect_code;
            /**
             * A list of image addresses, whereas HomeOneEntityNew's news row holds a single img
             * string.
             */
            private List<String> image;
            /**
             * The row's key here is id, while the news types in HomeOneEntityNew and
             * InformationReplyEntity use news_id.
             */
            private String id;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getShort_title() {
                return short_title;
            }

            public void setShort_title(String short_title) {
                this.short_title = short_title;
            }

            public String getComment_count() {
                return comment_count;
            }

            public void setComment_count(String comment_count) {
                this.comment_count = comment_count;
            }

            public String getCollect_count() {
                return collect_count;
            }

            public void setCollect_count(String collect_count) {
                this.collect_count = collect_count;
            }

            public String getAddtime() {
                return addtime;
            }

            public void setAddtime(String addtime) {
                this.addtime = addtime;
            }

            public String getCollect_code() {
                return collect_code;
            }

            public void setCollect_code(String collect_code) {
                this.collect_code = collect_code;
            }

            public List<String> getImage() {
                return image;
            }

            public void setImage(List<String> image) {
                this.image = image;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }
        }

        /**
         * Inherits url and thumbnail and adds name; because it is a subtype, it can go wherever a
         * HomeOneEntityNew slide is expected.
         */
        public static class CarouselBean extends HomeOneEntityNew.ListBean.CarouselBean {
            private String name;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
