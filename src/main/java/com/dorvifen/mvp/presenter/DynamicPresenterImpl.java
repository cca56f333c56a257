/*
 * Creates a DynamicModelImpl bound to the same view and forwards each item action to it unchanged;
 * results return to the view through the model's callbacks, not through this class. cancelCollect
 * maps to the model's delCollect, while shoPhoto bypasses the model and asks the view directly to
 * show the photo list starting at curPos.
 */
package com.dorvifen.mvp.presenter;

import com.dorvifen.mvp.impl.DynamicModelImpl;
import com.dorvifen.mvp.view.DynamicView;

import java.util.ArrayList;

public class DynamicPresenterImpl {

    private DynamicView mView;
    private com.dorvifen.mvp.impl.DynamicModelImpl mModel;

    public DynamicPresenterImpl(DynamicView mView) {
        this.mView = mView;
        // The model gets the view directly so it can push praise and collect results without going
        // back through the presenter.
        mModel = new DynamicModelImpl(mView);
    }

    public void addPraise(int type,int currentDynamicPos, String pid){
        mModel.addPraise(type,currentDynamicPos,pid);
    }

    public void cancelPraise(int type,int currentDynamicPos, String pid){
        mModel.cancelPraise(type, currentDynamicPos, pid);
    }

    public void addCollect(int currentDynamicPos, String title, String aid) {
        mModel.addCollect(currentDynamicPos, title, aid);
    }

    public void cancelCollect(int currentDynamicPos,String aid){
        mModel.delCollect(currentDynamicPos, aid);
    }

    public void addComment(int type,long dynamicId, long commentId, long categoryId, String content){
        mModel.addComment(type,dynamicId, commentId, categoryId, content);
    }

    public void delComment(int type,long dynamicId, long commentId, long categoryId){
        mModel.delComment(type,dynamicId,commentId, categoryId);
    }

    public void shoPhoto(ArrayList<String> photo, int curPos) {
        mView.showPhoto(photo, curPos);
    }
}
