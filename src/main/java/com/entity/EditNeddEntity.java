/*
 * Holds the edit screen's reply for an ask-to-buy: list carries one detail and a list of
 * categories. The detail extends EditDetailBean and adds need_id and days. Each category reuses
 * AskToBuyCategoryEntity.ListBean with nothing added.
 */
package com.entity;

import java.util.List;

public class EditNeddEntity {
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {
        private DetailBean detail;
        private List<CategoryBean> category;

        public List<CategoryBean> getCategory() {
            return category;
        }

        public void setCategory(List<CategoryBean> category) {
            this.category = category;
        }

        public DetailBean getDetail() {
            return detail;
        }

        public void setDetail(DetailBean detail) {
            this.detail = detail;
        }

        /**
         * Declares no members, so every field it has comes from AskToBuyCategoryEntity.ListBean,
         * and changes there reach this list too.
         */
        public static class CategoryBean extends AskToBuyCategoryEntity.ListBean {
        }

        public static class DetailBean extends EditDetailBean {
            private String need_id;
            /**
             * The period as a string; no check that it is a positive number.
             */
            private String days;

            public String getNeed_id() {
                return need_id;
            }

            public void setNeed_id(String need_id) {
                this.need_id = need_id;
            }

            public String getDays() {
                return days;
            }

            public void setDays(String days) {
                this.days = days;
            }
        }
    }
}
