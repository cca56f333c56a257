/*
 * Requests to add or delete a comment, naming type, dynamic, comment and category ids.
 */
package com.dorvifen.mvp;

/**
 * Comment requests on a dynamic.
 */
public interface CommentModel {

    void addComment(int type, long dynamicId, long commentId, long categoryId, String content);

    void delComment(int type, long dynamicId, long commentId, long categoryId);
}
