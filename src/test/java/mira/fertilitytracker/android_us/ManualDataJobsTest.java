/*
 * Drives manual test-data entry against a local BackendServer. A signed-in user opens the history
 * screen through ARouter and opens the entry form. The user selects the wand on tab PLUS_WAND_TAB,
 * types its two values, attaches photos through a faked picker result and confirms on
 * ManualDataConfirmActivity. Outcomes are read from the account's profile map in the server's
 * Store and from AppDatabase's ManualAddData table, which keeps entries that could not be sent.
 * Other tests check the form's input limits, and that a database file built with an earlier schema
 * at version 2 still reads. The server is shared by the class, and BbtJobsTest.newProcess runs
 * before each test.
 */
package mira.fertilitytracker.android_us;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.tabs.TabLayout;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.syteto.ble2.db.AppDatabase;
import com.syteto.ble2.db.ManualAddData;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import mira.fertilitytracker.android_us.ui.activity.MainActivity;
import mira.fertilitytracker.android_us.ui.activity.ManualDataActivity;
import mira.fertilitytracker.android_us.ui.activity.ManualDataConfirmActivity;
import mira.fertilitytracker.android_us.ui.activity.ManualDataResultActivity;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import standin.backend.BackendServer;
import standin.backend.Store;

/** Manual test data: entered with photos, confirmed, listed; kept on the phone while the backend can't be reached. */
@RunWith(RobolectricTestRunner.class)
public class ManualDataJobsTest {
    /**
     * Counting from 0, index 2 in the listed order is 03, the testWandType the first test expects
     * to find saved.
     */
    private static final int PLUS_WAND_TAB = 2;   // WandEnum.getWandListForManualData: 12, 16, 03, 09
    /**
     * Started once in up() and stopped in down(), so all tests talk to the same server.
     */
    static BackendServer server;

    @BeforeClass
    public static void up() {
        server = Session.backend();
    }

    @AfterClass
    public static void down() {
        server.stop();
    }

    @Before
    public void newProcess() throws Exception {
        BbtJobsTest.newProcess();
    }

