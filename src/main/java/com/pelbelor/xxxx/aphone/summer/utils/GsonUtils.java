/*
 * Passes straight through to JsonHp.getGson, so summer code parses JSON with JsonHp's Gson.
 */
package com.pelbelor.xxxx.aphone.summer.utils;

import com.google.gson.Gson;

import zhl.common.utils.JsonHp;

public class GsonUtils {

    public static Gson getGson() {
        return JsonHp.getGson();
    }
}
