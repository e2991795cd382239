/*
 * Finds street addresses for the device's position. It picks an enabled location provider, reads
 * that provider's last known fix and reverse-geocodes it with Geocoder, then hands the result to
 * an AddressListener. With no cached fix, it registers a one-shot location listener, so the
 * addresses arrive later through the listener. Location permission must already be held, because
 * the lint suppression does not grant it.
 */
package com.pelbelor.xxxx.aphone.util

import android.annotation.SuppressLint
import android.content.Context
import android.location.Address
import android.location.Criteria
import android.location.Geocoder
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import java.io.IOException

object LocationHelper {
    interface AddressListener {
        fun onAddresses(list: List<Address>?)
    }

    /**
     * Among enabled providers, network wins over GPS. Otherwise the best enabled provider for
     * coarse, low-power criteria is used, which is null when nothing matches.
     */
    private fun pickProvider(lm: LocationManager): String? {
        val providers: List<String> = lm.getProviders(true)
        if (providers.contains(LocationManager.NETWORK_PROVIDER)) return LocationManager.NETWORK_PROVIDER
        if (providers.contains(LocationManager.GPS_PROVIDER)) return LocationManager.GPS_PROVIDER
        val criteria = Criteria()
        criteria.accuracy = Criteria.ACCURACY_COARSE
        criteria.isSpeedRequired = false
        criteria.isAltitudeRequired = false
        criteria.isBearingRequired = false
        criteria.isCostAllowed = false
        criteria.powerRequirement = Criteria.POWER_LOW
        return lm.getBestProvider(criteria, true)
    }

    @SuppressLint("MissingPermission")
    @Throws(IOException::class)
    private fun resolveAddresses(context: Context, lm: LocationManager, addressListener: AddressListener?): List<Address>? {
        val locationProvider = pickProvider(lm)
        var addresses: List<Address>? = null
        if (locationProvider != null) {
            //获取经纬度
            val location: Location? = lm.getLastKnownLocation(locationProvider)
            val geocoder = Geocoder(context)
            if (location != null) {
                // Asks for at most 5 results. An IOException thrown here propagates to the caller
                // before the listener is invoked.
                addresses = geocoder.getFromLocation(location.latitude, location.longitude, 5)
                addressListener?.onAddresses(addresses)
            } else {
                // 极端情况
                lm.requestLocationUpdates(locationProvider, 1000L, 0F, object : LocationListener {
                    // The first update ends the request, so the listener hears once; a failed
                    // lookup reaches it as null. This overload delivers updates on the calling
                    // thread's Looper.
                    override fun onLocationChanged(location: Location) {
                        lm.removeUpdates(this)
                        addresses = try {
                            geocoder.getFromLocation(location.latitude, location.longitude, 5)
                        } catch (e: IOException) {
                            null
                        }
                        addressListener?.onAddresses(addresses)
                    }

                    override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {}

                    override fun onProviderEnabled(provider: String) {}

                    override fun onProviderDisabled(provider: String) {}
                })
            }
        } else {
            // 极端情况
            addressListener?.onAddresses(null)
        }
        // Non-null only on the cached-fix path. On the update path, addresses is assigned later
        // inside the callback, so this returns null.
        return addresses
    }

    @SuppressLint("ServiceCast")
    @Throws(IOException::class)
    fun lookupAddresses(context: Context, addressListener: AddressListener): List<Address>? {
        // Each call fetches the system LocationManager and delegates, so the whole lookup runs on
        // the caller's thread.
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return resolveAddresses(context, locationManager, addressListener)
    }
}
