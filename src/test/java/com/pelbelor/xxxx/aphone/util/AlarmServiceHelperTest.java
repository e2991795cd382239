/*
 * Checks AlarmServiceHelper against Robolectric's alarm, activity and application shadows.
 * Starting a service also schedules a repeating alarm, and running state is read from
 * ActivityManager's running-service list. Stopping cancels the alarm and stops the service.
 * CheckService is a minimal Service, so the helper has a real class to start, look up and stop.
 */
package com.pelbelor.xxxx.aphone.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

@RunWith(RobolectricTestRunner.class)
public class AlarmServiceHelperTest {

    /**
     * Returning null from onBind means the service cannot be bound; it only exists to be started
     * and stopped.
     */
    public static class CheckService extends Service {
        @Override
        public IBinder onBind(Intent intent) {
            return null;
        }
    }

    @Test
    public void startsTheServiceWithARepeatingAlarmAndStopsBoth() {
        Application app = RuntimeEnvironment.getApplication();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));

        // The shadow ActivityManager lists no running services at first.
        assertFalse(AlarmServiceHelper.isServiceRunning(app, CheckService.class));
        // 60 is in seconds, as the 60000 ms interval below shows.
        AlarmServiceHelper.startRepeatingService(app, 60, CheckService.class);
        Intent started = shadowOf(app).getNextStartedService();
        // The started intent's action is the service class name.
        assertEquals(CheckService.class.getName(), started.getAction());
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        assertEquals(60000L, alarm.getIntervalMs());
        // An ELAPSED_REALTIME alarm does not wake the device.
        assertEquals(AlarmManager.ELAPSED_REALTIME, alarm.getType());

        ActivityManager.RunningServiceInfo info = new ActivityManager.RunningServiceInfo();
        info.service = new ComponentName(app, CheckService.class);
        // The helper sees the service as running only because this list names its component.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE))
                .setServices(Collections.singletonList(info));
        assertTrue(AlarmServiceHelper.isServiceRunning(app, CheckService.class));

        AlarmServiceHelper.stopRepeatingService(app, CheckService.class);
        // Stopping cancels the repeating alarm and stops the service itself.
        assertNull(alarms.peekNextScheduledAlarm());
        assertEquals(CheckService.class.getName(),
                shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }
}
