/*
 * Sets the active network through the ConnectivityManager shadow and checks that NetworkUtil
 * reports exactly one type at a time: Wi-Fi only for TYPE_WIFI, mobile only for TYPE_MOBILE.
 */
package com.pelbelor.xxxx.aphone.net;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class NetworkUtilTest {

    @Test
    public void reportsTheTypeOfTheActiveNetwork() {
        Context context = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        assertTrue(NetworkUtil.isWifiConnected(context));
        assertFalse(NetworkUtil.isMobileConnected(context));

        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        assertTrue(NetworkUtil.isMobileConnected(context));
        assertFalse(NetworkUtil.isWifiConnected(context));

        // With no active network both checks give false rather than throwing.
        shadowOf(cm).setActiveNetworkInfo(null);
        assertFalse(NetworkUtil.isWifiConnected(context));
        assertFalse(NetworkUtil.isMobileConnected(context));
    }
}
