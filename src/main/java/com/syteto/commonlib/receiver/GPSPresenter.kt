/*
 * Registers a receiver for location-provider changes on the application context when constructed.
 * On each such broadcast it tells gpsInterface whether the GPS provider is enabled. onDestroy
 * removes the receiver and must be called by the owner.
 */
package com.syteto.commonlib.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.LocationManager

/**
 * Watches the location (GPS) switch and reports each change to gpsInterface until onDestroy.
 */
class GPSPresenter(context: Context, private val gpsInterface: GPSInterface) {
    /**
     * On the application context the registration outlives any activity, so onDestroy is the only
     * place it is removed.
     */
    private val context: Context = context.applicationContext
    private val locationManager = this.context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (LocationManager.PROVIDERS_CHANGED_ACTION == intent.action) {
                gpsInterface.gpsSwitchState(isGpsOpen())
            }
        }
    }

    init {
        this.context.registerReceiver(receiver, IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION))
    }

    /**
     * Gives false when no LocationManager could be obtained.
     */
    private fun isGpsOpen(): Boolean =
        locationManager?.isProviderEnabled(LocationManager.GPS_PROVIDER) == true

    fun onDestroy() {
        try {
            context.unregisterReceiver(receiver)
        } catch (e: IllegalArgumentException) {
            // already unregistered
        }
    }
}
