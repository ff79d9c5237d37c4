/*
 * Runs the onboarding flows against a local BackendServer. These are the basic-profile survey
 * after a first sign-in, the device onboarding pages chosen by the profile's onboardingPageView,
 * the Bluetooth first-test path with an Analyzer object from the test's support code, and the
 * menopause survey. Each test makes an account through account() and writes into its profile map
 * directly to choose where the app resumes. It then signs in through Session and reads the same
 * map back to see what the app sent. tap and onPage wait out the app's double-tap guard, and until
 * waits in real time for Bluetooth state. Only withAnalyzer creates an analyzer, and analyzerOff
 * shuts it down after each test.
 */
package mira.fertilitytracker.android_us;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import com.syteto.personal_centerlibrary.activity.HormonalBirthActivity;
import com.syteto.personal_centerlibrary.activity.InvitePartnerActivity;
import com.syteto.ble2.BleControlProvider;
import com.syteto.uilib.widget.WheelView;
import com.tencent.mmkv.MMKV;
import java.time.LocalDate;
import java.util.List;
import java.util.Map;
import mira.fertilitytracker.android_us.ui.activity.EditBasicInformationActivity;
import mira.fertilitytracker.android_us.ui.activity.FirstConnectMiraActivity;
import mira.fertilitytracker.android_us.ui.activity.MainActivity;
import mira.fertilitytracker.android_us.ui.activity.MeetTestingPlanActivity;
import mira.fertilitytracker.android_us.ui.activity.MenopauseSurveyActivity;
import mira.fertilitytracker.android_us.ui.activity.MenopauseTestScheduleActivity;
import mira.fertilitytracker.android_us.ui.activity.NonAnalyzerActivity;
import mira.fertilitytracker.android_us.ui.activity.PlanningTestActivity;
import mira.fertilitytracker.android_us.ui.activity.TTAGuideActivity;
import mira.fertilitytracker.android_us.ui.activity.TrialTestResultActivity;
import mira.fertilitytracker.android_us.ui.activity.UseWithoutAnalyzerActivity;
import mira.fertilitytracker.android_us.ui.activity.WandsQuantityActivity;
import mira.fertilitytracker.android_us.ui.fragment.EditBasicInformationStep3;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import standin.analyzer.Analyzer;
import standin.backend.BackendServer;
import standin.backend.Store;

/** Onboarding: the basic-profile survey, device onboarding with the first-test plan, the menopause survey. */
@RunWith(RobolectricTestRunner.class)
public class OnboardingJobsTest {
    /**
     * Created in up() and shared by every test of the class.
     */
    private static BackendServer server;
    /**
     * Only account() increments it, so each test's accounts get email addresses that differ from
     * all others in the run.
     */
    private static int accounts;

    @BeforeClass
    public static void up() {
        server = Session.backend();
    }

    @AfterClass
    public static void down() {
        server.stop();
    }

