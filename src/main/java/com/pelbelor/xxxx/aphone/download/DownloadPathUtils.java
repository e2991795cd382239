/*
 * The single path rule for downloaded resources, used by DownloadManager.fetch and inherited by
 * DownloadUtils.
 */
package com.pelbelor.xxxx.aphone.download;

import zhl.common.utils.DisplayUtils;

/**
 * Where a downloaded resource is kept: {@code <storage>/jjlx/<folder>/<last url segment>}, the
 * folder by type: 1 image, 2 audio, 20 file/ShareFile, any other file. The id does not enter the
 * name, so a book's audio (downloaded with its resource id) and the same url played on its own
 * (id 0) are one file.
 */
public class DownloadPathUtils {

    public static String getFilePath(int type, long id, String url) {
        String folder;
        switch (type) {
            case 1:
                folder = "image";
                break;
            case 2:
                folder = "audio";
                break;
            case 20:
                folder = "file/ShareFile";
                break;
            default:
                folder = "file";
                break;
        }
        // The name is everything after the last '/': a url ending in /a/b.mp3 gives b.mp3, and a
        // url with no '/' is used whole.
        return DisplayUtils.getStorageRoot() + "/jjlx/" + folder + "/" + url.substring(url.lastIndexOf('/') + 1);
    }
}
