/*
 * Holds the reply for one home page: under list sit a gid, a webname and six lists of products,
 * companies, news, company categories, product categories and carousel slides. Several nested
 * types are reused elsewhere. ProductBean takes its members from ProductListEntity's product row,
 * and InformationEntity's carousel extends CarouselBean here. CompanyCategoryBean implements
 * CategoryItem, and ProductCategoryBean extends it, so both category lists can go wherever a
 * CategoryItem is expected. Each list is null when its key is absent, so each section must be
 * checked on its own.
 */
package com.entity;

import java.util.List;

public class HomeOneEntityNew {
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {
        /**
         * An id string stored as received, with no format check.
         */
        private String gid;
        private List<ProductBean> product;
        private List<CompanyBean> company;
        private List<NewsBean> news;
        /**
         * Company categories and product categories come as two separate lists, though their
         * element types share the same three fields.
         */
        private List<CompanyCategoryBean> company_category;
        private List<ProductCategoryBean> product_category;
        private List<CarouselBean> carousel;
        private String webname;

        public String getGid() {
            return gid;
        }

        public void setGid(String gid) {
            this.gid = gid;
        }

        public List<ProductBean> getProduct() {
            return product;
        }

        public void setProduct(List<ProductBean> product) {
            this.product = product;
        }

        public List<CompanyBean> getCompany() {
            return company;
        }

        public void setCompany(List<CompanyBean> company) {
            this.company = company;
        }

        public List<NewsBean> getNews() {
            return news;
        }

        public void setNews(List<NewsBean> news) {
            this.news = news;
        }

        public List<CompanyCategoryBean> getCompany_category() {
            return company_category;
        }

        public void setCompany_category(List<CompanyCategoryBean> company_category) {
            this.company_category = company_category;
        }

        public List<ProductCategoryBean> getProduct_category() {
            return product_category;
        }

        public void setProduct_category(List<ProductCategoryBean> product_category) {
            this.product_category = product_category;
        }

        public List<CarouselBean> getCarousel() {
            return carousel;
        }

        public void setCarousel(List<CarouselBean> carousel) {
            this.carousel = carousel;
        }

        public String getWebname() {
            return webname;
        }

        public void setWebname(String webname) {
            this.webname = webname;
        }

        /**
         * Declares nothing; its fields come from ProductListEntity.ListBean.ProductListBean, and
         * implementing ProductItem lets it be passed wherever that interface is the declared type.
         */
        public static class ProductBean extends ProductListEntity.ListBean.ProductListBean implements ProductItem {
        }

        public static class CompanyBean {
            private String company_id;
            private String name;
            private String logo;

            public String getCompany_id() {
                return company_id;
            }

            public void setCompany_id(String company_id) {
                this.company_id = company_id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getLogo() {
                return logo;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }
        }

        /**
         * One news row. Its picture is a single string, unlike the image list in the news types of
         * other replies.
         */
        public static class NewsBean {
            private String news_id;
            private String title;
            /**
             * A time kept as a raw string; any formatting is left to the caller.
             */
            private String addtime;
            private String img;

            public String getNews_id() {
                return news_id;
            }

            public void setNews_id(String news_id) {
                this.news_id = news_id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getAddtime() {
                return addtime;
            }

            public void setAddtime(String addtime) {
                this.addtime = addtime;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }
        }

        /**
         * Implements CategoryItem, so these rows can be passed wherever that interface is the
         * declared type.
         */
        public static class CompanyCategoryBean implements CategoryItem {
            private String name;
            private String category_id;
            private String img;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getCategory_id() {
                return category_id;
            }

            public void setCategory_id(String category_id) {
                this.category_id = category_id;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }
        }

        /**
         * Adds nothing, so it has the same three fields as a company category, yet it is a subtype
         * of it: a check such as item instanceof CompanyCategoryBean is also true for a product
         * category.
         */
        public static class ProductCategoryBean extends CompanyCategoryBean {
        }

        /**
         * One slide, with a link url and a thumbnail address; InformationEntity's carousel extends
         * it, so a change here reaches that reply too.
         */
        public static class CarouselBean {
            private String url;
            private String thumbnail;

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getThumbnail() {
                return thumbnail;
            }

            public void setThumbnail(String thumbnail) {
                this.thumbnail = thumbnail;
            }
        }
    }
}
