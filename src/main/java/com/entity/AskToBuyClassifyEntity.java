/*
 * Holds need_list inside a ListBean; each NeedListBean row is a flat set of strings with plain
 * accessors and no checks.
 */
package com.entity;

import java.util.List;

public class AskToBuyClassifyEntity {
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {
        private List<NeedListBean> need_list;

        public List<NeedListBean> getNeed_list() {
            return need_list;
        }

        public void setNeed_list(List<NeedListBean> need_list) {
            this.need_list = need_list;
        }

        public static class NeedListBean {
            /**
             * title and short_title are two separate fields; nothing here derives one from the
             * other.
             */
            private String title;
            private String short_title;
            /**
             * img holds a string only; nothing here checks its form.
             */
            private String img;
            /**
             * Price is stored as text, so arithmetic or sorting by value needs a parse first, and
             * a non-numeric string would fail there, not here.
             */
            private String price;
            /**
             * need_id is the only id field on a row.
             */
            private String need_id;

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

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getNeed_id() {
                return need_id;
            }

            public void setNeed_id(String need_id) {
                this.need_id = need_id;
            }
        }
    }
}
