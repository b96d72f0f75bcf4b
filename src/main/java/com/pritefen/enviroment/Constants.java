package com.pritefen.enviroment;

import com.pritefen.common.save.SharedPreferencesUtils;

import java.util.Arrays;
import java.util.List;

/**
 * Backend bases and the response codes the app compares against. The base comes from the System
 * property "pritefen.backend" (default http://127.0.0.1:8080/), read once when the class loads.
 * The bases are public and not final: SplashScreenActivity switches them at runtime.
 */
public class Constants {

    private static final String BASE = System.getProperty("pritefen.backend", "http://127.0.0.1:8080/");

    /**
     * The addresses the environment screen (SettingIPActivity) lists. ip_index stores the pick one
     * based: 1 RELEASE, 2 DEBUG, 3 DEPLOY, 4 the address typed there ("ips").
     */
    public static final String RELEASE = BASE;
    public static final String DEBUG = BASE;
    public static final String DEBUG_1 = BASE;
    public static final String DEPLOY = BASE;
    public static final String DEPLOY_PHP = DEPLOY + "php/";
    public static final String DEPLOY_JAVA_NEW = DEPLOY + "java/";

    public static String HTTP_CONNETION_AREA = BASE;
    public static String HTTP_CONNETION_AREA_PHP = BASE + "php/";
    public static String HTTP_CONNETION_AREA_JAVA_NEW = BASE + "java/";
    public static String HTTP_CONNETION_NOT_APP = BASE + "web/";

    /**
     * The environment in use, as the ip_index numbers above. Values 2 and 4 select the test share
     * host in ConstantsURL, and any value but 1 is shown after the version in the settings.
     */
    public static int PROTOCOL_TYPE = 1;

    /**
     * The logging switch. AppContext sets it from the stored "is_open_logger" (1 = on), which the
     * environment screen toggles.
     */
    public static boolean IS_DEBUG = false;

    /**
     * True until the login screen has run its one version check of this process.
     */
    public static boolean isFirst = true;

    /**
     * Cloud storage: the Upyun space, the COS bucket, and the host the COS object paths (which
     * start with "/") are read back from.
     */
    public static final String SPACE = "pritefen";
    public static final String qCloudBucketName = "pritefen-1250000000";
    public static final String qCloudHost = BASE + "cos";

    /**
     * Codes of the response envelope. 200 is success and 401 an expired login; the others are the
     * account states the login and identity checks route on.
     */
    public static final int COMPLETE = 200;
    public static final int AUTH_CHECK = 401;
    public static final int RECOMMEND_CODE = 300001;
    public static final int APPLY_FAIL = 300002;
    public static final int APPLY_CHECK = 300003;
    public static final int BINDING_WECHAT = 300004;
    public static final int BINDING_MOBILE = 300005;
    public static final int BINDING_EXIST = 300006;
    public static final int BINDING_EXIST_MOBILE = 300007;

    /**
     * Test accounts whose requests go to the DEPLOY bases. None are configured.
     */
    private static final List<String> MOBILE_DEPLOY_LIST = Arrays.asList();

    public static boolean isMobileDeployList(String mobile) {
        return MOBILE_DEPLOY_LIST.contains(mobile);
    }

    /**
     * The base of environment type (the ip_index numbers); 4 is the address stored under "ips".
     */
    public static String connect(int type) {
        switch (type) {
            case 2:
                return DEBUG;
            case 3:
                return DEPLOY;
            case 4:
                return SharedPreferencesUtils.getParam("ips", DEBUG_1);
            default:
                return RELEASE;
        }
    }
}
