/*
 * Checks which screen DeepLinksUtils.jump and LinkJumpUtils.jump start for a link by reading the
 * intent each call leaves in Robolectric's started-activity queue. start() stores a token in the
 * default MMKV store and opens SearchArticlesActivity through AppDriver. The helpers deep and link
 * pass that screen to the jump methods, then let the driver idle so posted navigation can finish.
 * The tests then check intent extras such as "url", "key_data_2" and "key_data_3", or check for
 * null when nothing opened.
 */
package mira.fertilitytracker.android_us;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import com.tencent.mmkv.MMKV;
import mira.fertilitytracker.android_us.ui.activity.SearchArticlesActivity;
import mira.fertilitytracker.android_us.util.DeepLinksUtils;
import mira.fertilitytracker.android_us.util.LinkJumpUtils;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The rules by which deep links (DeepLinksUtils) and in-app links (LinkJumpUtils) pick the screen they open. */
@RunWith(RobolectricTestRunner.class)
public class MainLinkRulesTest {
    private AppDriver app;

    @Before
    public void start() {
        // The token has to be stored before the first screen starts, because the expected URLs for
        // the app's own host end in token=tok1.
        MMKV.defaultMMKV().encode("TOKEN", "tok1");
        // any light screen of the app, so that the router runs as in the app
        app = new AppDriver().start(new Intent(RuntimeEnvironment.getApplication(), SearchArticlesActivity.class));
    }

    private static Intent opened() {
        // Each call pops one intent from the queue; null means nothing was started since the last
        // read.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private void deep(String link) {
        DeepLinksUtils.jump(Uri.parse(link), app.current);
        app.idle(10);
    }

    private void link(String link) {
        LinkJumpUtils.jump(link, app.current);
        app.idle(10);
    }

    @Test
    public void deepLinksOpenTheirScreensOnlyForASignedInUser() {
        deep("https://front.app.example/mira-app?clinic=C42&name=Lab");
        // Every jump in these tests is followed by one opened() call, so an unexpected extra
        // intent would shift every later assertion.
        Intent clinic = opened();
        assertEquals("C42", clinic.getStringExtra("key_data_2"));
        assertEquals("{\"name\":\"Lab\"}", clinic.getStringExtra("key_data_3"));
        deep("https://front.app.example/mira-app?name=Lab");
        assertNull("no clinic code: nothing opens", opened());
        deep("https://front.app.example/en-us/blog.html");
        assertEquals("https://front.app.example/en-us/blog.html", opened().getStringExtra("url"));

        deep("miracare://app/webPage/openPageUrl?link=front.app.example/en-us/a.html");
        // The link parameter has no scheme; the expected URL adds https and, because this host is
        // the app's, the stored token as a query.
        assertEquals("https://front.app.example/en-us/a.html?token=tok1", opened().getStringExtra("url"));
        deep("miracare://app/webPage/openPageUrl?link=other.example/a.html");
        assertEquals("the token goes to the app's own host only", "https://other.example/a.html", opened().getStringExtra("url"));
        deep("miracare://app/webPage/noSuchPage");
        assertNull(opened());

        // With the token removed the user counts as signed out; the next test gets the token back
        // from start().
        MMKV.defaultMMKV().removeValueForKey("TOKEN");
        deep("miracare://app/webPage/openPageUrl?link=front.app.example/en-us/a.html");
        assertNull("signed out: nothing opens", opened());
    }

    @Test
    public void inAppLinksFollowTheirMarkers() {
        link("webPageToken:web.fertility-app.example/en-us/b.html");
        assertEquals("https://web.fertility-app.example/en-us/b.html?token=tok1", opened().getStringExtra("url"));
        link("webPageToken:other.example/b.html");
        assertEquals("https://other.example/b.html", opened().getStringExtra("url"));
        // The path is joined to the app's web host and language path, and the token follows the
        // existing query as &token= rather than ?token=.
        link("webPageUri:/page.html?x=1");
        assertEquals("https://web.fertility-app.example/en-us/page.html?x=1&token=tok1", opened().getStringExtra("url"));
        link("https://news.example/item");
        assertEquals("https://news.example/item", opened().getStringExtra("url"));

        // Markers with an unknown or closing name are each checked to start no screen.
        link("app:close");
        assertNull("a link naming close does nothing", opened());
        link("app:no such screen");
        assertNull(opened());
        link("web:no such page");
        assertNull(opened());
    }
}
