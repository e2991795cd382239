package com.pelbelor.xxxx.aphone.download;

/**
 * DownloadPathUtils under the name the web view uses: one path rule.
 */
public class DownloadUtils extends DownloadPathUtils {
}
