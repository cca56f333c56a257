/*
 * Holds the edit screen's reply for a product. The list carries only one detail, with no category
 * list, and the detail extends EditDetailBean with a product id, oprice and a sale category id and
 * name. Each missing key leaves its field null.
 */
package com.entity;

public class EditProductEntity {
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {
        private DetailBean detail;

        public DetailBean getDetail() {
            return detail;
        }

        public void setDetail(DetailBean detail) {
            this.detail = detail;
        }

        public static class DetailBean extends EditDetailBean {
            private String product_id;
            /**
             * Stored beside the inherited price; both are strings, and nothing here checks how one
             * relates to the other.
             */
            private String oprice;
            /**
             * The id and sale_category_name are set independently, so nothing keeps them matched
             * to the same category.
             */
            private String sale_category_id;
            private String sale_category_name;

            public String getProduct_id() {
                return product_id;
            }

            public void setProduct_id(String product_id) {
                this.product_id = product_id;
            }

            public String getOprice() {
                return oprice;
            }

            public void setOprice(String oprice) {
                this.oprice = oprice;
            }

            public String getSale_category_id() {
                return sale_category_id;
            }

            public void setSale_category_id(String sale_category_id) {
                this.sale_category_id = sale_category_id;
            }

            public String getSale_category_name() {
                return sale_category_name;
            }

            public void setSale_category_name(String sale_category_name) {
                this.sale_category_name = sale_category_name;
            }
        }
    }
}
