package mira.fertilitytracker.android_us;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;
import com.alibaba.android.arouter.core.RouteTables;
import com.alibaba.android.arouter.launcher.ARouter;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Drives the app under Robolectric as a person would: starts the manifest's launcher, follows every activity the
 * app starts, reads the visible texts of the screen in front, clicks views by their text or id name, types into
 * fields and writes a PNG of the screen. Used by the start command (AppStart) and by the job tests.
 */
public class AppDriver {
    public Activity current;
    /** Intents the app handed to other apps (no activity of this app answers them). */
    public final List<Intent> outside = new ArrayList<>();
    private final List<ActivityController<? extends Activity>> open = new ArrayList<>();

    /** Starts the launcher activity of the manifest, or the activity an intent names, and follows what it opens. */
    public AppDriver start(Intent intent) {
        routerOnThisApplication();
        hostBoundServices();
        if (intent == null) {
            intent = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        }
        show(intent);
        return follow();
    }

    /**
     * ARouter is a static singleton, but Robolectric gives each test a new Application: the first App that
     * started it keeps it. Starting it again (debug mode allows destroy) hands it this test's Application.
     */
    private static void routerOnThisApplication() {
        if (lastApp == RuntimeEnvironment.getApplication()) return;
        lastApp = RuntimeEnvironment.getApplication();
        // a new Application is a new process: its singletons begin empty
        setStatic(com.syteto.ble2.BleControlProvider.class, "instance", null);
        setStatic(com.syteto.bbt.BBTControlProvider.class, "instance", null);
        setStatic(com.syteto.ble2.db.AppDatabase.class, "INSTANCE", null);
        restoreStatics(com.syteto.personal_centerlibrary.constant.AppConstant.class);
        emptyStatic(com.syteto.commonlib.eventbus.EventBus.class, "handlers");     // screens of earlier tests stop listening
        emptyStatic(com.syteto.commonlib.eventbus.EventBus.class, "stickyEvents");
        ARouter.openDebug();
        ARouter.getInstance().destroy();
        RouteTables.registerAll();
        ARouter.init(lastApp);
    }

    private static android.app.Application lastApp;

    private static final java.util.Map<java.lang.reflect.Field, Object> firstValues = new java.util.HashMap<>();

