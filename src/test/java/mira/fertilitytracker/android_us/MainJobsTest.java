package mira.fertilitytracker.android_us;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebViewClient;
import androidx.recyclerview.widget.RecyclerView;
import com.syteto.commonlib.view.CommonWebView;
import com.syteto.uilib.view.navigation.TextIconContainer;
import com.syteto.uilib.view.navigation.TextIconTab;
import com.tencent.mmkv.MMKV;
import java.io.File;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import mira.fertilitytracker.android_us.ui.activity.MainActivity;
import mira.fertilitytracker.android_us.ui.activity.NewSFragmentActivity;
import mira.fertilitytracker.android_us.ui.activity.NotificationDialogContainersActivity;
import mira.fertilitytracker.android_us.ui.activity.NotificationsMessageActivity;
import mira.fertilitytracker.android_us.ui.activity.PdfReportActivity;
import mira.fertilitytracker.android_us.ui.activity.SearchArticlesActivity;
import mira.fertilitytracker.android_us.ui.activity.TipsActivity;
import mira.fertilitytracker.android_us.ui.activity.WebViewActivity;
import mira.fertilitytracker.android_us.ui.jsInterface.ShopJsBridge;
import mira.fertilitytracker.android_us.ui.jsInterface.WebJsBridge;
import mira.fertilitytracker.android_us.util.LinkJumpUtils;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import standin.backend.BackendServer;
import standin.backend.MainRoutes;
import standin.backend.Store;

/** The main screen's jobs: tabs, web pages and their bridges, deep links, the inbox, the app update, article search. */
@RunWith(RobolectricTestRunner.class)
public class MainJobsTest {
    /**
     * One password for every account created here.
     */
    private static final String PW = "Passw0rd!";
    private static BackendServer server;
    /**
     * Counts accounts across the class. Since the server's store is shared, each call to account()
     * makes a new address (main1@, main2@, ...) so tests never share a profile.
     */
    private static int n;

    @BeforeClass
    public static void up() {
        server = Session.backend();
    }

    @AfterClass
    public static void down() {
        server.stop();
    }

    private static Store.Account account() {
        return Session.account(server, "main" + (++n) + "@example.com", PW, true);
    }

    /**
     * Sign-in leaves the session token in MMKV under "TOKEN". Every page URL embeds it, so
     * expected URLs are built from it.
     */
    private static String token() {
        return MMKV.defaultMMKV().decodeString("TOKEN");
    }

    /**
     * The page the web view in front shows: the last URL it loaded, or, when a javascript: call into the page came
     * after it, the page URL its screen (a tab's fragment or the web screen) loaded.
     */
    private static String page(AppDriver app) {
        CommonWebView w = web(app);
        String url = shadowOf(w).getLastLoadedUrl();
        // A plain page load is the answer as it stands.
        if (!url.startsWith("javascript:")) return url;
        // A javascript: call replaces the last loaded URL, so this looks for the visible fragment
        // whose view holds this very web view (compared by identity) and reads the URL it loaded.
        for (androidx.fragment.app.Fragment f : ((androidx.fragment.app.FragmentActivity) app.current).getSupportFragmentManager().getFragments()) {
            if (f.getView() != null && f.isVisible() && shownWeb(f.getView()) == w) return field(f, "mUrl");
        }
        // No matching fragment: the screen itself is taken to hold the URL, and a missing field
        // fails the test through field().
        return field(app.current, "webUrl");
    }

