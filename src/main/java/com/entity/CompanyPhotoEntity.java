/*
 * Holds the identifiers for a company photo page: an edit code, a company id and a company name
 * under list. All three are Strings that stay null until set.
 */
package com.entity;

public class CompanyPhotoEntity {
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    /**
     * Has no validation and no defaults; each getter returns the stored value, null included.
     */
    public static class ListBean {
        private String edit_code;
        private String company_id;
        private String company_name;

        public String getEdit_code() {
            return edit_code;
        }

        public void setEdit_code(String edit_code) {
            this.edit_code = edit_code;
        }

        public String getCompany_id() {
            return company_id;
        }

        public void setCompany_id(String company_id) {
            this.company_id = company_id;
        }

        public String getCompany_name() {
            return company_name;
        }

        public void setCompany_name(String company_name) {
            this.company_name = company_name;
        }
    }
}
