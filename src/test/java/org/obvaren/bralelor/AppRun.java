package org.obvaren.bralelor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.common.UserUntil;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;

import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;

/**
 * What the app's tests share: the server stand-in, started once for all of them, and a wait that runs the
 * main looper while the server's replies come in, as a device's main thread would.
 */
public final class AppRun {
    /** The member that the server's data file seeds. */
    public static final String PHONE = "13800000000", PASSWORD = "123456";

    private AppRun() {
    }

    public static void serve() {
        try {
            server.StubServer.start();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper until done holds (10 seconds at most). */
    public static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for the app");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Logs a member in on the server and keeps the token where the app keeps it, as the login screen does
     * (the login screen itself is tested on its own).
     */
    public static String login(String phone, String password) throws Exception {
        String body = new OkHttpClient().newCall(new Request.Builder().url("http://app.backend.example/apps/login/login")
                .post(new FormEncodingBuilder().add("mphone", phone).add("password", password).build()).build())
                .execute().body().string();
        String token = new JSONObject(body).getJSONObject("list").getString("token");
        UserUntil.setToken(RuntimeEnvironment.getApplication(), token);
        UserUntil.Login(RuntimeEnvironment.getApplication());
        return token;
    }

    /** Pulls a refresh layout up from its bottom, as a finger asks a list for more. */
    public static void pullUp(View refresh) {
        long t = SystemClock.uptimeMillis();
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 600, 0));
        for (int y = 500; y >= 0; y -= 100) refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 10, y, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, 0, 0));
    }

    /** Whether a pull-to-refresh layout shows its spinner (a refresh or a load-more still running). */
    public static boolean spinning(ViewGroup refresh) {
        for (int i = 0; i < refresh.getChildCount(); i++) {
            if (refresh.getChildAt(i) instanceof ProgressBar && refresh.getChildAt(i).getVisibility() == View.VISIBLE) return true;
        }
        return false;
    }

    /** The screen that an activity started last, or null. */
    public static Intent started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }
}
