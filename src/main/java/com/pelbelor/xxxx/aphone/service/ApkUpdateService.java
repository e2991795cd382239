/*
 * The service refuses binding, so it runs only when started. installApk opens the system installer
 * on an update already saved under the storage root; it only builds and fires the install intent.
 */
package com.pelbelor.xxxx.aphone.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.IBinder;

import androidx.core.content.FileProvider;

import com.pelbelor.xxxx.aphone.util.AppMarketUtils;

import java.io.File;

/**
 * The app's update service (started repeatedly through AlarmServiceHelper); installApk hands the
 * downloaded update to the system installer.
 */
public class ApkUpdateService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Opens the system installer for the downloaded update, {@code <storage>/jjlx/apk/zhlshubadou.apk}.
     */
    public static void installApk(Context context) {
        File apk = new File(AppMarketUtils.getStoragePath() + "/jjlx/apk/zhlshubadou.apk");
        // The authority must match the app's FileProvider entry, and the file must lie within that
        // provider's configured paths, or getUriForFile throws.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", apk);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // NEW_TASK lets a non-activity context such as a service start the installer. The read
        // grant lets the installer open the content URI.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }
}
