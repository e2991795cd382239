package com.pelbelor.xxxx.aphone.qiaokao.entity;

import java.util.List;

/**
 * 模块信息
 */
public class ModelInfoEntity {
    public List<VedioInfoBean> video_list;

    public static class VedioInfoBean {
        public int type;
        public String url;
    }
}
