// Small working replacement of the maker's base library (zhl.common): only what the app calls.
package zhl.common.utils;

import android.os.Build;

/**
 * Device facts.
 */
public final class DeviceUtils {

    private DeviceUtils() {
    }

    /**
     * Maker and model, e.g. "OPPO R9m".
     */
    public static String getDeviceName() {
        String model = Build.MODEL == null ? "" : Build.MODEL;
        String maker = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER;
        return model.toUpperCase().startsWith(maker.toUpperCase()) ? model : maker + " " + model;
    }
}
