/*
 * Static helpers that show or hide the soft keyboard through the system InputMethodManager, doing
 * nothing if that service is missing.
 */
package com.dorvifen.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Shows or hides the soft keyboard for an input view.
 */
public class InputMethodUtils {

    public static void showInputMethod(View view) {
        // Focus is taken first because the keyboard is shown for the focused view.
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static void hideInputMethod(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Hiding uses the view's window token, so it closes the keyboard of the window holding
            // that view.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
