/*
 * Floors a decimal string to an int using BigDecimal.
 */
package com.pritefen.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 数值
 */
public class MathUtils {

    /** 向下取整，例如 "12.8" 为 12，"-1.5" 为 -2 */
    public static int getIntLower(String value) {
        // trim() allows surrounding spaces; non-numeric text throws NumberFormatException.
        return new BigDecimal(value.trim()).setScale(0, RoundingMode.FLOOR).intValue();
    }
}