    /** Puts the static fields of a class back to the values the first start of the app saw. */
    private static void restoreStatics(Class<?> c) {
        try {
            for (java.lang.reflect.Field f : c.getDeclaredFields()) {
                int m = f.getModifiers();
                if (!java.lang.reflect.Modifier.isStatic(m) || java.lang.reflect.Modifier.isFinal(m)) continue;
                f.setAccessible(true);
                if (firstValues.containsKey(f)) f.set(null, firstValues.get(f));
                else firstValues.put(f, f.get(null));
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void emptyStatic(Class<?> c, String field) {
        try {
            java.lang.reflect.Field f = c.getDeclaredField(field);
            f.setAccessible(true);
            ((java.util.Map<?, ?>) f.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void setStatic(Class<?> c, String field, Object value) {
        try {
            java.lang.reflect.Field f = c.getDeclaredField(field);
            f.setAccessible(true);
            f.set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Robolectric records bindService calls but creates no service: as the system would, each service of the
     * manifest that hands out a binder is created, and a bind to it gets that binder.
     */
    @SuppressWarnings("unchecked")
    private static void hostBoundServices() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        try {
            android.content.pm.ServiceInfo[] services = app.getPackageManager()
                    .getPackageInfo(app.getPackageName(), android.content.pm.PackageManager.GET_SERVICES).services;
            for (android.content.pm.ServiceInfo info : services == null ? new android.content.pm.ServiceInfo[0] : services) {
                android.content.ComponentName cn = new android.content.ComponentName(app, info.name);
                Intent bind = new Intent().setComponent(cn);
                android.os.IBinder binder;
                try {
                    Class<? extends android.app.Service> c = (Class<? extends android.app.Service>) Class.forName(info.name);
                    if (!isAppClass(c)) continue;
                    android.app.Service service = Robolectric.buildService(c, bind).create().get();
                    binder = service.onBind(bind);
                } catch (Throwable notHere) {
                    continue;
                }
                if (binder == null) continue;
                shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, cn, binder);
                hosted.add(info.name);
            }
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The services running for binds (hostBoundServices): a start of one reaches the running service. */
    static final java.util.Set<String> hosted = new java.util.HashSet<>();

    private static boolean isAppClass(Class<?> c) {
        String n = c.getName();
        return n.startsWith("mira.") || n.startsWith("com.syteto.");
    }

    @SuppressWarnings("unchecked")
    private void show(Intent intent) {
        if (intent.getComponent() == null && Intent.ACTION_MAIN.equals(intent.getAction())) {
            outside.add(intent);   // an app chooser such as "open my mail app"
            return;
        }
        if (intent.getComponent() == null) {
            android.content.pm.ResolveInfo ri = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
            if (ri == null || !RuntimeEnvironment.getApplication().getPackageName().equals(ri.activityInfo.packageName)) {
                outside.add(intent);   // another app's screen (browser, settings, mail...): the app hands over
                return;
            }
            intent.setClassName(ri.activityInfo.packageName, ri.activityInfo.name);
        }
        try {
            Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> ac = Robolectric.buildActivity(c, intent);
            // The launcher keeps the system splash screen up until it finishes (its keep-on-screen condition is
            // always true), so its window never draws: it is created and resumed, not made visible.
            if (isLauncher(intent)) ac.create().start().postCreate(null).resume();
            else ac.setup();
            open.add(ac);
            current = ac.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("no activity " + intent.getComponent(), e);
        }
    }

    private static boolean isLauncher(Intent intent) {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return launch != null && launch.getComponent().equals(intent.getComponent());
    }

    /**
     * Lets the app run as time passes: the main looper's clock moves on in steps while background work (network
     * calls to the backend stand-in) gets real time to finish; each activity started meanwhile is opened. Ends once
     * nothing new has opened for a while.
     */
    public AppDriver follow() {
        int quiet = 0;
        for (int round = 0; round < 200 && quiet < 12; round++) {
            idle(200);
            PhoneSteps.runStartedServices();
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next == null) {
                if (callsInFlight() == 0) quiet++;
                continue;
            }
            quiet = 0;
            show(next);
        }
        // the system destroys finished activities; the one under a finished screen comes to the front
        destroyFinished();
        if ((current.isFinishing() || current.isDestroyed()) && !open.isEmpty()) current = open.get(open.size() - 1).get();
        return this;
    }

    /** Requests of the app's HTTP client (RetrofitClient's) that have not been answered yet. */
    private static int callsInFlight() {
        try {
            java.lang.reflect.Field f = com.syteto.commonlib.http.RetrofitClient.class.getDeclaredField("okHttpClient$delegate");
            f.setAccessible(true);
            Object lazy = f.get(java.lang.reflect.Modifier.isStatic(f.getModifiers()) ? null : com.syteto.commonlib.http.RetrofitClient.INSTANCE);
            if (!((kotlin.Lazy<?>) lazy).isInitialized()) return 0;
            okhttp3.Dispatcher d = ((okhttp3.OkHttpClient) ((kotlin.Lazy<?>) lazy).getValue()).dispatcher();
            return d.runningCallsCount() + d.queuedCallsCount();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Root views of the screen in front: the latest dialog if it shows, then the activity's window. */
    public List<View> roots() {
        List<View> r = new ArrayList<>();
        Dialog d = ShadowDialog.getLatestDialog();
        if (d != null && d.isShowing() && d.getWindow() != null) r.add(d.getWindow().getDecorView());
        r.add(current.getWindow().getDecorView());
        return r;
    }

    /** The texts a person sees on the screen in front. */
    public List<String> texts() {
        List<String> out = new ArrayList<>();
        for (View root : roots()) collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        // a laid-out view that is all off screen, such as a pager's next page, is not seen
        if (v.getWidth() > 0 && !v.getGlobalVisibleRect(new android.graphics.Rect())) return;
        if (v instanceof TextView) {
            CharSequence t = v instanceof EditText && ((EditText) v).length() == 0 ? ((EditText) v).getHint() : ((TextView) v).getText();
            if (t != null && t.toString().trim().length() > 0) out.add(t.toString().trim());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
    }

    /** The visible view whose text equals the given text, or whose id has that name. */
    public View find(String textOrId) {
        for (View root : roots()) {
            View v = find(root, textOrId);
            if (v != null) return v;
        }
        throw new AssertionError("no view '" + textOrId + "' on " + current.getClass().getSimpleName() + ": " + texts());
    }

    private View find(View v, String key) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && key.contentEquals(((TextView) v).getText())) return v;
        if (v.getId() != View.NO_ID && v.getId() > 0) {
            try {
                if (key.equals(v.getResources().getResourceEntryName(v.getId()))) return v;
            } catch (RuntimeException ignored) {
                // a generated id has no name
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View f = find(g.getChildAt(i), key);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** Clicks the view (or its nearest clickable parent) and follows what opens. */
    public AppDriver click(String textOrId) {
        View v = find(textOrId);
        // a check box ticks itself; other views hand the click to the nearest parent that listens
        while (!(v instanceof android.widget.CompoundButton) && !v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        if (!v.isEnabled()) throw new AssertionError("'" + textOrId + "' is disabled on " + current.getClass().getSimpleName());
        // a person's taps come more than the double-tap guard's half second apart (the guard reads the wall clock)
        setStatic(com.syteto.commonlib.util.FastClickUtils.class, "lastClickTime", 0L);
        v.performClick();
        return follow();
    }

    /**
     * Goes back from the screen in front (or, when it has closed itself, just returns): the topmost screen still
     * open comes to the front again and resumes, as it does on a phone.
     */
    /** After the screen in front closed itself (a save that finishes), the screen under it resumes, as on a phone. */
    public AppDriver resumeFront() {
        follow();
        ActivityController<? extends Activity> top = open.get(open.size() - 1);
        current = top.get();
        top.pause().resume();
        return follow();
    }

    public AppDriver back() {
        Activity left = current;
        if (!current.isFinishing()) current.onBackPressed();
        follow();
        for (int i = open.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> ac = open.get(i);
            if (ac.get().isFinishing() || ac.get().isDestroyed()) continue;
            if (ac.get() != left) {   // follow() may already have put it in front, without resuming it
                current = ac.get();
                ac.pause().resume();
            }
            break;
        }
        return follow();
    }

    /** Types into the field with that id name; for a compound field (such as the app's MiraEditView), into its text box. */
    public AppDriver type(String id, String text) {
        View v = find(id);
        ((TextView) (v instanceof TextView ? v : editText(v))).setText(text);
        idle(100);
        return this;
    }

    private static EditText editText(View v) {
        if (v instanceof EditText) return (EditText) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                EditText e = editText(((ViewGroup) v).getChildAt(i));
                if (e != null) return e;
            }
        }
        return null;
    }

    /** Moves the first visible ViewPager on by one page, as a swipe does. */
    public AppDriver swipe() {
        ViewPager p = pager(current.getWindow().getDecorView());
        if (p == null) throw new AssertionError("no pager on " + current.getClass().getSimpleName());
        int page = p.getCurrentItem();
        float y = p.getHeight() / 2f, from = p.getWidth() * 0.8f, to = p.getWidth() * 0.2f;
        long t = android.os.SystemClock.uptimeMillis();
        p.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, from, y, 0));
        p.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_MOVE, to, y, 0));
        p.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 100, android.view.MotionEvent.ACTION_UP, to, y, 0));
        // the pager's own fling needs real frames: where it did not turn, turn it as the fling would
        if (!current.isFinishing() && p.getCurrentItem() == page && p.getAdapter() != null
                && page + 1 < p.getAdapter().getCount()) p.setCurrentItem(page + 1, false);
        return follow();
    }

    private static ViewPager pager(View v) {
        if (v instanceof ViewPager && v.getVisibility() == View.VISIBLE) return (ViewPager) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                ViewPager p = pager(((ViewGroup) v).getChildAt(i));
                if (p != null) return p;
            }
        }
        return null;
    }

    /**
     * Lets the screen in front draw frames for about a second: what runs on drawing (a pager turning to the page
     * the app set, with its fragments resumed) finishes as on a device.
     */
    public AppDriver frames() {
        View root = current.getWindow().getDecorView();
        Canvas c = new Canvas(Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 60; i++) {
            idle(16);
            root.draw(c);
        }
        return this;
    }

    /**
     * Destroys the activities that finished, as the system does once they are gone (Robolectric leaves them
     * alive); their onDestroy stops what they run, such as a status poll on a timer thread.
     */
    public AppDriver destroyFinished() {
        for (java.util.Iterator<ActivityController<? extends Activity>> it = open.iterator(); it.hasNext(); ) {
            ActivityController<? extends Activity> ac = it.next();
            if (ac.get().isFinishing() && !ac.get().isDestroyed()) {
                ac.pause().stop().destroy();
                it.remove();
            }
        }
        return this;
    }

    /** Finishes and destroys every activity this driver opened (the app closed at the end of a test). */
    public void closeAll() {
        for (ActivityController<? extends Activity> ac : open) {
            if (!ac.get().isFinishing()) ac.get().finish();
        }
        destroyFinished();
    }

    /** Writes a PNG of the screen in front (Robolectric native graphics). */
    public File snapshot(File file) throws Exception {
        View root = current.getWindow().getDecorView();
        int w = Math.max(1, root.getWidth()), h = Math.max(1, root.getHeight());
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        root.draw(c);
        Dialog d = ShadowDialog.getLatestDialog();
        if (d != null && d.isShowing() && d.getWindow() != null) d.getWindow().getDecorView().draw(c);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
