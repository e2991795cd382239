/*
 * Supplies this app's settings for the inherited crash-handling base class. A single lazily
 * created instance sets the crash-log folder under external storage, and it overrides the
 * server-upload hook with a method that writes a log line.
 */
package com.pelbelor.xxxx.aphone;

import android.os.Environment;
import android.util.Log;

import java.io.File;

/**
 * @brief: crash统计
 */

public class CrashHandler extends BaseCrashHandler {

    private CrashHandler() {
    }

    private static CrashHandler instance;

    public static CrashHandler getInstance() {
        if (instance == null) {
            instance = new CrashHandler();
        }
        return instance;
    }

    @Override
    public void initParams() {
        Log.e("************", "initParams");
        // Sets the inherited crashLogPath field to a folder named zhl_crash_log at the root of
        // external storage.
        crashLogPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "zhl_crash_log";
    }

    @Override
    public void sendCrashLogToServer(File crashFile) {
        Log.e("************", "sendCrashLogToServer");
    }
}
