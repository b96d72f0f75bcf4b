package com.pritefen.engine.hwpush;

import android.app.Activity;
import android.content.pm.PackageManager;

import com.pritefen.engine.hwpush.common.handler.ConnectHandler;
import com.pritefen.engine.hwpush.push.handler.GetTokenHandler;

/**
 * Entry to Huawei push (HMS) on EMUI devices. The connection needs HMS Core (package
 * com.huawei.hwid) on the device; without it connect reports NO_HMS. Handlers get result codes
 * only: a push token would reach the push receiver, not the handler.
 */
public final class HMSAgent {
    public static final int SUCCESS = 0;
    /**未连接 HMS*/
    public static final int NOT_CONNECTED = -1001;
    /**设备未安装 HMS Core*/
    public static final int NO_HMS = -1005;
    private static final String HMS_PACKAGE = "com.huawei.hwid";
    private static int sConnectResult = NOT_CONNECTED;

    private HMSAgent() {
    }

    public static void connect(Activity activity, ConnectHandler handler) {
        try {
            activity.getPackageManager().getPackageInfo(HMS_PACKAGE, 0);
            sConnectResult = SUCCESS;
        } catch (PackageManager.NameNotFoundException e) {
            sConnectResult = NO_HMS;
        }
        if (handler != null) {
            handler.onConnect(sConnectResult);
        }
    }

    public static final class Push {
        private Push() {
        }

        /**
         * The handler gets the connection result: SUCCESS after a connect that found HMS Core,
         * NO_HMS without it, NOT_CONNECTED before any connect.
         */
        public static void getToken(GetTokenHandler handler) {
            if (handler != null) {
                handler.onResult(sConnectResult);
            }
        }
    }
}
