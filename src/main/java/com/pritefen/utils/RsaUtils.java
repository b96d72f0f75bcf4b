/*
 * Encrypts short text with an embedded RSA public key and returns Base64 text for a request field.
 */
package com.pritefen.utils;

import android.util.Base64;

import java.nio.charset.Charset;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA 加密手机号、银行卡号后再发给后台（后台持有私钥解密）。
 */
public class RsaUtils {

    /** 公钥（X.509，Base64） */
    private static final String PUBLIC_KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCJGQ/RJ5wbM8+Opz5jsIg8UZFm7fsCb0W8kkBveBzMiCJPTKcgqr6n3ahRG89OTv6eNODgdP/H5D4kboSqu8BtR7N3vpmlgINGk71u8eccCU2xaMfObf4PEPmNrn9NPwZPiBGTs0lgJexoVCLbdVf3EUXznSUF6f7h/tfRQCAkCQIDAQAB";

    /**
     * 用 "RSA/ECB/PKCS1Padding" 加密 text 的 UTF-8 字节，结果 Base64（NO_WRAP）。
     * 同一号码每次加密结果不同（PKCS1 随机填充）。
     */
    public static String getEncryptPhoneString(String text) {
        try {
            // The key is parsed on every call. The stored Base64 is an X.509 SubjectPublicKeyInfo,
            // which is the format X509EncodedKeySpec expects.
            PublicKey key = KeyFactory.getInstance("RSA")
                    .generatePublic(new X509EncodedKeySpec(Base64.decode(PUBLIC_KEY, Base64.DEFAULT)));
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key);
            // PKCS#1 v1.5 padding limits input to the key's byte length minus 11, so longer text
            // makes doFinal throw.
            byte[] encrypted = cipher.doFinal(text.getBytes(Charset.forName("UTF-8")));
            return Base64.encodeToString(encrypted, Base64.NO_WRAP);
        } catch (Exception e) {
            throw new IllegalStateException("RSA encrypt failed", e);
        }
    }
}
