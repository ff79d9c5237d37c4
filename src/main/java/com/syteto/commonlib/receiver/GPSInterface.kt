/*
 * A callback that reports whether GPS is switched on.
 */
package com.syteto.commonlib.receiver

interface  GPSInterface {
    fun gpsSwitchState(gpsOpen:Boolean)
}
