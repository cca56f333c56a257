package com.dorvifen.mvp;

/**
 * Praise requests; type 1 is a news comment, any other type a circle post.
 */
public interface PraiseModel {

    void addPraise(int type, int currentDynamicPos, String pid);

    void cancelPraise(int type, int currentDynamicPos, String pid);
}
