package mira.fertilitytracker.android_us;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.provider.Settings;
import androidx.work.Configuration;
import androidx.work.WorkManager;
import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.RemoteMessage;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import mira.fertilitytracker.android_us.firebaseservice.FireBaseInformIDService;
import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowNetworkInfo;
import standin.analyzer.Analyzer;
import standin.analyzer.DfuTarget;
import standin.backend.AnalyzerRoutes;
import standin.backend.BackendServer;
import standin.thermometer.Thermometer;

/**
 * What happens around the app on a phone, for the start command (AppStart) and the job tests: the app's install, its
 * push token as FCM's registration leaves it, the analyzer and thermometer stand-ins, push messages and the
 * notifications they leave, the phone's network, and the services the app starts (run as the system runs them). Options, read before the app starts: -Dstart.analyzer=on,
 * -Dstart.thermometer=on, -Dstart.firmware=VERSION, -Dstart.account=EMAIL:PASSWORD, -Dstart.notifications=deny. Steps: analyzer:press,
 * analyzer:on, analyzer:off, analyzer:wand=TYPE,READING|ERROR[,SECONDS[,EXPIRES]], analyzer:battery=MV, thermometer:on, thermometer:measure=C,
 * thermometer:send=STATUS,C, push:KEY=VALUE|KEY=VALUE, notification, network:off, network:on.
 */
final class PhoneSteps {
    private PhoneSteps() {
    }

    static Analyzer analyzer;
    static Thermometer thermometer;
    /** The person answers the system's request to post notifications with "Don't allow". */
    static boolean notificationsDenied;
    /** Each service the app started or bound and the system runs, by class name; and every start intent, oldest first. */
    static final Map<String, ServiceController<?>> services = new LinkedHashMap<>();
    static final List<Intent> servicesStarted = new ArrayList<>();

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

