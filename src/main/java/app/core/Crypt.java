/*
 * Both directions get their cipher from cipher(), which uses AES/ECB/PKCS5Padding keyed by the
 * UTF-8 bytes of the given key, or of APP_KEY when the key is null or empty. encrypt
 * Base64-encodes without line breaks; decrypt trims and decodes before decrypting.
 */
package app.core;

import android.text.TextUtils;
import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES of short texts (the bundled config.txt, the stored user token) as Base64; an empty key takes the app's own.
 * Bad input decrypts to "".
 */
public final class Crypt {
    private static final String APP_KEY = "zawa.global.2021";

    private static Cipher cipher(String key, int mode) throws Exception {
        String k = TextUtils.isEmpty(key) ? APP_KEY : key;
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        // Key bytes must number 16, 24 or 32; otherwise init throws and the caller returns an
        // empty string.
        cipher.init(mode, new SecretKeySpec(k.getBytes(StandardCharsets.UTF_8), "AES"));
        return cipher;
    }

    public static String encrypt(String key, String text) {
        // Null text encrypts to an empty string.
        if (text == null) return "";
        try {
            return Base64.encodeToString(cipher(key, Cipher.ENCRYPT_MODE).doFinal(text.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (Exception e) {
            return "";
        }
    }

    public static String decrypt(String key, String text) {
        if (TextUtils.isEmpty(text)) return "";
        try {
            return new String(cipher(key, Cipher.DECRYPT_MODE).doFinal(Base64.decode(text.trim(), Base64.NO_WRAP)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return "";
        }
    }
}
