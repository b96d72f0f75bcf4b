/*
 * Assembles per-request headers from the live login state. Nothing is cached, so each builder call
 * reflects the latest login.
 */
package com.pritefen.utils;

import android.text.TextUtils;

import com.pritefen.engine.LoginEngine;
import com.pritefen.protocol.RequestInsert;

import java.util.HashMap;
import java.util.Map;

/**
 * 请求头：登录后的 token 放在 "token" 头里，后台靠它认出用户。
 */
public class HeaderUtils {

    /**
     * 当前登录的 token（见 LoginEngine.getAuth），未登录为 ""。每次都现读，登录、换号后立即生效。
     */
    public static String getToken() {
        String token = LoginEngine.getAuth();
        // A null token becomes "", so the "token" header is always present but may be empty.
        return token == null ? "" : token;
    }

    /**
     * 退出登录、重新登录时调用。token 不在这里缓存（getToken 每次现读），所以没有要清的数据。
     */
    public static void clearData() {
    }

    /**
     * 请求 url 用的头：token，设备参数（推送 id、机型、版本、城市（没有指定时用当前城市）、平台，见 RequestInsert.addMapParams），
     * 以及指定了城市时的 cityId。
     */
    public static Map<String, String> builder(String url, String cityId) {
        Map<String, String> headers = new HashMap<>();
        headers.put("token", getToken());
        RequestInsert.addMapParams(headers, cityId);
        // This runs after addMapParams, so if that call wrote a "cityId" key, the given value
        // replaces it.
        if (!TextUtils.isEmpty(cityId)) {
            headers.put("cityId", cityId);
        }
        return headers;
    }
}
