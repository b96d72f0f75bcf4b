/*
 * Stores and reads single values in the app's private shared preferences, choosing the typed put
 * or get call from the runtime class of the value or default. setParam ignores null values and
 * writes with a synchronous commit. getParam throws for a default of any other class.
 */
package com.pritefen.common.save;

import android.content.Context;
import android.content.SharedPreferences;

import com.pritefen.AppContext;

import java.util.Set;

/**
 * Every value is kept in the private preferences file "pritefenFour".
 */
public class SharedPreferencesUtils {

    public static final String KEY_USER = "key_user";

    //保存在手机里面的文件名
    private static final String FILE_NAME = "pritefenFour";

    /**
     * 保存数据的方法，我们需要拿到保存数据的具体类型，然后根据类型调用不同的保存方法
     * type需是 String,Integer,Boolean,Float,Long,HashSet
     *
     * @param key
     * @param value
     */
    public static void setParam(String key, Object value) {

        if (value == null) {
            return;
        }

        // Matching on getSimpleName means only these exact classes are recognised; a TreeSet or
        // LinkedHashSet matches no branch, though commit still runs.
        String type = value.getClass().getSimpleName();

        Context context = AppContext.getApp();
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();

        if ("String".equals(type)) {
            edit.putString(key, (String) value);
        } else if ("Integer".equals(type)) {
            edit.putInt(key, (Integer) value);
        } else if ("Boolean".equals(type)) {
            edit.putBoolean(key, (Boolean) value);
        } else if ("Float".equals(type)) {
            edit.putFloat(key, (Float) value);
        } else if ("Long".equals(type)) {
            edit.putLong(key, (Long) value);
        } else if ("HashSet".equals(type)) {
            edit.putStringSet(key, (Set<String>) value);
        }

        // commit writes before returning and blocks the calling thread until the write finishes,
        // unlike apply.
        edit.commit();
    }

    /**
     * 获取保存的数据的方法，我们根据默认值得到保存的数据的具体类型，然后调用相对于的方法获取值
     * type需是 String,Integer,Boolean,Float,Long,HashSet
     *
     * @param key
     * @param defaultValue
     */
    public static <T> T getParam(String key, T defaultValue) {
        // defaultValue must be non-null, since its class picks the getter; a null default throws
        // NullPointerException here.
        String type = defaultValue.getClass().getSimpleName();

        Context context = AppContext.getApp();
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);

        Object value;

        if ("String".equals(type)) {
            value = sp.getString(key, (String) defaultValue);
        } else if ("Integer".equals(type)) {
            // An Integer default reads an int; if the key was stored as a different type,
            // SharedPreferences throws ClassCastException.
            value = sp.getInt(key, (Integer) defaultValue);
        } else if ("Boolean".equals(type)) {
            value = sp.getBoolean(key, (Boolean) defaultValue);
        } else if ("Float".equals(type)) {
            value = sp.getFloat(key, (Float) defaultValue);
        } else if ("Long".equals(type)) {
            value = sp.getLong(key, (Long) defaultValue);
        } else if ("HashSet".equals(type)) {
            value = sp.getStringSet(key, (Set<String>) defaultValue);
        } else {
            // Unlike setParam, an unsupported type here is an error rather than a no-op.
            throw new RuntimeException("Class Type not allow");

        }

        return (T) value;
    }
}
