/*
 * Singleton holding one Volley queue, created on the first download from OauthApplicationLike's
 * context. Each download cancels the one before it and fetches to a temporary file beside the
 * target. On success the target is replaced, the preference is set and the event is posted. A
 * failure is only logged.
 */
package com.pelbelor.xxxx.aphone.common.service;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.pelbelor.xxxx.aphone.net.FileDownloadRequest;
import com.pelbelor.xxxx.aphone.util.AppMarketUtils;

import de.greenrobot.event.EventBus;

import java.io.File;

import event.DownloadFinishEvent;

import zhl.common.oauth.OauthApplicationLike;
import zhl.common.utils.LogUtils;
import zhl.common.utils.PreferenceUtils;

/**
 * Downloads the update in the background (no dialog) to {@code <storage>/jjlx/apk/zhlshubadou.apk},
 * the file the update screen checks and ApkUpdateService installs. When it is there, "apk_downloaded"
 * is set, so the installer opens when the app next comes to the front, and DownloadFinishEvent is posted.
 */
public class ApkDownloadManager {

    /**
     * The response goes to the target path plus this suffix, so an unfinished file is never found
     * under the target name.
     */
    private static final String TEMP_SUFFIX = "_zhldl3344_temp";
    private static final String TAG = "apk_background_download";
    private static ApkDownloadManager instance;

    private RequestQueue queue;

    public static synchronized ApkDownloadManager getInstance() {
        if (instance == null) {
            instance = new ApkDownloadManager();
        }
        return instance;
    }

    public void download(String url) {
        final Context context = OauthApplicationLike.getOauthApplicationContext();
        if (queue == null) {
            queue = Volley.newRequestQueue(context);
        }
        // Every request carries TAG, so a new call cancels a download still running and only the
        // latest url is fetched.
        queue.cancelAll(TAG);
        final File apk = new File(AppMarketUtils.getStoragePath() + "/jjlx/apk/zhlshubadou.apk");
        FileDownloadRequest request = new FileDownloadRequest(Request.Method.GET, url, apk.getPath() + TEMP_SUFFIX, true,
                file -> {
                    // The old file goes first because File.renameTo may fail when the target
                    // already exists.
                    apk.delete();
                    file.renameTo(apk);
                    PreferenceUtils.putBoolean(context, "apk_downloaded", true);
                    EventBus.getDefault().post(new DownloadFinishEvent());
                },
                error -> LogUtils.error("apk下载失败" + error));
        request.setTag(TAG);
        queue.add(request);
    }
}
