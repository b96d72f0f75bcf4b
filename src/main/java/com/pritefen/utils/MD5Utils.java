/*
 * Hashes text to a lowercase hexadecimal MD5 string.
 */
package com.pritefen.utils;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5
 */
public class MD5Utils {

    /**
     * UTF-8 字符串的 MD5，32 位小写十六进制，例如 "" 为 "d41d8cd98f00b204e9800998ecf8427e"。
     */
    public static String getMd5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(Charset.forName("UTF-8")));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // b & 0xff turns the signed byte into 0–255, and %02x pads to two digits. Byte
                // 0x0A prints "0a" and 0xF0 prints "f0" rather than a negative value.
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
