package com.pelbelor.xxxx.aphone.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import zhl.common.oauth.OauthApplicationLike;

public class ClipboardUtils {
    /**
     * Uses the application context, so callers need no Context. label becomes the clip label and
     * text the copied text.
     */
    public static void copyToClipboard(String label, String text) {
        ClipboardManager clipboard = (ClipboardManager) OauthApplicationLike.getOauthApplicationContext().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText(label, text);
        clipboard.setPrimaryClip(clip);
    }
}
