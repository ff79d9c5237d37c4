package mira.fertilitytracker.android_us.callback;

import android.graphics.Bitmap;

/**
 * Result of fetching a picture from the network: the bitmap, or a message saying why not.
 */
public interface FerthBitmapCallback {

    void setBitmap(Bitmap bitmap);

    void setException(String message);
}
