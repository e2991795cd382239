/*
 * A process-wide, synchronized url-to-path map kept only in memory, so after a restart every file
 * is fetched again.
 */
package com.pelbelor.xxxx.aphone.download;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * The files downloaded so far, by url: one still on disk is not fetched again.
 */
public class DownloadCache {

    private static final Map<String, String> files = new HashMap<>();

    static synchronized boolean has(String url, File file) {
        // Both must hold: the url was saved to this very path, and the file is still there.
        return file.getPath().equals(files.get(url)) && file.exists();
    }

    static synchronized void put(String url, File file) {
        files.put(url, file.getPath());
    }

    public static synchronized void clear() {
        files.clear();
    }
}
