/*
 * Encrypts strings with DES in CBC mode with PKCS5 padding and writes the result as upper-case
 * hex; desDecrypt reverses that. Both directions build the key and IV from the same two fields, so
 * those fields must stay the same for decrypt to undo encrypt.
 */
package com.drareza.app.utils;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class EncryptHelper {
    private static String strKey = "YOUR_KEY";
    private static String strParam = "YOUR_IV_";

    public static String desEncrypt(String value) throws Exception {

        // Null or empty input returns null rather than an encrypted empty string.
        if (value == null || value.length() == 0) return null;

        Cipher cp = Cipher.getInstance("DES/CBC/PKCS5Padding");
        // DESKeySpec uses the first 8 key bytes, and the IV must be exactly 8 bytes.
        DESKeySpec dks = new DESKeySpec(strKey.getBytes("UTF-8"));
        SecretKeyFactory skf = SecretKeyFactory.getInstance("DES");
        SecretKey key = skf.generateSecret(dks);
        IvParameterSpec iv = new IvParameterSpec(strParam.getBytes("UTF-8"));

        cp.init(Cipher.ENCRYPT_MODE, key, iv);
        // Padding rounds up to the next multiple of 8 bytes: 5 input bytes become 8 (16 hex
        // chars), and 8 bytes become 16 (32 hex chars).
        byte[] encryptedData = cp.doFinal(value.getBytes("UTF-8"));
        String encryptedString = StringHelper.toHexString(encryptedData);

        return encryptedString.toUpperCase();
    }

    public static String desDecrypt(String value) throws Exception {
        if (value == null || value.length() == 0) return null;

        byte[] encryptedData = StringHelper.fromHexString(value);

        Cipher cp = Cipher.getInstance("DES/CBC/PKCS5Padding");
        DESKeySpec dks = new DESKeySpec(strKey.getBytes("UTF-8"));
        SecretKeyFactory skf = SecretKeyFactory.getInstance("DES");
        SecretKey key = skf.generateSecret(dks);
        IvParameterSpec iv = new IvParameterSpec(strParam.getBytes("UTF-8"));

        cp.init(Cipher.DECRYPT_MODE, key, iv);
        byte[] result = cp.doFinal(encryptedData);

        // The plaintext bytes are decoded with the platform default charset.
        return new String(result);
    }
}
