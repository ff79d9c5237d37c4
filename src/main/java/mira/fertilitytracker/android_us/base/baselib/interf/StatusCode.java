package mira.fertilitytracker.android_us.base.baselib.interf;

/**
 * Why a request of OkRequestHelper failed before or without an HTTP status.
 */
public enum StatusCode {
    /** The request was not set up right (no url, bad data, file in the way). */
    ERROR_PARAM,
    /** A file could not be written where asked. */
    ERROR_PERMISSION_DENIED,
    /** The device has no network. */
    ERROR_CONNECTION_NONE,
    /** The host could not be connected to. */
    ERROR_CONNECTION,
    /** No local port could be bound. */
    ERROR_BIND,
    /** Connecting or reading took too long. */
    ERROR_SOCKET_TIME_OUT,
    ERROR_OTHER
}
