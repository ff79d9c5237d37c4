/*
 * Declares an empty class, so an instance carries no data beyond its type.
 */
package com.syteto.personal_centerlibrary.event

class DeviceBindChangeEvent {
}
