/*
 * Handler for endpoint request completion; its body is empty, so calling it has no effect.
 */
package mira.fertilitytracker.android_us.presenter

internal fun onEndpointComplete() {
    // 请求完成

}
