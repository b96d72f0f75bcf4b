/*
 * Shared helpers for resource strings, dp conversion, sizing, URL parameters, click throttling and
 * device checks. A static block fills the screen size and version code once, when the class loads,
 * and they are not refreshed here afterwards. Each of the three click checks keeps its own
 * last-click time in a static field, so a call both answers the check and resets that timer.
 */
package com.pritefen.utils;

import android.content.pm.PackageInfo;
import android.content.res.Resources;
import android.graphics.Paint;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.widget.TextView;

import com.pritefen.AppContext;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 公共工具：资源文字、尺寸换算、设备信息、防连点。
 */
public class YHDXUtils {

    /** 屏幕宽高（像素） */
    public static int m_widthPixels;
    public static int m_heightPixels;
    /** 应用版本名，启动页第一次读取后缓存在这里 */
    public static String app_version_info = "";
    /**
     * Filled by the static block, and left at 0 when the package info cannot be read.
     */
    public static int app_version_code;
    /** 手机型号、系统版本、平台，随请求上报 */
    public static String mobile_model = Build.MODEL;
    public static String mobile_version = Build.VERSION.RELEASE;
    public static String platform = "Android";

    /**
     * Each timer starts at 0, so the first call of each click check returns false.
     */
    private static long sLastClickTime;
    private static long sLastDetailsClickTime;
    private static long sLastFastClickTime;

    static {
        // The sizes come from the system resources, not the app's own display metrics.
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        m_widthPixels = dm.widthPixels;
        m_heightPixels = dm.heightPixels;
        try {
            // Any failure here, including the app not being created yet, is caught and leaves
            // app_version_code at 0.
            PackageInfo info = AppContext.getApp().getPackageManager().getPackageInfo(AppContext.getApp().getPackageName(), 0);
            app_version_code = info.versionCode;
        } catch (Exception e) {
            // 应用还没创建或读不到包信息时为 0
        }
    }

    public static String getResString(int resId) {
        return AppContext.getApp().getString(resId);
    }

    /** 带格式的资源文字，例如 money_symbol "¥%s" 与 "9.90" 得 "¥9.90" */
    public static String getFormatResString(int resId, Object... args) {
        // String.format uses the default locale here.
        return String.format(getResString(resId), args);
    }

    /** 资源 id（Integer）取资源文字，其他对象取 toString()，null 为 "" */
    public static String getObjectString(Object value) {
        if (value == null) {
            return "";
        }
        // Any Integer is treated as a resource id, even one that is really a count.
        if (value instanceof Integer) {
            return getResString((Integer) value);
        }
        return value.toString();
    }

    /** dp → px，四舍五入 */
    public static int dip2px(float dp) {
        // Adding 0.5 before the cast rounds to the nearest pixel. Example: 15 dp at density 1.5
        // gives 22.5 + 0.5 = 23.
        return (int) (dp * AppContext.getApp().getResources().getDisplayMetrics().density + 0.5f);
    }

    /** dp → px，按系统换算（小数部分舍去） */
    public static int dipToPixels(int dp) {
        // The cast drops the fraction. Example: 15 dp at density 1.5 gives 22, where dip2px gives
        // 23.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, AppContext.getApp().getResources().getDisplayMetrics());
    }

    /** 屏幕宽度（像素） */
    public static int getDisplayWidth() {
        return AppContext.getApp().getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 按设计尺寸 width × height（像素）等比缩放到本机屏幕：宽不超过屏宽、高不超过屏高的四分之三，放得下时不变。
     * 返回 {宽, 高}。
     */
    public static int[] scaleXY(int width, int height) {
        DisplayMetrics dm = AppContext.getApp().getResources().getDisplayMetrics();
        // The scale is the smallest of 1, the width ratio and the ratio against three quarters of
        // the screen height. Example: a 1080×1920 design on a 720×1280 screen has ratios 0.667 and
        // 960/1920 = 0.5, so the result is {540, 960}.
        float scale = Math.min(1f, Math.min((float) dm.widthPixels / width, dm.heightPixels * 0.75f / height));
        return new int[]{(int) (width * scale), (int) (height * scale)};
    }

    /** 金额截到两位小数（不四舍五入），例如 "53.709" 为 "53.70"；不是数字时原样返回 */
    public static String getTwoDecimal(String value) {
        try {
            // A null value throws inside the try, so null is returned. Extra decimals are cut off,
            // not rounded: "1.999" becomes "1.99".
            return new BigDecimal(value.trim()).setScale(2, RoundingMode.DOWN).toPlainString();
        } catch (Exception e) {
            return value;
        }
    }

    /** 给 TextView 的文字加中划线（原价） */
    public static void setMidStrikeLine(TextView textView) {
        // OR-ing the strike-through flag keeps the paint's other flags set.
        textView.getPaint().setFlags(textView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        textView.getPaint().setAntiAlias(true);
    }

    /**
     * 取 url 中 prefix 之后那段参数里 name 的值，例如
     * getValueByName("http://h/#/share/receiveCoupon?key=ab&x=1", "#/share/receiveCoupon?", "key") 为 "ab"。
     * url 里没有 prefix 时取 "?" 之后的参数；找不到为 ""。
     */
    public static String getValueByName(String url, String prefix, String name) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        int start = url.indexOf(prefix);
        // Without the prefix and without a '?', indexOf gives -1, plus 1 is 0, so the whole URL is
        // searched.
        String query = start >= 0 ? url.substring(start + prefix.length()) : url.substring(url.indexOf('?') + 1);
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            // eq > 0 skips parts with no key or no '='. The first matching key wins, and values
            // are returned without URL decoding.
            if (eq > 0 && pair.substring(0, eq).equals(name)) {
                return pair.substring(eq + 1);
            }
        }
        return "";
    }

    /** 收货地址类型 "50" 的地址周末可能无人签收，下单时提示 */
    public static boolean isShowWeekendDialog(String addressType) {
        return TextUtils.equals("50", addressType);
    }

    /** 距上次调用不到 500 毫秒时为 true（连点），第一次为 false */
    public static boolean isFastDoubleClick() {
        long now = System.currentTimeMillis();
        boolean fast = now - sLastClickTime < 500;
        sLastClickTime = now;
        return fast;
    }

    /** 进商品详情用的防连点，间隔 1 秒，与 isFastDoubleClick 分开计时 */
    public static boolean isFastDoubleClickForDetails() {
        long now = System.currentTimeMillis();
        boolean fast = now - sLastDetailsClickTime < 1000;
        sLastDetailsClickTime = now;
        return fast;
    }

    /** 距上次调用不到 millis 毫秒时为 true */
    public static boolean isFastClick(int millis) {
        long now = System.currentTimeMillis();
        // One timer is shared by all callers, whatever millis each passes, so a call with one
        // interval resets the timer for the others.
        boolean fast = now - sLastFastClickTime < millis;
        sLastFastClickTime = now;
        return fast;
    }

    public static boolean isVIVO() {
        // The manufacturer string is compared without regard to letter case.
        return "vivo".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static boolean isOPPO() {
        return "oppo".equalsIgnoreCase(Build.MANUFACTURER);
    }

    /** 华为、荣耀手机（EMUI 系统） */
    public static boolean isEMUI() {
        return "huawei".equalsIgnoreCase(Build.MANUFACTURER) || "honor".equalsIgnoreCase(Build.MANUFACTURER);
    }
}
