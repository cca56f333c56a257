/*
 * Holds a list of entries, each with name, meters, business, company_id, lat and lng strings, a
 * list of mobile strings, and a logo. Coordinates and distance are text, so comparing or sorting
 * by meters needs parsing first.
 */
package com.entity;

import java.util.List;

public class NearEntity {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        private String name;
        /**
         * Sorting by this string directly orders it lexically, so "900" comes after "1200"; parse
         * it to a number to order by value.
         */
        private String meters;
        private String business;
        private String company_id;
        private String lat;
        private String lng;
        /**
         * A list, so an entry can hold zero, one or several mobile values; it is null rather than
         * empty when never set.
         */
        private List<String> mobile;
        private String logo;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getMeters() {
            return meters;
        }

        public void setMeters(String meters) {
            this.meters = meters;
        }

        public String getBusiness() {
            return business;
        }

        public void setBusiness(String business) {
            this.business = business;
        }

        public String getCompany_id() {
            return company_id;
        }

        public void setCompany_id(String company_id) {
            this.company_id = company_id;
        }

        public String getLat() {
            return lat;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public String getLng() {
            return lng;
        }

        public void setLng(String lng) {
            this.lng = lng;
        }

        public List<String> getMobile() {
            return mobile;
        }

        public void setMobile(List<String> mobile) {
            this.mobile = mobile;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }
    }
}