    /**
     * getDeclaredField looks only at the object's own runtime class, not its superclasses. Any
     * reflection failure becomes an AssertionError carrying the cause.
     */
    private static String field(Object owner, String name) {
        try {
            java.lang.reflect.Field f = owner.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return (String) f.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Depth-first, returning the first match. isShown() is false unless the view and all its
     * ancestors are visible, so web views of hidden tabs are skipped.
     */
    private static CommonWebView shownWeb(View v) {
        if (v instanceof CommonWebView && v.isShown()) return (CommonWebView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                CommonWebView w = shownWeb(((ViewGroup) v).getChildAt(i));
                if (w != null) return w;
            }
        }
        return null;
    }

    /**
     * Searches the whole window from the decor view down, so it finds web views in fragments as
     * well as in the screen's own layout.
     */
    private static CommonWebView web(AppDriver app) {
        return shownWeb(app.current.getWindow().getDecorView());
    }

    /** A person's taps come farther apart than the app's double-tap filter (FastClickUtils, 500 ms of real time). */
    private static void tap(AppDriver app, String what) throws InterruptedException {
        Thread.sleep(500);
        app.click(what);
    }

    @Test
    public void mainOpensOnHomeAndEachTabShowsItsPage() {
        Store.Account a = account();
        AppDriver app = Session.signIn(a.email, PW);
        assertEquals(MainActivity.class, app.current.getClass());
        assertTrue(app.texts().toString(), app.texts().contains("Hello, Ann!"));
        // The home tab's page carries the session token as its only query parameter.
        assertEquals("https://front.tracker.example/en-us/home.html?token=" + token(), page(app));

        app.click("Chart");
        // Everything from the first "&" on is cut off, so only the chart page and its token are
        // compared.
        assertEquals("https://web.app.example/en-us/chartV5.html?token=" + token(), page(app).replaceFirst("&.*", ""));
        String tip = "Test on your suggested days to see your hormone curve here.";
        // Polls up to 10 times at 300 ms, about 3 s in all, before the final check.
        for (int i = 0; i < 10 && !app.texts().contains(tip); i++) app.waitFor(300);   // the tip's answer may come after a slow moment
        assertTrue(app.texts().toString(), app.texts().contains(tip));

        app.click("Shop");
        assertTrue(page(app), page(app).startsWith("https://front.shop-host.example/en-us/shop.html?token=" + token()));
        // a link to another site opens in the browser, one to the shop's own host in the page
        CommonWebView shop = web(app);
        // True means the app takes over the link instead of loading it; the intent it starts is
        // recorded in app.outside.
        assertTrue(shadowOf(shop).getWebViewClient().shouldOverrideUrlLoading(shop, "https://blog.example/post"));
        app.follow();
        // The newest intent sent outside the app carries the external link.
        assertEquals(Uri.parse("https://blog.example/post"), app.outside.get(app.outside.size() - 1).getData());
        assertFalse(shadowOf(shop).getWebViewClient().shouldOverrideUrlLoading(shop, "https://front.shop-host.example/en-us/shop.html?token=" + token()));
        ((ShopJsBridge) shadowOf(web(app)).getJavascriptInterface("miraapp")).openStoreAccount("{\"currency\":\"USD\"}");
        // The bridge call starts a new screen; follow() moves the driver onto it.
        app.follow();
        assertEquals(WebViewActivity.class, app.current.getClass());
        assertTrue(page(app), page(app).startsWith("https://shop.example/account/login/multipass/"));
    }

    @Test
    public void newsTabAndPlusTabShowTheirParts() {
        AppDriver app = Session.signIn(account().email, PW);
        app.click("News");
        // The news page carries the token after "#?" rather than as a normal query string.
        assertTrue(page(app), page(app).startsWith("https://front.tracker.example/en-us/news.html#?token=" + token()));
        // a link in the news to another site opens in the browser
        CommonWebView news = web(app);
        assertTrue(shadowOf(news).getWebViewClient().shouldOverrideUrlLoading(news, "https://blog.example/post"));
        app.follow();
        assertEquals(Uri.parse("https://blog.example/post"), app.outside.get(app.outside.size() - 1).getData());

        ((TextIconTab) app.find("tabBar")).getChildTabViewAt(2).performClick();
        app.follow();
        List<String> texts = app.texts();
        // The "+" tab opens a sheet offering the three ways to add data.
        assertTrue(texts.toString(), texts.containsAll(List.of("Take a test", "Measure BBT", "Log data")));
    }

    @Test
    public void theNewsPagesDownloadIsSavedAsAPdf() throws Exception {
        // Stores a minimal PDF header on the backend with an HTTP PUT, so the page's download link
        // points at real bytes.
        HttpURLConnection put = (HttpURLConnection) new URL(server.baseUrl() + "_files/guide.pdf").openConnection();
        put.setRequestMethod("PUT");
        put.setDoOutput(true);
        try (OutputStream out = put.getOutputStream()) {
            out.write("%PDF-1.4\n".getBytes());
        }
        // HttpURLConnection sends the request and waits for the reply only when the response is
        // read, so this completes the upload.
        put.getInputStream().close();
        AppDriver app = Session.signIn(account().email, PW).click("News");
        // The page's "download" call gets a JSON body with the link and a title; the app is then
        // given 3 s to fetch and save the file.
        app.js("download", "{\"downloadLink\":\"" + server.baseUrl() + "_files/guide.pdf\",\"title\":\"Guide\"}").waitFor(3000);
        // Robolectric records every insert into the content resolver, and the newest one should be
        // the saved PDF.
        List<ShadowContentResolver.InsertStatement> saved = shadowOf(app.current.getContentResolver()).getInsertStatements();
        assertEquals("application/pdf", saved.get(saved.size() - 1).getContentValues().getAsString(MediaStore.MediaColumns.MIME_TYPE));
    }

    @Test
    public void pageBridgeCallsOpenTheScreensTheyName() {
        AppDriver app = Session.signIn(account().email, PW);
        // The extra key "tittle" is the one the web screen reads for its title.
        app.start(new Intent(app.current, WebViewActivity.class).putExtra("url", "https://front.app.example/en-us/calendarLog.html?token=" + token())
                .putExtra("tittle", "Calendar"));
        WebJsBridge bridge = (WebJsBridge) shadowOf(web(app)).getJavascriptInterface("miraapp");

        // The bridge builds the URL from the path, appends the token, then adds each param as
        // "&name=value", as the next assertion spells out.
        bridge.openPage("{\"path\":\"editPeriod.html\",\"params\":{\"date\":\"2024-05-01\"}}");
        app.follow();
        assertEquals("https://front.app.example/en-us/editPeriod.html?token=" + token() + "&date=2024-05-01", page(app));
        assertTrue(app.texts().toString(), app.texts().contains(app.current.getString(R.string.edit_Period)));

        // A createPDF call opens the report screen instead of another web page.
        bridge.createPDF("{\"path\":\"report.html\",\"params\":{\"cycle\":\"3\"}}");
        app.follow();
        assertEquals(PdfReportActivity.class, app.current.getClass());
        assertTrue(app.texts().toString(), app.texts().contains(app.current.getString(R.string.report_preview)));
    }

    @Test
    public void aLinkedPageClosesWithBackAndTurnsBlankWhenItCannotLoad() {
        AppDriver app = Session.signIn(account().email, PW);
        // openLinkModal opens the page in its own screen on top of the main one.
        app.js("openLinkModal", "https://front.tracker.example/en-us/article.html");
        assertEquals(NewSFragmentActivity.class, app.current.getClass());
        // the page has nothing to go back to: Back leaves the screen
        app.back();
        assertEquals(MainActivity.class, app.current.getClass());

        app.js("openLinkModal", "https://front.tracker.example/en-us/article.html");
        // the phone finds no such host: the web view tells its client that the page failed
        CommonWebView w = web(app);
        Uri url = Uri.parse(shadowOf(w).getLastLoadedUrl());
        // Robolectric loads no real pages, so the failure is delivered by calling the client's
        // error callback directly, for a main-frame GET request.
        shadowOf(w).getWebViewClient().onReceivedError(w, new WebResourceRequest() {
            public Uri getUrl() { return url; }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Map.of(); }
        }, new WebResourceError() {
            public int getErrorCode() { return WebViewClient.ERROR_HOST_LOOKUP; }
            public CharSequence getDescription() { return "net::ERR_NAME_NOT_RESOLVED"; }
        });
        // The client reacts to a main-frame failure by loading a blank page in place of the broken
        // one.
        assertEquals("about:blank", shadowOf(w).getLastLoadedUrl());
    }

