/*
 * Holds a process-wide list of URL rules in a public static field, loaded from and saved to
 * CacheUtils under KEY_URL_CONFIG. getNewUrl looks up the new URL for a given original URL and
 * operation key. saveUrlConfigs writes the cache before swapping the in-memory list.
 */
package com.pelbelor.xxxx.aphone.poc;

import android.content.Context;

import com.pelbelor.xxxx.aphone.entity.URLConfigEntity;

import java.util.ArrayList;

import zhl.common.oauth.OauthApplicationLike;
import zhl.common.utils.CacheUtils;

public class UrlConfigManager {

    public static ArrayList<URLConfigEntity> urlConfigs = new ArrayList<>();


    public static String getNewUrl(String origin_url, String op_key) {
        if (urlConfigs == null || urlConfigs.size() == 0)
            return null;

        // The first entry whose trimmed original_url equals the trimmed argument and whose op_key
        // contains op_key wins, and its new_url is returned trimmed. Null means there was no match
        // or no rules.
        for (int i = 0; i < urlConfigs.size(); i++) {
            if (urlConfigs.get(i).original_url.trim().equals(origin_url.trim()))
                if (urlConfigs.get(i).op_key.contains(op_key))
                    return urlConfigs.get(i).new_url.trim();
        }
        return null;
    }

    public static void loadUrlConfigs(Context context) {
        urlConfigs = (ArrayList<URLConfigEntity>) CacheUtils.getObject(context, "KEY_URL_CONFIG");
        clearCache();
    }

    public static void saveUrlConfigs(ArrayList<URLConfigEntity> mUrlConfigs) {
        CacheUtils.putObject(OauthApplicationLike.getOauthApplicationContext(), "KEY_URL_CONFIG", mUrlConfigs);
        urlConfigs = mUrlConfigs;
    }

    public static void refresh() {

    }

    public static void release() {

    }

    private static void clearCache() {

    }
}
