/*
 * Passes the activity lifecycle on to a study-time tracker that a subclass may assign: it pauses
 * on pause, resumes on resume and is released on destroy. A null tracker means nothing is timed.
 */
package com.pelbelor.xxxx.aphone.common.activity;

import com.pelbelor.xxxx.aphone.util.StudyTimeUtil;

import zhl.common.base.BaseActivity;

public class StudyTimeStatisticsBaseActivity extends BaseActivity {

    protected StudyTimeUtil.StudyTimeInfo timeInfo;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timeInfo != null) {
            timeInfo.release();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (timeInfo != null) {
            timeInfo.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (timeInfo != null) {
            timeInfo.resume();
        }
    }
}
