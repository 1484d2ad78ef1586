package com.nornerix.microbanking.utility;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts the stored mPIN with the scheme QRSupportingActivity.decrypt reads: AES/CBC/PKCS5,
 * the client id doubled and cut to 16 characters as both key and IV, Base64 text.
 */
public class AESHelper {

    private static Cipher cipher(int mode) throws Exception {
        String key = Constant.CLIENT_ID + Constant.CLIENT_ID;
        byte[] keyBytes = key.substring(0, 16).getBytes(StandardCharsets.UTF_8);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING");
        cipher.init(mode, new SecretKeySpec(keyBytes, "AES"), new IvParameterSpec(keyBytes));
        return cipher;
    }

    public static String encrypt(String plainText) throws Exception {
        byte[] encrypted = cipher(Cipher.ENCRYPT_MODE).doFinal(plainText.getBytes(StandardCharsets.UTF_8));
        return Base64.encodeToString(encrypted, Base64.NO_WRAP);
    }

    public static String decrypt(String encryptedText) throws Exception {
        byte[] decrypted = cipher(Cipher.DECRYPT_MODE).doFinal(Base64.decode(encryptedText, Base64.DEFAULT));
        return new String(decrypted, StandardCharsets.UTF_8);
    }
}
