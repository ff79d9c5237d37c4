package mira.fertilitytracker.android_us;

import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (see README): runs the app under Robolectric from the manifest's launcher, follows each
 * activity that opens and, for each screen, prints its class and visible texts and writes a PNG under
 * target/screens/. A person drives it with -Dstart.actions, steps separated by ';':
 * click:TEXT_OR_ID_NAME, type:ID_NAME=TEXT, swipe, back, wait:MS, restart (a new start of the app, data kept).
 * The app talks to the backend stand-in started first (its base URL and mail outbox are printed); -Dstart.backend=off
 * leaves it out.
 * Not named *Test, so `mvn test` leaves it out; it runs with -Dtest=AppStart.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@org.robolectric.annotation.Config(shadows = PhoneSteps.RootWorkingDirectory.class, instrumentedPackages = "no.nordicsemi.android.dfu.internal")
public class AppStart {
    private int shot;
    private static standin.backend.BackendServer backend;

    /** The backend stand-in the app talks to (app.baseUrl), unless -Dstart.backend=off; set before the app starts. */
    @org.junit.BeforeClass
    public static void startBackend() {
        if ("off".equals(System.getProperty("start.backend"))) return;
        backend = Session.backend();
        System.out.println("backend stand-in: " + backend.baseUrl() + "   mail outbox: " + backend.baseUrl() + "_mail/outbox");
    }

    @org.junit.AfterClass
    public static void stopBackend() {
        if (backend != null) backend.stop();
    }

    @Test
    public void run() throws Exception {
        PhoneSteps.beforeStart();
        AppDriver app = new AppDriver().start(null);
        print(app, "start");
        String actions = System.getProperty("start.actions", "");
        for (String step : actions.split(";")) {
            step = step.trim();
            if (step.isEmpty()) continue;
            try {
                if (step.startsWith("click:")) app.click(step.substring(6));
                else if (step.startsWith("type:")) {
                    String[] kv = step.substring(5).split("=", 2);
                    app.type(kv[0], kv.length > 1 ? kv[1] : "");
                } else if (step.equals("swipe")) app.swipe();
                else if (step.equals("back")) { app.current.onBackPressed(); app.follow(); }
                else if (step.startsWith("wait:")) { app.idle(Long.parseLong(step.substring(5))); app.follow(); }
                else if (step.equals("restart")) { app.current.finish(); app = new AppDriver().start(null); }
                else if (PhoneSteps.step(app, step)) { }
                else throw new IllegalArgumentException("unknown step " + step);
            } catch (AssertionError e) {
                System.out.println("!! " + e.getMessage());
            }
            print(app, step);
        }
    }

    private void print(AppDriver app, String step) throws Exception {
        String name = app.current.getClass().getSimpleName();
        File png = app.snapshot(new File("target/screens", String.format("%02d-%s.png", ++shot, name)));
        System.out.println("== [" + step + "] " + app.current.getClass().getName() + "  (" + png + ")");
        for (String t : app.texts()) System.out.println("   " + t);
    }
}
