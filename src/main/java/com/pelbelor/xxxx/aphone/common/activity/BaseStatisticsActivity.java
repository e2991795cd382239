/*
 * Tracks, in a static flag shared by every activity built on this class, whether the app is in the
 * foreground. Each create or resume sets the flag, and only a switch from false to true checks a
 * preference for a downloaded APK and starts its install. onStop works the flag out again from the
 * running processes and the screen state, so a move between two activities of the app does not
 * count as leaving. Hotfix checks run on resume and stop.
 */
package com.pelbelor.xxxx.aphone.common.activity;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Bundle;
import android.os.PowerManager;

import com.pelbelor.xxxx.aphone.service.ApkUpdateService;
import com.pelbelor.xxxx.aphone.util.hoxfix.HotfixManager;

import java.util.List;

import zhl.common.utils.PreferenceUtils;
import zhl.common.utils.LogUtils;

public class BaseStatisticsActivity extends StudyTimeStatisticsBaseActivity {

    private PowerManager powerManager;
    /**
     * Static, so all instances share one value: true from the first create or resume after a
     * background period until an onStop finds the app gone or the screen off.
     */
    public static boolean isAlive = false;
    //包名
    private String packageName;


    /**
     * App是否正在前台运行
     */
    private boolean isAppOnForeground() {
        // Looks for a running process whose name equals the cached package name and whose
        // importance is FOREGROUND; a null process list counts as background.
        ActivityManager activityManager = (ActivityManager) getApplicationContext().getSystemService(ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
        if (appProcesses == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            // The name of the process that this object is associated with.
            if (appProcess.processName.equals(packageName) && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {

                return true;
            }
        }
        return false;
    }

    private void setAlive() {

        // Acts only on a false-to-true change, so the install check runs once per return to the
        // foreground, not on every activity resume.
        if (!isAlive){
            isAlive = true;
            LogUtils.d("StatisticsUtil","进入前台");
            String CAN_INSTALL = "apk_downloaded";
            boolean canInstall =PreferenceUtils.getBoolean( mContext,  CAN_INSTALL, false);
            if (canInstall){   //说明APK安装包已下载好可以安装了
                // The flag is cleared before installApk is called, so the install is started at
                // most once for each time the flag is set.
                PreferenceUtils.putBoolean( mContext,CAN_INSTALL,false);
                ApkUpdateService.installApk(mContext);
                LogUtils.d("StatisticsUtil","进入前台 安装");
            }
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //初始化获取包名
        if (packageName==null) {
            packageName = getApplicationContext().getPackageName();
        }
        //初始化获取powerManager
        if(powerManager ==null) {
            // onStop calls powerManager without a null check, so it relies on onCreate having set
            // it here.
            powerManager = (PowerManager)getApplication().getSystemService(Context.POWER_SERVICE);
        }
        setAlive();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        setAlive();
        HotfixManager.onResumeCheck();
    }
    @Override
    public void onStop() {
        //程序过渡到后台 或者 因为是没来的及运行就又出现了别的程序 后台运行完呢 又恢复到了该页面
        isAlive = isAppOnForeground();
        if (!isAlive){
            LogUtils.d("StatisticsUtil","进入后台");
        }
        // 先判断是否锁屏
        // 锁屏则将isAlive赋值为false
        if (!powerManager.isScreenOn() && isAlive){
            LogUtils.d("StatisticsUtil","锁屏进入后台");
            isAlive = false;
        }
        HotfixManager.onStopCheck();
        super.onStop();
    }
}
