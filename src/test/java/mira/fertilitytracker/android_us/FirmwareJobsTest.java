package mira.fertilitytracker.android_us;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import com.syteto.ble2.BleControlProvider;
import com.syteto.commonlib.application.BaseApplication;
import com.syteto.personal_centerlibrary.activity.FirmwareUpgradeActivity;
import com.syteto.personal_centerlibrary.activity.FirmwareUpgradeIngActivity;
import com.syteto.personal_centerlibrary.activity.MyMiraAnalyzerActivity;
import com.syteto.personal_centerlibrary.constant.AppConstant;
import com.syteto.personal_centerlibrary.service.DfuService;
import java.io.File;
import java.io.IOException;
import java.util.function.BooleanSupplier;
import mira.fertilitytracker.android_us.ui.activity.MainActivity;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import standin.analyzer.Analyzer;
import standin.analyzer.DfuTarget;
import standin.backend.AnalyzerRoutes;
import standin.backend.BackendServer;
import standin.backend.Store;

/** The analyzer's firmware upgrade (C27): check, download, Nordic DFU against the analyzer stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = FirmwareJobsTest.RootWorkingDirectory.class, instrumentedPackages = "no.nordicsemi.android.dfu.internal")
public class FirmwareJobsTest {
    /**
     * An app's working directory on Android is "/", and the DFU library's zip reader relies on it: it names each entry
     * by its canonical path less the leading "/". The test JVM works in the project folder; this gives the reader "/".
     */
    @Implements(className = "no.nordicsemi.android.dfu.internal.ArchiveInputStream", isInAndroidSdk = false)
    public static class RootWorkingDirectory {
        @Implementation
        protected String validateFilename(String filename, String intendedDir) throws IOException {
            String path = new File("/", filename).getCanonicalPath();
            if (!path.startsWith(new File("/", intendedDir).getCanonicalPath())) throw new IllegalStateException(filename);
            return path.substring(1);
        }
    }

    private static BackendServer server;
    private Analyzer analyzer;
    private ServiceController<DfuService> dfuService;

    @BeforeClass
    public static void backend() {
        server = Session.backend();
    }

    @AfterClass
    public static void stop() {
        server.stop();
    }

    @Before
    public void phone() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        analyzer = new Analyzer("C4:7F:51:00:27:01", "EVA3000 27").powerOn();
    }

    @After
    public void off() {
        BleControlProvider.get().stopMira(false);
        analyzer.shutdown();
        if (dfuService != null) dfuService.destroy();
        AppConstant.INSTANCE.setUpdateDfu(false);
        AppConstant.INSTANCE.setMFirmwareCheckBean(null);
        BaseApplication.INSTANCE.setFirmwareUpdate(false);
    }

    @Test
    public void upgradeTheAnalyzerFirmware() throws Exception {
        Store.Account a = Session.account(server, "firmware@example.com", "Secret123", true);
        a.profile.put("bindDevice", analyzer.deviceId);
        a.profile.put("bindVersion", analyzer.firmware);
        a.profile.put("sn", "E3" + analyzer.deviceId.substring(8));
        a.profile.put("firstBindDeviceTime", "2024-01-01 10:00:00");
        AnalyzerRoutes.publishFirmware(server, "01.02.03.05", DfuTarget.pack("01020305", 10_000), 2);
        AppDriver d = Session.signIn("firmware@example.com", "Secret123");
        for (int i = 0; i < 10 && !(d.current instanceof MainActivity); i++) d.follow();
        WebView web = find(d.current.getWindow().getDecorView(), WebView.class);
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);     // the home page has loaded
        until(d, () -> BleControlProvider.get().isBTConnected(), 5000);

        d.current.startActivity(new Intent(d.current, MyMiraAnalyzerActivity.class));
        d.follow();
        tap(d, "li_UpdateSoftware");
        assertTrue(d.current instanceof FirmwareUpgradeActivity);
        assertTrue(d.texts().toString(), d.texts().contains("Analyzer v01.02.03.05"));
        tap(d, "tv_up");
        tap(d, "tv_update");     // the dialog's "update now"
        assertTrue(d.current instanceof FirmwareUpgradeIngActivity);

        // the package is downloaded, then handed to the DFU library once the analyzer has nothing left to upload
        until(d, () -> dfuStarted() && d.texts().contains("Upgrade completed"), 90000);
        assertEquals("01020305", analyzer.firmware);     // the image passed the device's size and CRC checks
        tap(d, "tv_confirm");
        until(d, () -> "01020305".equals(a.profile.get("bindVersion")), 5000);
    }

    /** Runs each start of the DFU service the app asked for (again after an error), as the system would. */
    private boolean dfuStarted() {
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            if (!DfuService.class.getName().equals(i.getComponent().getClassName())) continue;
            if (dfuService != null) dfuService.destroy();
            dfuService = Robolectric.buildService(DfuService.class, i).create().startCommand(0, 1);
        }
        return dfuService != null;
    }

    /** A person's tap: the app ignores taps closer than half a second to the one before. */
    private static void tap(AppDriver d, String textOrId) throws InterruptedException {
        Thread.sleep(550);
        d.click(textOrId);
    }

    private void until(AppDriver d, BooleanSupplier done, long ms) throws InterruptedException {
        long end = System.nanoTime() + ms * 1_000_000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out on " + d.current.getClass().getSimpleName() + ": " + d.texts() + " " + analyzer.commands + " "
                    + ShadowLog.getLogs().stream().filter(l -> l.tag.startsWith("Dfu")).map(l -> l.msg).toList(),
                    System.nanoTime() < end);
            Thread.sleep(50);
            d.idle(100);
            d.follow();
        }
    }

    private static <T> T find(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup g) {
            for (int i = 0; i < g.getChildCount(); i++) {
                T t = find(g.getChildAt(i), type);
                if (t != null) return t;
            }
        }
        return null;
    }
}