    @Test
    public void twoValuesWithTheirPhotosAreSavedAndListed() throws Exception {
        Store.Account a = Session.account(server, "manual-job@example.com", "Passw0rd!", true);
        AppDriver app = history(BbtJobsTest.signedIn(a));
        // click returns the driver, now on the form that rightBarButton opened, and the helper
        // fills in that form.
        enterPlusWandResult(app.click("rightBarButton"), "25", "120", 2);
        app.click("tv_confirm");
        assertEquals(ManualDataConfirmActivity.class, app.current.getClass());
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("25", "120")));

        app.click("confirm");
        assertEquals(ManualDataResultActivity.class, app.current.getClass());
        Map<?, ?> saved = (Map<?, ?>) ((List<?>) a.profile.get("manualData")).get(0);
        // The form got lh=25 and e3g=120; together with the t1/t2 checks this pins which typed
        // value lands in which field.
        assertEquals("03", saved.get("testWandType"));
        assertEquals("120", saved.get("t1ConValue"));   // E3G first for this wand, then LH
        assertEquals("25", saved.get("t2ConValue"));
        // An http address here, where the picker handed in file URIs, shows the photo was uploaded
        // and its server address saved.
        assertTrue(String.valueOf(saved.get("photoUrl2")).startsWith("http://"));

        // The result screen's confirm returns to the chart, so history() is needed again before
        // the list's texts can be read.
        history(app.click("confirm"));   // back on the chart, the history opened again
        assertTrue(app.texts().toString(), app.texts().contains(app.current.getString(R.string.manual_data_success)));
    }

    @Test
    public void anEntryMadeOfflineIsListedAsPendingAndSentOnceTheBackendIsBack() throws Exception {
        Store.Account a = Session.account(server, "manual-offline@example.com", "Passw0rd!", true);
        AppDriver app = history(BbtJobsTest.signedIn(a));
        enterPlusWandResult(app.click("rightBarButton"), "30", "200", 2);
        app.click("tv_confirm");
        // The server refuses only around this click; the finally turns it back on even if the
        // click throws, so later steps and tests aren't left offline.
        server.refuse(true);
        try {
            app.click("confirm");
        } finally {
            server.refuse(false);
        }
        assertEquals(ManualDataResultActivity.class, app.current.getClass());
        // With the backend refusing, the entry is kept in the phone's table while the flow still
        // reaches the result screen and the profile stays without entries.
        List<ManualAddData> cached = cache(a);
        assertEquals(1, cached.size());
        assertEquals("200", cached.get(0).getT1ConValue());
        assertTrue(a.profile.get("manualData") == null || ((List<?>) a.profile.get("manualData")).isEmpty());

        // Refusing again while the result screen closes keeps the history from reaching the
        // server, so it has to list from the phone's table.
        server.refuse(true);
        try {
            app.click("confirm");   // the history underneath resumes while the backend still can't be reached
        } finally {
            server.refuse(false);
        }
        history(app);   // listed from the phone's cache, which then goes up
        // The pending label shows for the entry that is still cached.
        assertTrue(app.texts().toString(), app.texts().contains(app.current.getString(R.string.manual_data_pending)));
        // The upload from the cache is asynchronous, so follow() runs up to five times and stops
        // as soon as the table is empty; the next assertion fails if it never empties.
        for (int i = 0; i < 5 && !cache(a).isEmpty(); i++) app.follow();
        assertTrue(cache(a).isEmpty());
        Map<?, ?> sent = (Map<?, ?>) ((List<?>) a.profile.get("manualData")).get(0);
        // The offline values arrive unchanged: lh 30 is stored as t2 and e3g 200 as t1.
        assertEquals("30", sent.get("t2ConValue"));
        assertTrue(String.valueOf(sent.get("photoUrl1")).startsWith("http://"));
    }

    /** The confirm button follows the wand's rules: each value in its range, as many photos as the wand has windows. */
    @Test
    public void confirmNeedsValuesInRangeAndAPhotoPerWindow() throws Exception {
        // Opened directly, without signing in, because only the form's local checks are under
        // test.
        AppDriver app = new AppDriver().start(new Intent(RuntimeEnvironment.getApplication(), ManualDataActivity.class));
        ((TabLayout) app.find("tabLayout")).getTabAt(PLUS_WAND_TAB).select();
        app.idle(300);
        EditText lh = (EditText) app.find("result_lh");
        // Each rejected value is shown by the EditText reading back empty after type.
        app.type("result_lh", "241");
        assertEquals("", lh.getText().toString());             // above 240: refused
        app.type("result_lh", "0");
        assertEquals("", lh.getText().toString());             // a leading 0 is cleared
        // 240 is the highest LH accepted and 10 the lowest E3G, so this pair sits on both edges
        // and still has to enable confirm.
        enterPlusWandResult(app, "240", "10", 2);
        assertTrue(app.find("tv_confirm").isEnabled());
        app.type("result_e3g", "9");
        assertFalse(app.find("tv_confirm").isEnabled());       // E3G starts at 10
        app.type("result_e3g", "10");
        RecyclerView photos = (RecyclerView) app.find("recycler_view_photo");
        // Deleting one of the two photos leaves fewer photos than this wand has windows.
        photos.getChildAt(0).findViewById(R.id.iv_delete).performClick();
        app.idle(300);
        assertFalse(app.find("tv_confirm").isEnabled());       // this wand has two windows: a photo each
    }

    /** The app updated on a phone that kept the version-2 database (before the page cache): its pending entry is still read. */
    @Test
    public void anEntryKeptByTheVersionBeforeIsReadAfterTheUpdate() throws Exception {
        // The file is written before AppDatabase is first used in this test, so the database opens
        // it as an existing file rather than creating it.
        File file = RuntimeEnvironment.getApplication().getDatabasePath("mira_data");
        file.getParentFile().mkdirs();
        try (SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(file, null)) {
            // These tables have the earlier layout, and the inserted row fills all thirteen
            // ManualAddData columns in declared order: id through createdAt.
            db.execSQL("CREATE TABLE AnalyzerData (userId TEXT NOT NULL, bluetoothData TEXT, completeTimeStamp TEXT NOT NULL, PRIMARY KEY(userId, completeTimeStamp))");
            db.execSQL("CREATE TABLE ManualAddData (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, userId TEXT NOT NULL, completeTime TEXT NOT NULL, testWandType TEXT NOT NULL, t1ConValue TEXT NOT NULL,"
                    + " t2ConValue TEXT, t3ConValue TEXT, photoUrl1 TEXT, photoUrl2 TEXT, photoUrl3 TEXT, sendCount INTEGER NOT NULL, completeTimeTime INTEGER NOT NULL, createdAt INTEGER NOT NULL)");
            db.execSQL("INSERT INTO ManualAddData VALUES (1, '7', '2026-01-05 08:00:00', '03', '120', '25', NULL, NULL, NULL, NULL, 0, 1767600000000, 1767600000000)");
            // setVersion writes SQLite's user_version, the number an Android database opener
            // compares with its own version to decide on an upgrade.
            db.setVersion(2);
        }
        // The query runs on a pool thread and get() blocks until it returns; "7" is the userId of
        // the inserted row.
        List<ManualAddData> kept = CompletableFuture.supplyAsync(() -> AppDatabase.Companion.getDatabase().manualAddDataDao().getAll("7")).get();
        assertEquals(1, kept.size());
        assertEquals("120", kept.get(0).getT1ConValue());
    }

    private static AppDriver history(AppDriver app) {
        // Navigates by the router path instead of by class; the driver that follow() returns is
        // then on the history screen, as the callers expect.
        ARouter.getInstance().build("/main/ManualDataHistoryActivity").navigation(app.current);
        return app.follow();
    }

    /** On the entry form: the wand with two values, both values typed, photos picked. */
    private static void enterPlusWandResult(AppDriver app, String lh, String e3g, int photos) throws Exception {
        ((TabLayout) app.find("tabLayout")).getTabAt(PLUS_WAND_TAB).select();
        // The wait lets the tab switch rebuild the form's fields before anything is typed into
        // them.
        app.idle(300);
        app.type("result_lh", lh);
        app.type("result_e3g", e3g);
        pick(app, photos);
    }

    /** Taps "add photo" and hands the form the pictures as PictureSelector's gallery returns them. */
    private static void pick(AppDriver app, int photos) throws Exception {
        // The form is kept because the picker result has to go to it even if add_photo moved the
        // driver to another screen, which is finished here.
        Activity form = app.current;
        app.click("add_photo");
        if (app.current != form) {
            app.current.finish();
            app.current = form;
        }
        ShadowActivity.IntentForResult sent = shadowOf(form).getNextStartedActivityForResult();
        while (sent != null && sent.requestCode != 188) sent = shadowOf(form).getNextStartedActivityForResult();
        ArrayList<LocalMedia> media = new ArrayList<>();
        // Each picture is a real PNG file in the cache directory, so any code that reads or
        // uploads it finds a valid image.
        for (int i = 0; i < photos; i++) media.add(LocalMedia.generateLocalMedia(photo("result" + i + ".png"), "image/png"));
        shadowOf(form).receiveResult(sent.intent, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, media));
        app.idle(300);
    }

    private static String photo(String name) throws Exception {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        // 40x40 pixels is enough for a decodable image; PNG is lossless, so the quality value 100
        // only has to lie in the allowed 0 to 100 range.
        Bitmap b = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(f).toString();
    }

    private static List<ManualAddData> cache(Store.Account a) throws Exception {
        // The table is keyed by the user id as text, so the numeric account id is turned into a
        // String with "" +.
        return CompletableFuture.supplyAsync(() -> AppDatabase.Companion.getDatabase().manualAddDataDao().getAll("" + a.id)).get();
    }
}
