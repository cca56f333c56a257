package com.zalmevan.model;

import com.zalmevan.OnLoadCompleteListener;

/**
 * A model that loads its screen's data and answers through the listener.
 */
public interface BaseModel {

    void loadData(OnLoadCompleteListener listener);
}
