/*
 * Encrypts strings with AES in CBC mode with PKCS5 padding and Base64-encodes the cipher bytes;
 * decrypt reverses that. The one-argument encrypt delegates with the static AES_KEY and AES_VI.
 * decrypt takes its key and IV explicitly and builds its IV parameters through generateIV, while
 * encrypt passes an IvParameterSpec directly.
 */
package com.velbevo.hkdanbing.utils.aes;

import java.security.AlgorithmParameters;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AESUtil {

    /**
     * Public, non-final statics: any assignment changes what encrypt(content) uses on every later
     * call.
     */
    public static String AES_KEY = "AES_KEY_PLACEHLD";
    public static String AES_VI = "AES_IV_PLACEHOLD";

    public static String KEY_ALGORITHM = "AES";
    public static String algorithmStr = "AES/CBC/PKCS5Padding";

    public static String encrypt(String content) {
        return encrypt(content, AES_KEY, AES_VI);
    }

    public static String encrypt(String content, String Key, String ivStr) {
        try {
            Cipher cipher = Cipher.getInstance(algorithmStr);
            // Key bytes come from the default charset. AES needs 16, 24 or 32 of them and the IV
            // exactly 16, otherwise init throws and the catch below returns the input.
            byte[] raw = Key.getBytes();
            SecretKeySpec keySpec = new SecretKeySpec(raw, KEY_ALGORITHM);

            IvParameterSpec iv = new IvParameterSpec(ivStr.getBytes());
            cipher.init(Cipher.ENCRYPT_MODE, keySpec, iv);
            // PKCS5 pads to 16-byte blocks, so a 5-byte input gives 16 cipher bytes, which become
            // 24 Base64 characters.
            byte[] encrypted = cipher.doFinal(content.getBytes());
            return Base64Util.encode(encrypted);//此处使用Base64做转码
        } catch (Exception e) {
            // Any exception yields the plaintext exactly as given.
            return content;
        }
    }

    public static String decrypt(String content, String aesKey, String iv) {
        try {
            byte[] encrypted = Base64Util.decode(content);
            Cipher cipher = Cipher.getInstance(algorithmStr);
            SecretKeySpec keyspec = new SecretKeySpec(aesKey.getBytes(), KEY_ALGORITHM);
            AlgorithmParameters stringParameter = generateIV(iv.getBytes());
            cipher.init(Cipher.DECRYPT_MODE, keyspec, stringParameter);
            byte[] original = cipher.doFinal(encrypted);
            String originalString = new String(original);
            return originalString;
        } catch (Exception e1) {
            // Bad Base64, a wrong key or IV length, or a padding mismatch all end here with null.
            return null;
        }
    }

    /**
     * Wraps raw IV bytes as AES AlgorithmParameters for Cipher.init in decrypt.
     */
    public static AlgorithmParameters generateIV(byte[] iv) throws Exception {
        AlgorithmParameters params = AlgorithmParameters.getInstance("AES");
        params.init(new IvParameterSpec(iv));
        return params;
    }
}
