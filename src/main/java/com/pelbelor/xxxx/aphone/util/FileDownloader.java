/*
 * Runs one download of a list of resource files, keyed by downloadId, and reports its course to a
 * DownloadCallback. The constructor registers with the default EventBus. The start methods notify
 * onStart and hand the resources to the DownloadManager instance for that id. Each DownEvent is
 * answered on the main thread by reading the DownloadTask for the id and dispatching on its event
 * type. Failure, pause and success remove the task, notify the callback and call release, which
 * unregisters and nulls the listener, resources and context, so an instance cannot be started
 * again afterwards.
 */
package com.pelbelor.xxxx.aphone.util;

import android.content.Context;

import com.pelbelor.xxxx.aphone.download.DownloadManager;
import com.pelbelor.xxxx.aphone.download.DownloadTask;
import com.pelbelor.xxxx.aphone.entity.ResourceFileEn;
import com.pelbelor.xxxx.aphone.eventbus.DownEvent;

import java.util.List;

import de.greenrobot.event.EventBus;

public class FileDownloader {

    private long startTime;
    private boolean finished = false;
    private int downloadId;
    private Context context;
    private List<ResourceFileEn> resources;
    private DownloadCallback listener;

    public FileDownloader(int downloadId, Context context, List<ResourceFileEn> resources, DownloadCallback listener) {
        this.downloadId = downloadId;
        this.context = context;
        this.resources = resources;
        this.listener = listener;
        // The instance receives every DownEvent posted to the default bus; it selects its own
        // download through downloadId in onEventMainThread.
        EventBus.getDefault().register(this);
    }

    public void release() {
        EventBus.getDefault().unregister(this);

        resources = null;
        listener = null;
        context = null;
    }

    /**
     * The end is reported through onSuccess / onFailure, which call onComplete / onError.
     */
    public interface DownloadCallback {
        void onStart();

        void onProgress(int progress);

        void onPause();

        default void onSuccess() {
            onComplete();
        }

        default void onFailure() {
            onError();
        }

        void onComplete();

        void onError();
    }

    public void start() {
        startDownload();
    }

    public void cancel() {
        // Cancelling only pauses; the task is removed and release happens when a PAUSE state is
        // seen in onEventMainThread.
        pauseDownload();
    }

    public void pauseDownload() {
        DownloadManager.getInstance(downloadId).pause();
    }

    public void startDownload() {
        // onStart fires before the manager is asked to start, so the callback sees it ahead of any
        // progress.
        listener.onStart();
        DownloadManager.getInstance(downloadId).start(resources, context);
    }

    public void startDownloadFrom(long from) {
        listener.onStart();
        DownloadManager.getInstance(downloadId).startFrom(resources, context, from);
    }

    public void startDownloadOnWifi(boolean wifi) {
        listener.onStart();
        DownloadManager.getInstance(downloadId).startWithOption(resources, context, wifi);
    }

    /**
     * greenrobot EventBus delivers methods named onEventMainThread on the main thread. The event
     * argument is not read; the state comes from DownloadTask.get(downloadId), and a null task
     * means nothing happens.
     */
    public void onEventMainThread(DownEvent evt) {
        DownloadTask task = DownloadTask.get(downloadId);
        if (task != null) {
            if (task.getEventType().equals(DownEvent.EventType.LOADING)) {
                // Progress keeps the registration, so further events keep arriving.
                listener.onProgress(task.getProgress());
            } else if (task.getEventType().equals(DownEvent.EventType.FAILURE)) {
                // The toast uses context before release sets it to null.
                AppMarketUtils.showToast(context, "下载资源失败，请检查您的网络");
                DownloadTask.remove(downloadId);
                listener.onFailure();
                // release comes after the callback, so the callback can still rely on this
                // object's fields being set.
                release();
            } else if (task.getEventType().equals(DownEvent.EventType.PAUSE)) {
                DownloadTask.remove(downloadId);
                listener.onPause();
                release();
            } else if (task.getEventType().equals(DownEvent.EventType.SUCCESS)) {
                DownloadTask.remove(downloadId);
                listener.onSuccess();
                release();
            }
        }
    }
}
