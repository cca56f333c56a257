package com.zalmevan;

/**
 * A model's answer to a presenter: the parsed data, an error message, or the raw reply text.
 */
public interface OnLoadCompleteListener {

    void onLoadComplete(Object data);

    void onLoadError(String msg);

    void onLoadRequest(String common);
}
