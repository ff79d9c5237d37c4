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
    /**
     * The start command's steps act as a person does, on a handset-sized screen: click/type/find reach only views
     * the person sees (see seen()). The job tests reach any shown view of the screen in front.
     */
    public static boolean asPerson;
    public Activity current;
    /** Intents the app handed to other apps (no activity of this app answers them). */
    public final List<Intent> outside = new ArrayList<>();
    private final List<ActivityController<? extends Activity>> open = new ArrayList<>();

    /** Starts the launcher activity of the manifest, or the activity an intent names, and follows what it opens. */
    public AppDriver start(Intent intent) {
        routerOnThisApplication();
        PhoneSteps.install();
        nativeConstantsOnMainThread();
        hostServices();
        parcelStarts();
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
        // the phone of the start command: a common handset's screen (Robolectric's default is a small 320x470 dp one)
        if (asPerson) RuntimeEnvironment.setQualifiers("w411dp-h891dp");
        // a new Application is a new process: its singletons begin empty, and what the screens of the one before ran
        // ends with it (a request the test before left waiting would sign this run out)
        for (ActivityController<? extends Activity> ac : processScreens) detachPresenters(ac.get());
        processScreens.clear();
        PhoneSteps.newProcess();
        setStatic(com.syteto.ble2.BleControlProvider.class, "instance", null);
        setStatic(com.syteto.bbt.BBTControlProvider.class, "instance", null);
        setStatic(com.syteto.ble2.db.AppDatabase.class, "INSTANCE", null);
        restoreStatics(com.syteto.personal_centerlibrary.constant.AppConstant.class);
        emptyStatic(com.syteto.commonlib.eventbus.EventBus.class, "handlers");     // screens of earlier tests stop listening
        emptyStatic(com.syteto.commonlib.eventbus.EventBus.class, "stickyEvents");
        emptyStatic(androidx.core.content.FileProvider.class, "sCache");   // its roots are the folders of the process before
        ARouter.openDebug();
        ARouter.getInstance().destroy();
        RouteTables.registerAll();
        ARouter.init(lastApp);
    }

    private static android.app.Application lastApp;
    /** The screens opened in this process, by every driver of it. */
    private static final List<ActivityController<? extends Activity>> processScreens = new ArrayList<>();

    /**
     * Stops the work of a screen (and its fragments) whose process has ended: its presenters' coroutines are
     * cancelled, as its onDestroy does (destroying it here would reach receivers that went with that process).
     */
    private static void detachPresenters(Object screen) {
        for (Object o : held(screen)) if (o instanceof com.syteto.commonlib.mvp.BasePresenter<?> p) p.detachView();
        androidx.fragment.app.FragmentManager fm = screen instanceof androidx.fragment.app.FragmentActivity a ? a.getSupportFragmentManager()
                : screen instanceof androidx.fragment.app.Fragment fr && fr.isAdded() ? fr.getChildFragmentManager() : null;
        if (fm != null) for (androidx.fragment.app.Fragment fr : fm.getFragments()) detachPresenters(fr);
    }

    private static boolean nativeConstantsSet;

    /**
     * Robolectric's native graphics look up their JNI constants (file descriptor, NIO buffer classes) at the first
     * decode of a file, unguarded: two threads decoding first at once abort the JVM ("Class not found:
     * java/nio/FloatBuffer"), as the app's report preview does on its worker threads. On a phone the runtime has them
     * from its start: here a decode on the main thread sets them up first.
     */
    private static void nativeConstantsOnMainThread() {
        if (nativeConstantsSet) return;
        try {
            File empty = File.createTempFile("decode", ".png");
            try (java.io.FileInputStream in = new java.io.FileInputStream(empty)) {
                android.graphics.BitmapFactory.decodeFileDescriptor(in.getFD());
            }
            empty.delete();
            nativeConstantsSet = true;
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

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
     * Robolectric records startService and bindService but runs no service. As the system does, a service of the app
     * runs from the first start or bind that asks for it: after the app's call, in messages of their own on the main
     * thread, it is created and handed the start (PhoneSteps.start), or asked for its binder, which the bind's
     * onServiceConnected gets in Robolectric's next message (PhoneSteps.bind). Nothing runs inside the app's call: a
     * screen's onCreate that binds goes on to its end before any other message, as on a phone.
     */
    private static void hostServices() {
        Object shadow = instrumentation();
        List<Intent.FilterComparison> before = org.robolectric.util.ReflectionHelpers.getField(shadow, "startedServices");
        if (before instanceof Asked) return;
        Asked asked = new Asked();
        for (Intent.FilterComparison each : before) asked.add(each);   // asked for while the Application started
        org.robolectric.util.ReflectionHelpers.setField(shadow, "startedServices", asked);
        org.robolectric.util.ReflectionHelpers.setField(shadow, "serviceConnectionDataForIntent", new Binds());
    }

    /** A bind looks up its service (Binds), then records its intent among the started ones (Asked): no start. */
    private static final ThreadLocal<Intent.FilterComparison> binding = new ThreadLocal<>();

    /** Robolectric's record of the services started (startService, startForegroundService) and of the binds. */
    private static final class Asked extends ArrayList<Intent.FilterComparison> {
        @Override
        public synchronized boolean add(Intent.FilterComparison asked) {
            if (asked.equals(binding.get())) {
                binding.remove();
                return true;
            }
            new android.os.Handler(Looper.getMainLooper()).post(() -> PhoneSteps.start(asked.getIntent()));
            return super.add(asked);
        }
    }

    /**
     * Where Robolectric looks up, during the app's bindService, what the connection gets in the message it posts then:
     * for a service of the app, the message posted here just before binds it and puts its binder in.
     */
    private static final class Binds extends java.util.HashMap<Object, Object> {
        @Override
        public Object getOrDefault(Object key, Object none) {
            Intent bind = ((Intent.FilterComparison) key).getIntent();
            binding.set((Intent.FilterComparison) key);
            android.content.ComponentName cn = PhoneSteps.service(bind);
            if (cn == null || containsKey(key)) return super.getOrDefault(key, none);
            Object connected = org.robolectric.util.ReflectionHelpers.callConstructor(none.getClass(),
                    org.robolectric.util.ReflectionHelpers.ClassParameter.from(android.content.ComponentName.class, cn),
                    org.robolectric.util.ReflectionHelpers.ClassParameter.from(android.os.IBinder.class, null));
            new android.os.Handler(Looper.getMainLooper()).post(
                    () -> org.robolectric.util.ReflectionHelpers.setField(connected, "binderForBindService", PhoneSteps.bind(bind)));
            return connected;
        }
    }

    private static Object instrumentation() {
        return org.robolectric.shadow.api.Shadow.extract(((android.app.ActivityThread) RuntimeEnvironment.getActivityThread()).getInstrumentation());
    }

    @SuppressWarnings("unchecked")
    private void show(Intent intent) {
        Object asked = forResult(intent);   // read before the intent is resolved (the record is keyed by its filter)
        PhoneSteps.allowNotifications(intent, current, asked);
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
        if (toExisting(intent)) return;
        try {
            Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> ac = Robolectric.buildActivity(c, intent);
            // The launcher keeps the system splash screen up until it finishes (its keep-on-screen condition is
            // always true), so its window never draws: it is created and resumed, not made visible.
            if (isLauncher(intent)) ac.create().start().postCreate(null).resume();
            else {   // as ac.setup(), with the window's first frame drawn before what was posted meanwhile runs
                firstFrame(ac.create().start().postCreate(null).resume().get());
                ac.visible().topActivityResumed(true);
            }
            open.add(ac);
            processScreens.add(ac);
            if (asked != null && current != null) {
                ActivityController<? extends Activity> from = controller(current);   // the caller, also once it is made anew
                handBack.put(ac.get(), done -> {   // a screen that is closing itself gets no result
                    Activity caller = from == null ? null : from.get();
                    if (caller != null && !caller.isFinishing()) shadowOf(caller).internalCallDispatchActivityResult(
                            org.robolectric.util.ReflectionHelpers.getField(asked, "target"),
                            org.robolectric.util.ReflectionHelpers.<Integer>getField(asked, "requestCode"),
                            shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
                });
            }
            current = ac.get();
            orient();
            focus();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("no activity " + intent.getComponent(), e);
        }
    }

    /**
     * A phone draws a new window's first frame before it runs what was posted meanwhile (the frame's sync barrier holds
     * those messages back): the screen is attached to its window and laid out before a request's answer reaches it
     * (Robolectric's visible() runs them in the order they came, often the answer first).
     */
    private static void firstFrame(Activity a) {
        View decor = a.getWindow().getDecorView();
        if (!org.robolectric.util.ReflectionHelpers.<Boolean>getField(a, "mWindowAdded")) {   // as ActivityController.visible()
            a.getWindow().getAttributes().type = android.view.WindowManager.LayoutParams.TYPE_BASE_APPLICATION;
            org.robolectric.util.ReflectionHelpers.setField(a, "mDecor", decor);
            org.robolectric.util.ReflectionHelpers.callInstanceMethod(a, "makeVisible");
        }
        for (android.view.ViewRootImpl root : org.robolectric.util.ReflectionHelpers.<List<android.view.ViewRootImpl>>getField(
                android.view.WindowManagerGlobal.getInstance(), "mRoots")) {
            if (root.getView() == decor && org.robolectric.util.ReflectionHelpers.<Boolean>getField(root, "mTraversalScheduled")) {
                org.robolectric.util.ReflectionHelpers.callInstanceMethod(root, "doTraversal");
            }
        }
    }

    private ActivityController<? extends Activity> controller(Activity a) {
        for (ActivityController<? extends Activity> ac : open) if (ac.get() == a) return ac;
        return null;
    }

    /**
     * The phone turns as the screen in front asks (setRequestedOrientation): to landscape for one that asks for it,
     * upright for any other. The screen whose configuration differs gets the change as the system hands it: one that
     * does not handle it itself (the manifest's configChanges) is made anew.
     */
    private void orient() {
        if (current.isFinishing() || current.getWindow().getDecorView().getViewRootImpl() == null) return;
        int asked = current.getRequestedOrientation();
        boolean land = asked == android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                || asked == android.content.pm.ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                || asked == android.content.pm.ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE
                || asked == android.content.pm.ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
        int want = land ? android.content.res.Configuration.ORIENTATION_LANDSCAPE : android.content.res.Configuration.ORIENTATION_PORTRAIT;
        boolean turned = RuntimeEnvironment.getApplication().getResources().getConfiguration().orientation != want;
        if (turned) RuntimeEnvironment.setQualifiers(land ? "+land" : "+port");
        ActivityController<? extends Activity> ac = controller(current);
        android.content.res.Configuration seen = org.robolectric.util.ReflectionHelpers.getField(current, "mCurrentConfig");
        if (ac == null || seen.orientation == want) {
            // a screen that already has the configuration keeps its window, which the window manager lays out again at
            // the display's new size (the chart tab once the landscape chart closes)
            if (turned) viewRoot(current.getWindow().getDecorView()).callDispatchResized();
            return;
        }
        Activity before = current;
        current = ac.configurationChange().get();
        if (current != before) {
            java.util.function.Consumer<Activity> result = handBack.remove(before);
            if (result != null) handBack.put(current, result);
            firstFrame(current);   // the new one's window is added and drawn, as visible() does
        }
    }

    private static org.robolectric.shadows.ShadowViewRootImpl viewRoot(View root) {
        return org.robolectric.shadow.api.Shadow.extract(root.getViewRootImpl());
    }

    /**
     * The window manager gives window focus to the window in front: the latest focusable dialog or pop-up window showing
     * over the screen in front, else that screen's own window. Each window whose focus changes hears so (its
     * onWindowFocusChanged and its views'), as on a phone: a screen another one covers, or a dialog covers, loses it.
     */
    private void focus() {
        if (current == null) return;
        View front = current.getWindow().getDecorView();
        for (View w : org.robolectric.util.ReflectionHelpers.<List<View>>getField(android.view.WindowManagerGlobal.getInstance(), "mViews")) {
            android.content.Context c = w.getContext();
            while (!(c instanceof Activity) && c instanceof android.content.ContextWrapper) c = ((android.content.ContextWrapper) c).getBaseContext();
            android.view.WindowManager.LayoutParams lp = (android.view.WindowManager.LayoutParams) w.getLayoutParams();
            if (lp.type != android.view.WindowManager.LayoutParams.TYPE_BASE_APPLICATION && w.getVisibility() == View.VISIBLE
                    && (c == current || !(c instanceof Activity))
                    && (lp.flags & android.view.WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE) == 0) front = w;   // the latest added is on top
        }
        for (android.view.ViewRootImpl root : org.robolectric.util.ReflectionHelpers.<List<android.view.ViewRootImpl>>getField(
                android.view.WindowManagerGlobal.getInstance(), "mRoots")) {
            View w = root.getView();
            // a change already handed to the window and not yet handled counts
            boolean has = org.robolectric.util.ReflectionHelpers.<Boolean>getField(root, "mWindowFocusChanged")
                    ? org.robolectric.util.ReflectionHelpers.<Boolean>getField(root, "mUpcomingWindowFocus") : w != null && w.hasWindowFocus();
            if (w != null && has != (w == front)) {
                // the window's own root: a view that a restart left behind has none of its own any more
                org.robolectric.shadows.ShadowViewRootImpl r = org.robolectric.shadow.api.Shadow.extract(root);
                r.callWindowFocusChanged(w == front);
            }
        }
    }

    /** Screens started for a result: what hands their result back to the screen that asked, once they finish. */
    private final java.util.Map<Activity, java.util.function.Consumer<Activity>> handBack = new java.util.HashMap<>();

    /** Robolectric's record of a start for a result (its target and request code), or null for a plain start. */
    static Object forResult(Intent intent) {
        java.util.Map<?, ?> asked = org.robolectric.util.ReflectionHelpers.getField(instrumentation(), "intentRequestCodeMap");
        Object r = asked.get(new Intent.FilterComparison(intent));
        return r != null && org.robolectric.util.ReflectionHelpers.<Integer>getField(r, "requestCode") >= 0 ? r : null;
    }

    /**
     * The system hands a new screen a copy of the intent, written to a parcel and read back when the app starts it:
     * Robolectric's list of started screens keeps that copy (what the app changes in its objects afterwards is not seen).
     */
    private static void parcelStarts() {
        List<Intent> started = org.robolectric.util.ReflectionHelpers.getField(instrumentation(), "startedActivities");
        if (started instanceof Parcelled) return;
        org.robolectric.util.ReflectionHelpers.setField(instrumentation(), "startedActivities", new Parcelled(started));
    }

    private static final class Parcelled extends ArrayList<Intent> {
        Parcelled(List<Intent> started) {
            super(started);
        }

        @Override
        public boolean add(Intent intent) {
            return super.add(parcelled(intent));
        }
    }

    private static Intent parcelled(Intent intent) {
        android.os.Parcel p = android.os.Parcel.obtain();
        try {
            intent.writeToParcel(p, 0);
            p.setDataPosition(0);
            return Intent.CREATOR.createFromParcel(p);
        } finally {
            p.recycle();
        }
    }

    /**
     * The manifest's launch mode and the intent's flags, as the system reads them: an open screen of that class
     * that is singleTask/singleInstance (or started with CLEAR_TOP) has the screens above it closed; one that is on
     * top and singleTop (or started with SINGLE_TOP), or cleared to the top by a non-standard mode, gets the intent
     * in onNewIntent instead of a second copy. Returns true when the intent went to an open screen.
     */
    private boolean toExisting(Intent intent) {
        int mode;
        try {
            mode = RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(intent.getComponent(), 0).launchMode;
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            return false;
        }
        int at = -1, top = -1;
        for (int i = open.size() - 1; i >= 0; i--) {
            Activity a = open.get(i).get();
            if (a.isFinishing() || a.isDestroyed()) continue;
            if (top < 0) top = i;
            if (at < 0 && a.getClass().getName().equals(intent.getComponent().getClassName())) at = i;
        }
        if (at < 0) return false;
        boolean singleTop = mode == android.content.pm.ActivityInfo.LAUNCH_SINGLE_TOP
                || (intent.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0;
        boolean clearTop = mode == android.content.pm.ActivityInfo.LAUNCH_SINGLE_TASK
                || mode == android.content.pm.ActivityInfo.LAUNCH_SINGLE_INSTANCE
                || (intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0;
        if (!clearTop && !(singleTop && at == top)) return false;
        ActivityController<? extends Activity> ac = open.get(at);
        for (int i = at + 1; i < open.size(); i++) open.get(i).get().finish();
        if (!singleTop && mode == android.content.pm.ActivityInfo.LAUNCH_MULTIPLE) {
            ac.get().finish();   // CLEAR_TOP on a standard screen: it is closed and started anew
            destroyFinished();
            return false;
        }
        destroyFinished();
        current = ac.get();
        ac.pause();
        ac.newIntent(intent);
        ac.resume();
        return true;
    }

    private static boolean isLauncher(Intent intent) {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return launch != null && launch.getComponent().equals(intent.getComponent());
    }

    /**
     * Lets the app run as time passes: the main looper's clock moves on in steps while background work (network
     * calls to the backend stand-in) gets real time to finish; each activity started meanwhile is opened. Ends once
     * nothing new has opened for a while. In real time (realTime()), each step moves the clock by the real time
     * passed since the last one, else by 200 ms.
     */
    public AppDriver follow() {
        int quiet = 0;
        for (int round = 0; round < 200 && quiet < 12; round++) {
            focus();
            pagesLoad();
            idle(realSince == 0 ? 200 : sinceLast());
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next == null) {
                if (callsInFlight() == 0 && !backgroundBusy()) quiet++;
                continue;
            }
            quiet = 0;
            show(next);
        }
        // the system destroys finished activities; the one under a finished screen comes to the front and resumes
        return resumeFront();
    }

    /**
     * Whether the app's background work runs now: a coroutine on a dispatcher's worker, an RxJava I/O task or an OkHttp
     * call (a worker waiting for work is parked). A request's answer is read there before the screen hears of it.
     */
    private static boolean backgroundBusy() {
        ThreadGroup root = Thread.currentThread().getThreadGroup();
        while (root.getParent() != null) root = root.getParent();
        Thread[] threads = new Thread[root.activeCount() + 16];
        for (int i = 0, n = root.enumerate(threads); i < n; i++) {
            String name = threads[i].getName();
            if (threads[i].getState() == Thread.State.RUNNABLE && (name.startsWith("DefaultDispatcher-worker")
                    || name.startsWith("RxCachedThreadScheduler") || name.startsWith("OkHttp http"))) return true;
        }
        return false;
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

    /** When the app's clock follows real time (device steps, waits): the System.nanoTime it stands at, else 0. */
    private long realSince;

    /**
     * While on, follow() moves the app's clock with the real time that passes, no faster: frames are drawn as it
     * passes (Robolectric's choreographer otherwise moves the clock on by a frame for each one asked for, so that a
     * running animation runs the clock ahead).
     */
    void realTime(boolean on) {
        realSince = on ? System.nanoTime() : 0;
        org.robolectric.shadows.ShadowChoreographer.setPaused(on);
    }

    /** The whole milliseconds of real time passed since the clock last moved with it. */
    private long sinceLast() {
        long ms = (System.nanoTime() - realSince) / 1_000_000;
        realSince += ms * 1_000_000;
        return ms;
    }

    /** Root views of the screen in front: its pop-up windows and the latest dialog if they show, then the activity's window. */
    public List<View> roots() {
        List<View> r = new ArrayList<>();
        if (asPerson) {   // a person sees the pop-ups and dialogs over the screen in front, the latest on top
            List<View> popups = popups();
            for (int i = popups.size() - 1; i >= 0; i--) r.add(popups.get(i));
            List<Dialog> shown = dialogs();
            for (int i = shown.size() - 1; i >= 0; i--) r.add(shown.get(i).getWindow().getDecorView());
        } else {
            Dialog d = ShadowDialog.getLatestDialog();
            if (d != null && d.isShowing() && d.getWindow() != null) r.add(d.getWindow().getDecorView());
        }
        r.add(current.getWindow().getDecorView());
        return r;
    }

    /** The dialogs showing over the screen in front, the latest last (drawn in its PNG). */
    private List<Dialog> dialogs() {
        List<Dialog> r = new ArrayList<>();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            android.content.Context c = d.getContext();
            while (!(c instanceof Activity) && c instanceof android.content.ContextWrapper) c = ((android.content.ContextWrapper) c).getBaseContext();
            if (d.isShowing() && d.getWindow() != null && (c == current || !(c instanceof Activity)) && !r.contains(d)) r.add(d);
        }
        return r;
    }

    /** The pop-up windows (PopupWindow) showing over the screen in front, the latest last. */
    private List<View> popups() {
        List<View> r = new ArrayList<>();
        for (View v : org.robolectric.util.ReflectionHelpers.<List<View>>getField(android.view.WindowManagerGlobal.getInstance(), "mViews")) {
            android.content.Context c = v.getContext();
            while (!(c instanceof Activity) && c instanceof android.content.ContextWrapper) c = ((android.content.ContextWrapper) c).getBaseContext();
            if (v.getClass().getName().equals("android.widget.PopupWindow$PopupDecorView") && v.isAttachedToWindow()
                    && (c == current || !(c instanceof Activity))) r.add(v);
        }
        return r;
    }

    /** The texts a person sees on the screen in front. */
    public List<String> texts() {
        List<String> out = new ArrayList<>();
        for (View root : roots()) collect(root, out, false);
        return out;
    }

    /** scrolled: v lies in a scrolling view's content, which a person reaches by scrolling it up or down. */
    private static void collect(View v, List<String> out, boolean scrolled) {
        if (v.getVisibility() != View.VISIBLE) return;
        // a laid-out view that is all off screen, such as a pager's next page, is not seen
        if (v.getWidth() > 0 && !(scrolled ? across(v) : v.getGlobalVisibleRect(new android.graphics.Rect()))) return;
        if (v instanceof TextView) {
            CharSequence t = v instanceof EditText && ((EditText) v).length() == 0 ? ((EditText) v).getHint() : ((TextView) v).getText();
            if (t != null && t.toString().trim().length() > 0) out.add(t.toString().trim());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            boolean scrolls = scrolled || v instanceof android.widget.ScrollView || v instanceof androidx.core.widget.NestedScrollView;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out, scrolls);
        }
    }

    /** Whether some of the view lies across the screen's width (above or below the part shown). */
    private static boolean across(View v) {
        int[] at = place(v);
        return v.getHeight() > 0 && at[0] < v.getRootView().getWidth() && at[0] + v.getWidth() > 0;
    }

    /**
     * The visible view whose text equals the given text, or whose id has that name; ID@N: the Nth visible view of that
     * id. For a person, none that a dialog or pop-up window in front of it covers (see landsOn()).
     */
    public View find(String textOrId) {
        View v = lookUp(textOrId);
        if (asPerson && landsOn(v, false) != null) throw new AssertionError("'" + textOrId + "' lies under a dialog or pop-up window on "
                + current.getClass().getSimpleName() + ": " + texts());
        return v;
    }

    private View lookUp(String textOrId) {
        for (View root : roots()) {
            View v = find(root, textOrId);
            if (v != null) return v;
        }
        java.util.regex.Matcher nth = java.util.regex.Pattern.compile("(.+)@(\\d+)").matcher(textOrId);
        for (View root : nth.matches() ? roots() : new ArrayList<View>()) {
            List<View> all = new ArrayList<>();
            withId(root, nth.group(1), all);
            // reading order: row by row from the top (a row: the views beside the first one's height), left to right
            all.sort(java.util.Comparator.comparingInt(v -> place(v)[1]));
            List<View> read = new ArrayList<>();
            for (int i = 0, j; i < all.size(); i = j) {
                int bottom = place(all.get(i))[1] + all.get(i).getHeight();
                for (j = i + 1; j < all.size() && place(all.get(j))[1] < bottom; j++) { }
                List<View> row = new ArrayList<>(all.subList(i, j));
                row.sort(java.util.Comparator.comparingInt(v -> place(v)[0]));
                read.addAll(row);
            }
            int n = Integer.parseInt(nth.group(2));
            if (!read.isEmpty()) {
                if (n >= 1 && n <= read.size()) return read.get(n - 1);
                break;
            }
        }
        throw new AssertionError("no view '" + textOrId + "' that a person sees on " + current.getClass().getSimpleName()
                + unseen(textOrId) + ": " + texts());
    }

    /** Where a view of that text or id name is not seen: its size and place, to tell why. */
    private String unseen(String key) {
        StringBuilder b = new StringBuilder();
        for (View root : roots()) unseen(root, key, b);
        return b.toString();
    }

    private static void unseen(View v, String key, StringBuilder b) {
        boolean named = v instanceof TextView && key.contentEquals(((TextView) v).getText());
        try {
            named |= v.getId() > 0 && key.equals(v.getResources().getResourceEntryName(v.getId()));
        } catch (RuntimeException ignored) {
            // a generated id has no name
        }
        if (named) {
            int[] at = new int[2];
            v.getLocationInWindow(at);
            b.append(" (one is ").append(v.isShown() ? "" : "hidden, ").append(v.getWidth()).append('x').append(v.getHeight())
                    .append(" at ").append(at[0]).append(',').append(at[1]).append(')');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) unseen(((ViewGroup) v).getChildAt(i), key, b);
        }
    }

    private void withId(View v, String id, List<View> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        try {
            if (v.getId() > 0 && id.equals(v.getResources().getResourceEntryName(v.getId())) && seen(v)) out.add(v);
        } catch (RuntimeException ignored) {
            // a generated id has no name
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) withId(((ViewGroup) v).getChildAt(i), id, out);
        }
    }

    private static int[] place(View v) {
        int[] at = new int[2];
        v.getLocationOnScreen(at);
        return at;
    }

    private View find(View v, String key) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && key.contentEquals(((TextView) v).getText()) && seen(v)) return v;
        if (v.getId() != View.NO_ID && v.getId() > 0) {
            try {
                if (key.equals(v.getResources().getResourceEntryName(v.getId())) && seen(v)) return v;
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

    /**
     * Whether a person sees the view on the screen: it has a size and some of it is on the screen, not clipped away
     * (another page of a pager, off the window). A view inside a scrolling parent is scrolled into sight first.
     */
    private boolean seen(View v) {
        if (!asPerson) return true;
        if (v.getWidth() == 0 || v.getHeight() == 0) return false;
        android.graphics.Rect r = new android.graphics.Rect();
        if (v.getGlobalVisibleRect(r)) return true;
        for (android.view.ViewParent p = v.getParent(); p instanceof View; p = p.getParent()) {
            if (p instanceof android.widget.ScrollView || p instanceof androidx.core.widget.NestedScrollView
                    || p instanceof android.widget.HorizontalScrollView || p instanceof androidx.recyclerview.widget.RecyclerView) {
                v.requestRectangleOnScreen(new android.graphics.Rect(0, 0, v.getWidth(), v.getHeight()), true);
                idle(50);
                return v.getGlobalVisibleRect(r);
            }
        }
        return false;
    }

    /**
     * Clicks the view (or its nearest clickable parent) and follows what opens; a person taps the view's middle (tap()),
     * so whatever is drawn on top there gets it.
     */
    public AppDriver click(String textOrId) {
        // a person's taps come more than the double-tap guard's half second apart (the guard reads the wall clock)
        setStatic(com.syteto.commonlib.util.FastClickUtils.class, "lastClickTime", 0L);
        View v = lookUp(textOrId), at = v;
        // a person scrolls a view that lies partly out of sight (a tab half off its strip) into sight first (a test's
        // look-up scrolls none); not under a dialog or pop-up window in front, which takes the touch
        if (!asPerson || landsOn(v, false) == null) at.requestRectangleOnScreen(new android.graphics.Rect(0, 0, at.getWidth(), at.getHeight()), true);
        View front = asPerson ? landsOn(v, true) : null;
        if (front != null) return tap(front, v);
        // a check box and a tab select themselves; other views hand the click to the nearest parent that listens
        while (!(v instanceof android.widget.CompoundButton) && !(v instanceof com.google.android.material.tabs.TabLayout.TabView)
                && !v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        // a disabled one does nothing (it swallows a person's tap): the step tells so
        if (!v.isEnabled()) throw new AssertionError("'" + textOrId + "' is disabled on " + current.getClass().getSimpleName());
        return tap(at.getRootView(), at);
    }

    /** Where the middle of the view lies on the screen. */
    private float[] middle(View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        android.graphics.Rect w = window(v.getRootView());
        return new float[] {w.left + at[0] + v.getWidth() / 2f, w.top + at[1] + v.getHeight() / 2f};
    }

    /**
     * The window in front of the view's own that a person's touch on the view lands on, as the window manager hands
     * touches on, or null when the touch reaches the view: from the top, a dialog or pop-up window takes it when the
     * point lies on it or when it is touch-modal (focusable and not FLAG_NOT_TOUCH_MODAL, as a dialog is); one it
     * passes by hears of it as a touch outside (ACTION_OUTSIDE) when it watches for those and touch is true.
     */
    private View landsOn(View v, boolean touch) {
        float[] p = middle(v);
        for (View w : roots()) {
            if (w == v.getRootView()) return null;
            int flags = ((android.view.WindowManager.LayoutParams) w.getLayoutParams()).flags;
            if ((flags & android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE) != 0) continue;
            if ((flags & (android.view.WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)) == 0
                    || window(w).contains((int) p[0], (int) p[1])) return w;
            if (touch && (flags & android.view.WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH) != 0) {
                long t = android.os.SystemClock.uptimeMillis();
                w.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_OUTSIDE, 0, 0, 0));
            }
        }
        return null;
    }

    /**
     * A person's tap at the middle of a view, handed to the window that takes it there: the view's own, or one in front
     * that covers it, on its own content or beside it, as a touch outside (the window closes if it says so, else it stays).
     * The view drawn on top at that point gets it; its click runs in a message of the main thread (follow()).
     */
    private AppDriver tap(View front, View under) {
        float[] p = middle(under);
        android.graphics.Rect in = window(front);
        float x = p[0] - in.left, y = p[1] - in.top;
        long t = android.os.SystemClock.uptimeMillis();
        front.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        front.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 100, android.view.MotionEvent.ACTION_UP, x, y, 0));
        return follow();
    }

    /** After the screen in front closed itself (a save that finishes), the screen under it resumes, as on a phone. */
    public AppDriver resumeFront() {
        destroyFinished();
        if (open.isEmpty() || !(current.isFinishing() || current.isDestroyed())) return this;
        ActivityController<? extends Activity> top = open.get(open.size() - 1);
        current = top.get();
        top.pause().resume();
        orient();
        focus();
        return follow();
    }

    /**
     * Goes back from the screen in front (or, when it has closed itself, just returns): the topmost screen still
     * open comes to the front again and resumes, as it does on a phone.
     */
    public AppDriver back() {
        // a person's back key goes to the window in front: a pop-up or dialog showing over the screen takes it first
        List<View> popups = asPerson ? popups() : new ArrayList<>();
        if (!popups.isEmpty()) {
            ((android.widget.PopupWindow) org.robolectric.util.ReflectionHelpers.getField(popups.get(popups.size() - 1), "this$0")).dismiss();
            return follow();
        }
        List<Dialog> shown = asPerson ? dialogs() : new ArrayList<>();
        if (!shown.isEmpty()) {
            // through the dialog's key handling (its key listener, onKeyDown/onKeyUp), which may keep the key from closing it
            Dialog d = shown.get(shown.size() - 1);
            long t = android.os.SystemClock.uptimeMillis();
            d.dispatchKeyEvent(new android.view.KeyEvent(t, t, android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK, 0));
            d.dispatchKeyEvent(new android.view.KeyEvent(t, t + 50, android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK, 0));
            return follow();
        }
        if (!current.isFinishing()) current.onBackPressed();
        return follow();
    }

    /**
     * Types into the field with that id name; for a compound field (such as the app's MiraEditView), into its text
     * box. A person taps the field first and then the next one: the field gains focus and loses it after the text,
     * so its own focus-change checks run.
     */
    public AppDriver type(String id, String text) {
        View v = find(id);
        TextView field = (TextView) (v instanceof TextView ? v : editText(v));
        field.requestFocus();
        field.setText(text);
        field.clearFocus();
        idle(100);
        return this;
    }

    /** The keyboard's action key on the field with that id name: the IME action the field declares. */
    public AppDriver enter(String id) {
        View v = find(id);
        TextView field = (TextView) (v instanceof TextView ? v : editText(v));
        field.requestFocus();
        int action = field.getImeOptions() & android.view.inputmethod.EditorInfo.IME_MASK_ACTION;
        if (action == android.view.inputmethod.EditorInfo.IME_ACTION_UNSPECIFIED) {
            // as TextView tells the keyboard: Next when another field follows, else Done
            action = field.focusSearch(View.FOCUS_FORWARD) != null
                    ? android.view.inputmethod.EditorInfo.IME_ACTION_NEXT : android.view.inputmethod.EditorInfo.IME_ACTION_DONE;
        }
        field.onEditorAction(action);
        return follow();
    }

    /** Real time and the app's clock pass together (timer threads such as a status poll run meanwhile; screens the app starts open). */
    public AppDriver waitFor(long ms) {
        long end = System.currentTimeMillis() + ms;
        realTime(true);
        try {
            while (System.currentTimeMillis() < end) {
                focus();
                pagesLoad();
                idle(sinceLast());
                // a screen the app starts meanwhile opens now, as on a phone; the system destroys a finished screen soon
                // after (its onDestroy stops its timers) and the one under it comes to the front
                for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) show(next);
                resumeFront();
                Thread.sleep(Math.max(0, Math.min(100, end - System.currentTimeMillis())));
            }
            return follow();
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        } finally {
            realTime(false);
        }
    }

    /**
     * A new start of the app as a new process: every screen of this run is closed (finished and destroyed, so what
     * they run stops), screens still waiting to open are dropped, the process singletons begin empty, and the
     * launcher starts again. The app's data is kept.
     */
    public AppDriver restart() {
        closeAll();
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // an earlier screen's start that the new process never sees
        }
        lastApp = null;
        return new AppDriver().start(null);
    }

    /** The app is opened by an outside link (a browser or mail app): ACTION_VIEW with that URL; no app of its own opens it in the browser. */
    public AppDriver link(String url) {
        Intent view = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(url))
                .addCategory(Intent.CATEGORY_BROWSABLE).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        android.content.pm.ResolveInfo ri = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(view, 0);
        if (ri == null || !RuntimeEnvironment.getApplication().getPackageName().equals(ri.activityInfo.packageName)) {
            System.out.println("   browser: " + browse(url));
            return follow();
        }
        show(view);
        return follow();
    }

    /** What a browser shows for the address: its status and the start of the page's text. */
    private static String browse(String url) {
        try {
            java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(url).openConnection(java.net.Proxy.NO_PROXY);
            int code = c.getResponseCode();
            java.io.InputStream in = code < 400 ? c.getInputStream() : c.getErrorStream();
            String body = in == null ? "" : new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
            body = body.replaceAll("<[^>]*>", " ").replaceAll("\\s+", " ").trim();
            return code + " " + (body.length() > 300 ? body.substring(0, 300) + "..." : body);
        } catch (java.io.IOException e) {
            return "can't open " + url + ": " + e;
        }
    }

    /**
     * The page of the web view a person sees in front (the current tab's, screen's or dialog's), else one that the
     * screen in front holds off screen, calls METHOD of its "miraapp" interface with those arguments, as its script
     * would: on a thread of its own, as a phone's WebView runs interface calls off the main thread. METHOD@N: the
     * Nth of those pages (scriptPages()), counted from 1.
     */
    public AppDriver js(String method, String... args) {
        java.util.regex.Matcher nth = java.util.regex.Pattern.compile("(.+)@(\\d+)").matcher(method);
        int n = nth.matches() ? Integer.parseInt(nth.group(2)) : 1;
        if (nth.matches()) method = nth.group(1);
        List<android.webkit.WebView> pages = scriptPages();
        if (n < 1 || n > pages.size()) throw new AssertionError("no web page " + (nth.matches() ? "@" + n + " " : "")
                + "with the miraapp interface on " + current.getClass().getSimpleName());
        Object bridge = shadowOf(pages.get(n - 1)).getJavascriptInterface("miraapp");
        java.lang.reflect.Method m = null;
        for (java.lang.reflect.Method each : bridge.getClass().getMethods()) {
            if (each.getName().equals(method) && each.getParameterCount() == args.length
                    && each.isAnnotationPresent(android.webkit.JavascriptInterface.class)) m = each;
        }
        if (m == null) throw new AssertionError("the page's interface " + bridge.getClass().getSimpleName() + " has no "
                + method + " with " + args.length + " argument(s)");
        Object[] values = new Object[args.length];
        for (int i = 0; i < args.length; i++) values[i] = fromScript(args[i], m.getParameterTypes()[i]);
        java.lang.reflect.Method call = m;
        Object target = bridge;
        Throwable[] failed = new Throwable[1];
        Thread t = new Thread(() -> {
            try {
                call.invoke(target, values);
            } catch (java.lang.reflect.InvocationTargetException e) {
                failed[0] = e.getCause();
            } catch (ReflectiveOperationException e) {
                failed[0] = e;
            }
        }, "JavaBridge");
        t.start();
        try {
            t.join(10_000);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        if (failed[0] != null) throw new AssertionError(method + " failed: " + failed[0], failed[0]);
        return follow();
    }

    /**
     * The pages whose script can call the app's "miraapp" interface: those of the web views a person sees in front,
     * then those of the web views the screen in front created and holds off screen (in no window, such as the report
     * sections that PdfReportActivity prints), in the order it holds them.
     */
    private List<android.webkit.WebView> scriptPages() {
        List<android.webkit.WebView> views = new ArrayList<>();
        for (View root : roots()) webViews(root, views, true);
        views.addAll(heldOffScreen(current));
        views.removeIf(w -> shadowOf(w).getJavascriptInterface("miraapp") == null);
        return views;
    }

    private static boolean isAppClass(Class<?> c) {
        String n = c.getName();
        return n.startsWith("mira.") || n.startsWith("com.syteto.");
    }

    /** The web views in no window that the screen keeps in its own fields (held()). */
    private static List<android.webkit.WebView> heldOffScreen(Activity screen) {
        List<android.webkit.WebView> out = new ArrayList<>();
        for (Object o : held(screen)) {
            if (o instanceof android.webkit.WebView w && !w.isAttachedToWindow() && !out.contains(w)) out.add(w);
        }
        return out;
    }

    /**
     * What a screen or fragment keeps in the fields of its app's own classes: each value, those of a list or map one by
     * one, a lazy one's once it is made.
     */
    private static List<Object> held(Object owner) {
        List<Object> out = new ArrayList<>();
        for (Class<?> c = owner.getClass(); c != null && isAppClass(c); c = c.getSuperclass()) {
            for (java.lang.reflect.Field f : c.getDeclaredFields()) {
                if (java.lang.reflect.Modifier.isStatic(f.getModifiers()) || f.getType().isPrimitive()) continue;
                Object value;
                try {
                    f.setAccessible(true);
                    value = f.get(owner);
                } catch (ReflectiveOperationException | RuntimeException e) {
                    continue;
                }
                if (value instanceof kotlin.Lazy<?> lazy) value = lazy.isInitialized() ? lazy.getValue() : null;
                if (value instanceof java.util.Collection<?> items) out.addAll(items);
                else if (value instanceof java.util.Map<?, ?> map) out.addAll(map.values());
                else out.add(value);
            }
        }
        return out;
    }

    /** A script's string as the bridge converts it to the parameter's type. */
    private static Object fromScript(String s, Class<?> type) {
        if (type == int.class || type == Integer.class) return Integer.parseInt(s);
        if (type == long.class || type == Long.class) return Long.parseLong(s);
        if (type == double.class || type == Double.class) return Double.parseDouble(s);
        if (type == float.class || type == Float.class) return Float.parseFloat(s);
        if (type == boolean.class || type == Boolean.class) return Boolean.parseBoolean(s);
        return s;
    }

    private static void webViews(View v, List<android.webkit.WebView> out, boolean visibleOnly) {
        // a page's height comes from its content, which Robolectric's WebView does not lay out: a web view without
        // a size is seen where its parents are
        if (visibleOnly && (v.getVisibility() != View.VISIBLE
                || (v.getWidth() > 0 && v.getHeight() > 0 && !v.getGlobalVisibleRect(new android.graphics.Rect())))) return;
        if (v instanceof android.webkit.WebView) out.add((android.webkit.WebView) v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) webViews(((ViewGroup) v).getChildAt(i), out, visibleOnly);
        }
    }

    /** The address a web view was last asked to load (loadUrl, or loadDataWithBaseURL's base), or null. */
    private static String address(android.webkit.WebView w) {
        String url = shadowOf(w).getLastLoadedUrl();
        if (url == null && shadowOf(w).getLastLoadDataWithBaseURL() != null) url = shadowOf(w).getLastLoadDataWithBaseURL().baseUrl;
        return url;
    }

    private final java.util.Map<android.webkit.WebView, String> loadedPages = new java.util.WeakHashMap<>();

    /**
     * Each web view of the open screens (in their windows or held off screen) whose page the app asked for reports,
     * once per address, that the page finished loading, as on a phone: its WebViewClient hears the start, its
     * WebChromeClient 100 %, then the WebViewClient the finish (Robolectric's WebView loads nothing and reports nothing).
     */
    private void pagesLoad() {
        List<android.webkit.WebView> views = new ArrayList<>();
        for (ActivityController<? extends Activity> ac : new ArrayList<>(open)) {
            if (ac.get().getWindow() != null) webViews(ac.get().getWindow().getDecorView(), views, false);
            views.addAll(heldOffScreen(ac.get()));
        }
        Dialog d = ShadowDialog.getLatestDialog();
        if (d != null && d.isShowing() && d.getWindow() != null) webViews(d.getWindow().getDecorView(), views, false);
        for (android.webkit.WebView w : views) {
            String url = address(w);
            // a script call (javascript:) loads no page; one made before the first look still followed a page's load
            boolean script = url != null && url.startsWith("javascript:");
            if (url == null || (loadedPages.containsKey(w) && (script || url.equals(loadedPages.get(w))))) continue;
            loadedPages.put(w, script ? null : url);
            android.webkit.WebViewClient client = shadowOf(w).getWebViewClient();
            android.webkit.WebChromeClient chrome = shadowOf(w).getWebChromeClient();
            if (client != null) client.onPageStarted(w, url, null);
            if (chrome != null) chrome.onProgressChanged(w, 100);
            if (client != null) client.onPageFinished(w, url);
        }
    }

    /**
     * Turns the wheel with that id name (the app's WheelView classes) to the item showing the text, as a person's
     * drag does: the finger goes down, moves the rows by as many items, rests, and lifts; the wheel settles there
     * and its selection listener runs.
     */
    public AppDriver wheel(String id, String text) {
        View w = find(id);
        try {
            Object adapter = w.getClass().getMethod("getAdapter").invoke(w);
            int count = (Integer) adapter.getClass().getMethod("getItemsCount").invoke(adapter);
            int target = -1;
            for (int i = 0; i < count && target < 0; i++) {
                Object item;
                try {
                    item = adapter.getClass().getMethod("getItemText", int.class).invoke(adapter, i);
                } catch (NoSuchMethodException e) {
                    item = adapter.getClass().getMethod("getItem", int.class).invoke(adapter, i);
                }
                if (item != null && text.equals(item.toString().trim())) target = i;
            }
            if (target < 0) throw new AssertionError("no item '" + text + "' on wheel " + id);
            int from = (Integer) w.getClass().getMethod("getCurrentItem").invoke(w);
            java.lang.reflect.Method h;
            try {
                h = w.getClass().getMethod("getItemHeight");
            } catch (NoSuchMethodException e) {
                h = w.getClass().getDeclaredMethod("itemHeight");
                h.setAccessible(true);
            }
            float dy = (target - from) * ((Number) h.invoke(w)).floatValue();
            float x = w.getWidth() / 2f, y = w.getHeight() / 2f;
            long t = android.os.SystemClock.uptimeMillis();
            w.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
            w.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 100, android.view.MotionEvent.ACTION_MOVE, x, y - dy, 0));
            w.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 700, android.view.MotionEvent.ACTION_MOVE, x, y - dy, 0));
            w.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 800, android.view.MotionEvent.ACTION_UP, x, y - dy, 0));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError("'" + id + "' is no wheel: " + e);
        }
        frames();
        return follow();
    }

    /** Moves the slider (a SeekBar) with that id name to n as a person's drag does: start, progress from the user, stop. */
    public AppDriver slide(String id, int n) {
        View v = find(id);
        if (!(v instanceof android.widget.SeekBar)) throw new AssertionError("'" + id + "' is no slider");
        try {
            java.lang.reflect.Method start = android.widget.AbsSeekBar.class.getDeclaredMethod("onStartTrackingTouch");
            java.lang.reflect.Method stop = android.widget.AbsSeekBar.class.getDeclaredMethod("onStopTrackingTouch");
            java.lang.reflect.Method progress = android.widget.ProgressBar.class
                    .getDeclaredMethod("setProgressInternal", int.class, boolean.class, boolean.class);
            start.setAccessible(true);
            stop.setAccessible(true);
            progress.setAccessible(true);
            v.setPressed(true);
            start.invoke(v);
            progress.invoke(v, n, true, false);
            stop.invoke(v);
            v.setPressed(false);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return follow();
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

    /** Moves the first visible ViewPager of the screen in front (or of a dialog over it) on by one page, as a swipe does. */
    public AppDriver swipe() {
        ViewPager p = null;
        for (View root : roots()) if (p == null) p = pager(root);   // a dialog's pager in front first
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
                ac.pause();
                java.util.function.Consumer<Activity> result = handBack.remove(ac.get());
                if (result != null) result.accept(ac.get());
                ac.stop().destroy();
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

    private static int toastsSeen, notificationsSeen;
    private int outsideSeen;
    private static final java.util.Set<Object> servicesSeen = java.util.Collections.newSetFromMap(new java.util.IdentityHashMap<>());

    /**
     * What happened since the last call besides the screen: the toasts that appeared, the notifications posted,
     * the intents handed to other apps, the address each visible web view loaded, the services started or bound.
     */
    public List<String> news() {
        android.app.Application a = RuntimeEnvironment.getApplication();
        List<String> out = new ArrayList<>();
        List<android.widget.Toast> toasts = shadowOf(a).getShownToasts();
        if (toasts.size() < toastsSeen) toastsSeen = 0;   // a new process
        for (android.widget.Toast t : toasts.subList(toastsSeen, toasts.size())) {
            Object text = org.robolectric.util.ReflectionHelpers.getField(org.robolectric.shadow.api.Shadow.extract(t), "text");
            if (text == null && t.getView() != null) {
                List<String> in = new ArrayList<>();
                collect(t.getView(), in, false);
                text = String.join(" ", in);
            }
            out.add("toast: " + text);
        }
        toastsSeen = toasts.size();
        List<android.app.Notification> posted = PhoneSteps.posted();
        if (posted.size() < notificationsSeen) notificationsSeen = 0;
        for (android.app.Notification n : posted.subList(notificationsSeen, posted.size())) {
            out.add("notification (" + n.getChannelId() + "): " + n.extras.getCharSequence(android.app.Notification.EXTRA_TITLE) + " | "
                    + n.extras.getCharSequence(android.app.Notification.EXTRA_TEXT));
        }
        notificationsSeen = posted.size();
        for (Intent i : outside.subList(Math.min(outsideSeen, outside.size()), outside.size())) out.add("to another app: " + describe(i));
        outsideSeen = outside.size();
        List<android.webkit.WebView> views = new ArrayList<>();
        for (View root : roots()) webViews(root, views, true);
        for (android.webkit.WebView w : views) if (loadedPages.get(w) != null) out.add("web page: " + loadedPages.get(w));
        List<android.webkit.WebView> held = heldOffScreen(current), pages = held.isEmpty() ? held : scriptPages();
        for (android.webkit.WebView w : held) {
            if (loadedPages.get(w) != null) out.add("web page off screen" + (pages.contains(w) ? " (js:METHOD@" + (pages.indexOf(w) + 1) + ")" : "")
                    + ": " + loadedPages.get(w));
        }
        for (Intent i : PhoneSteps.servicesStarted) {
            if (servicesSeen.add(i)) out.add("service started: " + describe(i));
        }
        for (android.content.ServiceConnection c : shadowOf(a).getBoundServiceConnections()) {
            if (servicesSeen.add(c)) out.add("service bound by: " + c.getClass().getName());
        }
        return out;
    }

    /** An intent as a person would tell it: action, component or data, its type, and a shared text or mail address. */
    private static String describe(Intent i) {
        if (Intent.ACTION_CHOOSER.equals(i.getAction()) && i.getParcelableExtra(Intent.EXTRA_INTENT) != null) {
            return "chooser for " + describe((Intent) i.getParcelableExtra(Intent.EXTRA_INTENT));
        }
        if (i.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES") != null) {
            return "the system asks the person for " + String.join(", ", i.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES"));
        }
        StringBuilder b = new StringBuilder(i.getAction() == null ? "" : i.getAction());
        if (i.getComponent() != null) b.append(' ').append(i.getComponent().getClassName());
        if (i.getData() != null) b.append(' ').append(i.getData());
        if (i.getType() != null) b.append(" (").append(i.getType()).append(')');
        if (i.getStringArrayExtra(Intent.EXTRA_EMAIL) != null) b.append(" to ").append(String.join(",", i.getStringArrayExtra(Intent.EXTRA_EMAIL)));
        if (i.getStringExtra(Intent.EXTRA_SUBJECT) != null) b.append(" subject: ").append(i.getStringExtra(Intent.EXTRA_SUBJECT));
        if (i.getCharSequenceExtra(Intent.EXTRA_TEXT) != null) b.append(" text: ").append(i.getCharSequenceExtra(Intent.EXTRA_TEXT));
        if (i.getParcelableExtra(Intent.EXTRA_STREAM) != null) b.append(" file: ").append((Object) i.getParcelableExtra(Intent.EXTRA_STREAM));
        return b.toString().trim();
    }

    /**
     * Where the window of that root view lies on the screen, as the window manager puts it by its gravity and offsets:
     * the screen's own window fills it; a dialog naming no gravity is centred, a pop-up naming none is at the top left.
     */
    private android.graphics.Rect window(View root) {
        View screen = current.getWindow().getDecorView();
        android.graphics.Rect at = new android.graphics.Rect(0, 0, Math.max(1, screen.getWidth()), Math.max(1, screen.getHeight()));
        if (root == screen) return at;
        android.view.WindowManager.LayoutParams lp = (android.view.WindowManager.LayoutParams) root.getLayoutParams();
        boolean popup = root.getClass().getName().equals("android.widget.PopupWindow$PopupDecorView");
        android.view.Gravity.apply(lp.gravity == 0 && !popup ? android.view.Gravity.CENTER : lp.gravity, root.getWidth(), root.getHeight(),
                new android.graphics.Rect(at), lp.x, lp.y, at, View.LAYOUT_DIRECTION_LTR);
        return at;
    }

    /** Draws a window's view where the window manager puts it (window()). */
    private void drawWindow(Canvas c, View v) {
        android.graphics.Rect at = window(v);
        c.save();
        c.translate(at.left, at.top);
        v.draw(c);
        c.restore();
    }

    /** Writes a PNG of the screen in front (Robolectric native graphics). */
    public File snapshot(File file) throws Exception {
        View root = current.getWindow().getDecorView();
        int w = Math.max(1, root.getWidth()), h = Math.max(1, root.getHeight());
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        root.draw(c);
        // each dialog over a dimmed screen, then each pop-up window, where the window manager puts it
        for (Dialog d : dialogs()) {
            android.view.WindowManager.LayoutParams lp = d.getWindow().getAttributes();
            if ((lp.flags & android.view.WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) c.drawColor(Math.round(255 * lp.dimAmount) << 24);
            drawWindow(c, d.getWindow().getDecorView());
        }
        for (View pv : popups()) drawWindow(c, pv);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
