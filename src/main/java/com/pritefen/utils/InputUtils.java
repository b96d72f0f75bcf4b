/*
 * Validates Chinese resident ID numbers by format and, for 18-character numbers, by a weighted
 * checksum.
 */
package com.pritefen.utils;

/**
 * 输入校验
 */
public class InputUtils {

    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] CHECK_CODES = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    /**
     * 身份证号校验：15 位纯数字（老证），或 18 位且出生日期合理、末位校验码正确（末位 x 不分大小写）。
     */
    public static boolean isIDCard(String id) {
        if (id == null) {
            return false;
        }
        id = id.trim().toUpperCase();
        if (id.matches("\\d{15}")) {
            return true;
        }
        if (!id.matches("\\d{6}(18|19|20)\\d{2}(0[1-9]|1[0-2])(0[1-9]|[12]\\d|3[01])\\d{3}[\\dX]")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * WEIGHTS[i];
        }
        // Each of the first 17 digits is multiplied by its weight. The sum mod 11 indexes
        // CHECK_CODES, so a remainder of 2 requires X as the last character.
        return CHECK_CODES[sum % 11] == id.charAt(17);
    }
}
