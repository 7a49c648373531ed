/*
 * Hashes text with the platform's MD5 digest and formats the result through StringHelper.
 */
package com.drareza.app.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class AppMD5Util {

    /**
     * MD5 of the UTF-8 bytes of s, as 32 lower-case hex digits.
     */
    public static String getMD5(String s) {
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            return StringHelper.toHexString(md5.digest(s.getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            // Java platforms are required to offer MD5, so this rethrow is not expected to run.
            throw new IllegalStateException(e);
        }
    }
}
