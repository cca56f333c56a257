/*
 * Holds a nested data tree as plain fields with getters and setters and no other logic; every
 * getter returns null for a field never set. The top holds one ListBean, which holds section
 * entries grouped in lists and a category tree. Section children nest themselves to any depth,
 * while the category tree's third level is AskToBuyCategoryEntity.ListBean.
 */
package com.entity;

import java.util.List;

/**
 * The only wrapper level: everything is reached through getList, which is null until setList runs.
 */
public class AddProductEntity {
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {
        /**
         * A list of lists: each inner list is one group of SectionBean entries, so
         * section.get(0).get(1) is the second entry of the first group.
         */
        private List<List<SectionBean>> section;
        /**
         * Top level of the category tree; each CategoryBean holds its ChildBean list and each of
         * those its ChildBeans list.
         */
        private List<CategoryBean> category;

        public List<List<SectionBean>> getSection() {
            return section;
        }

        public void setSection(List<List<SectionBean>> section) {
            this.section = section;
        }

        public List<CategoryBean> getCategory() {
            return category;
        }

        public void setCategory(List<CategoryBean> category) {
            this.category = category;
        }

        /**
         * One entry of a section group, with a title, a type string and optional children of
         * SectionBean.ChildBean.
         */
        public static class SectionBean {
            private String type;
            private String title;
            /**
             * value is a list of strings, so an entry can hold several values; it is null until
             * set.
             */
            private List<String> value;
            private String placeholder;
            /**
             * required and num are kept as strings; a caller that needs a flag or a number must
             * parse them itself.
             */
            private String required;
            private String num;
            private List<ChildBean> child;

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public List<String> getValue() {
                return value;
            }

            public void setValue(List<String> value) {
                this.value = value;
            }

            public String getPlaceholder() {
                return placeholder;
            }

            public void setPlaceholder(String placeholder) {
                this.placeholder = placeholder;
            }

            public String getRequired() {
                return required;
            }

            public void setRequired(String required) {
                this.required = required;
            }

            public String getNum() {
                return num;
            }

            public void setNum(String num) {
                this.num = num;
            }

            public List<ChildBean> getChild() {
                return child;
            }

            public void setChild(List<ChildBean> child) {
                this.child = child;
            }

            /**
             * Its child field is a list of this same class, so entries nest to any depth; a walk
             * over them must stop on a null or empty child list.
             */
            public static class ChildBean {
                private String required;
                private String type;
                private List<String> value;
                /**
                 * width, top and height are strings like the other fields, with no unit or parsing
                 * here.
                 */
                private String width;
                private String num;
                private String title;
                private String placeholder;
                private List<ChildBean> child;
                private String top;
                private String height;

                public String getRequired() {
                    return required;
                }

                public void setRequired(String required) {
                    this.required = required;
                }

                public String getType() {
                    return type;
                }

                public void setType(String type) {
                    this.type = type;
                }

                public List<String> getValue() {
                    return value;
                }

                public void setValue(List<String> value) {
                    this.value = value;
                }

                public String getWidth() {
                    return width;
                }

                public void setWidth(String width) {
                    this.width = width;
                }

                public String getNum() {
                    return num;
                }

                public void setNum(String num) {
                    this.num = num;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getPlaceholder() {
                    return placeholder;
                }

                public void setPlaceholder(String placeholder) {
                    this.placeholder = placeholder;
                }

                public List<ChildBean> getChild() {
                    return child;
                }

                public void setChild(List<ChildBean> child) {
                    this.child = child;
                }

                public String getTop() {
                    return top;
                }

                public void setTop(String top) {
                    this.top = top;
                }

                public String getHeight() {
                    return height;
                }

                public void setHeight(String height) {
                    this.height = height;
                }
            }
        }

        /**
         * One top-level category: an id and name as strings and a list of CategoryBean.ChildBean.
         */
        public static class CategoryBean {
            /**
             * category_id is a string, not a number, so ids are compared as text.
             */
            private String category_id;
            private String name;
            private List<ChildBean> child;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getCategory_id() {
                return category_id;
            }

            public void setCategory_id(String category_id) {
                this.category_id = category_id;
            }

            public List<ChildBean> getChild() {
                return child;
            }

            public void setChild(List<ChildBean> child) {
                this.child = child;
            }

            /**
             * A different class from SectionBean.ChildBean despite the same simple name; outside
             * this file the two are told apart by their enclosing class.
             */
            public static class ChildBean {
                private String category_id;
                private String name;
                /**
                 * The third level of the category tree, as ChildBeans.
                 */
                private List<ChildBeans> child;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getCategory_id() {
                    return category_id;
                }

                public void setCategory_id(String category_id) {
                    this.category_id = category_id;
                }

                public List<ChildBeans> getChild() {
                    return child;
                }

                public void setChild(List<ChildBeans> child) {
                    this.child = child;
                }

                /**
                 * Adds nothing to AskToBuyCategoryEntity.ListBean, so a third-level category has
                 * exactly that class's fields and can be used wherever that type is expected.
                 */
                public static class ChildBeans extends AskToBuyCategoryEntity.ListBean {
                }
            }
        }
    }
}
