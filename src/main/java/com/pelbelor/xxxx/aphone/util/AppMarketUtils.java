package com.pelbelor.xxxx.aphone.util;

import android.content.Context;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import zhl.common.utils.DisplayUtils;

/**
 * App-wide helpers.
 */
public class AppMarketUtils {

    /**
     * The application meta-data "NEED_UPDATE", "" when the manifest sets none.
     */
    public static String getNeedUpdate(Context context) {
        String value = DisplayUtils.getMetaData("NEED_UPDATE", context);
        return value == null ? "" : value;
    }

    /**
     * Encodes a password for the "...encrypted" server methods. The server's scheme is not in the
     * app; this build sends the Base64 of the UTF-8 text.
     */
    public static String encrypt(String text) {
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    /**
     * Encodes a password for the password server methods. The server's scheme is not in the app;
     * this build sends the lower-case MD5 hex of the UTF-8 text.
     */
    public static String encryptPassword(String password) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(password.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
