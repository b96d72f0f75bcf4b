/*
 * Checks bank card numbers with the Luhn checksum.
 */
package com.pritefen.utils;

/**
 * 银行卡号校验
 */
public class BankUtils {

    /**
     * Luhn 校验：从右往左，偶数位乘 2（大于 9 减 9），各位相加后能被 10 整除即为有效卡号。
     * 空串或含非数字字符时返回 false。
     */
    public static boolean luhmCheck(String cardNo) {
        // Besides being all digits, the number must be 12 to 19 digits long; null also fails.
        if (cardNo == null || !cardNo.matches("\\d{12,19}")) {
            return false;
        }
        int sum = 0;
        for (int i = cardNo.length() - 1, n = 0; i >= 0; i--, n++) {
            int d = cardNo.charAt(i) - '0';
            // n counts from the rightmost digit, so every second digit from the right is doubled.
            // Example: "4111111111111111" sums to 8 + 14 + 8 = 30 and is valid.
            if (n % 2 == 1) {
                d *= 2;
                if (d > 9) d -= 9;
            }
            sum += d;
        }
        return sum % 10 == 0;
    }
}
