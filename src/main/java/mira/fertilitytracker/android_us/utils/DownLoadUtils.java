/*
 * The work runs on a new thread with a blocking OkHttp call, and the listener gets progress on
 * that thread. The outcome is posted through a main-looper Handler: a null path shows a toast, and
 * a path reaches downloadFirmwareFinished only when the context is a FirmwareUpgradeIngActivity.
 */
package mira.fertilitytracker.android_us.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.syteto.personal_centerlibrary.body.ProgressListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import mira.fertilitytracker.android_us.activity.FirmwareUpgradeIngActivity;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads one file (the firmware package) into the app's files under fileName, from byte
 * startPos on (0 for all of it), and hands the saved path to the firmware upgrade screen that
 * started it.
 */
public class DownLoadUtils {

    private final Context context;
    private final String fileName;
    private final ProgressListener listener;
    private final long startPos;
    /**
     * It is bound to the main looper so that the toast and the activity callback run on the UI
     * thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public DownLoadUtils(Context context, String fileName, ProgressListener listener, long startPos) {
        this.context = context;
        this.fileName = fileName;
        this.listener = listener;
        this.startPos = startPos;
    }

    public void execute(final String url) {
        new Thread(() -> {
            String path;
            try {
                path = download(url);
            } catch (Exception e) {
                e.printStackTrace();
                // Any failure, from the network or the file, ends as null, which the posted block
                // turns into the error toast.
                path = null;
            }
            final String result = path;
            mainHandler.post(() -> {
                if (result == null) {
                    Toast.makeText(context, "download error,please check your network and try again later!", Toast.LENGTH_SHORT).show();
                } else if (context instanceof FirmwareUpgradeIngActivity) {
                    ((FirmwareUpgradeIngActivity) context).downloadFirmwareFinished(result);
                }
            });
        }).start();
    }

    private String download(String url) throws IOException {
        File dir = context.getExternalFilesDir(null);
        // Falls back to internal storage when no external files folder is available.
        File file = new File(dir != null ? dir : context.getFilesDir(), fileName);
        Request.Builder builder = new Request.Builder().url(url);
        if (startPos > 0) {
            builder.header("Range", "bytes=" + startPos + "-");
        }
        try (Response response = new OkHttpClient().newCall(builder.build()).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                throw new IOException("HTTP " + response.code());
            }
            // Appends only when a range was asked for and the server honoured it with 206. A 200
            // reply gives the whole file, so writing starts at zero. Example: startPos 1000 and a
            // 206 reply of 500 bytes give total 1500, and writing resumes at 1000.
            long offset = (startPos > 0 && response.code() == 206) ? startPos : 0;
            long total = offset + body.contentLength();
            long written = offset;
            byte[] buf = new byte[8192];
            try (InputStream input = body.byteStream();
                 OutputStream output = new FileOutputStream(file, offset > 0)) {
                int len;
                while ((len = input.read(buf)) != -1) {
                    output.write(buf, 0, len);
                    written += len;
                    if (listener != null) {
                        listener.onProgress(written, total, false);
                    }
                }
            }
            if (listener != null) {
                // A final call with done set to true, made after the file stream is closed.
                listener.onProgress(written, total, true);
            }
        }
        return file.getAbsolutePath();
    }
}