    @Test
    public void theReportPrintsEachSectionThenPreviewsAndSharesTheMergedPdf() throws Exception {
        AppDriver app = Session.signIn(account().email, PW).click("Chart").click("ic_calendar");
        Thread.sleep(500);   // the page's call comes after the app's double-tap filter
        // Two sections are asked for, so the report screen prepares two pages to print.
        app.js("createPDF", "{\"path\":\"cycleReport\",\"params\":{\"cycle\":\"1\",\"sections\":[\"summary\",\"hormones\"]}}");
        // One reportLoaded call per section, numbered from 1. The wait gives the app time to print
        // each page and merge the files.
        app.js("reportLoaded@1", "").js("reportLoaded@2", "").waitFor(3000);

        // The merged file is always named MiraReport.pdf in the screen's PDF folder.
        File merged = new File(((PdfReportActivity) app.current).getPdfFileDir(), "MiraReport.pdf");
        try (PDDocument pdf = PDDocument.load(merged)) {
            // One page per section.
            assertEquals(2, pdf.getNumberOfPages());
        }
        // The preview title shows the section count in brackets.
        assertTrue(app.texts().toString(), app.texts().contains(app.current.getString(R.string.report_preview) + "(2)"));
        assertEquals(2, ((RecyclerView) app.find("recyclerView")).getAdapter().getItemCount());

        app.click("rightBarButton");
        // The share is sent through a chooser, whose EXTRA_INTENT holds the actual send intent.
        Intent share = app.outside.get(app.outside.size() - 1).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("application/octet-stream", share.getType());
        assertTrue(share.getParcelableExtra(Intent.EXTRA_STREAM).toString().endsWith("/MiraReport.pdf"));
    }

