/*
 * One downloadable file: its id, url, byte size, kind and group, plus a pixel width and height.
 */
package com.pelbelor.xxxx.aphone.entity;

/**
 * 可下载的资源文件
 */
public class ResourceFileEn {
    public long id;
    public String url;
    public long size;
    /**
     * 1 page image, 2 audio, 20 share file.
     */
    public int type;
    public String group_name;
    public int width;
    public int height;
}
