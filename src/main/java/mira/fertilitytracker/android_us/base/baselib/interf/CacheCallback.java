/*
 * Callback that hands back cached string data with the caller's integer tag.
 */
package mira.fertilitytracker.android_us.base.baselib.interf;

public interface CacheCallback {
    void onCacheData(int tag, String data);
}
