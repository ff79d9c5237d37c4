package mira.fertilitytracker.android_us.utils;

import android.content.Context;

/**
 * The old screens' language choice: kept under "language_select", which they read back through
 * SpfsUtils, and handed to the app-wide language setting.
 */
public class LocalManageUtil {

    /**
     * select: 0 follows the system, 1 Chinese, 2 English, 3 German.
     */
    public static void saveSelectLanguage(Context context, int select) {
        SpfsUtils.write(context, "language_select", select);
        com.syteto.commonlib.util.LocalManageUtil.INSTANCE.saveSelectLanguage(context, select);
    }
}
