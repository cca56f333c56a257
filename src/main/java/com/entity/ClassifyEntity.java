/*
 * Holds a three-level category tree inside a ListBean: each CategoryBean has a child list of
 * ChildBean, and each ChildBean has a three list of ThreeBeen. Every level has category_id and
 * name, and only the third adds a logo. To reach a leaf, a caller walks category, then child, then
 * three, and any of those lists may be null until set.
 */
package com.entity;

import java.util.List;

public class ClassifyEntity {
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {
        private List<CategoryBean> category;

        public List<CategoryBean> getCategory() {
            return category;
        }

        public void setCategory(List<CategoryBean> category) {
            this.category = category;
        }

        public static class CategoryBean {
            private String category_id;
            private String name;
            /**
             * A null child list needs a null check before iteration, while an empty list can be
             * iterated and simply yields nothing.
             */
            private List<ChildBean> child;

            public String getCategory_id() {
                return category_id;
            }

            public void setCategory_id(String category_id) {
                this.category_id = category_id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public List<ChildBean> getChild() {
                return child;
            }

            public void setChild(List<ChildBean> child) {
                this.child = child;
            }

            public static class ChildBean {
                private String category_id;
                private String name;
                /**
                 * Same pattern one level down; the tree ends at ThreeBeen, which has no list of
                 * its own.
                 */
                private List<ThreeBeen> three;

                public String getCategory_id() {
                    return category_id;
                }

                public void setCategory_id(String category_id) {
                    this.category_id = category_id;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public List<ThreeBeen> getThree() {
                    return three;
                }

                public void setThree(List<ThreeBeen> three) {
                    this.three = three;
                }

                public static class ThreeBeen {
                    private String category_id;

                    public String getCategory_id() {
                        return category_id;
                    }

                    public void setCategory_id(String category_id) {
                        this.category_id = category_id;
                    }

                    /**
                     * These fields are declared after the category_id accessors, which changes
                     * nothing about how the accessors work, since Java fields are visible
                     * throughout the class.
                     */
                    private String name;
                    /**
                     * logo exists only at this level; the upper two levels carry no image field.
                     */
                    private String logo;

                    public String getName() {
                        return name;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }

                    public String getLogo() {
                        return logo;
                    }

                    public void setLogo(String logo) {
                        this.logo = logo;
                    }
                }
            }
        }
    }
}
