/*
 * Declares an empty event type with no fields or behavior of its own.
 */
package com.syteto.ble2.event;

public class BluetoothErrorEvent {
}
