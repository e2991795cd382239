package com.pelbelor.xxxx.aphone.entity;

/**
 * 描述：下载课件信息
 */
public class DownloadFileInfo {
    /**
     * All fields start null; nothing here checks them before use.
     */
    public String type;//课件类型
    public String name;//课件名称
    public String dispatch_url;//课件下载地址
}
