/*
 * Serializable event holding an optional upload-success bean, null until assigned.
 */
package com.syteto.ble2.event

import com.syteto.ble2.bean.UPSucceedBean

import java.io.Serializable

class UPDataSucceedEvent : Serializable {
    var uPSucceedBean: UPSucceedBean ?=null

}
