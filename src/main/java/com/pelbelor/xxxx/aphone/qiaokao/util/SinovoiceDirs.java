/*
 * Holds the handwriting-engine constants and resolves directories under the app directory that
 * AppDirs provides. Each getter builds its path, creates any missing directories with mkdirs, and
 * returns the File without checking whether creation succeeded.
 */
package com.pelbelor.xxxx.aphone.qiaokao.util;

import android.content.Context;

import com.pelbelor.xxxx.aphone.util.AppDirs;

import java.io.File;

/**
 * sinovoice 相关目录
 */
public class SinovoiceDirs {

    //手写引擎名
    public static final String HANDWRITING_ENGINE_NAME = "hwr.local.freestylus.v7";
    public static final String SINOVOICE_APP_KEY = "YOUR_SINOVOICE_APP_KEY";
    public static final String SINOVOICE_APP_ID = "YOUR_SINOVOICE_APP_ID";

    public static File getDataDir(Context context) {
        File dir = new File(AppDirs.getAppDir(context), "sinovoice/data");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    public static File getHandDataDir(Context context) {
        // This path sits inside getDataDir's path, so creating it with mkdirs also creates the
        // data directory.
        File dir = new File(AppDirs.getAppDir(context), "sinovoice/data/hand");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    public static File getLogDir(Context context) {
        File dir = new File(AppDirs.getAppDir(context), "sinovoice/log");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }


}
