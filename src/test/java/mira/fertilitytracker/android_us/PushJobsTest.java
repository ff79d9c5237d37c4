/*
 * Drives the signed-in app under Robolectric against one backend server that the whole class
 * shares, checking what push messages do from end to end. Each app-driving test makes its own
 * onboarded account with a distinct email and signs in through Session. It then delivers pushes
 * through PhoneSteps or queues them through MainRoutes and the server's HTTP routes. It asserts on
 * the screen in front, the account's profile and inbox, and the state of the analytics and
 * messaging SDKs. amplitudeQueue reads Amplitude's local queue by reflection, while two tests call
 * parsing and name-formatting helpers directly, without the app.
 */
package mira.fertilitytracker.android_us;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Notification;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.ImageView;
import com.amplitude.api.Amplitude;
import com.braze.Braze;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.klaviyo.analytics.Klaviyo;
import com.syteto.commonlib.util.LogEvent;
import com.syteto.personal_centerlibrary.gbean.RMessage;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import mira.fertilitytracker.android_us.firebaseservice.FireBaseInformIDService;
import mira.fertilitytracker.android_us.ui.activity.MainActivity;
import mira.fertilitytracker.android_us.ui.activity.NotificationDialogContainersActivity;
import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import standin.backend.BackendServer;
import standin.backend.MainRoutes;
import standin.backend.Store;

/** Push notifications and analytics and identity, on a signed-in main account. */
@RunWith(RobolectricTestRunner.class)
public class PushJobsTest {
    private static final String PW = "Passw0rd!";
    /**
     * Shared by every test in the class, so accounts pile up on it; this is why each test uses its
     * own email.
     */
    private static BackendServer server;

    @BeforeClass
    public static void up() {
        // Besides starting the server, Session.backend points the app's app.baseUrl at it, so this
        // must run before any sign-in.
        server = Session.backend();
    }

    @AfterClass
    public static void down() {
        server.stop();
    }

    @Test
    public void theDeviceTokenReachesTheBackendKlaviyoAndBraze() throws Exception {
        Store.Account a = Session.account(server, "push-token@example.com", PW, true);
        // The token is registered before sign-in; the test then expects it in the server profile
        // and in both the Klaviyo and Braze SDKs.
        PhoneSteps.fcmRegistered("fcm-token-1");
        AppDriver app = Session.signIn("push-token@example.com", PW);
        assertEquals(MainActivity.class, app.current.getClass());
        assertEquals("fcm-token-1", a.profile.get("pushToken"));
        assertEquals(4, a.profile.get("pushPlatform"));
        assertEquals("fcm-token-1", Klaviyo.INSTANCE.getPushToken());
        assertEquals("fcm-token-1", Braze.getInstance(app.current).getRegisteredPushToken());
    }

    @Test
    public void aTappedPushOpensTheDialogItNames() throws Exception {
        Store.Account a = Session.account(server, "push-tap@example.com", PW, true);
        new AppDriver().start(null).click("skip");   // the first start: the intro guide, seen once
        AppDriver app = Session.signIn("push-tap@example.com", PW);
        // The returned record id goes into the push's recordId, tying the tapped notification to
        // the inbox record checked at the end.
        long record = MainRoutes.send(server, a, 1, "Time to test", "Your surge may be near.", false);
        PhoneSteps.receive(Map.of("title", "Time to test", "content", "Your surge may be near.", "defineId", "5",
                "styleType", "0", "recordId", String.valueOf(record)));
        List<Notification> tray = PhoneSteps.posted();   // in posting order
        // The newest notification is the last one in the list, so this checks the push just
        // received was posted with its title.
        assertEquals("Time to test", String.valueOf(tray.get(tray.size() - 1).extras.getCharSequence(Notification.EXTRA_TITLE)));
        PhoneSteps.tapLatestNotification();
        followTo(app, NotificationDialogContainersActivity.class);
        assertTrue(app.texts().toString(), app.texts().contains("Your surge may be near."));
        // The account has only this one inbox record, and opening its dialog must have marked it
        // read (1) on the server.
        assertEquals(1, MainRoutes.inbox(server, a).records.get(0).get("read"));
    }