    @Test
    public void aOneSectionReportSharesTheFileItPreviews() throws Exception {
        AppDriver app = Session.signIn(account().email, PW).click("Chart").click("ic_calendar");
        Thread.sleep(500);
        app.js("createPDF", "{\"path\":\"cycleReport\",\"params\":{\"cycle\":\"1\",\"sections\":[\"summary\"]}}");
        // With one section, only one loaded call is needed before the preview appears.
        app.js("reportLoaded@1", "").waitFor(3000);
        assertTrue(app.texts().toString(), app.texts().contains(app.current.getString(R.string.report_preview) + "(1)"));

        app.click("rightBarButton");
        Intent share = app.outside.get(app.outside.size() - 1).getParcelableExtra(Intent.EXTRA_INTENT);
        // With a single section, the shared file still has the merged name.
        assertTrue(share.getParcelableExtra(Intent.EXTRA_STREAM).toString().endsWith("/MiraReport.pdf"));
        try (PDDocument pdf = PDDocument.load(new File(((PdfReportActivity) app.current).getPdfFileDir(), "MiraReport.pdf"))) {
            assertEquals(1, pdf.getNumberOfPages());
        }
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aReportSectionThatCannotLoadEndsInTheReportFailure() throws Exception {
        AppDriver app = Session.signIn(account().email, PW).click("Chart").click("ic_calendar");
        Thread.sleep(500);
        app.js("createPDF", "{\"path\":\"cycleReport\",\"params\":{\"cycle\":\"1\",\"sections\":[\"summary\",\"hormones\"]}}");
        // Only the first section reports loaded; the second is left to fail.
        app.js("reportLoaded@1", "");
        // the phone has no network for the second section's page: its web view tells its client that the page failed
        CommonWebView w = ((List<CommonWebView>) org.robolectric.util.ReflectionHelpers.getField(app.current, "pdfWebList")).get(1);
        // This uses the older four-argument error callback, with the URL the web view last loaded.
        shadowOf(w).getWebViewClient().onReceivedError(w, WebViewClient.ERROR_CONNECT, "net::ERR_CONNECTION_REFUSED", shadowOf(w).getLastLoadedUrl());
        app.waitFor(3000);
        assertEquals(app.current.getString(R.string.report_fail), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // After the failure, the loading indicator is hidden rather than left spinning.
        assertEquals(View.GONE, app.current.findViewById(R.id.tv_loading).getVisibility());
    }

    @Test
    public void aPeriodSavedWithLowLhOnTheLogPageAsksOnHome() throws InterruptedException {
        AppDriver app = Session.signIn(account().email, PW);
        app.start(new Intent(app.current, WebViewActivity.class).putExtra("url", "https://front.app.example/en-us/calendarLog.html?token=" + token())
                .putExtra("tittle", "Calendar"));
        ((WebJsBridge) shadowOf(web(app)).getJavascriptInterface("miraapp")).periodSaved("1");
        app.back();
        assertEquals(MainActivity.class, app.current.getClass());
        // the home page's reload shows its own progress dialog after this one, so the dialog is read through its fragment
        android.app.Dialog asked = ((androidx.fragment.app.DialogFragment) ((androidx.fragment.app.FragmentActivity) app.current)
                .getSupportFragmentManager().findFragmentByTag("Home").getChildFragmentManager().findFragmentByTag("LowUrinaryLhDialog")).getDialog();
        // The dialog opens on its first message; the right button moves it to the second.
        assertTrue(asked.isShowing());
        android.widget.TextView text = asked.findViewById(R.id.txt);
        assertEquals(app.current.getString(R.string.dialog_low_urinary_lh_txt1), text.getText().toString());
        // Waits past the app's double-tap filter before pressing the dialog button.
        Thread.sleep(500);
        asked.findViewById(R.id.right_button).performClick();
        assertEquals(app.current.getString(R.string.dialog_low_urinary_lh_txt2), text.getText().toString());
    }

    @Test
    public void theChartTurnsToItsLandscapePageAndBackUpright() {
        AppDriver app = Session.signIn(account().email, PW).click("Chart").click("chart_rotate");
        assertEquals(WebViewActivity.class, app.current.getClass());
        // the landscape page loads once its screen has window focus
        String page = shadowOf(web(app)).getLastLoadedUrl();
        // The landscape page is the same chart page with "&horizon=true" added at the end.
        assertTrue(String.valueOf(page), page != null && page.startsWith("https://web.app.example/en-us/chartV5.html?token=" + token()) && page.endsWith("&horizon=true"));

        app.back();
        assertEquals(MainActivity.class, app.current.getClass());
        View screen = app.current.getWindow().getDecorView();
        // After going back, the decor view is taller than it is wide, so the main screen is
        // upright again.
        assertTrue(screen.getWidth() + "x" + screen.getHeight(), screen.getHeight() > screen.getWidth());
    }

    @Test
    public void aChartLinkShowsTheChartTabOfTheOneMainScreen() throws Exception {
        AppDriver app = Session.signIn(account().email, PW);
        // Kept so the check below can prove that no second main screen was created.
        Activity main = app.current;
        // the main screen reads a started intent's tab in onNewIntent: its launch mode hands it to the running one
        LinkJumpUtils.jump("chart:", main);
        app.follow();
        assertSame(main, app.current);
        // The tab container's current tag is the chart tab's label, so the link switched tabs on
        // the running screen.
        assertEquals(main.getString(R.string.chart), ((TextIconContainer) app.find("tabContainer")).getCurrentTabTag());
    }

    @Test
    public void theChartTipOpensTheTipsScreenWithTodaysDate() {
        AppDriver app = Session.signIn(account().email, PW);
        app.click("Chart");
        app.click("tipL");
        assertEquals(TipsActivity.class, app.current.getClass());
        // Today in the device's default time zone, e.g. "Monday, June 3", matching the text the
        // tips screen shows.
        String today = new SimpleDateFormat("EEEE, MMMM d", Locale.ENGLISH).format(new Date());
        assertTrue(app.texts().toString(), app.texts().contains(today));
    }

    @Test
    public void theFshChartOffersRemindersThroughTheGoalScreen() throws Exception {
        Store.Account a = account();
        a.profile.put("goalStatus", "2");            // trying to conceive: no Ovum wands in the schedule
        a.profile.put("bindVersion", "01020304");    // an analyzer is paired
        // A sendData call of type "fsh" from the chart page brings up the reminder setup prompt.
        AppDriver app = Session.signIn(a.email, PW).click("Chart").js("sendData", "{\"type\":\"fsh\"}");
        assertTrue(app.texts().toString(), app.texts().contains(app.current.getString(R.string.reminder_setup_title)));
        Thread.sleep(510);     // the app drops a tap within half a second of the one before
        app.click(app.current.getString(R.string.reminder_setup_btn));
        // Setting up reminders goes through the goal screen.
        assertEquals(com.syteto.personal_centerlibrary.activity.EditGoalActivity.class, app.current.getClass());
    }

    @Test
    public void deepLinkThroughSplashOpensTheScreenItNames() {
        AppDriver app = Session.signIn(account().email, PW);
        MMKV.defaultMMKV().encode("ISFIRST", true); // the intro guide was seen at install
        // The link goes through the splash screen, which maps "webPage/chartInfo" to the chart
        // explanation page with "&type=all".
        app.start(new Intent(Intent.ACTION_VIEW, Uri.parse("miracare://app/webPage/chartInfo")));
        assertEquals(WebViewActivity.class, app.current.getClass());
        assertEquals("https://front.app.example/en-us/chartExplanation.html?token=" + token() + "&type=all", page(app));
        assertTrue(app.texts().toString(), app.texts().contains(app.current.getString(R.string.chart_info_explanation)));

        // a page the app does not know: the main screen stays
        app.start(new Intent(Intent.ACTION_VIEW, Uri.parse("miracare://app/page/noSuchPage")));
        assertEquals(MainActivity.class, app.current.getClass());
    }

    @Test
    public void inboxListsMessagesOpensOneAsReadAndRemovesOne() throws InterruptedException {
        Store.Account a = account();
        // Both messages are put in the inbox before sign-in, so the home screen finds unread mail
        // on its first load.
        MainRoutes.send(server, a, 1, "Time to test", "Your testing window starts today.", false);
        MainRoutes.send(server, a, 2, "New article", "Read about your cycle.", false);
        AppDriver app = Session.signIn(a.email, PW);
        // The unread marker on the home screen is shown while any message is unread.
        assertEquals(View.VISIBLE, app.find("im_no_read").getVisibility());

        app.click("ic_notification");
        assertEquals(NotificationsMessageActivity.class, app.current.getClass());
        // The inbox shows its filter tabs together with both messages.
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("All", "Reminders", "News", "Time to test", "New article")));

        app.click("Time to test");
        // Opening a message shows its full body in the dialog screen.
        assertEquals(NotificationDialogContainersActivity.class, app.current.getClass());
        assertTrue(app.texts().toString(), app.texts().contains("Your testing window starts today."));

        app.back();
        tap(app, "img_more"); // on the newest message, "New article"
        tap(app, app.current.getString(R.string.mark_as_read));
        // The backend lists the newest record first; its read flag is now 1.
        Map<String, Object> newest = MainRoutes.inbox(server, a).records.get(0);
        assertEquals(1, newest.get("read"));
        tap(app, "img_more");
        tap(app, app.current.getString(R.string.remove_notification));
        // The record is gone on the server, and the list on screen drops it too.
        assertFalse(MainRoutes.inbox(server, a).records.contains(newest));
        assertFalse(app.texts().toString(), app.texts().contains("New article"));
    }

