package com.zalmevan.view;

/**
 * The member page (FragmentMy): it gets the raw member-info reply, or an error code (400 when the
 * server could not be reached, else the HTTP status).
 */
public interface MemberView {

    void getRefreshView(String json);

    void getError(int code);
}
