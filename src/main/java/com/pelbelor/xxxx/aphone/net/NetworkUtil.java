/*
 * Checks the type of the currently active network through the system ConnectivityManager, with one
 * method for mobile data and one for Wi-Fi; both return false when the service or an active
 * network is missing.
 */
package com.pelbelor.xxxx.aphone.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtil {

    /**
     * Whether is mobile connected
     *
     * @param context context
     * @return true is mobile connected, false not mobile connected
     */
    public static boolean isMobileConnected(Context context) {
        ConnectivityManager connectivityManager =
            (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            // Only the active network is checked, so with Wi-Fi active and mobile data also
            // available this returns false, and isWifiConnected returns true.
            if (networkInfo != null && networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                return true;
            }
        }
        return false;
    }

    /**
     * Whether is wifi connected
     *
     * @param context context
     * @return true is wifi connected, false not wifi connected
     */
    public static boolean isWifiConnected(Context context) {
        ConnectivityManager connectivityManager =
            (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            if (networkInfo != null && networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                return true;
            }
        }
        return false;
    }
}
