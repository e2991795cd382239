/*
 * Gives callers the reader helper's calls with no effect: init, the constructor, clearData and
 * release do nothing, and isLoggedIn always returns false.
 */
package com.pelbelor.xxxx.aphone.util;

import android.app.Activity;
import android.app.Application;

/**
 * Wrapper of the textbook-reader SDK, which this build does not have: nothing is logged in to it
 * and it keeps no data.
 */
public class RJReaderHelper {

    public static void init(Application application) {
    }

    public RJReaderHelper(Activity activity) {
    }

    public void clearData() {
    }

    public void release() {
    }

    public boolean isLoggedIn() {
        return false;
    }
}
