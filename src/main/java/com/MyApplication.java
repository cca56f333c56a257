package com;

import android.app.Activity;
import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;

import com.base.http.OkHttpManage;

import java.util.ArrayList;
import java.util.List;

/**
 * The application. It holds the one OkHttpManage that every request goes through (made here, on
 * the main thread, so its replies are delivered there), the log switch, and the list of open
 * screens so that one can be closed from elsewhere.
 */
public class MyApplication extends Application {

    /** Whether the app writes its debug log: on in debuggable builds. */
    public static boolean isLog;
    public static OkHttpManage okHttpManage;

    private static MyApplication sInstance;
    private final List<Activity> mActivities = new ArrayList<>();

    public static MyApplication getInstance() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        isLog = (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        okHttpManage = new OkHttpManage();
        okHttpManage.init(this);
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                mActivities.add(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                mActivities.remove(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
    }

    /** Finishes every open screen of class cls. */
    public void finishActivity(Class<?> cls) {
        for (Activity activity : new ArrayList<>(mActivities)) {
            if (activity.getClass() == cls) {
                activity.finish();
            }
        }
    }
}
