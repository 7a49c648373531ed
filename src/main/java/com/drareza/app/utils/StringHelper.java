/*
 * Converts between byte arrays and hex text; AppMD5Util uses it to format digests.
 */
package com.drareza.app.utils;

/**
 * Bytes to and from hexadecimal text.
 */
public class StringHelper {

    private static final char[] HEX = "0123456789abcdef".toCharArray();

    /**
     * Two lower-case hex digits per byte.
     */
    public static String toHexString(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // The & 0xf masks sign extension, so byte -1 gives "ff" instead of a negative index.
            sb.append(HEX[(b >> 4) & 0xf]).append(HEX[b & 0xf]);
        }
        return sb.toString();
    }

    /**
     * Reads hex digits of either case, two per byte.
     */
    public static byte[] fromHexString(String hex) {
        // The length is halved by integer division, so an odd trailing digit is ignored.
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) ((Character.digit(hex.charAt(2 * i), 16) << 4) | Character.digit(hex.charAt(2 * i + 1), 16));
        }
        return bytes;
    }
}
