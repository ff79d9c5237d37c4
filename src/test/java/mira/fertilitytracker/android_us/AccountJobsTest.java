/*
 * Runs the app's account screens end to end under Robolectric. Each test steers an AppDriver by
 * tapping views found by text or id, filling edit fields and asserting which activity is current.
 * One backend server, obtained from Session.backend() before the first test and stopped after the
 * last, serves every test. Tests seed accounts, invitations and profile values in its store, read
 * the mails it sends, and call its HTTP endpoints directly to act as the person outside the app.
 * Results are checked on screen, in that store, and in the token and user record the app keeps in
 * the default MMKV instance.
 */
package mira.fertilitytracker.android_us;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import com.syteto.personal_centerlibrary.activity.ResetPassWordActivity;
import com.syteto.personal_centerlibrary.view.MiraEditView;
import com.syteto.uilib.bean.GLoginInforBeen;
import com.tencent.mmkv.MMKV;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import mira.fertilitytracker.android_us.ui.activity.AuthenticationPassWordActivity;
import mira.fertilitytracker.android_us.ui.activity.EditBasicInformationActivity;
import mira.fertilitytracker.android_us.ui.activity.ForgetPassWordActivity;
import mira.fertilitytracker.android_us.ui.activity.ForgetPassWordStatusActivity;
import mira.fertilitytracker.android_us.ui.activity.LoginActivity;
import mira.fertilitytracker.android_us.ui.activity.LoginVerifyActivity;
import mira.fertilitytracker.android_us.ui.activity.MainActivity;
import mira.fertilitytracker.android_us.ui.activity.RegisterActivity;
import mira.fertilitytracker.android_us.ui.activity.WandsQuantityActivity;
import mira.fertilitytracker.android_us.ui.activity.WelcomeActivity;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import standin.backend.BackendServer;
import standin.backend.Mail;
import standin.backend.Store;

