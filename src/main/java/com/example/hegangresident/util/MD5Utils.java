/*
 * Turns a string into the lower-case hex text of the MD5 digest of its UTF-8 bytes.
 */
package com.example.hegangresident.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Utils {

    /**
     * MD5 of the UTF-8 bytes, as 32 lower-case hex digits.
     */
    public static String toMD5(String text) throws NoSuchAlgorithmException {
        MessageDigest digest = MessageDigest.getInstance("MD5");
        byte[] bytes = digest.digest(text.getBytes(StandardCharsets.UTF_8));
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            // The & 0xff turns a negative byte into 0 to 255, so -1 prints "ff", and %02x pads, so
            // 10 prints "0a"; each byte gives two digits.
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }
}
