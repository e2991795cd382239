/*
 * A process-wide, synchronized map from downloadId to the last state that DownloadManager.update
 * recorded. DownEvent is posted empty, and the state it announces is kept here.
 */
package com.pelbelor.xxxx.aphone.download;

import com.pelbelor.xxxx.aphone.eventbus.DownEvent;

import java.util.HashMap;
import java.util.Map;

/**
 * The last state of the download run under one downloadId, and how far it got (0-100).
 */
public class DownloadTask {

    private static final Map<Integer, DownloadTask> tasks = new HashMap<>();

    private final DownEvent.EventType eventType;
    /**
     * A percentage from 0 to 100, as DownloadManager computes it.
     */
    private final int progress;

    DownloadTask(DownEvent.EventType eventType, int progress) {
        this.eventType = eventType;
        this.progress = progress;
    }

    public static synchronized DownloadTask get(int downloadId) {
        return tasks.get(downloadId);
    }

    /**
     * An entry stays until it is removed here, so get still returns a finished run's last state.
     */
    public static synchronized void remove(int downloadId) {
        tasks.remove(downloadId);
    }

    /**
     * Package-private, so only the download package records a state.
     */
    static synchronized void put(int downloadId, DownloadTask task) {
        tasks.put(downloadId, task);
    }

    public DownEvent.EventType getEventType() {
        return eventType;
    }

    public int getProgress() {
        return progress;
    }
}
