// Small working replacement of the maker's base library (zhl.common): only what the app calls.
package zhl.common.utils;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Serializable objects kept in files under the app's files directory, one a key.
 */
public final class CacheUtils {

    private CacheUtils() {
    }

    private static File file(Context context, String key) {
        return new File(new File(context.getFilesDir(), "object_cache"), key);
    }

    /**
     * null when nothing is stored under the key or it cannot be read.
     */
    public static Object getObject(Context context, String key) {
        File file = file(context, key);
        if (!file.exists()) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            return in.readObject();
        } catch (Exception e) {
            return null;
        }
    }

    public static void putObject(Context context, String key, Object value) {
        File file = file(context, key);
        if (value == null) {
            file.delete();
            return;
        }
        file.getParentFile().mkdirs();
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            out.writeObject(value);
        } catch (Exception e) {
            LogUtils.error("CacheUtils", "cannot store " + key + ": " + e);
        }
    }
}
