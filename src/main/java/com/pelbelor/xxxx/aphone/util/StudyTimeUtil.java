/*
 * Adds up the milliseconds a screen spends resumed, using SystemClock.elapsedRealtime so that
 * changes to the wall clock do not skew the total.
 */
package com.pelbelor.xxxx.aphone.util;

import android.os.SystemClock;

/**
 * Study-time counting for the app's screens.
 */
public class StudyTimeUtil {

    /**
     * Time studied on one screen: it counts while resumed, stops while paused, and counts no more
     * once released.
     */
    public static class StudyTimeInfo {

        private long studyTime;
        /**
         * -1 means not running; a second resume while running keeps the first start time, so no
         * stretch is counted twice.
         */
        private long resumedAt = -1;
        private boolean released;

        public void resume() {
            if (!released && resumedAt < 0) {
                resumedAt = SystemClock.elapsedRealtime();
            }
        }

        public void pause() {
            if (resumedAt >= 0) {
                studyTime += SystemClock.elapsedRealtime() - resumedAt;
                resumedAt = -1;
            }
        }

        public void release() {
            // Pausing first banks the running stretch; after that, released makes resume refuse to
            // start counting again.
            pause();
            released = true;
        }

        /**
         * Milliseconds counted so far.
         */
        public long getStudyTime() {
            return studyTime;
        }
    }
}
