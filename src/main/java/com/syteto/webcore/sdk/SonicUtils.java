package com.syteto.webcore.sdk;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public class SonicUtils {

    /**
     * Lower-case hex MD5 of the string; the session id of a url. Returns "" when it cannot be
     * computed.
     */
    public static String getMD5(String content) {
        if (content == null) {
            return "";
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(content.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                sb.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
