package mira.fertilitytracker.android_us;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.syteto.ble2.BleControlProvider;
import com.syteto.commonlib.application.BaseApplication;
import com.syteto.personal_centerlibrary.activity.FirmwareUpgradeActivity;
import com.syteto.personal_centerlibrary.activity.FirmwareUpgradeIngActivity;
import com.syteto.personal_centerlibrary.activity.MyMiraAnalyzerActivity;
import com.syteto.personal_centerlibrary.constant.AppConstant;
import com.syteto.personal_centerlibrary.service.DfuService;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import standin.analyzer.Analyzer;
import standin.analyzer.DfuTarget;
import standin.backend.AnalyzerRoutes;
import standin.backend.BackendServer;
import standin.backend.Store;

/** The analyzer's firmware upgrade: check, download, Nordic DFU against the analyzer stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PhoneSteps.RootWorkingDirectory.class, instrumentedPackages = "no.nordicsemi.android.dfu.internal")
public class FirmwareJobsTest {
    /**
     * One backend for the whole class: created in backend() and stopped in stop(), so every test
     * here reads and writes the same store.
     */
    private static BackendServer server;
    private Analyzer analyzer;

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
        analyzer = PhoneSteps.phoneWithAnalyzer("C4:7F:51:00:27:01", "EVA3000 27");
    }

    /**
     * AppConstant and BaseApplication hold their values for the whole process, so the update flags
     * and the cached firmware check are cleared here; without this a later test would start with
     * an upgrade still marked as pending.
     */
    @After
    public void off() {
        BleControlProvider.get().stopMira(false);
        analyzer.shutdown();
        PhoneSteps.stopServices();
        AppConstant.INSTANCE.setUpdateDfu(false);
        AppConstant.INSTANCE.setMFirmwareCheckBean(null);
        BaseApplication.INSTANCE.setFirmwareUpdate(false);
    }

    @Test
    public void upgradeTheAnalyzerFirmware() throws Exception {
        Store.Account a = AnalyzerJobsTest.boundAccount(server, analyzer, "firmware@example.com");
        // The version offered to the person is the dotted form of the same digits the packed image
        // carries, which the checks on the analyzer and the profile compare against below.
        AnalyzerRoutes.publishFirmware(server, "01.02.03.05", DfuTarget.pack("01020305", 10_000), 2);
        AppDriver d = AnalyzerJobsTest.signedIn("firmware@example.com");
        AnalyzerJobsTest.homePageLoaded(d);
        // The analyzer screen is opened only once the BLE link is up, with up to 15 s for the
        // connection.
        until(d, () -> BleControlProvider.get().isBTConnected(), 15000);

        tap(AnalyzerJobsTest.open(d, MyMiraAnalyzerActivity.class), "li_UpdateSoftware");
        assertTrue(d.current instanceof FirmwareUpgradeActivity);
        assertTrue(d.texts().toString(), d.texts().contains("Analyzer v01.02.03.05"));
        tap(d, "tv_up");
        tap(d, "tv_update");     // the dialog's "update now"
        assertTrue(d.current instanceof FirmwareUpgradeIngActivity);

        // the package is downloaded, then handed to the DFU library once the analyzer has nothing left to upload
        until(d, () -> PhoneSteps.services.containsKey(DfuService.class.getName()) && d.texts().contains("Upgrade completed"), 90000);
        assertEquals("01020305", analyzer.firmware);     // the image passed the device's size and CRC checks
        tap(d, "tv_confirm");
        // Confirming makes the app report the new version to the backend; this is polled for up to
        // 15 s until the profile's bindVersion holds the image's digits.
        until(d, () -> "01020305".equals(a.profile.get("bindVersion")), 15000);
    }

    /**
     * Keeps the calls short; the shared helper carries out the tap and its timing.
     */
    private static void tap(AppDriver d, String textOrId) throws InterruptedException {
        AnalyzerJobsTest.tap(d, textOrId);
    }

    /**
     * Passes this test's analyzer to the shared wait helper together with the condition and its
     * time limit in milliseconds.
     */
    private void until(AppDriver d, BooleanSupplier done, long ms) throws InterruptedException {
        AnalyzerJobsTest.until(d, analyzer, done, ms);
    }
}
