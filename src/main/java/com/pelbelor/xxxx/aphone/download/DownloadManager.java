/*
 * getInstance gives one manager per downloadId. start and startFrom copy the list, record a first
 * LOADING state and queue the run on DownloadQueue. The run calls fetch for each file in order.
 * fetch skips files that DownloadCache still has, streams the others to a .part file and renames
 * it. Every state change goes through update, which drops repeats. pause sets a volatile flag that
 * the run checks before each file and after each block it reads.
 */
package com.pelbelor.xxxx.aphone.download;

import android.content.Context;

import com.pelbelor.xxxx.aphone.entity.ResourceFileEn;
import com.pelbelor.xxxx.aphone.eventbus.DownEvent;
import com.pelbelor.xxxx.aphone.net.NetworkUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import de.greenrobot.event.EventBus;

/**
 * Downloads a list of resource files one after another on a download thread, each to
 * DownloadPathUtils.getFilePath(type, id, url). The state of the run is kept in DownloadTask under
 * the downloadId, and each change is announced with a DownEvent.
 */
public class DownloadManager {

    /**
     * One manager per downloadId, created on demand; this class never removes one.
     */
    private static final Map<Integer, DownloadManager> managers = new HashMap<>();

    private final int downloadId;
    /**
     * volatile because it is set on the caller's thread and read on the download thread.
     */
    private volatile boolean paused;

    private DownloadManager(int downloadId) {
        this.downloadId = downloadId;
    }

    public static synchronized DownloadManager getInstance(int downloadId) {
        DownloadManager manager = managers.get(downloadId);
        if (manager == null) {
            manager = new DownloadManager(downloadId);
            managers.put(downloadId, manager);
        }
        return manager;
    }

    public void start(List<ResourceFileEn> files, Context context) {
        startFrom(files, context, 0);
    }

    /**
     * Starts at list position from; the files before it count as done.
     */
    public void startFrom(List<ResourceFileEn> files, Context context, long from) {
        // The flag is cleared first, so an earlier pause does not stop the new run.
        paused = false;
        // The list is copied so changes the caller makes later do not reach the run.
        final List<ResourceFileEn> list = new ArrayList<>(files);
        final int first = (int) from;
        // The files before first count as done: from 3 of 10 files gives 30, and an empty list
        // gives 0 instead of dividing by zero.
        update(DownEvent.EventType.LOADING, list.isEmpty() ? 0 : first * 100 / list.size());
        DownloadQueue.add(new Runnable() {
            @Override
            public void run() {
                download(list, first);
            }
        });
    }

    /**
     * wifiOnly: without a Wi-Fi connection the run fails at once.
     */
    public void startWithOption(List<ResourceFileEn> files, Context context, boolean wifiOnly) {
        // Only wifiOnly runs check the network; FAILURE is recorded with progress 0 and nothing is
        // queued.
        if (wifiOnly && !NetworkUtil.isWifiConnected(context)) {
            update(DownEvent.EventType.FAILURE, 0);
            return;
        }
        start(files, context);
    }

    /**
     * The run stops before its next block of data and reports PAUSE.
     */
    public void pause() {
        paused = true;
    }

    private void download(List<ResourceFileEn> files, int first) {
        int count = files.size();
        for (int i = first; i < count; i++) {
            try {
                // A pause is also seen before each file, not only inside a transfer.
                if (paused) {
                    throw new InterruptedIOException("paused");
                }
                fetch(files.get(i), i, count);
            } catch (IOException e) {
                DownloadTask last = DownloadTask.get(downloadId);
                update(paused ? DownEvent.EventType.PAUSE : DownEvent.EventType.FAILURE, last != null ? last.getProgress() : 0);
                return;
            }
        }
        // Reached only when every file from first on went through.
        update(DownEvent.EventType.SUCCESS, 100);
    }

    private void fetch(ResourceFileEn resource, int index, int count) throws IOException {
        File file = new File(DownloadPathUtils.getFilePath(resource.type, resource.id, resource.url));
        // A file still cached for this url is not fetched again, but the progress below still
        // moves on.
        if (!DownloadCache.has(resource.url, file)) {
            file.getParentFile().mkdirs();
            // Written under another name first, so an unfinished file is never taken for the file.
            File part = new File(file.getPath() + ".part");
            HttpURLConnection connection = (HttpURLConnection) new URL(resource.url).openConnection();
            connection.setConnectTimeout(20000);
            connection.setReadTimeout(20000);
            try {
                // Any status of 400 or more ends the run as a failure.
                if (connection.getResponseCode() >= 400) {
                    throw new IOException("HTTP " + connection.getResponseCode() + " " + resource.url);
                }
                // The length is -1 when the server sends none, and then no progress is reported
                // within this file.
                long length = connection.getContentLengthLong();
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                    byte[] buffer = new byte[8192];
                    long done = 0;
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        if (paused) {
                            throw new InterruptedIOException("paused");
                        }
                        out.write(buffer, 0, n);
                        done += n;
                        if (length > 0) {
                            // Finished files count whole and this one by bytes: index 1 of 4 with
                            // 50 of 100 bytes gives (100 + 50) / 4 = 37.
                            update(DownEvent.EventType.LOADING, (int) ((index * 100 + done * 100 / length) / count));
                        }
                    }
                }
                // When the rename fails, the cache is not updated and the run fails.
                if (!part.renameTo(file)) {
                    throw new IOException("Cannot move " + part);
                }
                DownloadCache.put(resource.url, file);
            } finally {
                connection.disconnect();
                // After a failure or a pause this deletes the unfinished file; after a rename,
                // nothing is left under that name.
                part.delete();
            }
        }
        // For example, index 1 of 4 gives 50.
        update(DownEvent.EventType.LOADING, (index + 1) * 100 / count);
    }

    /**
     * Posts a DownEvent when the state or the progress changed.
     */
    private synchronized void update(DownEvent.EventType type, int progress) {
        DownloadTask last = DownloadTask.get(downloadId);
        // Dropping repeats keeps the events to one per percent step instead of one per 8192-byte
        // block. The method is synchronized so that the read and the write are not interleaved
        // between threads.
        if (last != null && last.getEventType() == type && last.getProgress() == progress) {
            return;
        }
        DownloadTask.put(downloadId, new DownloadTask(type, progress));
        EventBus.getDefault().post(new DownEvent());
    }
}
