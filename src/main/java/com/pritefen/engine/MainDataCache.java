/*
 * Holds two JSON strings in static fields that clear() resets to null.
 */
package com.pritefen.engine;

public class MainDataCache {
    public static String mDealerJson;
    public static String mHomeJson;
    public static void clear() {
        mDealerJson = null;
        mHomeJson = null;
    }
}
