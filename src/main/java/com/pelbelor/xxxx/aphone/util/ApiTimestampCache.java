/*
 * Decides whether cached API data is stale by keeping Unix-second timestamps as strings in
 * preferences. Keys are built from "KEY_API_TIMESTAMP_", the current user id, the api id and an
 * optional sub or item id, so each user has separate entries. Callers save the current time with
 * saveApiTimestamp or saveApiItemTimestamp after a request and later check the same ids with
 * isApi*Expired. clearApiTimestamp deletes the plain api key, so the next isApiExpired reports
 * expired.
 */
package com.pelbelor.xxxx.aphone.util;

import zhl.common.oauth.OauthApplicationLike;

/**
 * Api时间戳缓存工具类
 * 用于管理接口数据的缓存过期检查
 */
public class ApiTimestampCache {

    /**
     * 检查API时间戳是否已过期
     *
     * @param key 时间戳缓存key
     * @param expiredSeconds 过期时间（秒）
     * @return true表示已过期，需要重新请求；false表示数据仍有效
     */
    private static boolean isTimestampExpired(String key, int expiredSeconds) {
        // A missing key reads as 0, which makes the difference the whole current time, far beyond
        // normal windows. Math.abs also counts a saved time far in the future as expired. Example
        // with saved 1000 and a window of 3600: at 4600 the difference is 3600, not expired; at
        // 4601 it is 3601, expired.
        int currentTime = (int) (System.currentTimeMillis() / 1000);
        int savedTime = readTimestamp(key);
        return Math.abs(savedTime - currentTime) > expiredSeconds;
    }

    /**
     * 检查API时间戳是否已过期（带迁移处理）
     *
     * @param newKey 回退读取的时间戳key，读取后其值迁移到oldKey并被清除
     * @param oldKey 优先读取的时间戳key
     * @param expiredSeconds 过期时间（秒）
     * @return true表示已过期，需要重新请求；false表示数据仍有效
     */
    private static boolean isTimestampExpiredWithFallback(String newKey, String oldKey, int expiredSeconds) {
        int currentTime = (int) (System.currentTimeMillis() / 1000);
        int savedTimestamp = readTimestamp(oldKey);

        // 如果oldKey没有值，则读取newKey的值，写入oldKey并清除newKey
        if (savedTimestamp == 0) {
            savedTimestamp = readTimestamp(newKey);
            saveTimestamp(oldKey, savedTimestamp);
            removeTimestamp(newKey);
        }

        return Math.abs(savedTimestamp - currentTime) > expiredSeconds;
    }

    private static int readTimestamp(String key) {
        String timestampStr = zhl.common.utils.PreferenceUtils.getString(OauthApplicationLike.getOauthApplicationContext(), key);
        // An absent or empty value gives 0; a stored non-numeric string makes Integer.parseInt
        // throw NumberFormatException.
        if (AppMarketUtils.isEmpty(timestampStr)) {
            return 0;
        }
        return Integer.parseInt(timestampStr);
    }

    /**
     * 检查API接口是否已过期（默认过期时间：3600秒/1小时）
     */
    public static boolean isApiExpired(int apiId) {
        String key = "KEY_API_TIMESTAMP_" + OauthApplicationLike.getCurrentUserId() + "_" + apiId;
        return isTimestampExpired(key, 3600);
    }

    /**
     * 检查API接口子项时间戳是否已过期（过期时间：3600秒/1小时）
     */
    public static boolean isApiSubExpired(int apiId, int subId) {
        String key = "KEY_API_TIMESTAMP_" + OauthApplicationLike.getCurrentUserId() + "_" + apiId + "_" + subId;
        return isTimestampExpired(key, 3600);
    }

    /**
     * 检查API接口数据项时间戳是否已过期
     *
     * @param apiId API ID
     * @param itemId 数据项ID
     * @param expiredSeconds 过期时间（秒）
     */
    public static boolean isApiItemExpired(int apiId, long itemId, int expiredSeconds) {
        String key = "KEY_API_TIMESTAMP_" + OauthApplicationLike.getCurrentUserId() + "_" + apiId + "_" + itemId;
        return isTimestampExpired(key, expiredSeconds);
    }

    /**
     * 检查API接口数据项时间戳是否已过期（带迁移处理，过期时间固定为3600秒/1小时）
     *
     * @param newApiId API ID
     * @param itemId 数据项ID，用于回退读取的key
     * @param oldApiId 用于优先读取的key的ID
     * @param expiredSeconds 未使用
     */
    public static boolean isApiItemExpiredWithFallback(int newApiId, long itemId, int oldApiId, int expiredSeconds) {
        String newKey = "KEY_API_TIMESTAMP_" + OauthApplicationLike.getCurrentUserId() + "_" + newApiId + "_" + itemId;
        // Both keys use newApiId and differ only in the last segment, itemId against oldApiId. The
        // expiry window passed on is the fixed 3600.
        String oldKey = "KEY_API_TIMESTAMP_" + OauthApplicationLike.getCurrentUserId() + "_" + newApiId + "_" + oldApiId;
        return isTimestampExpiredWithFallback(newKey, oldKey, 3600);
    }

    /**
     * 清除API接口时间戳，强制下次请求时刷新数据
     */
    public static void clearApiTimestamp(int apiId) {
        String key = "KEY_API_TIMESTAMP_" + OauthApplicationLike.getCurrentUserId() + "_" + apiId;
        removeTimestamp(key);
    }

    private static void removeTimestamp(String key) {
        zhl.common.utils.PreferenceUtils.remove(OauthApplicationLike.getOauthApplicationContext(), key);
    }

    private static void saveCurrentTimestamp(String key) {
        // Seconds since the epoch are cast to int, the same unit and type that readTimestamp
        // parses back.
        int currentTime = (int) (System.currentTimeMillis() / 1000);
        zhl.common.utils.PreferenceUtils.putString(OauthApplicationLike.getOauthApplicationContext(), key, "" + currentTime);
    }

    private static void saveTimestamp(String key, int value) {
        zhl.common.utils.PreferenceUtils.putString(OauthApplicationLike.getOauthApplicationContext(), key, "" + value);
    }

    /**
     * 保存API接口时间戳
     */
    public static void saveApiTimestamp(int apiId) {
        String key = "KEY_API_TIMESTAMP_" + OauthApplicationLike.getCurrentUserId() + "_" + apiId;
        saveCurrentTimestamp(key);
    }

    /**
     * 保存API数据项时间戳
     *
     * @param apiId API ID
     * @param itemId 数据项ID
     */
    public static void saveApiItemTimestamp(int apiId, long itemId) {
        String key = "KEY_API_TIMESTAMP_" + OauthApplicationLike.getCurrentUserId() + "_" + apiId + "_" + itemId;
        saveCurrentTimestamp(key);
    }
}
