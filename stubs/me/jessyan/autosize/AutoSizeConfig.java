// Stand-in for AndroidAutoSize's configuration (me.jessyan.autosize.AutoSizeConfig): holds the
// design size read from the manifest meta-data (design_width_in_dp, design_height_in_dp) and the
// system density found at init.
package me.jessyan.autosize;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;

public final class AutoSizeConfig {
    private static final String KEY_DESIGN_WIDTH_IN_DP = "design_width_in_dp";
    private static final String KEY_DESIGN_HEIGHT_IN_DP = "design_height_in_dp";

    private static volatile AutoSizeConfig sInstance;

    private volatile boolean initialized;
    private int designWidthInDp;
    private int designHeightInDp;
    private float initDensity = -1;
    private float initScaledDensity = -1;
    private boolean baseOnWidth = true;

    private AutoSizeConfig() {
    }

    public static AutoSizeConfig getInstance() {
        if (sInstance == null) {
            synchronized (AutoSizeConfig.class) {
                if (sInstance == null) {
                    sInstance = new AutoSizeConfig();
                }
            }
        }
        return sInstance;
    }

    /**
     * Reads the design size from the application's meta-data; throws when design_width_in_dp is
     * missing, and adaptation stays off until this has succeeded.
     */
    AutoSizeConfig init(Application application) {
        int width = 0;
        int height = 0;
        try {
            ApplicationInfo info = application.getPackageManager()
                    .getApplicationInfo(application.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            if (metaData != null) {
                width = metaData.getInt(KEY_DESIGN_WIDTH_IN_DP, 0);
                height = metaData.getInt(KEY_DESIGN_HEIGHT_IN_DP, 0);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (width <= 0) {
            throw new IllegalArgumentException("you must set " + KEY_DESIGN_WIDTH_IN_DP + " in your AndroidManifest file");
        }
        DisplayMetrics system = Resources.getSystem().getDisplayMetrics();
        designWidthInDp = width;
        designHeightInDp = height;
        initDensity = system.density;
        initScaledDensity = system.scaledDensity;
        initialized = true;
        return this;
    }

    boolean isInitialized() {
        return initialized;
    }

    boolean isBaseOnWidth() {
        return baseOnWidth;
    }

    int getDesignWidthInDp() {
        return designWidthInDp;
    }

    int getDesignHeightInDp() {
        return designHeightInDp;
    }

    /**
     * The user's font scale (scaledDensity / density) at init, or of the system now before init.
     */
    float getFontScale() {
        if (initDensity > 0) {
            return initScaledDensity / initDensity;
        }
        DisplayMetrics system = Resources.getSystem().getDisplayMetrics();
        return system.scaledDensity / system.density;
    }
}
