/*
 * Keeps the latest share content in a static list and adds a SignUtils signature to share URLs
 * before they go out.
 */
package com.pelbelor.xxxx.aphone.util;

import com.pelbelor.xxxx.aphone.common.entity.SocializeShareEntity;

import java.util.ArrayList;
import java.util.List;

import zhl.common.utils.SignUtils;

/**
 * 分享内容缓存，以及分享链接的签名
 */
public class ShareDataCache {

    /**
     * The list is replaced, never merged: saveList stores the caller's own list, and saveEntity
     * swaps in a new one-element list.
     */
    private static List<SocializeShareEntity> shareList = new ArrayList<>();

    /**
     * Signs the query of a finished share URL: appends sign, the SignUtils digest of the text
     * after "?" (the whole url when it has none). If signing fails the url is returned unsigned.
     */
    public static String processUrl(String url) {
        // Example: for a.html?x=1 the text x=1 is signed and &sign= is appended; a.html has no ?,
        // so index + 1 is 0, the whole url is signed, and ?sign= is appended.
        int index = url.indexOf('?');
        try {
            String sign = SignUtils.sign(url.substring(index + 1));
            return url + (index < 0 ? "?" : "&") + "sign=" + sign;
        } catch (Exception e) {
            return url;
        }
    }

    public static void saveList(List<SocializeShareEntity> list) {
        shareList = list;
    }

    public static void saveEntity(SocializeShareEntity entity) {
        shareList = new ArrayList<>();
        shareList.add(entity);
    }
}
