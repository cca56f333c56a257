package com.dorvifen.mvp.view;

import java.util.ArrayList;

/**
 * A screen showing circle posts. The praise and collect results come with the row position, the
 * server's code and hint, and "true" for an add or "false" for a cancel.
 */
public interface DynamicView {

    void refreshPraiseData(int currentDynamicPos, String code, String hint, String isAdd);

    void refreshCollectData(int currentDynamicPos, String code, String hint, String isAdd);

    void showPhoto(ArrayList<String> photos, int position);
}
