/*
 * Tests LocationHelper.INSTANCE.lookupAddresses, which returns addresses from the last known fix
 * at once or, without one, waits for the next location update, and in every case reports the
 * result to an AddressListener. A shadow Geocoder turns coordinates into a locality string, so
 * each assertion can tell which fix was looked up, and it can be switched to fail.
 */
package com.pelbelor.xxxx.aphone.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = LocationHelperTest.PlaceGeocoder.class)
public class LocationHelperTest {

    /** A geocoder that names the place by the coordinates it was asked for, or fails while down. */
    @Implements(Geocoder.class)
    public static class PlaceGeocoder {
        /**
         * Static because Robolectric creates the shadow itself; setUp resets it so one test's
         * outage does not leak into the next.
         */
        static boolean down;

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) throws IOException {
            if (down) {
                throw new IOException("Service not Available");
            }
            Address address = new Address(Locale.CHINA);
            address.setLocality(latitude + "," + longitude);
            // Returns at most one address, or an empty list when no result is asked for.
            return Collections.nCopies(Math.min(maxResults, 1), address);
        }
    }

    private Application app;
    private LocationManager lm;
    private final List<List<? extends Address>> heard = new ArrayList<>();
    /**
     * Records every answer, nulls included, in arrival order.
     */
    private final LocationHelper.AddressListener listener = heard::add;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        PlaceGeocoder.down = false;
        lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
    }

    private static Location fix(String provider) {
        Location location = new Location(provider);
        location.setLatitude(43.8);
        location.setLongitude(125.3);
        // These coordinates come back from the shadow geocoder as the locality 43.8,125.3.
        return location;
    }

    @Test
    public void lastFixIsTurnedIntoAddresses() throws Exception {
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix(LocationManager.GPS_PROVIDER));

        List<Address> result = LocationHelper.INSTANCE.lookupAddresses(app, listener);

        assertEquals("43.8,125.3", result.get(0).getLocality());
        // The listener hears the very list that the call returned, exactly once.
        assertEquals(Collections.singletonList(result), heard);
    }

    @Test
    public void withoutAFixTheAddressesComeWithTheNextUpdate() throws Exception {
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);

        // No last fix: the call returns null and the listener stays silent until an update comes.
        assertNull(LocationHelper.INSTANCE.lookupAddresses(app, listener));
        assertEquals(0, heard.size());
        shadowOf(lm).simulateLocation(fix(LocationManager.NETWORK_PROVIDER));
        // The update is delivered on the main looper, so it must be idled before checking.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("43.8,125.3", heard.get(0).get(0).getLocality());
    }

    @Test
    public void theLookupEndsWithTheFirstUpdate() throws Exception {
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        LocationHelper.INSTANCE.lookupAddresses(app, listener);

        shadowOf(lm).simulateLocation(fix(LocationManager.NETWORK_PROVIDER));
        shadowOf(Looper.getMainLooper()).idle();
        Location later = fix(LocationManager.NETWORK_PROVIDER);
        // A second fix five seconds later in elapsed time; the listener still hears only one
        // answer.
        later.setElapsedRealtimeNanos(5_000_000_000L);
        shadowOf(lm).simulateLocation(later);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, heard.size());
    }

    @Test
    public void anUpdateWhileTheGeocoderIsDownGivesNull() throws Exception {
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        PlaceGeocoder.down = true;
        LocationHelper.INSTANCE.lookupAddresses(app, listener);

        shadowOf(lm).simulateLocation(fix(LocationManager.NETWORK_PROVIDER));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, heard.size());
        // A geocoder failure on the update is reported as a single null rather than an exception.
        assertNull(heard.get(0));
    }

    @Test
    public void noProviderGivesNull() throws Exception {
        for (String provider : lm.getAllProviders()) {
            shadowOf(lm).setProviderEnabled(provider, false);
        }

        // With every provider off the call returns null and the listener gets null at once,
        // without any looper idling.
        assertNull(LocationHelper.INSTANCE.lookupAddresses(app, listener));
        assertEquals(1, heard.size());
        assertNull(heard.get(0));
    }
}
