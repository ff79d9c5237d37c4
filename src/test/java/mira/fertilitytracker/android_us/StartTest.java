/*
 * Checks the app's first screens from a cold start with AppDriver. On a fresh install the intro
 * guide shows, and skipping it or swiping past it leads to the welcome screen with its register
 * and sign-in buttons. The first test then starts the app again to show the guide is seen only
 * once.
 */
package mira.fertilitytracker.android_us;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import mira.fertilitytracker.android_us.ui.activity.GuideActivity;
import mira.fertilitytracker.android_us.ui.activity.WelcomeActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The start job: splash → intro guide on a fresh install → welcome; later starts go straight to welcome. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void freshInstallShowsTheGuideThenWelcomeAndLaterStartsSkipIt() {
        AppDriver app = new AppDriver().start(null);
        assertEquals(GuideActivity.class, app.current.getClass());
        assertTrue(app.texts().toString(), app.texts().contains(app.current.getString(R.string.guide_txt1)));

        app.click("skip");
        assertEquals(WelcomeActivity.class, app.current.getClass());
        assertEquals(View.VISIBLE, app.find("go_register").getVisibility());
        assertEquals(View.VISIBLE, app.find("go_login").getVisibility());

        // The welcome screen is finished before the second start, so that start begins from a
        // fresh launch.
        app.current.finish();
        app = new AppDriver().start(null);
        assertEquals(WelcomeActivity.class, app.current.getClass());
    }

    @Test
    public void swipingPastTheLastGuidePageLeadsToWelcome() {
        AppDriver app = new AppDriver().start(null);
        // At most 4 swipes are made, stopping once the guide has gone; if 4 do not leave it, the
        // assertion fails.
        for (int page = 0; page < 4 && app.current instanceof GuideActivity; page++) app.swipe();
        assertEquals(WelcomeActivity.class, app.current.getClass());
    }
}
