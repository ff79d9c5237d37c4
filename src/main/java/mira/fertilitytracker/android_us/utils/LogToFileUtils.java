/*
 * All methods lock on the class and share one static file, which init places in the external files
 * folder or, failing that, the internal one. Until init runs, write drops messages. resetLogFile
 * deletes the file so that the next write creates it anew.
 */
package mira.fertilitytracker.android_us.utils;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Keeps a plain-text log of the analyzer pairing steps in the app's files, for support.
 */
public class LogToFileUtils {

    private static final String TAG = "LogToFileUtils";
    private static final String FILE_NAME = "mira_log.txt";
    /**
     * It stays null until init runs, and both other methods check it first.
     */
    private static File sLogFile;

    public static synchronized void init(Context context) {
        File dir = context.getExternalFilesDir(null);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        sLogFile = new File(dir, FILE_NAME);
    }

    /**
     * Starts the log afresh.
     */
    public static synchronized void resetLogFile() {
        if (sLogFile != null && sLogFile.exists()) {
            sLogFile.delete();
        }
    }

    /**
     * Adds one time-stamped line; does nothing before init.
     */
    public static synchronized void write(String message) {
        if (sLogFile == null) {
            return;
        }
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date());
        // The file is opened in append mode and closed after each line, so earlier lines stay and
        // nothing is held open between calls.
        try (FileWriter writer = new FileWriter(sLogFile, true)) {
            writer.write(time + " " + message + "\n");
        } catch (IOException e) {
            Log.e(TAG, "write failed", e);
        }
    }
}
