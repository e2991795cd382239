/*
 * init has an empty body, so calling it at any time has no effect.
 */
package com.pelbelor.xxxx.aphone.util;

import android.content.Context;

/**
 * Start-up work that needs no user consent; nothing in this build needs it.
 */
public class InitUtil {

    public static void init(Context context) {
    }
}
