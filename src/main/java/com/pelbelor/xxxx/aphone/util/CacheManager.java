/*
 * Keeps a running total of cached video bytes in a static field backed by a preference entry, and
 * builds storage paths for cached images, audio and database files. Add, reduce and clear each
 * update the field and write it back at once, and getCacheSize reloads from preferences whenever
 * the field is 0.
 */
package com.pelbelor.xxxx.aphone.util;

import zhl.common.oauth.OauthApplicationLike;
import zhl.common.utils.DisplayUtils;
import zhl.common.utils.PreferenceUtils;

public class CacheManager {
    private static long cacheSize = 0;

    public static void addCacheSize(long size) {
        cacheSize = getCacheSize() + size;
        saveCacheSize(cacheSize);
    }

    public static void reduceCacheSize(long size) {
        cacheSize = getCacheSize() - size;
        // Clamps at zero: a total of 100 reduced by 150 is stored as 0.
        if (cacheSize < 0) {
            cacheSize = 0;
        }
        saveCacheSize(cacheSize);
    }

    public static void clearCacheSize() {
        cacheSize = 0;
        saveCacheSize(cacheSize);
    }

    public static long getCacheSize() {
        if (cacheSize == 0) {
            cacheSize = PreferenceUtils.getLong(OauthApplicationLike.getOauthApplicationContext(), "video_cache_size", 0L);
        }
        return cacheSize;
    }

    private static void saveCacheSize(long cacheSize) {
        PreferenceUtils.putLong(OauthApplicationLike.getOauthApplicationContext(), "video_cache_size", cacheSize);
    }

    public static String getImageCachePath(String imageUrl) {
        return DisplayUtils.getStoragePath() + "/jjlx/tsd/image/" + getFileNameWithoutExtension(imageUrl);

    }

    public static String getImageCachePathByName(String filename) {
        return DisplayUtils.getStoragePath() + "/jjlx/tsd/image/" + filename;

    }

    /**
     * Takes the text after the last slash and cuts at the last dot: "img/photo.v2.png" gives
     * "photo.v2", and a name with no dot is returned whole.
     */
    public static String getFileNameWithoutExtension(String filePath) {
        String filename = filePath.substring(filePath.lastIndexOf("/") + 1);
        int dot = filename.lastIndexOf(".");
        if (dot != -1) {
            return filename.substring(0, dot);
        }
        return filename;
    }

    public static String getAudioCachePath(int pub) {
        return DisplayUtils.getStoragePath() + "/jjlx/tsd/audio/" + pub;
    }

    public static String getDbCachePath(int job_id) {
        return DisplayUtils.getStoragePath() + "/jjlx/tsd/db/" + job_id;

    }
}
