package mira.fertilitytracker.android_us;

import android.app.Activity;
import android.app.Application;
import android.content.res.Configuration;
import android.os.Bundle;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.core.RouteTables;
import com.amplitude.api.Amplitude;
import com.google.firebase.FirebaseApp;
import com.alibaba.android.arouter.launcher.ARouter;
import com.syteto.commonlib.application.BaseApplication;
import com.syteto.commonlib.base.ActivityStackManager;
import com.syteto.commonlib.toast.ToastUtils;
import com.syteto.commonlib.util.LocalManageUtil;
import com.syteto.commonlib.util.MultiLanguage;
import com.syteto.commonlib.util.ReflectUtil;
import com.tencent.mmkv.MMKV;

import mira.fertilitytracker.android_us.http.ApiService;
import mira.fertilitytracker.android_us.http.RetrofitManager;
import mira.fertilitytracker.android_us.moudle.OpenLoginActivity;

/**
 * The Application: sets up storage, the shared WebView, language, toasts, routes and the login
 * module, and tracks activities for ActivityStackManager and isForeground().
 */
public class App extends Application {

    public static App instance;

    /** Services of the old screens: with the signed-in user's token, and without one. */
    public static ApiService mApiService;
    public static ApiService mNoTokenService;
    /** Scan ticks of the old analyzer search, shared across its screens. */
    public static int searchCount;

    private WebView webView;
    /** Silent-notification state: 0 none, 2 dialog opened, 3 arrived in the background. */
    private int silentReceived;
    /** E-mail of the account registered in this run, until its first sign-in. */
    private String firstSignInUser;
    private int startedActivities;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        ReflectUtil.AutoSize(this);   // the screen-size adaptation, from the manifest's design width
        mApiService = RetrofitManager.getInstance().getService();
        mNoTokenService = RetrofitManager.getInstance().getNoTokenService();
        registerActivityLifecycleCallbacks(new ActivityTracker());
        MMKV.initialize(this);
        // what Firebase's start-up provider does: the project settings come from the google_app_id resources
        FirebaseApp.initializeApp(this);
        // Amplitude, which LogEvent and the identify calls use: the key and the offline switch come from the
        // project's settings (values/amplitude.xml); offline, events stay in the SDK's queue
        Amplitude.getInstance().initialize(this, getString(R.string.amplitude_api_key))
                .setOffline(getResources().getBoolean(R.bool.amplitude_offline));
        LocalManageUtil.INSTANCE.saveSystemCurrentLanguage(this);
        MultiLanguage.init(LocalManageUtil.INSTANCE::getSetLanguageLocale);
        webView = new WebView(this);
        BaseApplication.INSTANCE.initAppLication(this, webView);
        BaseApplication.INSTANCE.setOpenMoudle(new OpenLoginActivity());
        ToastUtils.init(this);
        RouteTables.registerAll();
        ARouter.init(this);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        LocalManageUtil.INSTANCE.saveSystemCurrentLanguage(newConfig);
    }

    public String getCurrentLanguageFlag() {
        return BaseApplication.INSTANCE.getCurrentLanguageFlag();
    }

    public WebView getWebView() {
        return webView;
    }

    public boolean isFirmwareUpdate() {
        return BaseApplication.INSTANCE.isFirmwareUpdate();
    }

    public void setFirmwareUpdate(boolean firmwareUpdate) {
        BaseApplication.INSTANCE.setFirmwareUpdate(firmwareUpdate);
    }

    /** True while at least one activity is started (visible). */
    public boolean isForeground() {
        return startedActivities > 0;
    }

    public int getSilentReceived() {
        return silentReceived;
    }

    public void setSilentReceived(int silentReceived) {
        this.silentReceived = silentReceived;
    }

    public String getFirstSignInUser() {
        return firstSignInUser;
    }

    public void setFirstSignInUser(String firstSignInUser) {
        this.firstSignInUser = firstSignInUser;
    }

    private final class ActivityTracker implements ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {
            ActivityStackManager.INSTANCE.addActivity(activity);
        }

        @Override
        public void onActivityStarted(@NonNull Activity activity) {
            startedActivities++;
        }

        @Override
        public void onActivityResumed(@NonNull Activity activity) {
        }

        @Override
        public void onActivityPaused(@NonNull Activity activity) {
        }

        @Override
        public void onActivityStopped(@NonNull Activity activity) {
            if (startedActivities > 0) {
                startedActivities--;
            }
        }

        @Override
        public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(@NonNull Activity activity) {
            ActivityStackManager.INSTANCE.removeActivity(activity);
        }
    }
}
