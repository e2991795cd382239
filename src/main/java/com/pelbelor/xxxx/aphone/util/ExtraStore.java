package com.pelbelor.xxxx.aphone.util;

import com.orhanobut.hawk.Hawk;

/**
 * Values kept across restarts, in Hawk (initialised in OwnApplicationLike.onCreate).
 */
public class ExtraStore {

    /**
     * Returns def when the key holds no value. Both get and put go straight to Hawk.
     */
    public static <T> T get(String key, T def) {
        return Hawk.get(key, def);
    }

    public static void put(String key, Object value) {
        Hawk.put(key, value);
    }
}
