package com.pritefen.utils;

import com.google.gson.Gson;

/**
 * JSON 转换。null 字段不写出（Gson 默认）。
 */
public class GsonUtils {

    private static final Gson GSON = new Gson();

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    /**
     * JSON 格式不对时抛 JsonSyntaxException；json 为空时返回 null。
     */
    public static <T> T fromJson(Class<T> cls, String json) {
        return GSON.fromJson(json, cls);
    }
}
