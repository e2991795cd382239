// Small working replacement of the maker's base library (zhl.common): only what the app calls.
package zhl.common.utils;

import com.google.gson.Gson;

/**
 * The shared Gson.
 */
public final class JsonHp {

    private static final Gson GSON = new Gson();

    private JsonHp() {
    }

    public static Gson getGson() {
        return GSON;
    }
}