    @Test
    public void aSilentPushShowsThePopupTheServerHolds() throws Exception {
        Store.Account a = Session.account(server, "push-silent@example.com", PW, true);
        AppDriver app = Session.signIn("push-silent@example.com", PW);
        MainRoutes.send(server, a, 1, "Test reminder", "Take your test this morning.", true);
        // The payload carries no title or content, only the defineId, so the text checked below
        // can only come from the message the server holds.
        PhoneSteps.receive(Map.of("defineId", "12"));
        followTo(app, NotificationDialogContainersActivity.class);
        assertTrue(app.texts().toString(), app.texts().contains("Take your test this morning."));
    }

    @Test
    public void theFullAndHalfScreenPopupsShowTheirImage() throws Exception {
        Session.account(server, "push-image@example.com", PW, true);
        AppDriver app = Session.signIn("push-image@example.com", PW);
        // Uploads a 60x40 PNG under the name sale.png, which each popup below names as its
        // backgroundImage.
        HttpURLConnection put = (HttpURLConnection) new URL(server.baseUrl() + "_files/sale.png").openConnection();
        put.setRequestMethod("PUT");
        put.setDoOutput(true);
        try (OutputStream out = put.getOutputStream()) {
            Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // HttpURLConnection only sends the PUT once the response is asked for, so reading and
        // closing it completes the upload before any popup refers to it.
        put.getInputStream().close();
        // Each pair is a styleType and the view that style draws the image into: style 1 uses
        // R.id.image and style 3 uses R.id.icon.
        for (int[] style : new int[][] {{1, R.id.image}, {3, R.id.icon}}) {
            new URL(server.baseUrl() + "_inbox/send?email=push-image@example.com&title=Sale&popup=1&button2=Shop&styleType="
                    + style[0] + "&backgroundImage=sale.png").openStream().close();
            PhoneSteps.receive(Map.of("defineId", "12"));
            followTo(app, NotificationDialogContainersActivity.class);
            ImageView image = app.current.findViewById(style[1]);
            // The image loads on its own, so this polls up to 30 times, 100 ms apart (about 3 s),
            // before failing.
            for (int i = 0; i < 30 && image.getDrawable() == null; i++) app.waitFor(100);
            assertNotNull("style " + style[0], image.getDrawable());
            // Closing the dialog returns to the main screen, so the next style's popup opens
            // fresh.
            app.back();
        }
    }

    @Test
    public void signingInIdentifiesTheUserToTheAnalyticsAndMessagingServices() throws Exception {
        Store.Account a = Session.account(server, "push-id@example.com", PW, true);
        AppDriver app = Session.signIn("push-id@example.com", PW);
        // The account's numeric id as text is the user id that every SDK must hold after sign-in.
        String id = String.valueOf(a.id);
        assertEquals(id, Amplitude.getInstance().getUserId());
        assertEquals(id, FirebaseCrashlytics.getInstance().getUserId());
        assertEquals(id, Braze.getInstance(app.current).getCurrentUser().getUserId());
        assertEquals("push-id@example.com", Braze.getInstance(app.current).getCurrentUser().getEmail());
        assertEquals("push-id@example.com", Klaviyo.INSTANCE.getEmail());
        JSONObject start = amplitudeQueue("getEvents", "Mira_App_Start");
        assertEquals(id, start.getString("user_id"));
        assertEquals("release", start.getJSONObject("event_properties").getString("Android build type"));
        // Identify calls are queued in their own table, separate from events.
        JSONObject identify = amplitudeQueue("getIdentifys", "$identify");
        assertEquals("Main user", identify.getJSONObject("user_properties").getJSONObject("$set").getString("UserType"));
    }

    /** Payload rules: numbers come as text (spaces allowed), junk or missing ones fall back, no expireTime is none (-1). */
    @Test
    public void pushPayloadsBecomeRecords() {
        // Traced through: " 42 " is trimmed to 42, "x" falls back to 0, "" gives -1, and the
        // missing content stays null. The second argument, -1, comes back as showFrom.
        RMessage.Records r = FireBaseInformIDService.parseRemoteMessage(
                Map.of("recordId", " 42 ", "defineId", "27", "styleType", "x", "expireTime", "", "title", "Hi"), -1);
        assertEquals(42, r.getRecordId());
        assertEquals(27, r.getDefineId());
        assertEquals(0, r.getStyleType());
        assertEquals(-1, r.getExpireTime());
        assertEquals("Hi", r.getTitle());
        assertNull(r.getContent());
        assertEquals(-1, r.getShowFrom());
    }

    /** A tapped push that has expired, or one Braze sent, opens no dialog; the expired one is still counted. */
    @Test
    public void expiredAndBrazePushesOpenNothing() throws Exception {
        Session.account(server, "push-old@example.com", PW, true);
        AppDriver app = Session.signIn("push-old@example.com", PW);
        // An expireTime of 1000 lies far in the past, so the tapped push has expired and the main
        // screen must stay in front.
        app.start(new Intent(app.current, MainActivity.class).putExtra("title", "Old news").putExtra("expireTime", "1000"));
        assertEquals(MainActivity.class, app.current.getClass());
        // The "_ab" extra is what marks this push as one Braze sent.
        app.start(new Intent(app.current, MainActivity.class).putExtra("title", "Braze sale").putExtra("_ab", "true"));
        assertEquals(MainActivity.class, app.current.getClass());
        // The newest ReceiveNotification event must carry the expired push's title, so the Braze
        // push logged none after it.
        JSONObject counted = amplitudeQueue("getEvents", "Mira_APP_ReceiveNotification");
        assertEquals("Old news", counted.getJSONObject("event_properties").getString("title"));
    }

    /** Names as Firebase Analytics takes them: '-', '(' and ')' become spaces, then runs of spaces one '_'. */
    @Test
    public void eventNamesAreFormattedForFirebase() {
        // "Sign-up (new)" becomes "Sign up  new " and then "Sign_up_new", with the trailing space
        // dropped rather than turned into '_'.
        assertEquals("Sign_up_new", LogEvent.INSTANCE.checkKeyFormat("Sign-up (new)"));
        // Tabs count as spaces, and leading and trailing whitespace leaves no '_'.
        assertEquals("Cycle_length", LogEvent.INSTANCE.checkKeyFormat("  Cycle \t length "));
        assertEquals("app_system", LogEvent.INSTANCE.checkKeyFormat("app_system"));
    }

    /** Lets the app run until the screen is in front (a request to the stand-in may take a while on a busy machine). */
    private static void followTo(AppDriver app, Class<?> screen) {
        // Takes at most 5 follow() steps and stops as soon as the screen is in front.
        for (int i = 0; i < 5 && !screen.isInstance(app.current); i++) app.follow();
        assertEquals(screen, app.current.getClass());
    }

    /** The newest entry of this type waiting in Amplitude's queue (its local database); it logs on its own thread. */
    @SuppressWarnings("unchecked")
    private static JSONObject amplitudeQueue(String table, String type) throws Exception {
        // dbHelper is a private field of AmplitudeClient, read through PhoneSteps.field.
        Object db = PhoneSteps.field(com.amplitude.api.AmplitudeClient.class, "dbHelper").get(Amplitude.getInstance());
        // table names a query method such as getEvents or getIdentifys, which takes two long
        // arguments.
        Method m = db.getClass().getDeclaredMethod(table, long.class, long.class);
        m.setAccessible(true);
        List<JSONObject> found = List.of();
        // Reads up to 20 times, 100 ms apart, stopping at the first read that finds an entry of
        // the type.
        for (int i = 0; i < 20 && found.isEmpty(); i++) {
            if (i > 0) Thread.sleep(100);
            found = ((List<JSONObject>) m.invoke(db, -1L, -1L)).stream()
                    .filter(e -> type.equals(e.optString("event_type"))).collect(Collectors.toList());
        }
        assertTrue(type + " not queued", !found.isEmpty());
        // The last match is taken as the newest, since entries come back in queue order.
        return found.get(found.size() - 1);
    }
}
