/*
 * Carries a company's introduction data. A single ListBean under list holds the company id, name,
 * introduction text, a background image value and two code strings. All values are plain Strings
 * with no checks, and each one stays null until its setter runs.
 */
package com.entity;

public class CompanyIntroduceEntitly {
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    /**
     * A flat bean with no nested types. Getters return exactly what the setters stored, null
     * included, and a long introduction text is kept as one String with no trimming or length
     * limit.
     */
    public static class ListBean {
        private String collect_code;
        private String company_id;
        private String name;
        private String introduction;
        private String edit_code;
        private String bgimg;

        public String getCollect_code() {
            return collect_code;
        }

        public void setCollect_code(String collect_code) {
            this.collect_code = collect_code;
        }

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

        public String getIntroduction() {
            return introduction;
        }

        public void setIntroduction(String introduction) {
            this.introduction = introduction;
        }

        public String getEdit_code() {
            return edit_code;
        }

        public void setEdit_code(String edit_code) {
            this.edit_code = edit_code;
        }

        public String getBgimg() {
            return bgimg;
        }

        public void setBgimg(String bgimg) {
            this.bgimg = bgimg;
        }
    }
}
