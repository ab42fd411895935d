/*
 * Decrypts Base64 text from a QR code with a fixed AES key and IV, giving back the UTF-8 plain
 * text or null. The lazily created singleton holds no state, and each call builds its own Cipher,
 * so calls share no cipher state.
 */
package com.zalnetro.cf.utils;

import android.util.Base64;

import java.nio.charset.Charset;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * 二维码内容的 AES 解密。
 * 格式：明文(UTF-8 的 JSON，如 {"type":0,"id":"12"})用 AES/CBC/PKCS5Padding 加密，
 * 密钥为 KEY 的 UTF-8 字节(16 字节，AES-128)，IV 为 IV 的 UTF-8 字节，密文以标准 Base64(不换行)作为二维码文字。
 * 生成二维码的一方(服务器)须按同样格式加密。
 */
public class AESOperator {

    private static final String KEY = "cfQrCodeKey2019!";
    private static final String IV = "cfQrCodeIv201907";
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    private static AESOperator instance;

    private AESOperator() {
    }

    public static synchronized AESOperator getInstance() {
        if (instance == null) {
            instance = new AESOperator();
        }
        return instance;
    }

    /**
     * 解密二维码文字，不是本应用的二维码(不是 Base64、密钥不符或为 null)时返回 null
     */
    public String decrypt(String text) {
        if (text == null) {
            return null;
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(KEY.getBytes(UTF_8), "AES"),
                    new IvParameterSpec(IV.getBytes(UTF_8)));
            // Base64.decode throws IllegalArgumentException on bad input, and doFinal throws on a
            // wrong key, bad padding or a length that is not a whole number of 16-byte blocks.
            byte[] plain = cipher.doFinal(Base64.decode(text, Base64.DEFAULT));
            return new String(plain, UTF_8);
        } catch (Exception e) {
            // Every such failure becomes null rather than an exception, so callers only test the
            // result.
            return null;
        }
    }
}
