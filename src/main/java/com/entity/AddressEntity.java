/*
 * Wraps a list of address records two levels deep: the outer object holds a ListBean, which holds
 * address_list. Each AddressListBean is a flat set of string fields with plain accessors, and no
 * validation, copying or reordering is done, so the list order is whatever was set.
 */
package com.entity;

import java.util.List;

/**
 * The member's delivery addresses (ActivityAddress, apps/Address/index).
 */
public class AddressEntity {
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {
        private List<AddressListBean> address_list;

        public List<AddressListBean> getAddress_list() {
            return address_list;
        }

        public void setAddress_list(List<AddressListBean> address_list) {
            this.address_list = address_list;
        }

        public static class AddressListBean {
            /**
             * Only this row type has an id field; the detail in AddressEditEntity has none, so the
             * id does not travel with that type.
             */
            private String address_id;
            private String name;
            private String phone;
            /**
             * A single string here, where AddressEditEntity also carries a separate region list
             * next to its region_detail.
             */
            private String region_detail;
            private String address;

            public String getAddress_id() {
                return address_id;
            }

            public void setAddress_id(String address_id) {
                this.address_id = address_id;
            }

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
        }
    }
}
