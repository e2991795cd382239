/*
 * Hands jobs to one shared cached thread pool, which starts threads as needed and reuses idle
 * ones; jobs run at the same time, in no set order.
 */
package com.pelbelor.xxxx.aphone.util.video;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs short jobs (file reads, probes) off the main thread.
 */
public class BackgroundTask {

    private static final ExecutorService executor = Executors.newCachedThreadPool();

    public static void execute(Runnable task) {
        executor.execute(task);
    }
}
