/*
 * Builds share and page URLs by appending query parameters to a base URL, and signs some of the
 * results through ShareDataCache.processUrl. Each append helper adds "?" when the URL has none and
 * "&" otherwise. When a "?" is already there, it skips the append if the key text appears anywhere
 * in the URL. The build methods first call appendBusinessId, which adds a "?" to any non-empty
 * URL, then concatenate their fixed parameters with "&". Values are inserted as given, without URL
 * encoding.
 */
package com.pelbelor.xxxx.aphone.util;

import android.text.TextUtils;

import zhl.common.oauth.OauthApplicationLike;

public class ShareUrlUtils {

    public static String signUrl(String url) {
        // All signing goes through this method, so the signing rule lives in
        // ShareDataCache.processUrl.
        return ShareDataCache.processUrl(url);
    }

    /**
     * 追加 business_id 和 edition_id 字段
     */
    public static String appendBusinessAndEdition(String url, int editionId) {
        String str = url;
        // A null or empty URL is returned unchanged.
        if (!TextUtils.isEmpty(str)) {
            if (str.contains("?")) {
                // The check is a plain substring test, and edition_id is only added along with
                // business_id. Example: "a?x=1" with edition 5 becomes
                // "a?x=1&business_id=20&edition_id=5".
                if (!str.contains("business_id")) {
                    str += "&business_id=20&edition_id=" + editionId;
                }
            } else {
                str += "?business_id=20&edition_id=" + editionId;
            }
        }

        return str;
    }

    /**
     * 追加 subject_id 和 course_type_id 字段
     */
    public static String appendCourseParams(String url, int subjectId, int courseTypeId) {
        String str = url;
        if (!TextUtils.isEmpty(str)) {
            if (str.contains("?")) {
                if (!str.contains("subject_id")) {
                    str += "&subject_id=" + subjectId;
                }
            } else {
                str += "?subject_id=" + subjectId;
            }
            // course_type_id is appended even when subject_id was skipped, then the whole URL is
            // signed. Example: "a" with 3 and 7 becomes "a?subject_id=3&course_type_id=7" before
            // signing.
            str += "&course_type_id=" + courseTypeId;
            str = signUrl(str);
        }

        return str;
    }

    /**
     * 追加自定义参数
     */
    public static String appendParam(String url, String key, String value) {
        String str = url;
        if (!TextUtils.isEmpty(str)) {
            if (str.contains("?")) {
                // Because the test is a substring match, key "id" is treated as present in
                // "a?subject_id=1" and nothing is added.
                if (!str.contains(key)) {
                    str += "&" + key + "=" + value;
                }
            } else {
                str += "?" + key + "=" + value;
            }
            str = signUrl(str);
        }

        return str;
    }

    public static String appendSubjectToUrl(String url, int subjectId) {
        String str = url;

        if (!TextUtils.isEmpty(str)) {
            String[] hashParts;

            if (str.contains("#")) {
                // The limit of -1 keeps a trailing empty piece, so "a#" still yields a second
                // element to restore. The fragment is put back after signing, so it is not part of
                // the signed text.
                hashParts = str.split("#", -1);
                str = hashParts[0];
            } else {
                hashParts = null;
            }

            if (str.contains("?")) {
                if (!str.contains("subject_id")) {
                    str += "&subject_id=" + subjectId;
                }
            } else {
                str += "?subject_id=" + subjectId;
            }

            str = signUrl(str);

            if (hashParts != null) {
                str += "#" + hashParts[1];
            }
        }
        return str;
    }

    public static String appendSubjectAndUser(String url, int subjectId, String source) {
        String str = url;
        if (!TextUtils.isEmpty(str)) {
            if (str.contains("?")) {
                if (!str.contains("subject_id")) {
                    // source and user_id are only added together with subject_id; if subject_id is
                    // already present, none of the three is added.
                    str += "&subject_id=" + subjectId + "&source=" + source + "&user_id=" + OauthApplicationLike.getUserId();
                }
            } else {
                str += "?subject_id=" + subjectId + "&source=" + source + "&user_id=" + OauthApplicationLike.getUserId();
            }

            str = signUrl(str);
        }

        return str;
    }

    public static String appendBusinessId(String url) {
        String str = url;
        if (!TextUtils.isEmpty(str)) {
            if (str.contains("?")) {
                if (!str.contains("business_id")) {
                    str += "&business_id=20";
                }
            } else {
                str += "?business_id=20";
            }
        }

        return str;
    }

    public static String buildPrintUrl(String url, int volume, int gradeId, int editionId, int ruleType, int printType, int subjectId, String moduleName) {
        String str = url;
        // Example: "p" becomes "p?business_id=20&volume=1&grade_id=..." with the remaining
        // parameters in the order written.
        str = appendBusinessId(str);
        str += "&volume=" + volume +
                "&grade_id=" + gradeId +
                "&edition_id=" + editionId +
                "&rule_type=" + ruleType +
                "&print_type=" + printType +
                "&subject_id=" + subjectId +
                "&module_name=" + moduleName;

        return str;
    }

    public static String buildCatalogUrl(String url, int catalogId, String moduleName) {
        String str = url;
        str = appendBusinessId(str);
        str += "&catalog_id=" + catalogId +
                "&module_name=" + moduleName;

        return str;
    }

    public static String buildMaterialUrl(String url, int material_id, String material_title) {
        String str = url;
        str = appendBusinessId(str);
        // material_id is sent under the key module_id.
        str += "&module_id=" + material_id +
                "&material_title=" + material_title;

        return str;
    }

    public static String buildStudyUrl(String url, int editionId, String customsId, int subjectId, int printType, int gradeId, int volume, String moduleName, int courseType) {
        String str = url;
        str = appendBusinessId(str);
        // study_status carries the courseType argument.
        str += "&customs_id=" + customsId +
                "&subject_id=" + subjectId +
                "&edition_id=" + editionId +
                "&print_type=" + printType +
                "&grade_id=" + gradeId +
                "&volume=" + volume +
                "&module_name=" + moduleName +
                "&study_status=" + courseType;

        return str;
    }

    /**
     * 追加 type 字段
     */
    public static String appendType(String url, String type) {
        String str = url;
        // Unlike the other helpers, there is no empty check, so a null url throws
        // NullPointerException here. The substring test also matches "course_type_id", so a URL
        // from appendCourseParams gets no type parameter.
        if (str.contains("?")) {
            if (!str.contains("type")) {
                str += "&type=" + type;
            }
        } else {
            str += "?type=" + type;
        }
        return str;
    }
}
