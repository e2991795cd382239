/*
 * Static file helpers: an existence check, the app's private folder, and recursive delete and size
 * walks over a folder tree.
 */
package com.pelbelor.xxxx.aphone.util;

import android.content.Context;

import java.io.File;

/**
 * Files and folders of the app.
 */
public class AppDirs {

    public static boolean fileExists(String path) {
        // A null path counts as not existing.
        return path != null && new File(path).exists();
    }

    /**
     * 应用私有目录: the external files folder, or the internal one when there is none.
     */
    public static File getAppDir(Context context) {
        File dir = context.getExternalFilesDir(null);
        // getExternalFilesDir returns null when shared storage is unavailable, which is why the
        // internal folder is the fallback.
        return dir != null ? dir : context.getFilesDir();
    }

    /**
     * 删除目录及其中所有文件
     */
    public static void deleteDirectory(String path) {
        delete(new File(path));
    }

    private static void delete(File file) {
        // File.delete removes only an empty folder, so children are deleted first. listFiles is
        // null for plain files and missing paths, which ends the recursion.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }

    /**
     * Bytes of all files under dir (0 when it does not exist).
     */
    public static long getDirectorySize(File dir) {
        File[] children = dir.listFiles();
        if (children == null) {
            // For example, a folder holding a.txt of 100 bytes and sub/b.txt of 50 bytes returns
            // 150. A plain file returns its own length.
            return dir.isFile() ? dir.length() : 0;
        }
        long size = 0;
        for (File child : children) {
            size += getDirectorySize(child);
        }
        return size;
    }
}
