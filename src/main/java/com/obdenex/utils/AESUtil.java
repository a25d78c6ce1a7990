/*
 * Decrypts per-user values carried in a user record with an AES key built from the session user's
 * prefix and personId. getAMapKey and getBuglyKey each take one encrypted field from the passed
 * record, build the key through getSecretKey, and decrypt. They return null when the field is
 * empty, the key cannot be built, or decryption throws. decrypt expects Base64 AES/ECB ciphertext
 * and cuts five leading and six trailing characters from the plaintext; encrypt is the byte-level
 * counterpart.
 */
package com.obdenex.utils;

import android.text.TextUtils;

import com.blankj.utilcode.util.EncryptUtils;
import com.obdenex.user.dto.UserDTO;
import com.obdenex.user.session.LoginSession;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES加密工具类
 */
public class AESUtil {

    // 加密算法
    private static final String TRANSFORMATION = "AES/ECB/PKCS5Padding";

    private AESUtil() {
    }

    public static String getAMapKey(UserDTO dto) {
        if (dto == null || TextUtils.isEmpty(dto.gk)) return null;
        String secretKey = getSecretKey();
        if(TextUtils.isEmpty(secretKey)){
            return null;
        }
        // Any exception from decryption, including a plaintext too short to trim, is printed and
        // turned into null.
        try {
            String ak = AESUtil.decrypt(secretKey, dto.gk);
            return ak;
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }


    public static String getBuglyKey(UserDTO dto) {
        if (dto == null || TextUtils.isEmpty(dto.bgk)) return null;
        String secretKey = getSecretKey();
        if(TextUtils.isEmpty(secretKey)){
            return null;
        }
        try {
            String ak = AESUtil.decrypt(secretKey, dto.bgk);
            return ak;
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }

    private static String getSecretKey(){
        // Takes the session's cached user, not the record passed to the public getters, so the key
        // always comes from the logged-in user.
        UserDTO dto = LoginSession.getInstance().getUser();
        if(dto == null){
            return null;
        }
        String prefix = dto.prefix;
        String id = dto.personId;
        // Makes the id exactly eight characters: "1234567890" keeps its last eight, "34567890";
        // "12345" is left-justified to "12345   " and the spaces become zeros, "12345000".
        int length = id.length();
        if(length>8){
            id = id.substring(length-8);
        }else if(length<8){
            id = String.format("%-8s",id).replace(' ','0');
        }
        return prefix+id;
    }

    /**
     * AES加密
     *
     * @param secretKey
     * @param content
     * @return
     * @throws Exception
     */
    public static byte[] encrypt(String secretKey, byte[] content)
            throws Exception {
        // 密钥为null 返回null
        if (secretKey == null) {
            return null;
        }
        // 创建密码器
        SecretKeySpec secretKeySpec=new SecretKeySpec(secretKey.getBytes(),"AES");
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        // The key string's default-charset bytes are used as the key as they are, so their count
        // must be 16, 24 or 32 or init throws.
        cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec);
        return cipher.doFinal(content);
    }

    /**
     * 利用AES算法进行解密
     *
     * @param secretKey
     * @param content
     * @return 明文
     */
    public static String decrypt(String secretKey, String content) throws Exception {

        // decryptBase64AES Base64-decodes the content and then decrypts it; the null argument is
        // the IV, which ECB mode does not use.
        byte[] result = EncryptUtils.decryptBase64AES(content.getBytes(StandardCharsets.UTF_8), secretKey.getBytes(StandardCharsets.UTF_8), TRANSFORMATION, null);

        String key = new String(result, StandardCharsets.UTF_8);
        // Drops five characters from the front and six from the end; a plaintext shorter than
        // eleven characters makes substring throw.
        key = key.substring(5, key.length() - 6);
        return key;
    }

}
