/*
 * Does money arithmetic on decimal strings. Each public method turns its arguments into BigDecimal
 * through of(), computes, and returns a plain string without exponent notation. Callers can
 * therefore pass one result straight into the next call.
 */
package com.pritefen.utils;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 金额计算：所有金额以字符串传入传出，用 BigDecimal 计算，避免浮点误差。空串和 null 按 0 计。
 */
public class BigDecimalUtils {

    private static BigDecimal of(String value) {
        // Surrounding whitespace is trimmed. A non-numeric string throws NumberFormatException,
        // which only toMoney and toMinute catch.
        return TextUtils.isEmpty(value) ? BigDecimal.ZERO : new BigDecimal(value.trim());
    }

    /** 加法，例如 "1.10" + "2.2" = "3.30" */
    public static String add(String v1, String v2) {
        return of(v1).add(of(v2)).toPlainString();
    }

    /** 减法 */
    public static String sub(String v1, String v2) {
        return of(v1).subtract(of(v2)).toPlainString();
    }

    /** 精确乘法，不做舍入，例如 "90" × "1000" = "90000" */
    public static String mul(String v1, String v2) {
        return of(v1).multiply(of(v2)).toPlainString();
    }

    /** 金额乘法，结果四舍五入保留两位小数，例如 "19.9" × "3" = "59.70" */
    public static String muls(String v1, String v2) {
        return of(v1).multiply(of(v2)).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** 除法，四舍五入保留两位小数后去掉末尾的 0，例如 "10000" ÷ "100" = "100"，"1250" ÷ "100" = "12.5" */
    public static String div(String v1, String v2) {
        // A zero divisor, including a null or empty v2, throws ArithmeticException here and in
        // divs. stripTrailingZeros turns "100.00" into 1E+2, which toPlainString prints as "100".
        BigDecimal result = of(v1).divide(of(v2), 2, RoundingMode.HALF_UP).stripTrailingZeros();
        // A zero result returns "0" directly instead of depending on how a stripped zero is
        // printed.
        return result.signum() == 0 ? "0" : result.toPlainString();
    }

    /** 除法，四舍五入保留 scale 位小数，例如 divs("1999", "100", 2) = "19.99" */
    public static String divs(String v1, String v2, int scale) {
        return of(v1).divide(of(v2), scale, RoundingMode.HALF_UP).toPlainString();
    }

    /** 比较大小：v1 大于 v2 返回 1，相等返回 0，小于返回 -1 */
    public static int compareTo(String v1, String v2) {
        // Scale is ignored, so "1.0" and "1" compare equal.
        return of(v1).compareTo(of(v2));
    }

    /** 显示金额：四舍五入保留两位小数，例如 "12.5" 显示 "12.50"。不是数字时原样返回。 */
    public static String toMoney(String value) {
        try {
            // Halves round away from zero, e.g. "12.345" becomes "12.35".
            return of(value).setScale(2, RoundingMode.HALF_UP).toPlainString();
        } catch (Exception e) {
            return value;
        }
    }

    /** 精确到分：舍去分以下的部分保留两位小数，例如 "12.509" 为 "12.50"，可提现金额不会多算。不是数字时原样返回。 */
    public static String toMinute(String value) {
        try {
            // DOWN truncates toward zero, so negative values also lose their extra digits, e.g.
            // "-1.239" becomes "-1.23".
            return of(value).setScale(2, RoundingMode.DOWN).toPlainString();
        } catch (Exception e) {
            return value;
        }
    }
}