    /** Reads the start options: an account on the backend stand-in, the devices switched on, a newer firmware. */
    static void beforeStart() {
        // a phone's `setprop log.tag.TAG LEVEL` (as Firebase Analytics' log asks for), given as -Dlog.tag.FA=VERBOSE
        for (String key : System.getProperties().stringPropertyNames()) {
            if (key.startsWith("log.tag.")) org.robolectric.shadows.ShadowLog.setLoggable(key.substring(8), 2
                    + List.of("VERBOSE", "DEBUG", "INFO", "WARN", "ERROR", "ASSERT").indexOf(System.getProperty(key).toUpperCase()));
        }
        BackendServer server = Session.started;
        String account = System.getProperty("start.account");
        if (account != null && server != null) {
            String[] ep = account.split(":", 2);
            Session.account(server, ep[0], ep[1], true);
        }
        if ("on".equals(System.getProperty("start.analyzer"))) analyzer = phoneWithAnalyzer("C4:7F:51:00:12:01", "EVA3000 1");
        if ("on".equals(System.getProperty("start.thermometer"))) {
            bluetoothOn();
            thermometer = new Thermometer("C4:7C:8D:6A:12:0B");
        }
        notificationsDenied = "deny".equals(System.getProperty("start.notifications"));
        String firmware = System.getProperty("start.firmware");
        if (firmware != null && server != null) {
            AnalyzerRoutes.publishFirmware(server, firmware, DfuTarget.pack(firmware.replace(".", ""), 10_000), 2);
        }
        workManager();
        String token = Long.toHexString(new SecureRandom().nextLong()) + ":APA91b" + Long.toHexString(new SecureRandom().nextLong());
        fcmRegistered(token);
        System.out.println("push token (FCM): " + token);
        // a fresh install: POST_NOTIFICATIONS is a runtime permission, so the system reports notifications off until allowed
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class)).setNotificationsEnabled(false);
    }

    /**
     * What installing the app leaves on the phone: the permissions of the manifest that the system grants on install
     * (those of normal protection, as INTERNET), and the app's ANDROID_ID (a random 64-bit number in hex, kept while
     * the app stays installed). Robolectric's package manager knows no framework permission's protection, so the ones a
     * phone does not grant on install (runtime and special ones) are named.
     */
    static void install() {
        Application app = RuntimeEnvironment.getApplication();
        if (Settings.Secure.getString(app.getContentResolver(), Settings.Secure.ANDROID_ID) == null) {
            Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, Long.toHexString(new SecureRandom().nextLong()));
        }
        List<String> notOnInstall = List.of(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.SYSTEM_ALERT_WINDOW);
        try {
            for (String p : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions) {
                if (!notOnInstall.contains(p)) shadowOf(app).grantPermissions(p);
            }
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The system's request for POST_NOTIFICATIONS (an intent the app started for a result): the person allows it, so
     * the permission is granted and notifications are on, or (notificationsDenied) answers "Don't allow", so they stay
     * off and the system has the app explain itself before it asks again; the screen that asked hears the answer.
     */
    static void allowNotifications(Intent request, android.app.Activity caller, Object asked) {
        String[] names = request.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        if (names == null || asked == null || caller == null || !List.of(names).contains(Manifest.permission.POST_NOTIFICATIONS)) return;
        Application app = RuntimeEnvironment.getApplication();
        if (notificationsDenied) {
            shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS, true);
        } else {
            shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
            shadowOf(app.getSystemService(NotificationManager.class)).setNotificationsEnabled(true);
        }
        int[] results = new int[names.length];
        for (int i = 0; i < names.length; i++) results[i] = caller.checkSelfPermission(names[i]);
        shadowOf(caller).internalCallDispatchActivityResult(org.robolectric.util.ReflectionHelpers.getField(asked, "target"),
                org.robolectric.util.ReflectionHelpers.<Integer>getField(asked, "requestCode"), android.app.Activity.RESULT_OK,
                new Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
                        .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results));
    }

    /** A phone with Bluetooth LE on and the Bluetooth and location permissions a person grants. */
    static void bluetoothOn() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        shadowOf(app.getSystemService(BluetoothManager.class).getAdapter()).setEnabled(true);
    }

    /** Bluetooth on, and an analyzer switched on. */
    static Analyzer phoneWithAnalyzer(String address, String name) {
        bluetoothOn();
        return new Analyzer(address, name).powerOn();
    }

    /** WorkManager as the app's process starts it, with background executors (Robolectric runs no provider of it). */
    static void workManager() {
        if (androidx.work.impl.WorkManagerImpl.getInstance() != null) return;
        Application app = RuntimeEnvironment.getApplication();
        ShadowApplication.setProcessName(app.getPackageName());
        WorkManager.initialize(app, new Configuration.Builder().setDefaultProcessName(app.getPackageName())
                .setExecutor(Executors.newSingleThreadExecutor()).setTaskExecutor(Executors.newSingleThreadExecutor()).build());
    }

    /**
     * What FCM keeps on a phone where it registered the app (Google's registration server is out of reach here): the
     * token in its store, which getToken answers from.
     */
    static void fcmRegistered(String token) {
        FirebaseMessaging.getInstance();   // its store first: a new store clears what an earlier install left
        try {
            Object store = field(FirebaseMessaging.class, "store").get(null);
            SharedPreferences prefs = (SharedPreferences) field(store.getClass(), "store").get(store);
            Context fcm = FirebaseApp.getInstance().getApplicationContext();
            String version = String.valueOf(fcm.getPackageManager().getPackageInfo(fcm.getPackageName(), 0).versionCode);
            String entry = new JSONObject().put("token", token).put("appVersion", version)
                    .put("timestamp", System.currentTimeMillis()).toString();
            prefs.edit().putString("|T|" + FirebaseApp.getInstance().getOptions().getGcmSenderId() + "|*", entry).commit();
        } catch (ReflectiveOperationException | JSONException | PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    static Field field(Class<?> c, String name) throws NoSuchFieldException {
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        return f;
    }

    /** Handles one of this class's steps; false when the step is none of them. */
    static boolean step(AppDriver app, String step) {
        String arg = step.contains("=") ? step.substring(step.indexOf('=') + 1) : "";
        String[] a = arg.split(",");
        String name = step.startsWith("push:") ? "push" : step.contains("=") ? step.substring(0, step.indexOf('=')) : step;
        switch (name) {
            case "analyzer:press" -> analyzer().pressHomeButton();
            case "analyzer:on" -> analyzer().powerOn();
            case "analyzer:off" -> analyzer().powerOff();
            case "analyzer:wand" -> {
                // a reading, or the error (E01..E06) or warning (W01) the device reads the wand with instead
                Analyzer.Wand wand = new Analyzer.Wand(a[0], a[1].matches("[EW]\\d+") ? 0 : Double.parseDouble(a[1]));
                if (a[1].startsWith("E")) wand.error = Integer.parseInt(a[1].substring(1));
                if (a[1].startsWith("W")) wand.warning = Integer.parseInt(a[1].substring(1));
                if (a.length > 3) wand.expires = LocalDate.parse(a[3]);
                analyzer().insertWand(wand, a.length > 2 ? Integer.parseInt(a[2]) : 0);
            }
            case "analyzer:battery" -> analyzer().batteryMv = Integer.parseInt(arg);
            case "thermometer:on" -> thermometer().advertise();
            case "thermometer:measure", "thermometer:send" -> {
                if (!thermometer().subscribed()) throw new AssertionError("the app is not connected to the thermometer");
                if (name.endsWith("measure")) thermometer.measure(Double.parseDouble(arg));
                else thermometer.send(status(a[0]), Double.parseDouble(a[1]));
            }
            case "push" -> {
                Map<String, String> data = new LinkedHashMap<>();
                for (String kv : step.substring(5).split("\\|")) data.put(kv.split("=", 2)[0], kv.split("=", 2)[1]);
                receive(data);
            }
            case "notification" -> tapLatestNotification();
            case "network:off", "network:on" -> {
                boolean on = name.equals("network:on");
                network(on);
                if (Session.started != null) Session.started.refuse(!on);   // the backend stand-in can't be reached
            }
            default -> {
                return false;
            }
        }
        live(app, 3000);
        return true;
    }

    private static Analyzer analyzer() {
        if (analyzer == null) throw new AssertionError("no analyzer: start with -Dstart.analyzer=on");
        return analyzer;
    }

    private static Thermometer thermometer() {
        if (thermometer == null) throw new AssertionError("no thermometer: start with -Dstart.thermometer=on");
        return thermometer;
    }

    /** A status given by number or by its name in Thermometer (TOO_HIGH, TOO_LOW, BATTERY_LOW, DEVICE_ERROR). */
    private static int status(String s) {
        if (s.matches("\\d+")) return Integer.parseInt(s);
        try {
            return Thermometer.class.getField(s).getInt(null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError("no thermometer status " + s);
        }
    }

    /**
     * The devices and the app's Bluetooth threads run in real time: lets that much of it pass, the app following, its
     * clock moving with it.
     */
    static void live(AppDriver app, long ms) {
        long end = System.nanoTime() + ms * 1_000_000;
        app.realTime(true);
        try {
            while (System.nanoTime() < end) {
                Thread.sleep(50);
                app.follow();
            }
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        } finally {
            app.realTime(false);
        }
    }

    /** A data message as Firebase hands it to the app's messaging service. */
    static void receive(Map<String, String> data) {
        Bundle b = new Bundle();
        b.putString("from", FirebaseApp.getInstance().getOptions().getGcmSenderId());
        b.putString("google.message_id", "0:" + System.nanoTime());
        data.forEach(b::putString);
        Robolectric.buildService(FireBaseInformIDService.class).create().get().onMessageReceived(new RemoteMessage(b));
    }

    /** The notifications the app posted, in posting order (Robolectric keeps them in a hash map). */
    static List<Notification> posted() {
        List<Object> all = new ArrayList<>(org.robolectric.util.ReflectionHelpers.<Map<?, ?>>getStaticField(
                org.robolectric.shadows.ShadowNotificationManager.class, "notifications").values());
        all.sort(java.util.Comparator.comparingLong(p -> org.robolectric.util.ReflectionHelpers.<Long>getField(p, "postedTimeMillis")));
        List<Notification> tray = new ArrayList<>();
        for (Object p : all) tray.add(org.robolectric.util.ReflectionHelpers.getField(p, "notification"));
        return tray;
    }

    /** The person taps the latest notification the app posted: its PendingIntent is sent. */
    static void tapLatestNotification() {
        List<Notification> tray = posted();
        if (tray.isEmpty()) throw new AssertionError("no notification posted");
        try {
            tray.get(tray.size() - 1).contentIntent.send();
        } catch (android.app.PendingIntent.CanceledException e) {
            throw new AssertionError("the notification's intent was cancelled");
        }
    }

    /** The phone loses (or regains) its network: no active network, or a validated one; the app's callbacks hear so. */
    static void network(boolean on) {
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        if (!on) {
            android.net.Network lost = cm.getActiveNetwork();
            shadowOf(cm).setActiveNetworkInfo(null);
            for (ConnectivityManager.NetworkCallback c : shadowOf(cm).getNetworkCallbacks()) c.onLost(lost);
            return;
        }
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        NetworkCapabilities online = ShadowNetworkCapabilities.newInstance();
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), online);
        for (ConnectivityManager.NetworkCallback c : shadowOf(cm).getNetworkCallbacks()) {
            c.onAvailable(cm.getActiveNetwork());
            c.onCapabilitiesChanged(cm.getActiveNetwork(), online);
        }
    }

    /** The app's own service (declared in its manifest) that the intent names, or null. */
    static android.content.ComponentName service(Intent i) {
        android.content.pm.ResolveInfo ri = RuntimeEnvironment.getApplication().getPackageManager().resolveService(i, 0);
        return ri == null || !RuntimeEnvironment.getApplication().getPackageName().equals(ri.serviceInfo.packageName) ? null
                : new android.content.ComponentName(ri.serviceInfo.packageName, ri.serviceInfo.name);
    }

    /**
     * The system runs a start of a service: one not running yet is created first; one still running takes the new
     * start itself; one that stopped itself (as an IntentService does when done) is destroyed and the start goes to a
     * new instance.
     */
    static void start(Intent i) {
        servicesStarted.add(i);
        android.content.ComponentName cn = service(i);
        int startId = servicesStarted.size();
        ServiceController<?> running = cn == null ? null : services.get(cn.getClassName());
        if (running != null) {
            org.robolectric.shadows.ShadowService s = shadowOf(running.get());
            Integer last = lastStart.get(cn.getClassName());
            if (s.isStoppedBySelf() || (last != null && s.getStopSelfId() == last)) {
                running.get().onDestroy();
                services.remove(cn.getClassName());
            }
        }
        android.app.Service service = running(cn, i);
        if (service == null) return;
        lastStart.put(cn.getClassName(), startId);
        service.onStartCommand(i, 0, startId);
    }

    /** The system binds the service: it is created if it runs not yet, and hands out its binder for that intent once. */
    static android.os.IBinder bind(Intent i) {
        android.app.Service service = running(service(i), i);
        if (service == null) return null;
        return binders.computeIfAbsent(new Intent.FilterComparison(i), asked -> service.onBind(i));
    }

    private static final Map<Intent.FilterComparison, android.os.IBinder> binders = new java.util.HashMap<>();

    /** The running service of that component, created (onCreate) when it runs not yet; null when it can't run here. */
    @SuppressWarnings("unchecked")
    private static android.app.Service running(android.content.ComponentName cn, Intent i) {
        if (cn == null) return null;
        ServiceController<?> running = services.get(cn.getClassName());
        if (running != null) return running.get();
        try {
            running = Robolectric.buildService((Class<? extends android.app.Service>) Class.forName(cn.getClassName()), i);
        } catch (ClassNotFoundException e) {
            return null;
        }
        services.put(cn.getClassName(), running);
        running.get().onCreate();
        return running.get();
    }

    private static final Map<String, Integer> lastStart = new java.util.HashMap<>();

    /** A new process: no service of the earlier one runs in it. */
    static void newProcess() {
        services.clear();
        binders.clear();
        lastStart.clear();
    }

    /** Stops the services the app started (the app's process ends). */
    static void stopServices() {
        for (ServiceController<?> s : services.values()) s.destroy();
        newProcess();
    }
}
