/*
 * Holds one shared COS service configuration for the app. The private constructor fixes the region
 * to ap-shanghai and turns SDK debug logging on or off from Constants.IS_DEBUG. getInstance lazily
 * creates the single instance from the application context.
 */
package com.pritefen.common.qcloud;

import android.content.Context;

import com.tencent.cos.xml.CosXmlService;
import com.tencent.cos.xml.CosXmlServiceConfig;
import com.pritefen.AppContext;
import com.pritefen.enviroment.Constants;

/**
 * 功能描述：腾讯云参数配置
 */

public class QServiceCfg {

    //上下文对象
    private Context context;
    //服务配置对象
    private CosXmlServiceConfig cosXmlServiceConfig;
    private CosXmlService cosXmlService;

    private volatile static QServiceCfg instance;
    private String region = "ap-shanghai";

    private QServiceCfg(Context context) {
        this.context = context;
        cosXmlServiceConfig = new CosXmlServiceConfig.Builder()
                //设置COS操作的地域
                .setRegion(region)
                //设置是否开启调试日志
                .setDebuggable(Constants.IS_DEBUG)
                //创建服务配置对象
                .builder();
    }

    public Context getContext() {
        return context;
    }

    public CosXmlServiceConfig getCosXmlServiceConfig() {
        return cosXmlServiceConfig;
    }

    public static QServiceCfg getInstance() {
        // The instance is created on first call using AppContext.getApp(), so the application
        // context must already be available by then.
        if (instance == null) {
            synchronized (QServiceCfg.class) {
                instance = new QServiceCfg(AppContext.getApp());
            }
        }
        return instance;
    }

}