    @Test
    public void surveyFillsTheBasicProfileAndChecksEachAnswer() throws Exception {
        Store.Account a = account(false);
        // A new account with an unfinished profile is sent by sign-in to
        // EditBasicInformationActivity.
        AppDriver app = Session.signIn(a.email, PW);
        assertEquals(EditBasicInformationActivity.class, app.current.getClass());
        assertTrue(app.texts().toString(), app.texts().contains("When is your birthday?"));
        // the 29th of April, then February without a leap day (the day wheel goes to the 28th), June and March
        int year = LocalDate.now().getYear() - 30 | 1;     // odd: no leap day
        ProfileJobsTest.pick(app, "yearV", "" + year);
        ProfileJobsTest.pick(app, "monthV", "April");
        ProfileJobsTest.pick(app, "dayV", "29");
        // The day wheel has to clamp the 29th in February, and after several month changes the
        // test reads the day the wheel shows instead of predicting it.
        for (String month : new String[] {"February", "June", "March"}) ProfileJobsTest.pick(app, "monthV", month);
        WheelView days = (WheelView) app.find("dayV");
        String shownDay = String.valueOf(days.getAdapter().getItem(days.getCurrentItem()));
        // The period-length page is saved with its default answer.
        tap(app, "save");
        assertTrue(app.texts().contains("How long does your period usually last?"));
        tap(app, "save");
        // The last period comes from the calendar page; until it answers, Next stays off.
        assertTrue(app.texts().contains("When did your last period start?"));
        assertFalse(app.find("save").isEnabled());
        // A start date ten days ago, handed to the step-3 fragment as a JSON array with one date
        // string, the shape in which the calendar page reports it.
        String start = LocalDate.now().minusDays(10).toString();
        step3(app).editPeriodSure("[\"" + start + "\"]");
        // follow().frames() lets the answer reach the page and redraw it before Next is checked
        // again.
        app.follow().frames();
        assertTrue(app.find("save").isEnabled());
        // Two saves move past the last-period page and the page after it, both accepted as they
        // stand.
        tap(app, "save");
        tap(app, "save");
        assertTrue(app.texts().contains("Are you trying to conceive?"));
        assertFalse(app.find("save").isEnabled());
        // The pager keeps neighbouring pages with the same ids, so onPage chooses the rb_no that
        // is visible.
        onPage(app, "rb_no");
        tap(app, "save");
        assertTrue(app.texts().toString(), app.texts().contains("Do any of these apply to you?"));
        assertFalse(app.find("save").isEnabled());
        tap(app, "Irregular cycle");
        tap(app, "save");

        assertEquals(InvitePartnerActivity.class, app.current.getClass());
        Map<String, Object> p = a.profile;
        // The month wheel ended on March in the loop, stored as "3", so months are counted from 1.
        assertEquals("3", p.get("birthMonth"));
        assertEquals(shownDay, p.get("birthDay"));     // the day the wheel showed
        assertEquals(start, p.get("recentPeriod"));
        assertEquals(28, p.get("avgLenCycle"));
        // The answers map to numbers: No on the conceive page gives goalStatus "0", and Irregular
        // cycle gives condition 1.
        assertEquals("0", p.get("goalStatus"));
        assertEquals(List.of(1), p.get("conditions"));
        assertEquals(1, p.get("fresh"));
        // Finishing the survey sets fresh to 1 and points onboarding at MonitorPage.
        assertEquals("MonitorPage", p.get("onboardingPageView"));
    }

    @Test
    public void deviceOnboardingWithoutAnalyzerResumesWhereTheUserLeft() throws Exception {
        Store.Account a = account(true);
        // The page name written into the server's profile decides where sign-in resumes, here the
        // connect page.
        a.profile.put("onboardingPageView", "MonitorPage");
        AppDriver app = Session.signIn(a.email, PW);
        assertEquals(FirstConnectMiraActivity.class, app.current.getClass());
        tap(app, "I don't have an analyzer");
        assertEquals(NonAnalyzerActivity.class, app.current.getClass());
        // Choosing no analyzer is saved on the server at once, as NoConnect, which the restart
        // below depends on.
        assertEquals("NoConnect", a.profile.get("onboardingPageView"));

        // Started again, the app opens the page the user reached.
        MMKV.defaultMMKV().encode("ISFIRST", true);
        app = new AppDriver().start(null);
        assertEquals(NonAnalyzerActivity.class, app.current.getClass());
        // Three tv_next taps page through the intro until its last page's title shows.
        for (int i = 0; i < 3; i++) tap(app, "tv_next");
        assertTrue(app.texts().contains("Discover your unique patterns"));
        tap(app, "Skip");
        assertEquals(UseWithoutAnalyzerActivity.class, app.current.getClass());
        assertEquals("WaitingShipping", a.profile.get("onboardingPageView"));
        for (int i = 0; i < 3; i++) tap(app, "next");
        assertEquals(MainActivity.class, app.current.getClass());

        // Another new user whose analyzer is on its way says so.
        Store.Account b = account(true);
        b.profile.put("onboardingPageView", "MonitorPage");
        // Removing the token signs the first user out, so Session.signIn signs in afresh for the
        // second account.
        MMKV.defaultMMKV().removeValueForKey("TOKEN");      // signed out
        app = Session.signIn(b.email, PW);
        assertEquals(FirstConnectMiraActivity.class, app.current.getClass());
        tap(app, "I'm waiting for shipping");
        assertEquals(UseWithoutAnalyzerActivity.class, app.current.getClass());
        // Saying the analyzer is on its way sets waitingShipping to 1 on the server and moves
        // onboarding to WaitingShipping.
        assertEquals(1, b.profile.get("waitingShipping"));
        assertEquals("WaitingShipping", b.profile.get("onboardingPageView"));
    }

