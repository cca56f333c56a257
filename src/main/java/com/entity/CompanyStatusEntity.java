/*
 * Holds a company's status record. The outer object carries a code String next to list, and list
 * wraps an InfoBean with a service phone, status, notice, reason and company id. All values are
 * Strings that stay null until set.
 */
package com.entity;

public class CompanyStatusEntity {
    private ListBean list;
    /**
     * code is independent of list: either one can be set while the other stays null, so each needs
     * its own check.
     */
    private String code;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public static class ListBean {
        private InfoBean info;

        public InfoBean getInfo() {
            return info;
        }

        public void setInfo(InfoBean info) {
            this.info = info;
        }

        public static class InfoBean {
            private String service_phone;
            /**
             * status is free text, not an enum, so whatever value is set is stored and returned
             * unchanged. reason and notice are likewise unchecked.
             */
            private String status;
            private String notice;
            private String reason;
            private String company_id;

            public String getService_phone() {
                return service_phone;
            }

            public void setService_phone(String service_phone) {
                this.service_phone = service_phone;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getNotice() {
                return notice;
            }

            public void setNotice(String notice) {
                this.notice = notice;
            }

            public String getReason() {
                return reason;
            }

            public void setReason(String reason) {
                this.reason = reason;
            }

            public String getCompany_id() {
                return company_id;
            }

            public void setCompany_id(String company_id) {
                this.company_id = company_id;
            }
        }
    }
}
