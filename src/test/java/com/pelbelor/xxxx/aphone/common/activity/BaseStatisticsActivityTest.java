/*
 * Checks two behaviours of the statistics base activities under Robolectric. A pending downloaded
 * APK must trigger an install intent only when the app returns from the background, and the study
 * timer must count only resumed time. The first test drives a BaseStatisticsActivity through
 * lifecycle steps while it sets the stored apk_downloaded flag and the power manager's interactive
 * state. The second advances the shadow system clock between pause and resume.
 */
package com.pelbelor.xxxx.aphone.common.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.PowerManager;

import com.pelbelor.xxxx.aphone.util.StudyTimeUtil;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSystemClock;

import zhl.common.utils.PreferenceUtils;

@RunWith(RobolectricTestRunner.class)
public class BaseStatisticsActivityTest {

    /**
     * Test subclass that installs a fresh StudyTimeInfo once the base onCreate has run, so the
     * test has a timer to read back through timeInfo.
     */
    public static class TimedActivity extends StudyTimeStatisticsBaseActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            timeInfo = new StudyTimeUtil.StudyTimeInfo();
        }
    }

    @Test
    public void downloadedApkIsInstalledOnlyWhenTheAppComesToTheFront() {
        Application app = RuntimeEnvironment.getApplication();
        // isAlive is static and outlives a single test, so it is reset here to mark the app as
        // coming from the background before the first setup.
        BaseStatisticsActivity.isAlive = false;
        PreferenceUtils.putBoolean(app, "apk_downloaded", true);
        ActivityController<BaseStatisticsActivity> controller =
                Robolectric.buildActivity(BaseStatisticsActivity.class).setup();
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("com.pelbelor.sz.jilinxx.aphone.fileprovider", install.getData().getAuthority());
        assertTrue(install.getData().getPath().endsWith("/jjlx/apk/zhlshubadou.apk"));
        // The flag is read with a default of true, so false proves the activity cleared it rather
        // than the key simply being absent.
        assertFalse(PreferenceUtils.getBoolean(app, "apk_downloaded", true));

        // Stopped while the app stays in front: no new install on return.
        PreferenceUtils.putBoolean(app, "apk_downloaded", true);
        // A full stop and restart while the screen stays interactive; isAlive remains true, so the
        // flag set again above must not produce an install.
        controller.pause().stop().restart().start().resume();
        assertTrue(BaseStatisticsActivity.isAlive);
        assertNull(shadowOf(app).getNextStartedActivity());

        // Screen off counts as background: the return installs.
        shadowOf((PowerManager) app.getSystemService(Context.POWER_SERVICE)).setIsInteractive(false);
        // With the screen not interactive, stopping counts as the app leaving the front.
        controller.pause().stop();
        assertFalse(BaseStatisticsActivity.isAlive);
        controller.restart().start().resume();
        assertEquals(Intent.ACTION_VIEW, shadowOf(app).getNextStartedActivity().getAction());
    }

    @Test
    public void studyTimerCountsOnlyWhileTheScreenIsResumed() {
        ActivityController<TimedActivity> controller = Robolectric.buildActivity(TimedActivity.class).setup();
        StudyTimeUtil.StudyTimeInfo timer = controller.get().timeInfo;
        // Timeline: 3 s resumed, 5 s paused, 2 s resumed, then 4 s after destroy; only 3 + 2 = 5 s
        // should be counted.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(3));
        controller.pause();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(5));
        controller.resume();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        controller.pause().stop().destroy();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(4));
        // 3 s + 2 s resumed; the lifecycle steps themselves take a few frames of the clock.
        long counted = timer.getStudyTime();
        // The 500 ms margin allows for lifecycle frames while still ruling out the 5 s paused span
        // and the 4 s after destroy.
        assertTrue(String.valueOf(counted), counted >= 5000 && counted < 5500);
    }
}