    @Test
    public void notificationsDeniedAtHomeLeaveTheInboxOnItsNotificationsOffView() throws InterruptedException {
        // a fresh install: notifications are off until the person allows them, and here she does not
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(android.app.NotificationManager.class)).setNotificationsEnabled(false);
        // A static flag on PhoneSteps makes the permission request answer "Don't allow". It is
        // reset in finally so later tests get the usual answer.
        PhoneSteps.notificationsDenied = true;
        try {
            AppDriver app = Session.signIn(account().email, PW);   // Home asks; she answers "Don't allow"
            tap(app, "ic_notification");
            assertEquals(NotificationsMessageActivity.class, app.current.getClass());
            // With notifications denied, the inbox shows its notifications-off view.
            assertTrue(app.texts().toString(), app.texts().contains("Notifications are off"));
        } finally {
            PhoneSteps.notificationsDenied = false;
        }
    }

    @Test
    public void rateTheAppPopupSendsTheChosenScore() {
        Store.Account a = account();
        AppDriver app = Session.signIn(a.email, PW);
        // A message record built in the test and passed as the "key_data" extra; the screen
        // chooses its content from the record's values.
        com.syteto.personal_centerlibrary.gbean.RMessage.Records ask = new com.syteto.personal_centerlibrary.gbean.RMessage.Records();
        ask.setDefineId(26);
        ask.setShowFrom(1);
        app.start(new Intent(app.current, NotificationDialogContainersActivity.class).putExtra("key_data", ask));
        assertTrue(app.texts().toString(), app.texts().contains(app.current.getString(R.string.rate_title26)));

        ((android.widget.RadioButton) app.find("face2")).setChecked(true);
        app.click("tv_btn2");
        // Choosing face2 and sending stores exactly one rating of 2 on the backend.
        assertEquals(List.of(2), MainRoutes.inbox(server, a).ratings);
        // A low score leads to the support prompt instead of closing.
        assertTrue("a low score offers support", app.texts().contains(app.current.getString(R.string.rate_title_low)));
    }

    @Test
    public void newerAppReleaseOnTheServerShowsTheUpdateDialog() {
        // The server offers a newer release than the app's own. In finally it goes back to "1.0",
        // so other tests on the shared server get no update dialog.
        MainRoutes.publishApp(server, "9.9.0", "Faster charts and fixes.", false);
        try {
            AppDriver app = Session.signIn(account().email, PW);
            // The update check runs a little after the home screen opens, so the test idles before
            // following the dialog.
            app.idle(2500);
            app.follow();
            assertTrue(app.texts().toString(), app.texts().containsAll(List.of("Faster charts and fixes.", app.current.getString(R.string.update_app_title))));
        } finally {
            MainRoutes.publishApp(server, "1.0", "", false);
        }
    }

    @Test
    public void searchArticlesListsTheMatchingHelpArticles() {
        Session.signIn(account().email, PW);
        // The search screen is started directly with "pair" as the search term, while the session
        // from sign-in stays in place.
        AppDriver app = new AppDriver().start(new Intent(RuntimeEnvironment.getApplication(), SearchArticlesActivity.class).putExtra("key_term", "pair"));
        assertTrue(app.texts().toString(), app.texts().contains("Pairing your analyzer"));
        // Articles that do not match the term are left out of the list.
        assertFalse(app.texts().toString(), app.texts().contains("How to take a test"));
    }
}
