package com.pelbelor.xxxx.aphone.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import zhl.common.oauth.OauthApplicationLike;

public class ClipboardUtils {
    /**
     * Uses the application context, so callers need no Context. flag becomes the clip label and
     * info the copied text.
     */
    public static void copyToClipboard(String flag, String info) {
        ClipboardManager clipboard = (ClipboardManager) OauthApplicationLike.getOauthApplicationContext().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText(flag, info);
        clipboard.setPrimaryClip(clip);
    }
}
