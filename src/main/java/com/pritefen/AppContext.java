package com.pritefen;

import android.app.Activity;
import android.app.Application;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.pritefen.common.imageloader.ImageLoaderConfig;
import com.pritefen.common.save.SharedPreferencesUtils;
import com.pritefen.engine.LoginEngine;
import com.pritefen.enviroment.AppEnv;
import com.pritefen.enviroment.Constants;
import com.pritefen.enviroment.LocalActivityManager;

/**
 * The Application. It sets up what the whole app relies on: the logging switch, the record of
 * open activities, the saved "my page" info and Fresco. Nothing here touches the network.
 */
public class AppContext extends Application {

    private static AppContext mApp;

    public static AppContext getApp() {
        return mApp;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mApp = this;
        Constants.IS_DEBUG = SharedPreferencesUtils.getParam("is_open_logger", 0) == 1;
        AppEnv.trackActivities(this);
        // the saved "my page" info; login writes its pay, VIP and mobile fields through it
        LoginEngine.getUserInfo();
        Fresco.initialize(this, ImageLoaderConfig.getImagePipelineConfig(this));
    }

    /**
     * The newest activity still open, or null when none is.
     */
    public Activity getcurrentActivity() {
        return LocalActivityManager.currentActivity();
    }

    public AppConfig getConfig() {
        return AppConfig.getInstant();
    }
}
