/*
 * Runs the app's analyzer features under Robolectric against a backend server and an analyzer that
 * answers over Bluetooth LE, checking the screens, the server's account store and the analyzer's
 * own state. One server is started for the whole class and shared by every test, while each test
 * gets a fresh analyzer with its own address and name. A test creates an account, signs in through
 * AppDriver, opens screens or taps through them, and polls with until() while the app's Bluetooth
 * and network threads run in real time. Wand tests first let the home page report it loaded and
 * wait for the Bluetooth link before inserting a wand.
 */
package mira.fertilitytracker.android_us;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import com.syteto.ble2.BleControlProvider;
import com.syteto.uilib.bean.GLoginInforBeen;
import com.tencent.mmkv.MMKV;
import com.syteto.personal_centerlibrary.activity.BluetoothConnectionExplainActivity;
import com.syteto.personal_centerlibrary.activity.ConnectErrorActivity;
import com.syteto.personal_centerlibrary.activity.MyMiraAnalyzerActivity;
import com.syteto.personal_centerlibrary.activity.RealConnectBindingActivity;
import java.time.LocalDate;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import mira.fertilitytracker.android_us.ui.activity.DeviceErrorActivity1;
import mira.fertilitytracker.android_us.ui.activity.MainActivity;
import mira.fertilitytracker.android_us.ui.activity.MyDevicesActivity;
import mira.fertilitytracker.android_us.ui.activity.TakeATestActivity;
import mira.fertilitytracker.android_us.ui.activity.TestInfoDialogActivity;
import mira.fertilitytracker.android_us.ui.activity.TestWanExpiredActivity;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import standin.analyzer.Analyzer;
import standin.backend.AnalyzerRoutes;
import standin.backend.BackendServer;
import standin.backend.Store;

