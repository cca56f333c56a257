/*
 * Holds a two-level tree: the ListBean's catrgory list holds top entries with id, title and a son
 * list, and each SonBean has only id and title. Walking it means iterating catrgory, then each
 * entry's son list, which is null if never set.
 */
package com.entity;

import java.util.List;

public class ChooseJobEntity {
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {
        private List<CatrgoryBean> catrgory;

        public List<CatrgoryBean> getCatrgory() {
            return catrgory;
        }

        public void setCatrgory(List<CatrgoryBean> catrgory) {
            this.catrgory = catrgory;
        }

        public static class CatrgoryBean {
            /**
             * Only the top level has a son list, so the tree stops at two levels.
             */
            private List<SonBean> son;
            private String id;
            private String title;

            public List<SonBean> getSon() {
                return son;
            }

            public void setSon(List<SonBean> son) {
                this.son = son;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            /**
             * Has the same id and title fields as its enclosing type but is a separate class, so a
             * SonBean cannot be used where a CatrgoryBean is expected.
             */
            public static class SonBean {
                private String id;
                private String title;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }
            }
        }
    }
}
