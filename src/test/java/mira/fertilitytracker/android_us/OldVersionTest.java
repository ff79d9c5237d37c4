/*
 * Exercises the screens in the activity package and the widgets they use, each started by an
 * explicit intent. The sign-in tests go from SplashActivity to LoginActivity and sign in against a
 * local BackendServer. They move forward with await, which sleeps in real time and calls follow(),
 * because the splash delay and the server calls run on real clocks and threads. Other tests use
 * Robolectric's ActivityController to recreate screens, fling a WheelView while watching its
 * worker thread, and feed MessagesActivity pages through setRcList while touch events drive its
 * refresh view. All tests share one server, which is stopped after the class.
 */
package mira.fertilitytracker.android_us;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import mira.fertilitytracker.android_us.activity.ErrorTypeActivity;
import mira.fertilitytracker.android_us.activity.LoginActivity;
import mira.fertilitytracker.android_us.activity.MainActivity;
import mira.fertilitytracker.android_us.activity.MessagesActivity;
import mira.fertilitytracker.android_us.activity.NameActivity;
import mira.fertilitytracker.android_us.activity.SplashActivity;
import mira.fertilitytracker.android_us.base.ActivityStackManager;
import mira.fertilitytracker.android_us.base.BaseActivity;
import mira.fertilitytracker.android_us.bean.UserPageBean;
import mira.fertilitytracker.android_us.utils.SpfsUtils;
import mira.fertilitytracker.android_us.widget.WheelView;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowProcess;
import standin.backend.BackendServer;
import standin.backend.Store;

