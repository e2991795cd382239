/*
 * Offers patch-check calls for app start, resume and stop, all of which do nothing.
 */
package com.pelbelor.xxxx.aphone.util.hoxfix;

/**
 * Hot-fix patch checks. This build has no patch source, so there is never a patch to load.
 */
public class HotfixManager {

    public static void checkForPatch() {
    }

    public static void onResumeCheck() {
    }

    public static void onStopCheck() {
    }
}
