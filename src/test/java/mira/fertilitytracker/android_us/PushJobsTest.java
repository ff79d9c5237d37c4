package mira.fertilitytracker.android_us;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;
import com.amplitude.api.Amplitude;
import com.braze.Braze;
import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.RemoteMessage;
import com.klaviyo.analytics.Klaviyo;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;
import mira.fertilitytracker.android_us.firebaseservice.FireBaseInformIDService;
import mira.fertilitytracker.android_us.ui.activity.MainActivity;
import mira.fertilitytracker.android_us.ui.activity.NotificationDialogContainersActivity;
import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import standin.backend.BackendServer;
import standin.backend.Store;

/** Push notifications (C23) and analytics and identity (C35), on a signed-in main account. */
@RunWith(RobolectricTestRunner.class)
public class PushJobsTest {
    private static final String PW = "Passw0rd!";
    private static BackendServer server;

    @BeforeClass
    public static void up() {
        server = Session.backend();
    }

    @AfterClass
    public static void down() {
        server.stop();
    }

    @Test
    public void theDeviceTokenReachesTheBackendKlaviyoAndBraze() throws Exception {
        Store.Account a = Session.account(server, "push-token@example.com", PW, true);
        fcmRegistered("fcm-token-1");
        AppDriver app = Session.signIn("push-token@example.com", PW);
        assertEquals(MainActivity.class, app.current.getClass());
        assertEquals("fcm-token-1", a.profile.get("pushToken"));
        assertEquals(4, a.profile.get("pushPlatform"));
        assertEquals("fcm-token-1", Klaviyo.INSTANCE.getPushToken());
        assertEquals("fcm-token-1", Braze.getInstance(app.current).getRegisteredPushToken());
    }

    @Test
    public void aTappedPushOpensTheDialogItNames() throws Exception {
        Session.account(server, "push-tap@example.com", PW, true);
        AppDriver app = Session.signIn("push-tap@example.com", PW);
        FireBaseInformIDService service = Robolectric.buildService(FireBaseInformIDService.class).create().get();
        service.onMessageReceived(fcmMessage(Map.of("title", "Time to test", "content", "Your surge may be near.",
                "defineId", "5", "styleType", "0", "recordId", "31")));
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification shown = shadowOf(nm).getAllNotifications().get(0);
        assertEquals("Time to test", shown.extras.getString(Notification.EXTRA_TITLE));
        shown.contentIntent.send();
        app.follow();
        assertEquals(NotificationDialogContainersActivity.class, app.current.getClass());
        System.out.println("TEXTS " + app.texts());
        assertTrue(app.texts().toString(), app.texts().contains("Your surge may be near."));
    }

    @Test
    public void signingInIdentifiesTheUserToTheAnalyticsAndMessagingServices() throws Exception {
        Store.Account a = Session.account(server, "push-id@example.com", PW, true);
        AppDriver app = Session.signIn("push-id@example.com", PW);
        String id = String.valueOf(a.id);
        assertEquals(id, Amplitude.getInstance().getUserId());
        assertEquals(id, FirebaseCrashlytics.getInstance().getUserId());
        assertEquals(id, Braze.getInstance(app.current).getCurrentUser().getUserId());
        assertEquals("push-id@example.com", Braze.getInstance(app.current).getCurrentUser().getEmail());
        assertEquals("push-id@example.com", Klaviyo.INSTANCE.getEmail());
        List<JSONObject> events = amplitudeQueue("getEvents");
        List<JSONObject> identifys = amplitudeQueue("getIdentifys");
        System.out.println("EVENTS " + events);
        System.out.println("IDENT " + identifys);
    }

    /** What FCM keeps on a phone where it registered the app before: the token in its store, which getToken answers from. */
    private static void fcmRegistered(String token) throws Exception {
        FirebaseMessaging.getInstance();   // its store first: a new store clears what an earlier install left
        Context fcm = FirebaseApp.getInstance().getApplicationContext();
        String version = String.valueOf(fcm.getPackageManager().getPackageInfo(fcm.getPackageName(), 0).versionCode);
        String entry = new JSONObject().put("token", token).put("appVersion", version)
                .put("timestamp", System.currentTimeMillis()).toString();
        fcm.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE).edit()
                .putString("|T|" + FirebaseApp.getInstance().getOptions().getGcmSenderId() + "|*", entry).commit();
    }

    /** A data message as FCM hands it to the app's messaging service. */
    private static RemoteMessage fcmMessage(Map<String, String> data) {
        Bundle b = new Bundle();
        b.putString("from", FirebaseApp.getInstance().getOptions().getGcmSenderId());
        b.putString("google.message_id", "0:" + System.nanoTime());
        data.forEach(b::putString);
        return new RemoteMessage(b);
    }

    /** The events (or identify calls) waiting in Amplitude's queue, its local database. */
    @SuppressWarnings("unchecked")
    private static List<JSONObject> amplitudeQueue(String table) throws Exception {
        Field f = com.amplitude.api.AmplitudeClient.class.getDeclaredField("dbHelper");
        f.setAccessible(true);
        Object db = f.get(Amplitude.getInstance());
        Method m = db.getClass().getDeclaredMethod(table, long.class, long.class);
        m.setAccessible(true);
        return (List<JSONObject>) m.invoke(db, -1L, -1L);
    }
}