    @Test
    public void wandsAndTestingPlanLeadToTheFirstTest() throws Exception {
        // The analyzer is already bound and the profile resumes at WandsNumber, so sign-in opens
        // the wand-count page directly.
        Store.Account a = withAnalyzer("WandsNumber");
        AppDriver app = Session.signIn(a.email, PW);
        assertEquals(WandsQuantityActivity.class, app.current.getClass());
        ((com.syteto.personal_centerlibrary.view.NumSelectorView) app.find("num_ovum")).setContentNum(4);
        tap(app, "next");
        // Nine seconds of the app's clock pass, so delayed work after Next finishes before the
        // saved wand counts are checked.
        app.idle(9000);
        app.follow();
        // Only ovum carries a count; the other wand kinds are sent as 0 instead of being left out.
        assertEquals(Map.of("max", 0, "plus", 0, "confirm", 0, "ovum", 4), a.profile.get("wands"));
        assertEquals(MeetTestingPlanActivity.class, app.current.getClass());
        // The plan shows a date with ", year", and either this year or the next is accepted
        // because the first test day can fall in the new year.
        assertTrue(app.texts().toString(), app.texts().stream().anyMatch(t -> t.contains(", " + LocalDate.now().getYear()) || t.contains(", " + (LocalDate.now().getYear() + 1))));
        tap(app, "next");
        assertEquals(PlanningTestActivity.class, app.current.getClass());
        assertEquals("OnboardingFirstTest", a.profile.get("onboardingPageView"));
        tap(app, "next");
        // until polls in real time because the Analyzer and the app's Bluetooth code run on their
        // own threads, not on the app's clock.
        until(app, () -> BleControlProvider.get().isBTConnected());
        tap(app, "next");       // the wand for the first test is at hand: how the analyzer works, four pages
        for (int i = 0; i < 3; i++) tap(app, "next");
        tap(app, "Got it");
        assertTrue(app.texts().toString(), app.texts().contains("Take a trial test?"));
        tap(app, "No");
        assertEquals(TrialTestResultActivity.class, app.current.getClass());
        tap(app, "next");
        // Declining the trial test ends onboarding at MainActivity and saves MainPage as the page
        // reached.
        assertEquals(MainActivity.class, app.current.getClass());
        assertEquals("MainPage", a.profile.get("onboardingPageView"));
    }

