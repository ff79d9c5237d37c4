package mira.fertilitytracker.android_us.base.baselib;

import java.io.File;

import mira.fertilitytracker.android_us.App;

/**
 * Places the app keeps for the whole process.
 */
public class RamDataGrobal {

    /**
     * Folder for downloads in progress, ending with "/"; it is created when missing.
     */
    public static String getTempDownloadDir() {
        File dir = new File(App.getInstance().getCacheDir(), "download");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath() + File.separator;
    }
}
