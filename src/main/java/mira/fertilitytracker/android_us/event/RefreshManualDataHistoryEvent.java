package mira.fertilitytracker.android_us.event;

/**
 * Asks for the manual data history to be reloaded. With uploadCacheData set, the main screen also
 * uploads the locally cached entries.
 */
public class RefreshManualDataHistoryEvent {
    private boolean uploadCacheData;

    public boolean getUploadCacheData() {
        return uploadCacheData;
    }

    public boolean isUploadCacheData() {
        return uploadCacheData;
    }

    public void setUploadCacheData(boolean uploadCacheData) {
        this.uploadCacheData = uploadCacheData;
    }
}