    @Test
    public void trialTestVideosPlayToTheirEndBeforeNext() throws Exception {
        // Resuming at OnboardingFirstTest makes the first next on PlanningTestActivity start the
        // connection.
        Store.Account a = withAnalyzer("OnboardingFirstTest");
        AppDriver app = Session.signIn(a.email, PW);
        tap(app, "next");
        until(app, () -> BleControlProvider.get().isBTConnected());
        for (int i = 0; i < 4; i++) tap(app, "next");
        // The analyzer is switched off partway through, so the test can check that the notice
        // still shows up once Home has opened.
        analyzer.powerOff();
        until(app, () -> !BleControlProvider.get().isBTConnected());
        tap(app, "Got it");
        tap(app, "Yes");
        // Next waits for each video's end
        for (String video : List.of("Dipping", "Switching cap")) {
            assertTrue(app.texts().toString(), app.texts().contains(video));
            assertFalse(app.find("next").isEnabled());
            // Idling for the video's length plays it to its end; Next has to be off before that
            // and on after.
            app.idle(VideoPlayer.LENGTH_MS);
            assertTrue(app.find("next").isEnabled());
            tap(app, "next");
        }
        // the analyzer is off: the notice went to the onboarding screen as it closed for Home
        assertEquals(MainActivity.class, app.current.getClass());
        // Dialogs shown on any screen are searched because the screen that raised this one has
        // closed; its title view has to read the notice.
        assertTrue(org.robolectric.shadows.ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.findViewById(R.id.title)
                instanceof android.widget.TextView t && "Analyzer not connected".contentEquals(t.getText())));
    }

    /** The analyzer was paired on the page before (ConnectMonitor): it is switched on and bound to the account. */
    private Store.Account withAnalyzer(String page) {
        // Grants the scan, connect and fine-location permissions, declares Bluetooth LE and turns
        // the adapter on, so the app's checks for each of these pass.
        android.app.Application phone = org.robolectric.RuntimeEnvironment.getApplication();
        org.robolectric.Shadows.shadowOf(phone).grantPermissions(android.Manifest.permission.BLUETOOTH_SCAN,
                android.Manifest.permission.BLUETOOTH_CONNECT, android.Manifest.permission.ACCESS_FINE_LOCATION);
        org.robolectric.Shadows.shadowOf(phone.getPackageManager()).setSystemFeature(android.content.pm.PackageManager.FEATURE_BLUETOOTH_LE, true);
        org.robolectric.Shadows.shadowOf(android.bluetooth.BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        // Stored in the field so that analyzerOff can stop it after the test.
        analyzer = new Analyzer("C4:7F:51:00:40:01", "EVA3000 onb").powerOn();
        Store.Account a = account(true);
        // The profile names the analyzer's deviceId and firmware as bound, with sn formed from
        // "E3" and deviceId from its ninth character on.
        a.profile.putAll(Map.of("onboardingPageView", page, "bindDevice", analyzer.deviceId, "bindVersion", analyzer.firmware,
                "sn", "E3" + analyzer.deviceId.substring(8), "firstBindDeviceTime", "2024-01-01 10:00:00"));
        return a;
    }

    /**
     * Null unless withAnalyzer ran; analyzerOff checks this before stopping anything.
     */
    private Analyzer analyzer;

    @After
    public void analyzerOff() {
        // Tests without an analyzer have nothing to stop; otherwise the app's Bluetooth control is
        // stopped before the analyzer shuts down.
        if (analyzer == null) return;
        BleControlProvider.get().stopMira(false);
        analyzer.shutdown();
    }

    /** Lets time pass (the analyzer and the app's Bluetooth threads run in real time) until the condition holds. */
    private static void until(AppDriver app, java.util.function.BooleanSupplier done) throws InterruptedException {
        // The deadline is 20 s ahead in nanoseconds. Each round checks the condition, fails with
        // the current screen and its texts once past the deadline, sleeps 50 ms and calls
        // follow().
        for (long end = System.nanoTime() + 20_000_000_000L; !done.getAsBoolean(); app.follow()) {
            assertTrue("timed out on " + app.current.getClass().getSimpleName() + ": " + app.texts(), System.nanoTime() < end);
            Thread.sleep(50);
        }
    }

    @Test
    public void menopauseSurveyRecordsAnswersAndResumesAtItsPage() throws Exception {
        Store.Account a = account(true);
        // With fresh and conditions removed and a birth year of 1975, the profile is that of
        // someone over 35 who has not answered on menopause tracking.
        a.profile.remove("fresh");
        a.profile.remove("conditions");
        a.profile.put("birthYear", 1975);
        AppDriver app = Session.signIn(a.email, PW);
        // Over 35 with no answer on menopause tracking: the survey asks it.
        assertTrue(app.texts().toString(), app.texts().contains("Would you like to track menopause?"));
        onPage(app, "rb_yes");
        tap(app, "save");
        assertEquals(MenopauseSurveyActivity.class, app.current.getClass());
        tap(app, "save");
        tap(app, "Irregular cycle");
        tap(app, "save");
        // After the first survey page the server holds menopausePageCode 1, the point a later
        // sign-in resumes from.
        assertEquals(1, a.profile.get("menopausePageCode"));
        assertEquals(1, a.profile.get("fresh"));
        // Finishing the screen ends this run, so the next sign-in starts from the stored page
        // code.
        app.current.finish();

        // Signing in again goes on with the survey's next page.
        app = Session.signIn(a.email, PW);
        assertEquals(MenopauseSurveyActivity.class, app.current.getClass());
        // The resumed survey is started with step 1, the same value as the stored page code.
        assertEquals(1, app.current.getIntent().getIntExtra("step", 0));
        answer(app, "None of these");
        answer(app, "Yes");
        // A medication is added once it has a name and an amount.
        app.type("et_medication", "Vitamin D");
        // iv_add stays off while the name is typed but the amount is still empty.
        assertFalse(app.find("iv_add").isEnabled());
        app.type("et_medication_value", "10");
        app.click("iv_add");
        // one added by mistake is removed again: the newest row is on top
        app.type("et_medication", "Iron").type("et_medication_value", "5").click("iv_add");
        // Iron is the newest row and sits on top, so the first iv_delete found is its own; a width
        // above 0 shows it is laid out before it is clicked.
        assertTrue("a row's delete shows", app.find("iv_delete").getWidth() > 0);
        app.click("iv_delete");
        // A null option saves the page without choosing anything, keeping its default answer.
        answer(app, null);
        answer(app, "Irregular");
        answer(app, null);              // the mother's age, as the wheel starts
        answer(app, "No");              // no HRT: the page of its kinds is skipped
        answer(app, "I'd rather not say");
        answer(app, "Not at all");      // no activity: the page of its kinds is skipped
        answer(app, "Sleep better");
        assertTrue(app.texts().toString(), app.texts().contains("Hot flashes"));
        answer(app, null);
        assertEquals(InvitePartnerActivity.class, app.current.getClass());
        // -1 marks the survey as finished, and onboarding is set back to MonitorPage.
        assertEquals(-1, a.profile.get("menopausePageCode"));
        assertEquals("MonitorPage", a.profile.get("onboardingPageView"));
        Map<?, ?> survey = (Map<?, ?>) a.profile.get("menopauseSurvey");
        // Only Vitamin D is left after Iron was deleted, and it is saved with the unit ml.
        assertEquals(List.of(Map.of("name", "Vitamin D", "value", "10", "unit", "ml")), survey.get("medications"));
        // The five numbers read back in answer order: hrt 0 after No, everPregnant 3 after the
        // decline, physicallyActive 0 after Not at all, the wheel's starting age 45, and procedure
        // 4 as the first procedure.
        assertEquals(List.of(0, 3, 0, 45, 4), List.of(survey.get("hrt"), survey.get("everPregnant"), survey.get("physicallyActive"),
                survey.get("motherEnterAge"), ((List<?>) survey.get("procedures")).get(0)));
    }

    @Test
    public void onboardingPageNamesOpenTheirScreens() {
        // The menopause set-up screen a profile opens shows its words; it also starts the router here.
        AppDriver app = new AppDriver().start(new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(),
                mira.fertilitytracker.android_us.ui.activity.MenopauseTransitionActivity.class));
        assertTrue(app.texts().toString(), app.texts().contains("Track your menopause transition"));
        // Each pair is a page name and the class it must start; SomethingNew, a name not in the
        // list, falls back to MainActivity.
        String[][] pages = {{"MonitorPage", "FirstConnectMiraActivity"}, {"TestingPlan", "MeetTestingPlanActivity"},
            {"ConnectMonitor", "BluetoothConnectionExplainActivity"}, {"WandsNumber", "WandsQuantityActivity"},
            {"OnboardingFirstTest", "PlanningTestActivity"}, {"NoConnect", "NonAnalyzerActivity"},
            {"WaitingShipping", "UseWithoutAnalyzerActivity"}, {"OnboardingMenopause", "MenopauseTestScheduleActivity"},
            {"MainPage", "MainActivity"}, {"SomethingNew", "MainActivity"}};
        for (String[] page : pages) {
            com.syteto.personal_centerlibrary.constant.AppJumpFrom.INSTANCE.jumpOnboardingPage(page[0]);
            // Pops one intent for each name, which keeps the started classes in step with the
            // pairs.
            android.content.Intent next = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertTrue(page[0] + " -> " + next.getComponent(), next.getComponent().getClassName().endsWith("." + page[1]));
        }
    }

    @Test
    public void splashSendsSignedInUsersOnByProfileAndSurveyState() throws Exception {
        MMKV.defaultMMKV().encode("ISFIRST", true);
        Store.Account a = account(true);
        // The token comes straight from the server's store, so the test skips the sign-in screens.
        MMKV.defaultMMKV().encode("TOKEN", server.store().signIn(a));
        // The local user record under userInfor, together with the server profile, decides where
        // the start screen sends a signed-in user.
        com.syteto.uilib.bean.GLoginInforBeen user = new com.syteto.uilib.bean.GLoginInforBeen();
        user.setFresh(0);
        MMKV.defaultMMKV().encode("userInfor", user);
        // Basic profile not finished: sign in again (sign-in then opens the survey).
        assertEquals(mira.fertilitytracker.android_us.ui.activity.WelcomeActivity.class, new AppDriver().start(null).current.getClass());

        user.setFresh(1);
        user.setTrackingMenopause(1);
        MMKV.defaultMMKV().encode("userInfor", user);
        // Page code 3 on the server marks the survey as unfinished.
        a.profile.put("menopausePageCode", 3);
        // Survey unfinished: sign in again, where sign-in resumes the survey.
        assertEquals(mira.fertilitytracker.android_us.ui.activity.WelcomeActivity.class, new AppDriver().start(null).current.getClass());

        // With the survey finished and the page set to OnboardingMenopause, the start screen opens
        // the test schedule and sets the menopause_survey_page flag.
        a.profile.put("menopausePageCode", -1);
        a.profile.put("onboardingPageView", "OnboardingMenopause");
        AppDriver app = new AppDriver().start(null);
        assertEquals(MenopauseTestScheduleActivity.class, app.current.getClass());
        assertTrue(MMKV.defaultMMKV().decodeBool("menopause_survey_page", false));
        app.click("tv_what");
        assertTrue(app.texts().toString(), app.texts().contains("What are Ovum wands?"));
    }

    @Test
    public void signInResumesAnUnfinishedProfileAtItsStep() throws Exception {
        // Conditions answered with hormonal birth control (an earlier survey) but not its follow-up.
        Store.Account a = account(true);
        a.profile.remove("fresh");
        a.profile.put("conditions", List.of(7));
        // A profile without fresh whose conditions hold 7 is sent by sign-in to
        // HormonalBirthActivity.
        assertEquals(HormonalBirthActivity.class, Session.signIn(a.email, PW).current.getClass());

        // Trying to avoid pregnancy, conditions not answered: the conditions page, then the guide for the condition.
        Store.Account b = account(true);
        b.profile.remove("fresh");
        b.profile.remove("conditions");
        b.profile.put("goalStatus", "1");
        AppDriver app = Session.signIn(b.email, PW);
        assertTrue(app.texts().toString(), app.texts().contains("Do any of these apply to you?"));
        tap(app, "Irregular cycle");
        tap(app, "save");
        // buy stays off until remember_me has been tapped.
        assertFalse(app.find("buy").isEnabled());
        tap(app, "remember_me");
        tap(app, "buy");
        assertEquals(TTAGuideActivity.class, app.current.getClass());
    }

    private static final String PW = "secret123";

    /** A new account; with basic, its basic profile is complete and it was on the onboarding pages. */
    private static Store.Account account(boolean basic) {
        // Accounts start with an unfinished profile; with basic, every basic field is filled in
        // and fresh is set to 1.
        Store.Account a = Session.account(server, "onb" + (++accounts) + "@example.com", PW, false);
        if (basic) {
            // The last period is set three days before today, so it stays recent whenever the test
            // runs.
            a.profile.putAll(Map.of("birthYear", 1996, "birthMonth", "5", "birthDay", "20", "avgLenPeriod", 5,
                    "recentPeriod", LocalDate.now().minusDays(3).toString(), "avgLenCycle", 28, "goalStatus", "2",
                    "conditions", List.of(6), "fresh", 1));
        }
        return a;
    }

    /** A person's tap: after the app's double-tap guard, then the screen settles. */
    private static void tap(AppDriver app, String textOrId) throws InterruptedException {
        // Both real time (the sleep) and the app's clock (idle) move forward before the click, so
        // a guard measured on either one sees separate taps.
        Thread.sleep(510);
        app.idle(600);
        app.click(textOrId).frames();
    }

    /** Taps a view of the survey page in front (the pager keeps its other pages, each with the same ids). */
    private static void onPage(AppDriver app, String id) throws InterruptedException {
        androidx.viewpager.widget.ViewPager pager = (androidx.viewpager.widget.ViewPager) app.find("viewPager");
        // Resolves the id name to its number in the current package, then looks for it in each
        // page the pager holds.
        int viewId = app.current.getResources().getIdentifier(id, "id", app.current.getPackageName());
        for (int i = 0; i < pager.getChildCount(); i++) {
            android.view.View v = pager.getChildAt(i).findViewById(viewId);
            // getGlobalVisibleRect returns true only for a view with some area on screen, which
            // tells the page in front apart from the kept side pages.
            if (v != null && v.getGlobalVisibleRect(new android.graphics.Rect())) {
                Thread.sleep(510);
                v.performClick();
                app.follow().frames();
                return;
            }
        }
        throw new AssertionError("no " + id + " on the page in front");
    }

    /** A menopause survey page: picks the answer, if any, and saves. */
    private static void answer(AppDriver app, String option) {
        // The answer is clicked by its text before save; with null only save is clicked.
        if (option != null) app.click(option).frames();
        app.click("save").frames();
    }

    private static EditBasicInformationStep3 step3(AppDriver app) {
        // Finds the step-3 fragment among those attached, so the period answer can be handed to it
        // directly.
        for (Fragment f : ((FragmentActivity) app.current).getSupportFragmentManager().getFragments()) {
            if (f instanceof EditBasicInformationStep3) return (EditBasicInformationStep3) f;
        }
        throw new AssertionError("no period page");
    }
}
