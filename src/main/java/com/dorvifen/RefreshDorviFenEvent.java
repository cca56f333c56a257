package com.dorvifen;

/**
 * EventBus event posted after a login or a post, so the screens showing the circle reload; the
 * message "gotohome" tells the main screen that the account was signed in elsewhere.
 */
public class RefreshDorviFenEvent {

    private final String msg;

    public RefreshDorviFenEvent(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
