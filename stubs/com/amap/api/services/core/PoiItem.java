// Stand-in for the AMap search SDK's PoiItem (not served by any registry here): a point of interest
// found by a map search, a plain value (title and address line).
package com.amap.api.services.core;

public class PoiItem {

    private final String mTitle;
    private final String mSnippet;

    public PoiItem(String title, String snippet) {
        this.mTitle = title;
        this.mSnippet = snippet;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getSnippet() {
        return mSnippet;
    }
}
