package com.entity;

public class ClassifyEntity {
    public static class ListBean {
        public static class CategoryBean {
            public static class ChildBean {
                public static class ThreeBeen {
                    private String name;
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
