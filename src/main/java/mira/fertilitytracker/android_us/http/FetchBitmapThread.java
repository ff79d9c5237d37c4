/*
 * Downloads an image over HTTP on a new background thread and hands either the decoded Bitmap or
 * an error message to a FerthBitmapCallback. The whole response body is read into memory before
 * decoding. The stream and the connection are released in a finally block.
 */
package mira.fertilitytracker.android_us.http;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import mira.fertilitytracker.android_us.callback.FerthBitmapCallback;
import mira.fertilitytracker.android_us.utils.BitmapUtils;

/**
 * 从互联网上下载并实例化Bitmap对象
 */
public class FetchBitmapThread {
    /**
     * Works on a new thread, so the callback runs off the main thread. An IOException reports a
     * fixed message through setException. A failed decode prints the stack trace and reports a
     * fixed message through setException.
     */
    public static void getBitMapFromNet(final String url, final FerthBitmapCallback callback) {
        new Thread(new Runnable() {

            @Override
            public void run() {
                Bitmap bitmap = null;
                URL bitmapUrl = null;
                HttpURLConnection urlConnection = null;
                InputStream inputStream = null;
                try {
                    bitmapUrl = new URL(url);
                    urlConnection = (HttpURLConnection) bitmapUrl.openConnection();
                    // Connect and read each time out after 15 000 ms; a timeout surfaces as an
                    // IOException and produces the download error message.
                    urlConnection.setConnectTimeout(15 * 1000);
                    urlConnection.setReadTimeout(15 * 1000);
                    urlConnection.setDoInput(true);
                    urlConnection.connect();
                    inputStream = urlConnection.getInputStream();
                    if (inputStream == null) {
                        throw new RuntimeException("stream is null");
                    }
                    try {
                        // The inner catch also takes the "bitmap is null" RuntimeException, so an
                        // image that cannot be decoded reports the decode message, not the
                        // download one.
                        byte[] data = BitmapUtils.readStream(inputStream);
                        if (null != data) {
                            bitmap = BitmapFactory.decodeByteArray(data, 0,
                                    data.length);
                        }
                        if (bitmap == null) {
                            throw new RuntimeException("bitmap is null");
                        }

                        // The callback must finish using the bitmap before it returns, because the
                        // finally block recycles the bitmap right after.
                        callback.setBitmap(bitmap);
                    } catch (Exception e) {
                        e.printStackTrace();
                        callback.setException("decode error,please try again later!");
                    }

                } catch (IOException e) {
                    callback.setException("download error,please check your network and try again later!");
                } finally {
                    // Close errors are ignored so that disconnect still runs.
                    if (inputStream != null) {
                        try {
                            inputStream.close();
                        } catch (IOException e) {
                            /* ignore */
                        }
                    }
                    if (urlConnection != null) {
                        urlConnection.disconnect();
                    }
                    if (bitmap!=null) {
                        bitmap.recycle();
                    }
                }

            }
        }).start();

    }
}
