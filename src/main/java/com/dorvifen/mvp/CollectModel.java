package com.dorvifen.mvp;

/**
 * Collect requests on a circle post.
 */
public interface CollectModel {

    void addCollect(int currentDynamicPos, String title, String aid);

    void delCollect(int currentDynamicPos, String aid);
}
