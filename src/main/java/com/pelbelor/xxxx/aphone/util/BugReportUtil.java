/*
 * init has an empty body, so calling it has no effect.
 */
package com.pelbelor.xxxx.aphone.util;

import android.content.Context;

/**
 * Crash-report SDK start-up. This build has no crash-report SDK; CrashHandler keeps crash logs.
 */
public class BugReportUtil {

    public static void init(Context context) {
    }
}