/** The account jobs: create account, sign in (with its branches), partner account, forgotten password, forced sign-out. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    /**
     * Shared by every test in the class, so each test seeds its accounts under an address no other
     * test uses.
     */
    private static BackendServer server;

    @BeforeClass
    public static void startBackend() {
        server = Session.backend();
    }

    @AfterClass
    public static void stopBackend() {
        server.stop();
    }

    /** The drivers of this test, whose screens are closed after it (their polls must not run into the next test). */
    private final java.util.List<AppDriver> drivers = new java.util.ArrayList<>();

    @After
    public void closeApp() {
        // JUnit runs this after each test, whether the test passed or failed.
        for (AppDriver d : drivers) d.closeAll();
    }

    private AppDriver track(AppDriver app) {
        // Returns the same driver so calls can be chained.
        drivers.add(app);
        return app;
    }

    @Test
    public void createAccountFollowTheMailedLinkAndSignIn() throws Exception {
        // Starts directly on the welcome screen rather than with a cold start, so no intro guide
        // needs skipping.
        AppDriver app = track(new AppDriver()).start(new Intent(RuntimeEnvironment.getApplication(), WelcomeActivity.class));
        tap(app, "go_register");
        fill(app, "firstName", "Ann");
        fill(app, "lastName", "Lee");
        fill(app, "emailView", "new@example.com");
        fill(app, "passWordView", "secret123");
        ((CheckBox) app.find("remember_me")).setChecked(true);
        tap(app, "tv_confirm");
        // Registering leaves the person on the waiting screen, and the store still holds the
        // account as unverified.
        assertEquals(AuthenticationPassWordActivity.class, app.current.getClass());
        assertFalse(server.store().find(Store.Kind.USER, "new@example.com").verified);

        // the person opens the link of the mail; the screen polls and moves on by itself
        assertTrue(get(mailTo("new@example.com").link()).contains("is verified"));
        waitForPoll(app, ForgetPassWordStatusActivity.class);
        // The status screen shows the account success text once the poll sees the verification.
        assertTrue(app.texts().contains(app.current.getString(R.string.my_account_success)));

        tap(app, "send_request");
        assertEquals(LoginActivity.class, app.current.getClass());
        // The sign-in screen comes filled in with the new address, so only the password is typed.
        assertEquals("new@example.com", ((MiraEditView) app.find("emailView")).getText());
        fill(app, "passWordView", "secret123");
        tap(app, "tv_confirm");
        // The first sign-in to this new account goes to the basic information survey.
        assertEquals(EditBasicInformationActivity.class, app.current.getClass());
    }

    @Test
    public void signInShowsTheRefusalThenReachesTheOnboardingSurvey() throws Exception {
        Session.account(server, "sam@example.com", "secret123", false);
        AppDriver app = track(Session.signIn("sam@example.com", "wrong1234"));
        // With the wrong password the app stays on sign-in and shows the refusal as a toast.
        assertEquals(LoginActivity.class, app.current.getClass());
        assertEquals("Incorrect email or password.", ShadowToast.getTextOfLatestToast());

        // Only the password is retyped; the address is still in its field from the failed try.
        fill(app, "passWordView", "secret123");
        tap(app, "tv_confirm");
        assertEquals(EditBasicInformationActivity.class, app.current.getClass());
        // The survey opens at step 0.
        assertEquals(0, app.current.getIntent().getIntExtra("step", -1));
        // A successful sign-in leaves a non-empty token in MMKV.
        assertTrue(MMKV.defaultMMKV().decodeString("TOKEN").length() > 0);
    }

    @Test
    public void signInOnANewDeviceAsksForTheMailedCode() throws Exception {
        Session.account(server, "dev@example.com", "secret123", false);
        // Signs in once directly at the backend with another device id, so the app's own sign-in
        // comes from a device the account has not used.
        post("sso/user/sign/login", "application/json",
                "{\"email\":\"dev@example.com\",\"password\":\"secret123\",\"deviceId\":\"first-phone\"}");
        AppDriver app = track(Session.signIn("dev@example.com", "secret123"));
        // The app then asks for the code sent by mail.
        assertEquals(LoginVerifyActivity.class, app.current.getClass());

        // On this screen the code goes into the view whose id is emailView.
        fill(app, "emailView", mailTo("dev@example.com").code());
        tap(app, "tv_confirm");
        assertEquals(EditBasicInformationActivity.class, app.current.getClass());
    }

    @Test
    public void anInitialPasswordMustBeReplacedBeforeSignIn() throws Exception {
        Store.Account a = Session.account(server, "init@example.com", "initial123", false);
        // The flag is set on the store's account object after it is created and before the app
        // signs in.
        a.initialPassword = true;
        AppDriver app = track(Session.signIn("init@example.com", "initial123"));
        // The sign-in answer opens a dialog with the initial-password text, and its OK leads to
        // the reset screen.
        assertTrue(app.texts().contains(app.current.getString(R.string.reset_pwd_initial)));
        tap(app, "OK");
        assertEquals(ResetPassWordActivity.class, app.current.getClass());

        fill(app, "newPassWord", "chosen123");
        fill(app, "conformPassWord", "chosen123\u00A0");     // pasted with a stray (no-break) space: the new field is the password
        tap(app, "tv_confirm");
        // Saving the new password returns to sign-in rather than going into the app.
        assertEquals(LoginActivity.class, app.current.getClass());
        // The store now accepts the chosen password without the stray space.
        assertTrue(a.checkPassword("chosen123"));
        fill(app, "emailView", "init@example.com");
        fill(app, "passWordView", "chosen123");
        tap(app, "tv_confirm");
        assertEquals(EditBasicInformationActivity.class, app.current.getClass());
    }

    @Test
    public void invitedPartnerSignsUpSignsInAndLaterStartsOnMain() throws Exception {
        Store.Account user = Session.account(server, "main@example.com", "secret123", true);
        // The invitation is keyed by the partner's address and names the inviting user's id.
        server.store().invitations.put("partner@example.com", new Store.Invitation(user.id, "partner@example.com", "Pat", "Lee"));
        AppDriver app = fromStartToSignIn();
        // account_type is tapped before the address is entered, switching the kind of account
        // signed in.
        tap(app, "account_type");
        fill(app, "emailView", "partner@example.com");
        fill(app, "passWordView", "secret123");
        tap(app, "tv_confirm");
        // no partner account yet: the app offers the partner sign-up
        tap(app, "OK");
        assertEquals(RegisterActivity.class, app.current.getClass());
        // The partner sign-up hides the first name field.
        assertEquals(View.GONE, app.current.findViewById(R.id.firstName).getVisibility());
        fill(app, "emailView", "partner@example.com");
        fill(app, "passWordView", "secret123");
        ((CheckBox) app.find("remember_me")).setChecked(true);
        tap(app, "tv_confirm");
        // Partner sign-up goes straight to the main screen, with no survey.
        assertEquals(MainActivity.class, app.current.getClass());
        Store.Account partner = server.store().find(Store.Kind.PARTNER, "partner@example.com");
        // The new partner account is linked to the inviting user's id.
        assertEquals(Integer.valueOf(user.id), partner.linkedId);
        // The app stores the partner's user record with account type 1.
        assertEquals(1, storedUser().getAccountType());

        app = track(Session.signIn("partner@example.com", "secret123"));
        assertEquals(LoginActivity.class, app.current.getClass()); // signed in as a main user: refused
        tap(app, "account_type");
        // The fields keep their values, so only the type toggle and confirm are needed.
        tap(app, "tv_confirm");
        assertEquals(MainActivity.class, app.current.getClass());

        // Finishing and starting again with no intent is a cold start, and the kept session opens
        // the main screen directly.
        app.current.finish();
        app = track(new AppDriver()).start(null);
        assertEquals(MainActivity.class, app.current.getClass());
    }

    @Test
    public void forgottenPasswordIsResetThroughTheMailedLink() throws Exception {
        Store.Account a = Session.account(server, "forgot@example.com", "secret123", false);
        AppDriver app = track(new AppDriver()).start(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        tap(app, "tv_forgot");
        // The forgot link opens the request screen, and send_request then has the reset link
        // mailed.
        assertEquals(ForgetPassWordActivity.class, app.current.getClass());
        fill(app, "emailView", "forgot@example.com");
        tap(app, "send_request");

        String link = mailTo("forgot@example.com").link();
        // The mailed link serves a password form.
        assertTrue(get(link).contains("name=\"password\""));
        // Everything after "token=" (6 characters) is taken as the token, which holds only while
        // the token is the link's last parameter.
        String token = link.substring(link.indexOf("token=") + 6);
        // Submits the form as a browser would, with the new password URL-encoded.
        post("_mail/reset-pw", "application/x-www-form-urlencoded",
                "token=" + token + "&password=" + URLEncoder.encode("renewed123", StandardCharsets.UTF_8));
        waitForPoll(app, ForgetPassWordStatusActivity.class);
        assertTrue(app.texts().contains(app.current.getString(R.string.my_password_success)));
        // By the time the status screen has seen the reset, the store holds the new password.
        assertTrue(a.checkPassword("renewed123"));

        // send_request on the status screen leads back to sign-in.
        tap(app, "send_request");
        assertEquals(LoginActivity.class, app.current.getClass());
        fill(app, "emailView", "forgot@example.com");
        fill(app, "passWordView", "renewed123");
        tap(app, "tv_confirm");
        assertEquals(EditBasicInformationActivity.class, app.current.getClass());
    }

    @Test
    public void anExpiredSessionSignsTheUserOutToTheSignInScreen() throws Exception {
        Store.Account a = Session.account(server, "expired@example.com", "secret123", true);
        AppDriver app = fromStartToSignIn();
        fill(app, "emailView", "expired@example.com");
        fill(app, "passWordView", "secret123");
        tap(app, "tv_confirm");
        assertEquals(MainActivity.class, app.current.getClass());

        // Ends every session of the account at the backend while the app still holds its token.
        server.store().signOutAll(a);
        app.current.finish();
        // The cold start finds the session gone and returns to sign-in.
        app = track(new AppDriver()).start(null);
        assertEquals(LoginActivity.class, app.current.getClass());
        // Both the token and the stored user record are removed.
        assertNull(MMKV.defaultMMKV().decodeString("TOKEN"));
        assertNull(storedUser());
    }

    @Test
    public void startResumesTheOnboardingPageTheUserReached() throws Exception {
        Store.Account a = Session.account(server, "resume@example.com", "secret123", true);
        // A saved onboarding page on the profile decides where sign-in, and later cold starts,
        // land.
        a.profile.put("onboardingPageView", "WandsNumber");
        AppDriver app = fromStartToSignIn();
        fill(app, "emailView", "resume@example.com");
        fill(app, "passWordView", "secret123");
        tap(app, "tv_confirm");
        // Sign-in resumes at the wands quantity page rather than at the start of the survey.
        assertEquals(WandsQuantityActivity.class, app.current.getClass());

        app.current.finish();
        app = track(new AppDriver()).start(null);
        // A cold start after finishing lands on the same page.
        assertEquals(WandsQuantityActivity.class, app.current.getClass());
    }

    /** A fresh install: intro guide skipped, welcome, "I have an account". */
    private AppDriver fromStartToSignIn() throws InterruptedException {
        AppDriver app = track(new AppDriver()).start(null);
        tap(app, "skip");
        tap(app, "go_login");
        assertEquals(LoginActivity.class, app.current.getClass());
        return app;
    }

    /** The app drops a tap that comes within 500 ms (wall clock) of the one before; a person is slower. */
    private static void tap(AppDriver app, String textOrId) throws InterruptedException {
        Thread.sleep(550);
        // Clicks, then has the driver clear away the screens that the click finished.
        app.click(textOrId).destroyFinished();
    }

    private static void fill(AppDriver app, String id, String text) {
        ((MiraEditView) app.find(id)).setText(text);
    }

    /** The status screens ask the backend every 2 s (wall clock): waits up to 8 s for the screen the answer opens. */
    private static void waitForPoll(AppDriver app, Class<?> next) throws InterruptedException {
        // 20 rounds of 400 ms make up the 8 s; each round lets the driver follow any screen change
        // the last poll caused.
        for (int i = 0; i < 20 && app.current.getClass() != next; i++) {
            Thread.sleep(400);
            app.follow().destroyFinished();
        }
        // If the deadline passed, this fails and names the screen reached.
        assertEquals(next, app.current.getClass());
    }

    private static GLoginInforBeen storedUser() {
        // Null once the app has cleared the user record.
        return MMKV.defaultMMKV().decodeParcelable("userInfor", GLoginInforBeen.class);
    }

    private static Mail mailTo(String email) {
        Mail last = null;
        // Keeps the last matching mail, so a resent link or code wins over older ones.
        for (Mail m : server.mails()) if (m.to().equals(email)) last = m;
        if (last == null) throw new AssertionError("no mail to " + email);
        return last;
    }

    private static String get(String url) throws Exception {
        // Reads the whole body as UTF-8 and throws if the request fails.
        return new String(new URL(url).openStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    private static String post(String path, String type, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", type);
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        // HttpURLConnection throws an IOException here for an error status, so a refused request
        // fails the test.
        return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }
}
