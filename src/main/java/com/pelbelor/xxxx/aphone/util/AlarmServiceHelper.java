/*
 * Starts a service and keeps restarting it with a repeating alarm, and also undoes both. The start
 * and stop paths build the same explicit Intent, with component cls and action set to the class
 * name, and both use request code 0. This lets the PendingIntent made in stopRepeatingService
 * match the one the alarm holds, so cancel removes it. isServiceRunning gates both paths: start
 * does nothing if the service is already listed, and stop calls stopService only when it is
 * listed.
 */
package com.pelbelor.xxxx.aphone.util;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.SystemClock;

import java.util.List;

public class AlarmServiceHelper {

    /**
     * 判断服务是否开启
     */
    public static boolean isServiceRunning(Context context, Class<?> cls) {
        // Returns false when the reported list is null or empty; otherwise returns true at the
        // first entry whose component class name equals cls.getName().
        boolean isRunning = false;
        ActivityManager activityManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningServiceInfo> serviceList = activityManager
                .getRunningServices(Integer.MAX_VALUE);
        if (serviceList == null || serviceList.size() == 0) {
            return false;
        }
        int i;
        for (i = 0; i < serviceList.size(); i++) {
            if (serviceList.get(i).service.getClassName().equals(cls.getName())) {
                isRunning = true;
                break;
            }
        }
        return isRunning;
    }

    /**
     * 服务未运行时启动服务，并设置按间隔重复启动的闹钟
     */
    public static void startRepeatingService(Context context, int intervalInSeconds, Class<?> cls) {
        AlarmManager alarmManager = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(context, cls);
        // PendingIntent matching compares action and component, so this action must stay identical
        // to the one set in stopRepeatingService.
        intent.setAction(cls.getName());
        if (!isServiceRunning(context, cls)) {
            context.startService(intent);
            PendingIntent pIntent = null;
            // From Android 12 (S) a PendingIntent needs an explicit mutability flag;
            // FLAG_UPDATE_CURRENT reuses any existing one for this Intent and request code.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                pIntent = PendingIntent.getService(context, 0, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            }else{
                pIntent = PendingIntent.getService(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            }
            // The first trigger is now, right after the direct startService. The interval is
            // converted to milliseconds, so 300 seconds gives 300000. ELAPSED_REALTIME alarms do
            // not wake a sleeping device.
            alarmManager.setRepeating(AlarmManager.ELAPSED_REALTIME,
                    SystemClock.elapsedRealtime(), (intervalInSeconds * 1000),
                    pIntent);
        }
    }

    /**
     * 取消重复闹钟，并停止正在运行的服务
     */
    public static void stopRepeatingService(Context context, Class<?> cls) {
        AlarmManager alarmManager = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(context, cls);
        intent.setAction(cls.getName());
        PendingIntent pIntent = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pIntent = PendingIntent.getService(context, 0, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        }else{
            pIntent = PendingIntent.getService(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }
        // The alarm is cancelled before the service is stopped, so it cannot start the service
        // again afterwards.
        alarmManager.cancel(pIntent);
        // Failures in the running check or in stopService are printed and never reach the caller.
        try {

            boolean running = isServiceRunning(context, cls);
            if (running) {
                context.stopService(new Intent(context, cls));
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
    }
}
