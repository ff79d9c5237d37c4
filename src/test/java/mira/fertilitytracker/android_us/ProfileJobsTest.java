/*
 * Drives the app's personal-centre screens end to end under Robolectric against a local
 * BackendServer, and checks both what the screens show and what the server's Store recorded. One
 * server is shared by the whole class: it is obtained before the first test and stopped after the
 * last. Most tests create their own account with a distinct email, reach the profile hub through
 * hub, and move on with tap, which waits just over half a second before each click. Assertions
 * read Store.Account fields and profile map entries directly. Some tests restart the app with a
 * new AppDriver to check that state persisted.
 */
package mira.fertilitytracker.android_us;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import com.syteto.personal_centerlibrary.activity.ProfileActivity;
import com.syteto.uilib.widget.WheelView;
import mira.fertilitytracker.android_us.ui.activity.TabProfileActivity;
import mira.fertilitytracker.android_us.ui.activity.WelcomeActivity;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import standin.backend.BackendServer;
import standin.backend.Store;

/** The personal centre's jobs: the profile hub and what it leads to, driven as a person would. */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {
    /**
     * Shared password for every account. At 8 characters with digits it passes the rules checked
     * in the password test: at least 8 characters, at least one digit.
     */
    private static final String PW = "abc12345";
    /**
     * Set once in up and read by every test and helper. Accounts from earlier tests stay in its
     * store, which is why each test uses its own email.
     */
    private static BackendServer server;

    @BeforeClass
    public static void up() {
        // Runs once before any test, so all tests talk to the same server instance.
        server = Session.backend();
    }

    @AfterClass
    public static void down() {
        // Runs once after the last test.
        server.stop();
    }

    /** A signed-in onboarded user on the profile hub (Home header → TabProfileActivity). */
    private static AppDriver hub(String email) {
        // signIn leaves the driver on the home screen, and tapping the header name opens the hub.
        // The assertion fails here if that tap led somewhere else.
        AppDriver app = tap(Session.signIn(email, PW), "tv_name");
        assertEquals(TabProfileActivity.class, app.current.getClass());
        return app;
    }

    /** Taps as a person does: FastClickUtils drops a tap that comes within 500 ms (wall clock) of the one before. */
    private static AppDriver tap(AppDriver app, String textOrId) {
        try {
            // 510 ms clears the 500 ms window by 10 ms, so back-to-back taps are not dropped. This
            // is a real sleep because the check uses the wall clock, not Robolectric's scheduler,
            // and it adds about half a second to every tap.
            Thread.sleep(510);
        } catch (InterruptedException e) {
            // Rethrown unchecked so that callers need not declare InterruptedException.
            throw new IllegalStateException(e);
        }
        return app.click(textOrId);
    }

    private static String text(int stringId) {
        // Reads the text from the app's resources, so assertions and taps follow whatever locale
        // is current instead of hard-coded English.
        return RuntimeEnvironment.getApplication().getString(stringId);
    }

    @Test
    public void hubOpensWithTheUsersName() {
        // The account made by Session.account carries the name Ann Lee, which the hub is expected
        // to show.
        Session.account(server, "hub@example.com", PW, true);
        assertTrue(hub("hub@example.com").texts().contains("Ann Lee"));
    }

    @Test
    public void profileEditsAreSavedAndShownAfterARestart() throws Exception {
        // The returned Account is the object held by the store, so its fields reflect what the
        // server saved after each request.
        Store.Account a = Session.account(server, "edit@example.com", PW, true);
        AppDriver app = tap(hub("edit@example.com"), "profile");
        // cl_name opens the name editor. The first-name field is a compound view, so its text goes
        // into the inner ed_account EditText.
        tap(app, "cl_name");
        ((EditText) app.current.findViewById(R.id.firstName).findViewById(R.id.ed_account)).setText("Beth");
        // resumeFront is called after confirming so that the profile screen is resumed before the
        // next tap.
        tap(app, "tv_confirm").resumeFront();
        assertEquals("Beth", a.firstName);

        tap(app, "cl_date_birth");
        WheelView years = (WheelView) app.find("yearV");
        // Selects index 30 without knowing the list's first year. The year shown there is read
        // back from the adapter, so the assertion holds whatever range the wheel offers.
        years.setCurrentItem(30);
        int year = Integer.parseInt(years.getAdapter().getItem(30).toString());
        tap(app, "tv_confirm");
        // Lets the save request finish before the store is checked.
        app.idle(1000);
        app.resumeFront();
        assertEquals(year, a.profile.get("birthYear"));

        // the avatar: a picture picked in the gallery is handed back to Profile, uploaded and saved
        Gallery.fill(1);
        // iv_head opens the picker, btnCheck selects the one picture Gallery.fill(1) placed, and
        // ps_tv_complete returns the pick to the profile screen.
        tap(tap(tap(app, "iv_head"), "btnCheck"), "ps_tv_complete");
        assertEquals(ProfileActivity.class, app.current.getClass());
        // The stored value is also the failure message, so a mismatch shows what was actually
        // saved.
        assertTrue(String.valueOf(a.profile.get("avatar")), String.valueOf(a.profile.get("avatar")).contains("/_files/avatar-"));
        // NO_PROXY opens the URL directly against the local server, whatever proxy the JVM is
        // configured with.
        java.net.URLConnection picture = new java.net.URL((String) a.profile.get("avatar")).openConnection(java.net.Proxy.NO_PROXY);
        assertEquals("image/png", picture.getContentType());   // the stand-in serves the picture it was sent
        assertTrue(picture.getInputStream().readAllBytes().length > 0);

        // Finishing the screen and starting a new AppDriver with a null intent simulates a cold
        // start. Only persisted state can then make the new name and year show.
        app.current.finish();
        app = tap(new AppDriver().start(null), "tv_name");
        assertTrue(app.texts().toString(), app.texts().contains("Beth Lee"));
        // Matches a birthday line ending in a comma and the year, for example one ending ",1994"
        // when index 30 held 1994.
        assertTrue(app.texts().toString(), app.texts().stream().anyMatch(t -> t.endsWith("," + year)));

        // sign out: the session ends on the stand-in and the app starts over at the welcome screen
        String token = token();
        assertEquals(a, server.store().session(token));
        // profile, then rightBarButton for sign-out, then tv_confirm to accept the confirmation
        // dialog.
        tap(tap(tap(app, "profile"), "rightBarButton"), "tv_confirm");
        assertEquals(WelcomeActivity.class, app.current.getClass());
        assertNull(server.store().session(token));
    }

    @Test
    public void healthProfileGoalAndCycleEditsAreSaved() {
        Store.Account a = Session.account(server, "health@example.com", PW, true);
        // goalStatus is stored as the string "2", which the health profile shows as "Trying to
        // conceive".
        a.profile.put("goalStatus", "2");
        a.profile.put("avgLenCycle", 28);
        a.profile.put("avgLenPeriod", 5);
        AppDriver app = tap(hub("health@example.com"), "health_profile");
        assertTrue(app.texts().toString(), app.texts().containsAll(java.util.List.of("Trying to conceive", "28 Days", "5 Days")));

        tap(tap(tap(app, "cl_goal"), text(com.syteto.personal_centerlibrary.R.string.goal_cycle_tracking)), "tv_confirm").resumeFront();
        assertEquals("0", a.profile.get("goalStatus"));
        assertTrue(app.texts().toString(), app.texts().contains("Cycle tracking"));

        tap(app, "cl_cycle_length");
        ((WheelView) app.current.findViewById(R.id.period_wheel)).setCurrentItem(20);   // 15 + 20 days
        tap(app, "tv_confirm");
        // Waits for the cycle-length save to finish before resuming and checking.
        app.idle(600);
        app.resumeFront();
        assertEquals(35, a.profile.get("avgLenCycle"));
        assertTrue(app.texts().toString(), app.texts().contains("35 Days"));

        tap(app, "cl_period_length");
        ((WheelView) app.current.findViewById(R.id.period_wheel)).setCurrentItem(4);    // 2 + 4 days
        tap(app, "tv_confirm");
        app.idle(600);
        app.resumeFront();
        assertEquals(6, a.profile.get("avgLenPeriod"));

        // checkL ticks the first condition in the list, so exactly one entry is saved.
        tap(tap(tap(app, "cl_heath_Conditions"), "checkL"), "tv_confirm");
        assertEquals(1, ((java.util.List<?>) a.profile.get("conditions")).size());

        // the fertility assessment quiz is a web page, opened with the session token
        app = tap(new AppDriver().start(new Intent(RuntimeEnvironment.getApplication(),
                com.syteto.personal_centerlibrary.activity.FertilityAssessmentActivity.class)), "cl_take_quiz");
        // The URL is also the failure message. It must end with the token currently stored in
        // MMKV.
        assertTrue(app.current.getIntent().getStringExtra("url"),
                app.current.getIntent().getStringExtra("url").endsWith("fertility.html#/Quiz?token=" + token()));

        // a long cycle: the dialog leads to its "learn more" page
        mira.fertilitytracker.android_us.util.LinkJumpUtils.jump("app:long cycle", app.current);
        app.follow();
        tap(app, text(R.string.lean_more));
        assertEquals(mira.fertilitytracker.android_us.ui.activity.LongCycleLeanMoreActivity.class, app.current.getClass());
    }

    @Test
    public void inTheWandsExchangeMaxOrPlusAndConfirmIsChosen() {
        Store.Account a = Session.account(server, "exchange@example.com", PW, true);
        a.profile.put("goalStatus", "2");
        a.profile.put("inTestingScheduleExchange", true);
        // inTestingScheduleExchange makes choosing "trying to conceive" show the wand exchange.
        // The tap on the goal uses the localized label.
        AppDriver app = tap(tap(tap(hub("exchange@example.com"), "health_profile"), "cl_goal"), text(com.syteto.personal_centerlibrary.R.string.goal_ttc));
        tap(app, "switch_plus_confirm");     // Max is on: one of the two is asked for
        assertTrue(app.texts().toString(), app.texts().contains(text(R.string.switch_group_wand_title)));
        // Accepts the dialog with its switch-anyway answer, then confirms the goal.
        tap(tap(app, text(R.string.switch_any_way)), "tv_confirm");
        // Map.of equality ignores order. With Max switched off, plus and confirm become 1.
        // goalStatus here is the integer 2, while the profile's own goalStatus is a string.
        assertEquals(java.util.Map.of("goalStatus", 2, "max", 0, "plus", 1, "confirm", 1, "ovum", 0), a.profile.get("goalSchedule"));
    }

    @Test
    public void aReminderTimeIsSaved() throws Exception {
        Store.Account a = Session.account(server, "remind@example.com", PW, true);
        AppDriver app = tap(hub("remind@example.com"), "reminders");
        // Turns the test-wand reminder on before its time row is opened.
        tap(app, "switch_testWands");
        tap(app, "time_testWands");
        pickTime("PM", "7", "30");
        tap(app, "tv_confirm");
        java.util.Map<?, ?> saved = (java.util.Map<?, ?>) a.profile.get("reminders");
        // The flag is compared as a Long, since assertEquals on boxed values would fail if it were
        // stored as an Integer.
        assertEquals(1L, saved.get("testingScheduleFlag"));
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.setTimeInMillis((Long) saved.get("testingScheduleRemindTime"));
        // Calendar uses the default time zone, so "PM", "7" reads back as hour 19 here.
        assertEquals(19, c.get(java.util.Calendar.HOUR_OF_DAY));
        assertEquals(30, c.get(java.util.Calendar.MINUTE));
    }

    /** The time pop-up's wheels report the time picked (the wheel itself can't be turned without font metrics here). */
    private static void pickTime(String pm, String hour, String minute) throws Exception {
        // The time pop-up is found as the latest PopupWindow shown, then cast to TimeSelectPop
        // through reflection.
        android.widget.PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // popListener is private, so reflection is used to call the callback the pop-up's confirm
        // would trigger.
        java.lang.reflect.Field listener = com.syteto.personal_centerlibrary.dialog.TimeSelectPop.class.getDeclaredField("popListener");
        listener.setAccessible(true);
        ((com.syteto.personal_centerlibrary.dialog.TimeSelectPop.PopListener) listener.get(pop)).select(pm, hour, minute);
        // Dismissed so that the next tap reaches the activity and not the pop-up.
        pop.dismiss();
    }

    @Test
    public void withAThermometerBoundRemindersKeepABbtTime() throws Exception {
        Store.Account a = Session.account(server, "remind-bbt@example.com", PW, true);
        // Marks a thermometer as bound, which the test expects to make the BBT reminder row
        // available.
        a.profile.put("bbtBindStatus", 1);
        AppDriver app = tap(hub("remind-bbt@example.com"), "reminders");
        tap(app, "switch_bbt");
        tap(app, "time_bbt");
        pickTime("AM", "8", "30");
        tap(app, "tv_confirm").resumeFront();
        // Reopens reminders so the row is rebuilt from saved data.
        tap(app, "reminders");
        // indexOfSubList requires these six texts to appear consecutively and in this order, as
        // the BBT row lays them out.
        assertTrue(app.texts().toString(), java.util.Collections.indexOfSubList(app.texts(),
                java.util.List.of("Remind me to measure my BBT", "On", "8", ":", "30", "AM")) >= 0);
    }

    /** A main user's partner, signed in with the sign-in screen's partner switch, on the partner hub. */
    private static AppDriver partnerHub(String email) {
        Store.Account user = Session.account(server, "of-" + email, PW, true);
        Store.Account p = server.store().create(Store.Kind.PARTNER, email, PW);
        p.verified = true;
        p.firstName = "Pat";
        p.lastName = "Lee";
        p.linkedId = user.id;
        user.linkedId = p.id;
        // Plain click, without tap's delay, moves from the welcome screen to the sign-in screen.
        AppDriver app = new AppDriver().start(null).click("skip").click("go_login");
        // account_type is the sign-in screen's partner switch, so the credentials below are
        // checked as a partner's.
        tap(app, "account_type");
        ((com.syteto.personal_centerlibrary.view.MiraEditView) app.find("emailView")).setText(email);
        ((com.syteto.personal_centerlibrary.view.MiraEditView) app.find("passWordView")).setText(PW);
        // Confirms sign-in, then taps the header name to reach the partner hub.
        return tap(tap(app, "tv_confirm"), "tv_name");
    }

    @Test
    public void aPartnersLanguageIsKeptAfterARestart() {
        // The default Locale is saved because choosing a language changes it. It is restored in
        // finally so other tests keep their locale.
        java.util.Locale locale = java.util.Locale.getDefault();
        try {
            AppDriver app = tap(tap(partnerHub("pat-lang@example.com"), "item6"), "item4");   // settings → language
            // checkBox3 is the language whose help pages sit under /de/, as the final assertion
            // shows.
            app.click("checkBox3");
            app.current.finish();
            app = tap(tap(tap(new AppDriver().start(null), "tv_name"), "item6"), "item4");
            // After the restart the language list shows the saved choice, and no longer the one
            // that was ticked before.
            assertTrue(((android.widget.CheckBox) app.find("checkBox3")).isChecked());
            assertFalse(((android.widget.CheckBox) app.find("checkBox2")).isChecked());
            // the help pages open in it
            tap(app.back().back(), "item8");
            assertTrue(app.current.getIntent().getStringExtra("url"),
                    app.current.getIntent().getStringExtra("url").contains("/de/troubleshooting.html"));
        } finally {
            // Removes the saved language so that later tests start in the default one.
            com.tencent.mmkv.MMKV.defaultMMKV().removeValueForKey("TAG_LANGUAGE");
            java.util.Locale.setDefault(locale);
        }
    }

    /** Turns a wheel to an item: the wheel reports the pick (it can't be dragged without font metrics here). */
    static void pick(AppDriver app, String wheelId, String item) throws Exception {
        WheelView wheel = (WheelView) app.find(wheelId);
        int i = 0;
        while (!item.equals(String.valueOf(wheel.getAdapter().getItem(i)))) i++;
        wheel.setCurrentItem(i);
        // setCurrentItem only positions the wheel. The private listener is then called so the
        // screen receives the pick as it would from a user's scroll.
        java.lang.reflect.Field listener = WheelView.class.getDeclaredField("onItemSelectedListener");
        listener.setAccessible(true);
        ((WheelView.OnItemSelectedListener) listener.get(wheel)).onItemSelected(i);
    }

    private static String shown(AppDriver app, String wheelId) {
        WheelView wheel = (WheelView) app.find(wheelId);
        // Reads back the label at the wheel's current index, which is what the screen shows after
        // loading.
        return String.valueOf(wheel.getAdapter().getItem(wheel.getCurrentItem()));
    }

    @Test
    public void aPartnersReminderTimeIsSavedAndShownAgain() throws Exception {
        AppDriver app = tap(partnerHub("pat-remind@example.com"), "item5");
        pick(app, "pm", "PM");
        pick(app, "hour", "7");
        pick(app, "minute", "30");
        tap(app, "tv_confirm");
        Store.Account p = server.store().find(Store.Kind.PARTNER, "pat-remind@example.com");
        assertEquals(1, p.profile.get("remindFlag"));
        java.util.Calendar c = java.util.Calendar.getInstance();
        // The value is turned into a String and parsed, so the check works whether the store holds
        // a number or a string.
        c.setTimeInMillis(Long.parseLong(String.valueOf(p.profile.get("remindTime"))));
        assertEquals(19, c.get(java.util.Calendar.HOUR_OF_DAY));
        assertEquals(30, c.get(java.util.Calendar.MINUTE));

        app.current.finish();
        app = tap(tap(new AppDriver().start(null), "tv_name"), "item5");
        // After the restart the three wheels are expected to be positioned on the saved PM, 7 and
        // 30.
        assertEquals(java.util.List.of("PM", "7", "30"), java.util.List.of(shown(app, "pm"), shown(app, "hour"), shown(app, "minute")));
    }

    @Test
    public void anInvitedPartnerShowsAsPending() {
        Store.Account a = Session.account(server, "inviter@example.com", PW, true);
        AppDriver app = tap(tap(hub("inviter@example.com"), "reports_and_connections"), "cl_partner_account");
        // Both email fields must match for the invitation to be sent.
        app.type("firstName", "Sam").type("lastName", "Lee").type("emailView", "sam@example.com").type("confirm_email", "sam@example.com");
        tap(app, "tv_confirm");
        // The store keys invitations by the invited email and records the inviting account's id.
        assertEquals(a.id, server.store().invitations.get("sam@example.com").userId());
        assertTrue(server.mails().stream().anyMatch(m -> m.to().equals("sam@example.com")));
        // Dismisses the confirmation with its OK button. Reopening the partner row then lands on
        // the invitation settings screen.
        tap(app, text(com.syteto.personal_centerlibrary.R.string.my_Ok));
        tap(app, "cl_partner_account");
        assertEquals(com.syteto.personal_centerlibrary.activity.InvitePartnerSettingActivity.class, app.current.getClass());
        assertTrue(app.texts().toString(), app.texts().containsAll(java.util.List.of("sam@example.com", "Resend invitation")));
    }

    @Test
    public void aClinicIsFoundAndConnected() throws Exception {
        Store.Account a = Session.account(server, "patient@example.com", PW, true);
        // Calls the server's clinic endpoint directly to create a pending invitation, from clinic
        // C42 named Hope Clinic, for this patient.
        new java.net.URL(server.baseUrl() + "_clinic/invite?clinicCode=C42&name=Hope+Clinic&email=patient@example.com").openStream().close();
        AppDriver app = tap(tap(hub("patient@example.com"), "reports_and_connections"), "cl_clinic");
        assertTrue(app.texts().toString(), app.texts().containsAll(java.util.List.of("Hope Clinic", "Connection pending")));
        tap(tap(app, "Hope Clinic"), "tvbtn_accept");
        // Accepting moves the clinic record to status 2. Before that, the list showed it as
        // pending.
        assertEquals(2, ((java.util.Map<?, ?>) a.profile.get("clinic")).get("status"));
        // the success dialog (the clinic lists behind it reload with a progress dialog of their own)
        android.app.Dialog done = ((androidx.fragment.app.DialogFragment) ((androidx.fragment.app.FragmentActivity) app.current)
                .getSupportFragmentManager().findFragmentByTag("ConnectedClinicDialog")).getDialog();
        assertTrue(done.isShowing());
        assertEquals(text(com.syteto.personal_centerlibrary.R.string.dialog_clinic_title_connected),
                ((android.widget.TextView) done.findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void helpOpensTheSupportChat() {
        Session.account(server, "help@example.com", PW, true);
        AppDriver app = tap(tap(hub("help@example.com"), "help"), "cl_contact");
        // The contact row opens the support chat activity.
        assertEquals(support.ada.embed.ui.AdaEmbedActivity.class, app.current.getClass());
        app.back();
        tap(app, "cl_troubleshooting");
        // The troubleshooting page gets the session token in its URL fragment.
        assertTrue(app.current.getIntent().getStringExtra("url").endsWith("troubleshooting.html#/Entrance?token=" + token()));
    }

    @Test
    public void pregnancyModeIsTurnedOnAndEnded() {
        Store.Account a = Session.account(server, "preg@example.com", PW, true);
        a.profile.put("goalStatus", "2");
        AppDriver app = Session.signIn("preg@example.com", PW);
        // a positive pregnancy test logged from its reminder
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/PregnancyModeDialogActivity").navigation();
        tap(tap(app.follow(), "positive"), "congratulations_ok");
        tap(app, text(R.string.start_pregnancy_mode));
        // Starting pregnancy mode changes goalStatus from "2" to "3".
        assertEquals("3", a.profile.get("goalStatus"));

        // the cycle wheel's pregnancy settings: saved, then ended
        new mira.fertilitytracker.android_us.ui.jsInterface.HomeJsBridge(app.current, null, "home").openPregnancySettings(null);
        app.follow().type("numberOfChildren", "1");
        tap(app, "save");
        // The count is read back as a Long.
        assertEquals(1L, ((java.util.Map<?, ?>) a.profile.get("pregnancy")).get("numberOfChildren"));
        new mira.fertilitytracker.android_us.ui.jsInterface.HomeJsBridge(app.current, null, "home").openPregnancySettings(null);
        tap(tap(tap(app.follow(), "no_longer_pregnant"), "skip"), "save");
        tap(app, "tv_confirm");
        assertEquals(mira.fertilitytracker.android_us.ui.activity.PregnancyDeliveredOrRemovedActivity.class, app.current.getClass());
        // Ending the pregnancy removes its data and restores the earlier goal "2".
        assertNull(a.profile.get("pregnancy"));
        assertEquals("2", a.profile.get("goalStatus"));
        assertEquals(mira.fertilitytracker.android_us.ui.activity.MainActivity.class, tap(app, "OK").current.getClass());
    }

    @Test
    public void theMenopauseReportShowsTheStage() {
        Store.Account a = Session.account(server, "meno@example.com", PW, true);
        // A LinkedHashMap is used because the profile holds nested maps for the stage values.
        java.util.Map<String, Object> stage = new java.util.LinkedHashMap<>();
        stage.put("backendStatus", 2);
        // With these values the report's stage title is expected to read "Early menopause
        // transition".
        stage.put("defineStage", 2);
        a.profile.put("menopauseStage", stage);
        AppDriver app = Session.signIn("meno@example.com", PW);
        mira.fertilitytracker.android_us.util.LinkJumpUtils.jump("app:Menopause stage results", app.current);
        app.follow();
        assertEquals(mira.fertilitytracker.android_us.ui.activity.MenopauseStageReportActivity.class, app.current.getClass());
        assertEquals("Early menopause transition",
                ((android.widget.TextView) app.current.findViewById(R.id.tv_possible_stage_title)).getText().toString());
    }

    @Test
    public void theHormoneAnalysisShowsEachCycle() throws Exception {
        Session.account(server, "meno-cycles@example.com", PW, true);
        // fshDatas holds two cycles separated by ";", each as "low,high". The analysis opens on
        // the 18.5–32 cycle and shows 12–16 once the first cycle's tab is tapped.
        new java.net.URL(server.baseUrl() + "_menopause/stage?email=meno-cycles@example.com&backendStatus=4&defineStage=3"
                + "&fshDatas=12,16;18.5,32&fshLimit=10,25").openStream().close();
        AppDriver app = Session.signIn("meno-cycles@example.com", PW);
        mira.fertilitytracker.android_us.util.LinkJumpUtils.jump("app:Menopause stage results", app.current);
        tap(app.follow(), "read_more_hormones");
        assertTrue(app.texts().toString(), app.texts().contains("In the late menopause transition, FSH usually ranges from 18.5 to 32."));
        tap(app, "tv_1cycle");
        assertTrue(app.texts().toString(), app.texts().contains("In the late menopause transition, FSH usually ranges from 12 to 16."));
    }

    /** The menopause tracking state a screen shows (the goal screen's row, the edit screen's switch). */
    private static String tracking(AppDriver app) {
        // Goal screen and edit screen both use the onButton_menopause id, so one helper reads
        // both.
        return ((android.widget.TextView) app.find("onButton_menopause")).getText().toString();
    }

    @Test
    public void menopauseTrackingIsTurnedOffFromTheGoalScreen() {
        Store.Account a = Session.account(server, "meno-edit@example.com", PW, true);
        // The test seeds a birth year, tracking switched on and a page code of -1 before opening
        // the goal screen.
        a.profile.put("birthYear", 1980);
        a.profile.put("trackingMenopause", 1);
        a.profile.put("menopausePageCode", -1);
        try {
            AppDriver app = tap(tap(tap(hub("meno-edit@example.com"), "health_profile"), "cl_goal"), "cl_menopause");
            assertEquals(mira.fertilitytracker.android_us.ui.activity.MenopauseTransitionsEditActivity.class, app.current.getClass());
            assertEquals("On", tracking(app));
            // Turning tracking off is chosen in the dialog that cl_menopause opens.
            tap(tap(app, "cl_menopause"), "Turn off");
            assertEquals(0, a.profile.get("trackingMenopause"));
            assertEquals("Off", tracking(app));
            // back returns to the goal screen, whose row must also read Off.
            assertEquals("Off", tracking(app.back()));
            tap(app, "cl_menopause");
            assertEquals(mira.fertilitytracker.android_us.ui.activity.MenopauseTransitionsEditActivity.class, app.current.getClass());
            assertEquals("Off", tracking(app));
        } finally {
            // Removes the stored survey page so that later tests start without it.
            com.tencent.mmkv.MMKV.defaultMMKV().removeValueForKey("menopause_survey_page");
        }
    }

    // ---- the rules these screens check -------------------------------------------------------------

    private static void enter(AppDriver app, int field, int box, String text) {
        ((EditText) app.current.findViewById(field).findViewById(box)).setText(text);
        // Lets the main looper run for 100 ms after the change, so the confirm button's state is
        // read after the screen reacts to it.
        app.idle(100);
    }

    private static boolean confirmEnabled(AppDriver app) {
        // The enabled state of tv_confirm is how these screens report whether the input passes
        // their rules.
        return app.current.findViewById(R.id.tv_confirm).isEnabled();
    }

    @Test
    public void aNameNeedsTwoToSixtyCharactersEach() {
        // The name editor is launched directly, with no account or sign-in.
        AppDriver app = new AppDriver().start(new Intent(RuntimeEnvironment.getApplication(),
                com.syteto.personal_centerlibrary.activity.EditNameActivity.class));
        enter(app, R.id.lastName, R.id.ed_account, "Lee");
        // Last name "Lee" stays valid throughout, so only the first name decides. "" and "A" are
        // under 2 characters, 61 characters is over 60, and "Al" is exactly 2.
        enter(app, R.id.firstName, R.id.ed_account, "");
        assertFalse(confirmEnabled(app));
        enter(app, R.id.firstName, R.id.ed_account, "A");
        assertFalse(confirmEnabled(app));
        enter(app, R.id.firstName, R.id.ed_account, "x".repeat(61));
        assertFalse(confirmEnabled(app));
        enter(app, R.id.firstName, R.id.ed_account, "Al");
        assertTrue(confirmEnabled(app));
    }

    @Test
    public void aNewEmailCountsOnceItsLinkIsOpened() throws Exception {
        Store.Account a = Session.account(server, "old@example.com", PW, true);
        AppDriver app = tap(tap(hub("old@example.com"), "profile"), "cl_email");
        // On this screen the fields with ids newPassWord and conformPassWord take the new email
        // and its repeat.
        enter(app, R.id.newPassWord, R.id.ed_account, "new@example.com");
        enter(app, R.id.conformPassWord, R.id.ed_account, "neu@example.com");
        assertFalse("the two new emails differ", confirmEnabled(app));
        enter(app, R.id.newPassWord, R.id.ed_account, "old@example.com");
        enter(app, R.id.conformPassWord, R.id.ed_account, "old@example.com");
        assertFalse("the new email is the current one", confirmEnabled(app));
        enter(app, R.id.newPassWord, R.id.ed_account, "new@example.com");
        enter(app, R.id.conformPassWord, R.id.ed_account, "new@example.com");
        tap(app, "tv_confirm");
        // Takes the first mail sent to the new address. orElseThrow fails the test if none was
        // sent.
        String mail = server.mails().stream().filter(m -> m.to().equals("new@example.com")).findFirst().orElseThrow().body();
        assertEquals("old@example.com", a.email);   // nothing changes before the link is opened

        // The link runs from the first "http" to the end of that line of the mail body.
        String link = mail.substring(mail.indexOf("http"), mail.indexOf("\n", mail.indexOf("http")));
        new java.net.URL(link).openStream().close();
        Thread.sleep(2500);   // the screen asks every 2 s whether the link was opened
        app.follow();
        assertEquals("new@example.com", a.email);
        // Looking up the new email finds the same account object.
        assertEquals(a, server.store().find(Store.Kind.USER, "new@example.com"));
        assertEquals(mira.fertilitytracker.android_us.ui.activity.ForgetPassWordStatusActivity.class, app.current.getClass());
    }

    @Test
    public void aNewPasswordNeedsTheCurrentOneAndSignsInAgain() {
        Store.Account a = Session.account(server, "pw@example.com", PW, true);
        AppDriver app = tap(tap(hub("pw@example.com"), "profile"), "cl_change_password");
        enter(app, R.id.oldPassWord, R.id.ed_password, PW);
        // "short1" has 6 characters, and "lettersonly" has 11 but no digit. Both keep confirm
        // disabled.
        enter(app, R.id.newPassWord, R.id.ed_password, "short1");
        enter(app, R.id.conformPassWord, R.id.ed_password, "short1");
        assertFalse("fewer than 8 characters", confirmEnabled(app));
        enter(app, R.id.newPassWord, R.id.ed_password, "lettersonly");
        enter(app, R.id.conformPassWord, R.id.ed_password, "lettersonly");
        assertFalse("no digit", confirmEnabled(app));

        // With a wrong current password, confirm can be tapped, but the password stays as it was
        // and the screen stays open.
        enter(app, R.id.oldPassWord, R.id.ed_password, "wrong1234");
        enter(app, R.id.newPassWord, R.id.ed_password, "newpass99");
        enter(app, R.id.conformPassWord, R.id.ed_password, "newpass99");
        tap(app, "tv_confirm");
        assertTrue(a.checkPassword(PW));
        assertEquals(com.syteto.personal_centerlibrary.activity.ChangePassWordActivity.class, app.current.getClass());

        enter(app, R.id.oldPassWord, R.id.ed_password, PW);
        // Read before confirming, since the change is expected to end this session.
        String token = token();
        tap(app, "tv_confirm");
        assertTrue(a.checkPassword("newpass99"));
        assertNull(server.store().session(token));
        assertEquals(mira.fertilitytracker.android_us.ui.activity.LoginActivity.class, app.current.getClass());
    }

    @Test
    public void deletingTheAccountWithItsDataClosesIt() {
        Store.Account a = Session.account(server, "bye@example.com", PW, true);
        AppDriver app = tap(tap(hub("bye@example.com"), "profile"), "cl_delete_acccount");
        // Deleting takes three taps through its dialogs: delete the account, remove its data, then
        // log out.
        tap(app, text(com.syteto.personal_centerlibrary.R.string.delete_my_account));
        tap(app, text(com.syteto.personal_centerlibrary.R.string.remove_my_data));
        tap(app, text(com.syteto.personal_centerlibrary.R.string.log_out));
        assertNull(server.store().find(Store.Kind.USER, "bye@example.com"));
        // The account's profile map is emptied as well as the account being removed from lookup.
        assertTrue(a.profile.isEmpty());
        assertEquals(WelcomeActivity.class, app.current.getClass());
    }

    private static String token() {
        // The session token the app keeps under the TOKEN key in its default MMKV store.
        return com.tencent.mmkv.MMKV.defaultMMKV().decodeString("TOKEN");
    }
}
