/*
 * Holds a reply whose list wraps imgUrl, a list of address strings. A missing key leaves either
 * level null.
 */
package com.entity;

import java.util.List;

public class GetImageUrlEntity {
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {
        private List<String> imgUrl;

        public List<String> getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(List<String> imgUrl) {
            this.imgUrl = imgUrl;
        }
    }
}
