package com.zalmevan.view;

/**
 * The start screen behind an update check (ApkUpdate): it moves on to the home screen when the
 * update is declined.
 */
public interface IWelcome {

    void goHome();
}
