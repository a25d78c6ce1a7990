/*
 * Turns the session user's stored gk and bgk strings into plain text with AES in ECB mode, using a
 * key built from that user's prefix and personId; it also AES-encrypts raw bytes with a key string
 * the caller supplies. encryptGk and encryptBgk both run decryptText on their field and return
 * null for a missing user, an empty field, an empty key or any exception.
 */
package com.obdenex.utils;

import android.text.TextUtils;

import app.user.LoginSession;

import com.obdenex.user.dto.UserDTO;

import java.nio.charset.StandardCharsets;
import java.security.Key;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class UserKeyCrypto {
    /**
     * ECB with PKCS5 padding, so no IV is needed, and decryptText passes null for it.
     */
    private static final String CIPHER_TRANSFORMATION = "AES/ECB/PKCS5Padding";

    private UserKeyCrypto() {
    }

    public static String encryptGk(UserDTO user) {
        if (user == null || TextUtils.isEmpty(user.gk)) {
            return null;
        }
        String key = getUserKey();
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        try {
            return decryptText(key, user.gk);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String encryptBgk(UserDTO user) {
        if (user == null || TextUtils.isEmpty(user.bgk)) {
            return null;
        }
        String key = getUserKey();
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        try {
            return decryptText(key, user.bgk);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    // 去掉结果开头的 5 个字符和结尾的 6 个字符
    public static String decryptText(String key, String text) throws Exception {
        // Passes the text's UTF-8 bytes straight to decryptAES with the UTF-8 key bytes. The
        // decrypted string must be at least 11 characters long, or substring throws, and the
        // callers catch that.
        String secret = new String(com.blankj.utilcode.util.EncryptUtils.decryptAES(text.getBytes(StandardCharsets.UTF_8), key.getBytes(StandardCharsets.UTF_8), CIPHER_TRANSFORMATION, null), StandardCharsets.UTF_8);
        return secret.substring(5, secret.length() - 6);
    }

    // 密钥 = 用户 prefix + personId 的后 8 位（不足 8 位时右侧补 0）
    private static String getUserKey() {
        UserDTO user = LoginSession.getInstance().getUser();
        if (user == null) {
            return null;
        }
        String prefix = user.prefix;
        String personId = user.personId;
        // For example, "1234567890" keeps "34567890", and "123" is padded to "12300000".
        int length = personId.length();
        if (length > 8) {
            personId = personId.substring(length - 8);
        } else if (length < 8) {
            personId = String.format("%-8s", personId).replace(' ', '0');
        }
        return prefix + personId;
    }

    public static byte[] encryptBytes(String encryptDigest, byte[] resource) throws Exception {
        if (encryptDigest == null)
            return null;
        // The key bytes come from the platform default charset. AES accepts only 16-, 24- or
        // 32-byte keys, so init throws for any other length.
        Key key = new SecretKeySpec(encryptDigest.getBytes(), "AES");
        Cipher c = Cipher.getInstance(CIPHER_TRANSFORMATION);
        c.init(Cipher.ENCRYPT_MODE, key);
        return c.doFinal(resource);
    }
}