/** The hormone analyzer's jobs (pairing, tests, workers), against the analyzer stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AnalyzerJobsTest {
    /**
     * Shared by all tests; created in backend() and stopped in stop(), so accounts of earlier
     * tests stay in its store.
     */
    private static BackendServer server;
    /**
     * Static so it keeps counting across the class's tests: the first test's analyzer is
     * "C4:7F:51:00:12:01" named "EVA3000 1", the tenth "C4:7F:51:00:12:0A".
     */
    private static int devices;
    private Analyzer analyzer;

    @BeforeClass
    public static void backend() {
        server = Session.backend();
    }

    @AfterClass
    public static void stop() {
        server.stop();
    }

    /** A phone with Bluetooth LE on and its permissions granted, and an analyzer switched on. */
    @Before
    public void phone() {
        // The counter is incremented before both uses, so the address and the name always carry
        // the same number.
        analyzer = PhoneSteps.phoneWithAnalyzer(String.format("C4:7F:51:00:12:%02X", ++devices), "EVA3000 " + devices);
    }

    @After
    public void off() {
        // The app's Bluetooth control is stopped before the analyzer is shut down.
        BleControlProvider.get().stopMira(false);
        analyzer.shutdown();
    }

    @Test
    public void pairTheAnalyzerAndUnpairIt() throws Exception {
        Store.Account a = Session.account(server, "pair@example.com", "Secret123", true);
        AppDriver d = signedIn("pair@example.com");
        open(d, MyDevicesActivity.class);
        tap(d, "cl_mira_analyzer");
        assertTrue(d.texts().contains("Unpaired"));
        tap(d, "Connect your analyzer");
        assertTrue(d.current instanceof BluetoothConnectionExplainActivity);
        d.click("Connect");
        assertTrue(d.current instanceof RealConnectBindingActivity);
        until(d, () -> d.texts().contains("Tap the analyzer's home button."), 15000);
        analyzer.pressHomeButton();
        until(d, () -> d.texts().contains("Analyzer connected"), 15000);
        // The server's profile holds the analyzer's device id as the bound device once pairing
        // ends.
        assertEquals(analyzer.deviceId, a.profile.get("bindDevice"));
        assertEquals("E300C0FFEE", a.profile.get("sn"));
        // The analyzer records the account id followed by four dashes as its bound user.
        assertEquals(String.valueOf(a.id) + "----", analyzer.boundUser());

        while (!(d.current instanceof MainActivity)) d.back();   // home reads the account again
        // Waits until the user info saved in MMKV carries a first bind time, the field
        // boundAccount() also fills in.
        until(d, () -> MMKV.defaultMMKV().decodeParcelable("userInfor", GLoginInforBeen.class).getFirstBindDeviceTime() != null, 15000);
        open(d, MyMiraAnalyzerActivity.class);
        assertTrue(d.texts().toString(), d.texts().containsAll(List.of("E300C0FFEE", "v01.02.03.04", "Disconnect")));
        tap(d, "Disconnect");
        tap(d, "tv_UnPair");
        tap(d, "Unpair");      // the dialog's button
        // After the unpair, the analyzer must drop its bound user and the server must hold an
        // empty bound device, not null.
        until(d, () -> analyzer.boundUser() == null, 10000);
        assertEquals("", a.profile.get("bindDevice"));
        open(d, MyMiraAnalyzerActivity.class);
        assertTrue(d.texts().contains("Connect your analyzer"));
    }

    @Test
    public void restoreTheAnalyzer() throws Exception {
        Store.Account a = boundAccount("restore@example.com");
        // Inserted before sign-in, so the analyzer holds one stored test when the restore starts.
        analyzer.insertWand(new Analyzer.Wand("03", 80), 0);    // a test of no user, kept on the device
        AppDriver d = signedIn("restore@example.com");
        homePageLoaded(d);
        until(d, () -> BleControlProvider.get().isBTConnected(), 15000);
        open(d, MyMiraAnalyzerActivity.class);
        tap(d, "Reset analyzer");
        tap(d, "tv_ok");
        tap(d, "Restore");      // the dialog's button
        until(d, () -> d.current instanceof BluetoothConnectionExplainActivity, 15000);
        // The restore is only checked once the analyzer has received that command, then its stored
        // tests and bound user must both be cleared.
        until(d, () -> analyzer.commands.contains("96"), 10000);
        assertEquals(0, analyzer.storedTests());
        assertNull(analyzer.boundUser());
        assertEquals("", a.profile.get("bindDevice"));
    }

    @Test
    public void pairingWithoutTheHomeButtonEndsOnTheErrorScreen() throws Exception {
        Session.account(server, "nobutton@example.com", "Secret123", true);
        AppDriver d = signedIn("nobutton@example.com");
        open(d, RealConnectBindingActivity.class);
        // The 40 s limit leaves room for the app's repeated tries before it gives up and shows the
        // error screen.
        until(d, () -> d.current instanceof ConnectErrorActivity, 40000);
        assertTrue(d.texts().containsAll(List.of("Failed", "Reconnect")));
        // Exactly five commands, all the same: the app retried that one command and sent nothing
        // else.
        assertEquals(List.of("A3", "A3", "A3", "A3", "A3"), analyzer.commands);
    }

    @Test
    public void aBlockedSerialIsRefusedAtPairing() throws Exception {
        Store.Account a = Session.account(server, "blocked@example.com", "Secret123", true);
        // Its characters from index 8 on, "BADC0DE0", prefixed with "E3", give the serial
        // "E3BADC0DE0" that the next line blocks.
        analyzer.deviceId = "5A17C3E8BADC0DE0";
        AnalyzerRoutes.blockSerial(server, "E3BADC0DE0");
        AppDriver d = signedIn("blocked@example.com");
        open(d, MyDevicesActivity.class);
        tap(d, "cl_mira_analyzer");
        tap(d, "Connect your analyzer");
        d.click("Connect");
        until(d, () -> d.texts().contains("Tap the analyzer's home button."), 15000);
        analyzer.pressHomeButton();
        // Read from the library's resources so the check follows whatever text the app shows.
        String refused = d.current.getString(com.syteto.personal_centerlibrary.R.string.blacksn_title_bind);
        until(d, () -> d.texts().contains(refused), 15000);
        // Null rather than empty: the refusal leaves the profile's bound device never set.
        assertNull(a.profile.get("bindDevice"));
    }

    @Test
    public void takeATestAndSeeTheResult() throws Exception {
        Store.Account a = boundAccount("test@example.com");
        AppDriver d = signedIn("test@example.com");
        homePageLoaded(d);
        until(d, () -> BleControlProvider.get().isBTConnected(), 15000);
        open(d, TakeATestActivity.class);
        assertTrue(d.texts().contains("Test LH today"));
        // the phone is turned: the system makes the screen anew from its saved state
        d.current.recreate();
        d.follow();
        // Counting, not contains, catches a screen that shows its heading twice after being made
        // anew.
        assertEquals(d.texts().toString(), 1, Collections.frequency(d.texts(), "Test LH today"));
        d.click("show_next");
        assertTrue(d.texts().contains("Insert the wand to start the test"));
        analyzer.insertWand(new Analyzer.Wand("01", 12.5), 2);
        // Polls the server until the upload arrives; the result's fields are then read from the
        // first held entry.
        until(d, () -> !AnalyzerRoutes.results(server, a).isEmpty(), 40000);
        Map<String, Object> held = AnalyzerRoutes.results(server, a).get(0);
        assertEquals("LH", held.get("wandType"));
        assertEquals("12.5", held.get("testValue"));
        assertNull(held.get("ecode"));
        until(d, () -> d.texts().contains("12.5 mIU/ml"), 10000);
        // Once the app has read and uploaded the test, the analyzer keeps none.
        assertEquals(0, analyzer.storedTests());
    }

    @Test
    public void anExpiredWandShowsTheExpiryScreen() throws Exception {
        Store.Account a = boundAccount("expired@example.com");
        Analyzer.Wand wand = new Analyzer.Wand("01", 9.1);
        // Yesterday's date makes the wand already expired when it is inserted.
        wand.expires = LocalDate.now().minusDays(1);
        AppDriver d = signedIn("expired@example.com");
        homePageLoaded(d);
        until(d, () -> BleControlProvider.get().isBTConnected(), 15000);
        analyzer.insertWand(wand, 0);
        until(d, () -> !AnalyzerRoutes.results(server, a).isEmpty(), 40000);
        // The uploaded result of the expired wand carries the error code W06.
        assertEquals("W06", AnalyzerRoutes.results(server, a).get(0).get("ecode"));
        until(d, () -> d.texts().contains("Test wand expired"), 15000);
        tap(d, "Test wand expired");
        assertTrue(d.current instanceof TestWanExpiredActivity);
    }

    @Test
    public void aWandReadWithAnErrorOpensTheDeviceErrorScreen() throws Exception {
        boundAccount("error@example.com");
        Analyzer.Wand wand = new Analyzer.Wand("01", 0);
        // A non-zero error on the wand makes the read fail, leading to the device error screen.
        wand.error = 1;
        AppDriver d = signedIn("error@example.com");
        homePageLoaded(d);
        until(d, () -> BleControlProvider.get().isBTConnected(), 15000);
        analyzer.insertWand(wand, 0);
        until(d, () -> d.texts().contains("Analyzer error"), 40000);
        tap(d, "Analyzer error");
        assertTrue(d.current instanceof DeviceErrorActivity1);
        assertTrue(d.texts().toString(), d.texts().contains(d.current.getString(R.string.device_error)));
    }

    @Test
    public void aLowBatteryShowsTheChargeNotice() throws Exception {
        boundAccount("battery@example.com");
        analyzer.batteryMv = 3500;     // about 15 %
        AppDriver d = signedIn("battery@example.com");
        homePageLoaded(d);
        String notice = d.current.getString(R.string.charge_notice_title);
        until(d, () -> d.texts().contains(notice), 20000);
        tap(d, "Got it");
        // Tapping the button dismisses the notice, so its text is gone from the screen.
        assertFalse(d.texts().contains(notice));
    }

    @Test
    public void aWandIncubatingWhileHomeIsOpenShowsTheTestInfoScreen() throws Exception {
        boundAccount("incubating@example.com");
        AppDriver d = signedIn("incubating@example.com");
        homePageLoaded(d);
        until(d, () -> BleControlProvider.get().isBTConnected(), 15000);
        analyzer.insertWand(new Analyzer.Wand("01", 7.5), 600);
        until(d, () -> d.current instanceof TestInfoDialogActivity, 20000);
        assertTrue(d.texts().toString(), d.texts().contains(d.current.getString(R.string.test_info_title)));
    }

    @Test
    public void aFailedUploadIsRetriedByTheWorkerOnceTheServiceAnswers() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Sets up WorkManager for the test, so the upload worker can be enqueued and run.
        PhoneSteps.workManager();
        Store.Account a = boundAccount("retry@example.com");
        AppDriver d = signedIn("retry@example.com");
        homePageLoaded(d);
        until(d, () -> BleControlProvider.get().isBTConnected(), 15000);
        PhoneSteps.network(false);                         // the phone loses its network ...
        AnalyzerRoutes.uploadsDown(server, true);         // ... as the service refuses uploads
        analyzer.insertWand(new Analyzer.Wand("09", 6.2), 0);
        // With no network the worker's constraints are unmet, so it waits enqueued and nothing
        // reaches the server.
        until(d, () -> workState(app) == WorkInfo.State.ENQUEUED, 40000);
        assertTrue(AnalyzerRoutes.results(server, a).isEmpty());

        PhoneSteps.network(true);                          // the worker runs while the service still refuses
        // Waits for at least one attempt that has finished running, so the state read next is the
        // outcome of that attempt.
        until(d, () -> work(app).getRunAttemptCount() > 0 && workState(app) != WorkInfo.State.RUNNING, 15000);
        assertEquals(WorkInfo.State.ENQUEUED, workState(app));   // to run again
        AnalyzerRoutes.uploadsDown(server, false);
        // WorkManager's default initial backoff is 30 s; the extra second lets the retry come due
        // before polling.
        d.waitFor(31000);                                  // WorkManager's first backoff
        until(d, () -> !AnalyzerRoutes.results(server, a).isEmpty(), 15000);
        assertEquals("PDG", AnalyzerRoutes.results(server, a).get(0).get("wandType"));
        // The retried worker ends in success once the service accepts the upload.
        assertEquals(WorkInfo.State.SUCCEEDED, workState(app));
    }

    private static WorkInfo.State workState(Application app) {
        WorkInfo work = work(app);
        // Null when no work carries the tag yet, which never equals any state the tests wait for.
        return work == null ? null : work.getState();
    }

    private static WorkInfo work(Application app) {
        try {
            List<WorkInfo> work = WorkManager.getInstance(app).getWorkInfosByTag("uploadConstraintsWands").get();
            // Takes the last entry of the tagged list, or null when the list is empty.
            return work.isEmpty() ? null : work.get(work.size() - 1);
        } catch (Exception e) {
            // Wraps the checked exceptions of the future's get() so the helpers can be used in
            // lambdas.
            throw new IllegalStateException(e);
        }
    }

    // ---- helpers ---------------------------------------------------------------------------------------------

    private Store.Account boundAccount(String email) {
        // Uses this class's shared server and the current test's analyzer.
        return boundAccount(server, analyzer, email);
    }

    /**
     * Static so it can be called with any server and analyzer; it fills the profile as a finished
     * pairing leaves it, without talking to the analyzer.
     */
    static Store.Account boundAccount(BackendServer server, Analyzer analyzer, String email) {
        Store.Account a = Session.account(server, email, "Secret123", true);
        a.profile.put("bindDevice", analyzer.deviceId);
        a.profile.put("bindVersion", analyzer.firmware);
        // The serial is "E3" followed by the device id from index 8, as in the blocked-serial
        // test.
        a.profile.put("sn", "E3" + analyzer.deviceId.substring(8));
        a.profile.put("firstBindDeviceTime", "2024-01-01 10:00:00");
        return a;
    }

    static AppDriver signedIn(String email) {
        AppDriver d = Session.signIn(email, "Secret123");
        // Follows at most ten times, since sign-in may pass through several screens before the
        // home screen comes to the front.
        for (int i = 0; i < 10 && !(d.current instanceof MainActivity); i++) d.follow();
        assertTrue(d.current instanceof MainActivity);
        return d;
    }

    /** A person's tap: the app ignores taps closer than half a second to the one before. */
    static AppDriver tap(AppDriver d, String textOrId) throws InterruptedException {
        // Sleeps 550 ms, just past the half-second guard, in real time because the guard reads the
        // wall clock.
        Thread.sleep(550);
        return d.click(textOrId);
    }

    /** Opens a screen as the app's links do (a new activity on top of the one in front). */
    static AppDriver open(AppDriver d, Class<?> screen) {
        // Starting it from the screen in front lets Robolectric record the start, and follow()
        // then opens it as the app would.
        d.current.startActivity(new Intent(d.current, screen));
        return d.follow();
    }

    /** The home page (a web page) reports it has loaded, as the WebView does once it has drawn. */
    static void homePageLoaded(AppDriver d) {
        WebView web = find(d.current.getWindow().getDecorView(), WebView.class);
        // Reports 100 % progress to the page's chrome client, the value that marks the page as
        // loaded.
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
    }

    /** Lets time pass (the analyzer and the app's Bluetooth threads run in real time) until the condition holds. */
    private void until(AppDriver d, BooleanSupplier done, long ms) throws InterruptedException {
        until(d, analyzer, done, ms);
    }

    static void until(AppDriver d, Analyzer analyzer, BooleanSupplier done, long ms) throws InterruptedException {
        // The deadline is in nanoseconds: a 15000 ms limit ends 15,000,000,000 ns after the start.
        long end = System.nanoTime() + ms * 1_000_000;
        while (!done.getAsBoolean()) {
            // Fails only once the deadline has passed with the condition still false; the message
            // gives the screen, its texts and the analyzer's commands to show where it stopped.
            assertTrue("timed out on " + d.current.getClass().getSimpleName() + ": " + d.texts() + " " + analyzer.commands,
                    System.nanoTime() < end);
            // Each round sleeps 50 ms of real time for the Bluetooth threads, moves the main
            // looper's clock 100 ms, and opens any screen started meanwhile.
            Thread.sleep(50);
            d.idle(100);
            d.follow();
        }
    }

    private static <T> T find(View v, Class<T> type) {
        // Depth-first in child order: returns the first view of the type, the root itself
        // included, or null when no view in the tree matches.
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
