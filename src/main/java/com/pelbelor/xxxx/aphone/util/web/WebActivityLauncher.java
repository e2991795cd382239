/*
 * Opens the first installed app from a list of package names ordered by preference, by starting
 * that app's launch intent.
 */
package com.pelbelor.xxxx.aphone.util.web;

import android.app.Activity;
import android.content.Intent;

/**
 * Opens another app for a page.
 */
public class WebActivityLauncher {

    /**
     * Starts the first of the packages that is installed; nothing happens when none is.
     */
    public static void openApps(String[] packageNames, Activity activity) {
        for (String packageName : packageNames) {
            // The intent is null when the package is missing or has no launchable activity, and
            // then the next name is tried.
            Intent intent = activity.getPackageManager().getLaunchIntentForPackage(packageName);
            if (intent != null) {
                activity.startActivity(intent);
                return;
            }
        }
    }
}
