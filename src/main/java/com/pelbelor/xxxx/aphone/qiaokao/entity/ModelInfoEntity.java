/*
 * Module data: a list of videos, each with a type and a URL.
 */
package com.pelbelor.xxxx.aphone.qiaokao.entity;

import java.util.List;

/**
 * 模块信息
 */
public class ModelInfoEntity {
    public List<VideoInfoBean> video_list;

    public static class VideoInfoBean {
        public int type;
        public String url;
    }
}
