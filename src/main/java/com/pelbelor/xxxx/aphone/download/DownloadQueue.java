/*
 * A fixed pool of three threads fed by an unbounded queue; DownloadManager hands each run to add.
 */
package com.pelbelor.xxxx.aphone.download;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * The download threads (up to three runs at once) and the runs waiting for one.
 */
public class DownloadQueue {

    private static final LinkedBlockingQueue<Runnable> waiting = new LinkedBlockingQueue<>();
    private static final ThreadPoolExecutor executor = new ThreadPoolExecutor(3, 3, 30, TimeUnit.SECONDS, waiting);

    static {
        // Idle threads end after 30 seconds, so no thread stays alive while nothing is
        // downloading.
        executor.allowCoreThreadTimeOut(true);
    }

    static void add(Runnable run) {
        // The queue has no bound, so a run is never rejected; a fourth run waits for a free
        // thread.
        executor.execute(run);
    }

    /**
     * Drops the runs that have not started.
     */
    public static void clear() {
        // Runs already on a thread carry on to their end; only a manager's pause stops one.
        waiting.clear();
    }
}