/**
 * The older version's classes, built and declared though nothing in the current version starts them: its splash
 * opens its sign-in screen, which signs in through App.mNoTokenService / App.mApiService against the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class OldVersionTest {
    /**
     * Created in backend() and stopped in stop(), once for the class.
     */
    private static BackendServer server;

    @BeforeClass
    public static void backend() {
        server = Session.backend();
    }

    @AfterClass
    public static void stop() {
        server.stop();
    }

    /** Opens the old splash by an explicit intent; it waits a second (real time) before opening the old sign-in. */
    private static AppDriver oldSignIn() throws InterruptedException {
        AppDriver app = new AppDriver().start(new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class));
        // await stops silently after its time runs out, so the assertEquals below is what reports
        // a splash that never reached sign-in.
        await(app, () -> app.current instanceof LoginActivity);
        assertEquals(LoginActivity.class, app.current.getClass());
        return app;
    }

    /** Follows the app until done holds (real time for the splash's wait and the calls to the stand-in), at most 5 s. */
    private static void await(AppDriver app, BooleanSupplier done) throws InterruptedException {
        // At most 50 rounds of a 100 ms sleep and follow(), about 5 s; it returns as soon as done
        // holds and never fails by itself.
        for (int i = 0; i < 50 && !done.getAsBoolean(); i++) {
            Thread.sleep(100);
            app.follow();
        }
    }

    private static List<String> words(AppDriver app, int... ids) {
        // Resolves string resource ids through the current screen, so the checks use the app's own
        // words instead of fixed English text.
        return java.util.Arrays.stream(ids).mapToObj(app.current::getString).toList();
    }

    @Test
    public void oldSplashOpensTheOldSignInWhichSignsInOnTheStandIn() throws Exception {
        AppDriver app = oldSignIn();
        assertTrue(app.texts().toString(), app.texts().containsAll(words(app, R.string.Login, R.string.Email, R.string.Password)));
        // With false, the profile is left unfinished, which is what sends this sign-in on to
        // NameActivity below.
        Store.Account a = Session.account(server, "old-new@example.com", "secret123", false);

        // type and click each return the driver, so filling in and submitting the form is one
        // chain.
        app.type("ed_account", "old-new@example.com").type("ed_password", "secret123").click("tv_confirm");
        await(app, () -> !(app.current instanceof LoginActivity));

        // a profile not set up yet (fresh 0) goes on to the old profile-setup wizard
        assertEquals(NameActivity.class, app.current.getClass());
        // The token LoginActivity saved through SpfsUtils has to be a live server session for this
        // very account object, not just any session.
        assertSame(a, server.store().session(SpfsUtils.readString(app.current, "TOKEN")));
    }

    @Test
    public void oldSignInShowsTheRefusalAndASetUpProfileOpensTheOldTabs() throws Exception {
        AppDriver app = oldSignIn();
        Session.account(server, "old-done@example.com", "secret123", true);

        // A wrong password comes first, so the refusal text is checked and the screen has to stay
        // on LoginActivity.
        app.type("ed_account", "old-done@example.com").type("ed_password", "wrong1234").click("tv_confirm");
        await(app, () -> app.texts().contains("Incorrect email or password."));
        assertEquals(LoginActivity.class, app.current.getClass());
        assertTrue(app.texts().toString(), app.texts().contains("Incorrect email or password."));

        // The refusal dialog is closed by its localized OK label before the second try.
        app.click(app.current.getString(R.string.Ok));
        app.type("ed_password", "secret123").click("tv_confirm");
        await(app, () -> !(app.current instanceof LoginActivity));
        assertEquals(MainActivity.class, app.current.getClass());
        // The Today, Calendar and Me labels are the tab bar MainActivity shows to a user with a
        // finished profile.
        assertTrue(app.texts().toString(), app.texts().containsAll(words(app, R.string.Today, R.string.Calendar, R.string.Me)));
    }

    @Test
    public void theOnlyOpenOldScreenIsMadeAnewWhenTurned() {
        // ActivityStackManager may still hold screens from earlier tests; finishing them makes
        // LoginActivity the only open screen, which is the case under test.
        ActivityStackManager.INSTANCE.finishAllActivity();   // screens earlier tests left open
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity before = login.get();
        // recreate() runs the destroy-and-create cycle of a configuration change; afterwards a
        // new, live instance is expected and the process must not have been killed.
        login.recreate();
        assertFalse(ShadowProcess.wasKilled(android.os.Process.myPid()));
        assertTrue(login.get() != before && !login.get().isDestroyed());
    }

    @Test
    public void theWandErrorScreenKeepsItsTextWhenTurned() {
        // With these extras the title is expected to read R.string.testwanderrortips, both before
        // and after the screen is recreated.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ErrorTypeActivity.class)
                .putExtra("count", "single").putExtra("iswand", true);
        ActivityController<ErrorTypeActivity> error = Robolectric.buildActivity(ErrorTypeActivity.class, intent).setup();
        error.recreate();
        // An empty fragment list fails first, so a recreation that loses the fragment counts as a
        // failure instead of passing the loop with nothing checked.
        List<androidx.fragment.app.Fragment> shown = error.get().getSupportFragmentManager().getFragments();
        assertFalse(shown.isEmpty());
        for (androidx.fragment.app.Fragment f : shown) {
            TextView title = f.requireView().findViewById(R.id.tv_title);
            assertEquals(error.get().getString(R.string.testwanderrortips), title.getText().toString());
        }
    }

    /** An old screen that looks a view up while it is made. */
    public static class LookUpWhileMade extends BaseActivity {
        TextView title;

        @Override protected void initModel() {}
        @Override protected void initData() {}
        /**
         * getView runs inside initView, so a non-null title after setup() shows the layout is
         * already set when initView is called.
         */
        @Override protected void initView() { title = getView(R.id.tv_title); }
        @Override protected int getLayoutId() { return R.layout.activity_error_type; }
    }

    @Test
    public void anOldScreenFindsItsViewsWhileItIsMade() {
        assertNotNull(Robolectric.buildActivity(LookUpWhileMade.class).setup().get().title);
    }

    @Test
    public void aFlungWheelLeavesNoThreadBehind() throws Exception {
        Thread[] worker = new Thread[1];
        // The override records the calling thread whenever getHandler is called off the main
        // looper; this is how the test gets hold of the fling's worker.
        WheelView wheel = new WheelView(RuntimeEnvironment.getApplication()) {
            @Override
            public android.os.Handler getHandler() {   // the fling's steps post from its worker thread
                if (Looper.myLooper() != Looper.getMainLooper()) worker[0] = Thread.currentThread();
                return super.getHandler();
            }
        };
        new FrameLayout(RuntimeEnvironment.getApplication()).addView(wheel);
        long t = SystemClock.uptimeMillis();
        // DOWN at y 0, MOVE to 100 after 10 ms and UP at 200 after 20 ms is a fast stroke of about
        // 10 px per ms, which the test relies on to start a fling.
        wheel.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, 0, 0));
        wheel.onTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 0, 100, 0));
        wheel.onTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 0, 200, 0));
        Thread.sleep(1000);   // the fling slows down and ends within half a second
        assertNotNull(worker[0]);
        // Gives the worker up to 2 s more to end on its own; isAlive then tells whether it
        // outlived the fling.
        worker[0].join(2000);
        assertFalse(worker[0].isAlive());
    }

    /**
     * The old messages, two pages shown and then pulled to refresh: Read more on the last one, before page 1 is back.
     * The stand-in serves no message pages, so the replies are handed in as the model hands them on.
     */
    @Test
    public void oldMessagesReadMoreWhileRefreshingOpensTheLinkOfTheMessageShown() {
        AppDriver app = new AppDriver().start(new Intent(RuntimeEnvironment.getApplication(), MessagesActivity.class));
        MessagesActivity messages = (MessagesActivity) app.current;
        // Ten messages, 0 to 9, then a load more answered with 10 to 12, so position 12 exists
        // before the refresh starts.
        messages.setRcList(page(0, 10));
        pull(messages.findViewById(R.id.refresh), -2000);   // load more
        messages.setRcList(page(10, 3));
        // Page 1 of the refresh is never handed in, so the list still holds the 13 messages while
        // it refreshes.
        pull(messages.findViewById(R.id.refresh), 2000);    // refresh
        RecyclerView list = (RecyclerView) app.find("rc_list");
        list.scrollToPosition(12);
        app.idle(300);
        // Read more on position 12 has to open the link of message 12, read from the started
        // intent's noBaseUrl extra.
        list.findViewHolderForAdapterPosition(12).itemView.findViewById(R.id.tv_ReadMore).performClick();
        assertEquals("https://example.com/m12", shadowOf(messages).getNextStartedActivity().getStringExtra("noBaseUrl"));
    }

    private static UserPageBean page(int from, int count) {
        UserPageBean bean = new UserPageBean();
        bean.setRecords(new ArrayList<>());
        // Each record's title and link end in its index, so the item at a position can be matched
        // to its link.
        for (int i = from; i < from + count; i++) {
            UserPageBean.RecordsBean r = new UserPageBean.RecordsBean();
            r.setTitle("Message " + i);
            r.setLinkUrl("https://example.com/m" + i);
            bean.getRecords().add(r);
        }
        return bean;
    }

    /** A finger drags the refresh view by dy pixels (down refreshes, up loads more) and lets go. */
    private static void pull(View refresh, float dy) {
        // All three events share downTime t; MOVE and UP both sit at dy, so the finger lets go
        // where it moved to, after 100 ms.
        long t = SystemClock.uptimeMillis();
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, 0, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 0, dy, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 0, dy, 0));
    }
}
