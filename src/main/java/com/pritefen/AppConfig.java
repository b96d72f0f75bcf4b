package com.pritefen;

import android.os.Environment;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;

/**
 * App-wide configuration: the WeChat app registration and the folders the app writes to.
 */
public class AppConfig {

    /**
     * The app's registration with WeChat (open platform id and secret).
     */
    public static final String APP_ID_WX = "wx0000000000000000";
    public static final String APP_SECRET_WX = "00000000000000000000000000000000";

    private static AppConfig mInstant;

    private IWXAPI mWXAPI;

    public static synchronized AppConfig getInstant() {
        if (mInstant == null) {
            mInstant = new AppConfig();
        }
        return mInstant;
    }

    /**
     * The WeChat API, registered with APP_ID_WX on first use.
     */
    public synchronized IWXAPI getWXAPI() {
        if (mWXAPI == null) {
            mWXAPI = WXAPIFactory.createWXAPI(AppContext.getApp(), APP_ID_WX, true);
            mWXAPI.registerApp(APP_ID_WX);
        }
        return mWXAPI;
    }

    private static String external(String path) {
        return new File(Environment.getExternalStorageDirectory(), path).getAbsolutePath();
    }

    /**
     * Saved share pictures, in the gallery's camera folder.
     */
    public String getShareImagePath() {
        return external("DCIM/pritefen");
    }

    public String getShareQrImagePath() {
        return external("pritefen/qrcode");
    }

    /**
     * Pictures downloaded for forwarding.
     */
    public String getSharetransmit() {
        return external("pritefen/transmit");
    }

    /**
     * Downloaded videos, in the gallery's camera folder.
     */
    public String getVideoPath() {
        return external("DCIM/pritefen/video");
    }

    public String getVoicepath() {
        return external("pritefen/voice");
    }

    /**
     * Relative to the external storage directory: where a downloaded upgrade apk is kept.
     */
    public String getUpgradePath() {
        return "pritefen/upgrade";
    }
}
