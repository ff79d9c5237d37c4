package mira.fertilitytracker.android_us;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import com.syteto.bbt.BBTControlProvider;
import com.syteto.ble2.BleControlProvider;
import com.syteto.personal_centerlibrary.activity.BBTConnectSuccessActivity;
import java.util.List;
import java.util.Map;
import mira.fertilitytracker.android_us.ui.activity.MainActivity;
import mira.fertilitytracker.android_us.ui.activity.TemperatureErrorActivity;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import standin.backend.BackendServer;
import standin.backend.Store;
import standin.thermometer.Thermometer;

/** The BBT thermometer job: pairing from the "+" tab, a reading uploaded and deleted; the frames' way to the backend. */
@RunWith(RobolectricTestRunner.class)
public class BbtJobsTest {
    static BackendServer server;
    private Thermometer thermometer;

    @BeforeClass
    public static void up() {
        server = Session.backend();
    }

    @AfterClass
    public static void down() {
        server.stop();
    }

    @Before
    public void phoneWithBluetoothOn() throws Exception {
        newProcess();
        PhoneSteps.bluetoothOn();
        thermometer = new Thermometer("C4:7C:8D:6A:12:0B");
    }

    /** Each test is a new start of the app: its process-wide singletons begin empty, as in a new process. */
    static void newProcess() throws Exception {
        setStatic(BleControlProvider.class, "instance", null);
        setStatic(BBTControlProvider.class, "instance", null);
        setStatic(com.syteto.ble2.db.AppDatabase.class, "INSTANCE", null);
        setStatic(com.luck.picture.lib.utils.DoubleUtils.class, "lastClickTime", -1000L);   // the clock starts again
    }

    private static void setStatic(Class<?> c, String field, Object value) throws Exception {
        java.lang.reflect.Field f = c.getDeclaredField(field);
        f.setAccessible(true);
        f.set(null, value);
    }

    static AppDriver signedIn(Store.Account a) {
        AppDriver app = Session.signIn(a.email, "Passw0rd!");
        for (int i = 0; i < 5 && !(app.current instanceof MainActivity); i++) app.follow();
        assertTrue(app.current.getClass().getName(), app.current instanceof MainActivity);
        return app;
    }

    /** "+" tab → the thermometer entry of the take-test sheet → connection instructions → searching, then paired. */
    private AppDriver pair(Store.Account a) {
        AppDriver app = signedIn(a);
        ((ViewGroup) app.find("tabbarContainer")).getChildAt(2).performClick();
        app.follow().click("iv_bbt").click("connect");
        thermometer.advertise();
        app.follow();
        assertEquals(BBTConnectSuccessActivity.class, app.current.getClass());
        assertTrue(thermometer.subscribed());
        return app;
    }

    @Test
    public void thermometerPairsThenAReadingIsUploadedShownAndDeleted() {
        Store.Account a = Session.account(server, "bbt-job@example.com", "Passw0rd!", true);
        AppDriver app = pair(a);
        assertTrue(app.texts().toString(), app.texts().contains(app.current.getString(R.string.bbt_connected_tip)));
        assertEquals(1, a.profile.get("bbtBindStatus"));
        app.click(app.current.getString(R.string.my_Ok));
        app.find("switch_bbt").performClick();     // reminder on, at the time shown
        app.click("connect");
        assertEquals(1, ((Map<?, ?>) a.profile.get("reminders")).get("bbtTestingFlag"));
        app.click("connect");                       // back to the home screen
        assertEquals(MainActivity.class, app.current.getClass());

        thermometer.measure(36.55);
        app.follow();
        List<?> readings = (List<?>) a.profile.get("bbtReadings");
        assertEquals(1, readings.size());
        assertTrue(app.texts().toString(), app.texts().contains("36.55°C"));

        app.click("iv_remove");
        assertTrue(((List<?>) a.profile.get("bbtReadings")).isEmpty());
        assertFalse(app.texts().toString(), app.texts().contains("36.55°C"));
    }

    /**
     * Each notification reaches the backend as its frame's bytes in hex; a reading the backend missed is kept and
     * goes up with the next one, and an error frame's row opens the screen for that error.
     */
    @Test
    public void aMissedReadingGoesUpWithTheNextAndAnErrorRowOpensItsScreen() {
        Store.Account a = Session.account(server, "bbt-rules@example.com", "Passw0rd!", true);
        AppDriver app = signedIn(a);
        BBTControlProvider.get().scanLeDevice(true);   // as MainActivity does when the thermometer dropped
        thermometer.advertise();
        app.follow();
        assertTrue(thermometer.subscribed());

        server.refuse(true);
        try {
            thermometer.measure(36.2);
            app.follow();
        } finally {
            server.refuse(false);
        }
        assertTrue(a.profile.get("bbtReadings") == null || ((List<?>) a.profile.get("bbtReadings")).isEmpty());

        thermometer.send(Thermometer.TOO_HIGH, 43.5);
        app.follow();
        List<?> readings = (List<?>) a.profile.get("bbtReadings");
        assertEquals(2, readings.size());
        assertEquals("36.20°C", ((Map<?, ?>) readings.get(1)).get("testValue"));
        assertEquals("T01", ((Map<?, ?>) readings.get(0)).get("ecode"));

        app.click(app.current.getString(R.string.test_error_t01));
        assertEquals(TemperatureErrorActivity.class, app.current.getClass());
        assertTrue(app.texts().toString(), app.texts().contains(app.current.getString(R.string.bbt_temperature_too_high)));
    }
}
