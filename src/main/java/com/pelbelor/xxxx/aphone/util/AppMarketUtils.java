/*
 * Static helpers used across the app: manifest and build values, password encodings, toasts,
 * storage roots, a per-view double-click guard, link-data decoding and the forced-update test.
 * Most are thin wrappers over DisplayUtils, ToastUtils, OwnApplicationLike or Android APIs. Only
 * the click guard keeps state.
 */
package com.pelbelor.xxxx.aphone.util;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;
import android.util.SparseArray;

import com.pelbelor.xxxx.aphone.AppBuildConfig;
import com.pelbelor.xxxx.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.entity.ApkVersionInfoEntity;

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
        // Turns a missing value into "", so callers can compare the result without a null check.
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
                // %02x prints each byte as two hex digits, treating negative bytes as unsigned, so
                // -85 gives "ab". The 16-byte digest yields 32 characters.
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this is not expected to happen; if it does,
            // it is rethrown unchecked.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Last click time per view id, guarded by the synchronized isFastClick. Entries stay for the
     * life of the process.
     */
    private static final SparseArray<Long> lastClickTimes = new SparseArray<>();

    public static void showToast(Context context, String message) {
        // The context is not used; the message goes through ToastUtils on the main thread, as it
        // does in showMessage.
        ToastUtils.showToastOnMainThread(message);
    }

    public static void showMessage(Context context, String message) {
        ToastUtils.showToastOnMainThread(message);
    }

    public static boolean isEmpty(String text) {
        return TextUtils.isEmpty(text);
    }

    /**
     * 存储根目录，应用文件都在其下的 /jjlx 中
     */
    public static String getRootPath() {
        // All three storage-root methods return the same DisplayUtils value.
        return DisplayUtils.getStorageRoot();
    }

    public static String getStoragePath() {
        return DisplayUtils.getStorageRoot();
    }

    public static String getStorageRootPath() {
        return DisplayUtils.getStorageRoot();
    }

    public static String getAppName(Context context) {
        return OwnApplicationLike.getAppName(context);
    }

    /**
     * Whether the view with this id was clicked again within intervalMs; the click is recorded
     * either way.
     */
    public static synchronized boolean isFastClick(int viewId, long intervalMs) {
        long now = System.currentTimeMillis();
        Long last = lastClickTimes.get(viewId);
        lastClickTimes.put(viewId, now);
        // For example, with a 500 ms interval, clicks at 1000 and 1300 give true (300 < 500), and
        // a third click at 2000 gives false (700). The first click on an id always gives false.
        return last != null && now - last < intervalMs;
    }

    /**
     * The "data" parameter of a link that opens the app: URL-safe Base64 of the UTF-8 JSON text.
     */
    public static String decodeData(String data) {
        // URL-safe Base64 uses - and _ in place of + and /. Input that is not valid Base64 throws
        // IllegalArgumentException.
        return new String(Base64.decode(data, Base64.URL_SAFE | Base64.NO_WRAP), StandardCharsets.UTF_8);
    }

    /**
     * 渠道号: the build flavour.
     */
    public static String getChannelCode(Context context) {
        // Ignores the context and returns the flavour fixed at build time.
        return AppBuildConfig.FLAVOR;
    }

    public static boolean isForceUpdate(ApkVersionInfoEntity entity) {
        // Only the value 1 means forced; null, or any other value, gives false.
        return entity != null && entity.if_forced_upgrade == 1;
    }
}
