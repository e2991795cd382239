/*
 * A subclass supplies initParams, which has to set crashLogPath, and sendCrashLogToServer. init
 * installs the handler process-wide and keeps the handler it replaces. uncaughtException writes
 * the thread name and stack trace to a file named by the current time in milliseconds, passes that
 * file on, then forwards the crash to the kept handler.
 */
package com.pelbelor.xxxx.aphone;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;

/**
 * Catches uncaught exceptions: writes each crash to a log file under crashLogPath, hands the file
 * to sendCrashLogToServer, then lets the previous handler end the process.
 */
public abstract class BaseCrashHandler implements Thread.UncaughtExceptionHandler {

    protected String crashLogPath;
    private Thread.UncaughtExceptionHandler defaultHandler;

    public abstract void initParams();

    public abstract void sendCrashLogToServer(File crashFile);

    public void init(Context context) {
        // initParams runs first, so crashLogPath is set before this handler can receive a crash; a
        // null path makes the File constructor throw, and that is caught below.
        initParams();
        // A second init keeps the handler found first, so a crash is never handed back to itself.
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        if (current != this) {
            defaultHandler = current;
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        try {
            File dir = new File(crashLogPath);
            dir.mkdirs();
            File crashFile = new File(dir, "crash_" + System.currentTimeMillis() + ".log");
            try (PrintWriter out = new PrintWriter(new FileWriter(crashFile))) {
                out.println("thread: " + thread.getName());
                ex.printStackTrace(out);
            }
            sendCrashLogToServer(crashFile);
        } catch (Exception e) {
            // Any failure while writing or sending is only logged, so the crash still reaches the
            // previous handler below.
            Log.e("BaseCrashHandler", "cannot write crash log", e);
        }
        // When there was no earlier handler, nothing more is done here.
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, ex);
        }
    }
}
