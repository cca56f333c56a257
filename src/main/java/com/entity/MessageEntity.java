/*
 * Holds one ListBean with three count strings (circle, news, site) and two nested objects: a
 * CompanyBean with a service url, name, logo and unread value, and a UserServiceBean with its own
 * url and unread value. Each setter stores the passed object as is and each getter returns it, so
 * nested objects are shared, not copied, and any field not set stays null.
 */
package com.entity;

public class MessageEntity {
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {
        /**
         * Either nested object may be null when never set, independently of the other, so check
         * each before reading its fields.
         */
        private CompanyBean company;
        private UserServiceBean user_service;
        /**
         * The three counts are Strings; adding them, e.g. "2" + "3", concatenates to "23" unless
         * each is parsed first, and null or blank values need handling before parsing.
         */
        private String circle_count;
        private String news_count;
        private String site_count;

        public CompanyBean getCompany() {
            return company;
        }

        public void setCompany(CompanyBean company) {
            this.company = company;
        }

        public UserServiceBean getUser_service() {
            return user_service;
        }

        public void setUser_service(UserServiceBean user_service) {
            this.user_service = user_service;
        }

        public String getCircle_count() {
            return circle_count;
        }

        public void setCircle_count(String circle_count) {
            this.circle_count = circle_count;
        }

        public String getNews_count() {
            return news_count;
        }

        public void setNews_count(String news_count) {
            this.news_count = news_count;
        }

        public String getSite_count() {
            return site_count;
        }

        public void setSite_count(String site_count) {
            this.site_count = site_count;
        }

        public static class CompanyBean {
            /**
             * The URL is kept as a plain string with no format check.
             */
            private String company_service_url;
            private String company_name;
            private String logo;
            /**
             * The unread value is text, like the counts above.
             */
            private String company_service_unread;

            public String getCompany_service_url() {
                return company_service_url;
            }

            public void setCompany_service_url(String company_service_url) {
                this.company_service_url = company_service_url;
            }

            public String getCompany_name() {
                return company_name;
            }

            public void setCompany_name(String company_name) {
                this.company_name = company_name;
            }

            public String getLogo() {
                return logo;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }

            public String getCompany_service_unread() {
                return company_service_unread;
            }

            public void setCompany_service_unread(String company_service_unread) {
                this.company_service_unread = company_service_unread;
            }
        }

        /**
         * Same url-plus-unread pair as in CompanyBean, but a separate type, so code handling one
         * cannot take the other without its own branch.
         */
        public static class UserServiceBean {
            private String user_service_url;
            private String user_service_unread;

            public String getUser_service_url() {
                return user_service_url;
            }

            public void setUser_service_url(String user_service_url) {
                this.user_service_url = user_service_url;
            }

            public String getUser_service_unread() {
                return user_service_unread;
            }

            public void setUser_service_unread(String user_service_unread) {
                this.user_service_unread = user_service_unread;
            }
        }
    }
}
