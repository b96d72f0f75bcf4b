package com.pritefen.enviroment;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Process;

/**
 * Process-wide activity bookkeeping and app exit, on top of LocalActivityManager's stack.
 */
public class AppEnv {

    /**
     * Records every activity of the app in LocalActivityManager from creation to destruction, so
     * its stack holds the open activities in start order.
     */
    public static void trackActivities(Application app) {
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                LocalActivityManager.addActivity(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                LocalActivityManager.removeActivity(activity);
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

    public static void finishAllActivity() {
        LocalActivityManager.finishAllActivity();
    }

    /**
     * Finishes every activity and ends the process.
     */
    public static void closeApp(Context context) {
        finishAllActivity();
        Process.killProcess(Process.myPid());
    }

    /**
     * Exit forced by a mandatory upgrade that was refused.
     */
    public static void finalizeApp(Context context) {
        closeApp(context);
    }
}
