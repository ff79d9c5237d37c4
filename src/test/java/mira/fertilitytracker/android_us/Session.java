package mira.fertilitytracker.android_us;

import android.content.Intent;
import com.syteto.personal_centerlibrary.view.MiraEditView;
import mira.fertilitytracker.android_us.ui.activity.GuideActivity;
import mira.fertilitytracker.android_us.ui.activity.LoginActivity;
import mira.fertilitytracker.android_us.ui.activity.WelcomeActivity;
import org.robolectric.RuntimeEnvironment;
import standin.backend.BackendServer;
import standin.backend.Store;

/**
 * For the job tests: the backend stand-in the app is pointed at (the app.baseUrl setting), accounts on it, and a
 * sign-in through the app's own sign-in screen.
 */
final class Session {
    private Session() {
    }

    /** The stand-in started last, the one the app is pointed at. */
    static BackendServer started;

    /** Starts the backend stand-in on a free localhost port and points the app at it; stop() it after the test. */
    static BackendServer backend() {
        BackendServer server = BackendServer.start(0);
        System.setProperty("app.baseUrl", server.baseUrl());
        started = server;
        return server;
    }

    /** A verified main-user account; with onboarded, one that finished the survey and device onboarding. */
    static Store.Account account(BackendServer server, String email, String password, boolean onboarded) {
        Store.Account a = server.store().create(Store.Kind.USER, email, password);
        a.verified = true;
        a.firstName = "Ann";
        a.lastName = "Lee";
        if (onboarded) {
            a.profile.put("fresh", 1);
            a.profile.put("onboardingPageView", "MainPage");
        }
        return a;
    }

    /**
     * Starts the app as a person does (past the intro guide, "I have an account" on the welcome screen), types the
     * email and password on the sign-in screen, taps the button and follows what opens.
     */
    static AppDriver signIn(String email, String password) {
        AppDriver app = new AppDriver().start(null);
        if (app.current instanceof GuideActivity) app.click("skip");
        if (app.current instanceof WelcomeActivity) app.click("go_login");
        if (!(app.current instanceof LoginActivity)) {
            app = new AppDriver().start(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        }
        ((MiraEditView) app.find("emailView")).setText(email);
        ((MiraEditView) app.find("passWordView")).setText(password);
        return app.click("tv_confirm");
    }
}
