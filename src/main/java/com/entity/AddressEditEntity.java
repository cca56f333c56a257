/*
 * Carries a single address record, nested as AddressEditEntity, then ListBean, then
 * AddressDetailBean. Every level is a plain holder whose getters return the stored reference, so a
 * caller that edits the returned region list changes the held one.
 */
package com.entity;

import java.util.List;

public class AddressEditEntity {
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {
        /**
         * A single record, not a list, unlike the rows in AddressEntity; it is null until
         * setAddress_detail runs.
         */
        private AddressDetailBean address_detail;

        public AddressDetailBean getAddress_detail() {
            return address_detail;
        }

        public void setAddress_detail(AddressDetailBean address_detail) {
            this.address_detail = address_detail;
        }

        public static class AddressDetailBean {
            private String name;
            private String phone;
            /**
             * Kept beside the region list as its own string; nothing here keeps the two in step,
             * so setting one leaves the other unchanged.
             */
            private String region_detail;
            private String address;
            private List<String> region;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getRegion_detail() {
                return region_detail;
            }

            public void setRegion_detail(String region_detail) {
                this.region_detail = region_detail;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public List<String> getRegion() {
                return region;
            }

            public void setRegion(List<String> region) {
                this.region = region;
            }
        }
    }
}
