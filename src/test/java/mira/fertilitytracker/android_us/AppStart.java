package mira.fertilitytracker.android_us;

import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (see README): runs the app under Robolectric from the manifest's launcher, follows each
 * activity that opens and, for each screen, prints its class and visible texts and writes a PNG under
 * target/screens/, with what else happened (toasts, notifications, intents to other apps, web pages, services).
 * A person drives it with -Dstart.actions, steps separated by ';' (or '-': one a line from standard input):
 * click:, type:, enter:, swipe, back, wait:, restart, wheel:, slide:, js:, link: (README, section Start).
 * -Dstart.photos=N puts N pictures in the phone's gallery.
 * The app talks to the backend stand-in started first (its base URL and mail outbox are printed); -Dstart.backend=off
 * leaves it out.
 * Not named *Test, so `mvn test` leaves it out; it runs with -Dtest=AppStart.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@org.robolectric.annotation.Config(application = AppStart.Installed.class, shadows = PhoneSteps.RootWorkingDirectory.class, instrumentedPackages = "no.nordicsemi.android.dfu.internal")
public class AppStart {
    /** The app as a phone installed it: the install-time permissions are granted before its process starts. */
    public static class Installed extends App {
        @Override
        public void onCreate() {
            PhoneSteps.install();
            super.onCreate();
        }
    }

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
        AppDriver.asPerson = true;
        Gallery.fill(Integer.getInteger("start.photos", 0));
        PhoneSteps.beforeStart();
        AppDriver app = new AppDriver().start(null);
        print(app, "start");
        java.util.Iterator<String> steps = steps();
        while (steps.hasNext()) {
            String step = steps.next().trim();
            if (step.isEmpty()) continue;
            try {
                if (step.startsWith("click:")) app.click(step.substring(6));
                else if (step.startsWith("type:")) app.type(key(step), value(step));
                else if (step.equals("swipe")) app.swipe();
                else if (step.equals("back")) app.back();
                else if (step.startsWith("wait:")) app.waitFor(Long.parseLong(step.substring(5)));
                else if (step.equals("restart")) app = app.restart();
                else if (step.startsWith("js:")) app.js(key(step), step.contains("=") ? value(step).split("\\|", -1) : new String[0]);
                else if (step.startsWith("enter:")) app.enter(step.substring(6));
                else if (step.startsWith("wheel:")) app.wheel(key(step), value(step));
                else if (step.startsWith("slide:")) app.slide(key(step), Integer.parseInt(value(step)));
                else if (step.startsWith("link:")) app.link(step.substring(5));
                else if (PhoneSteps.step(app, step)) { }
                else throw new IllegalArgumentException("unknown step " + step);
            } catch (AssertionError | IllegalArgumentException e) {
                System.out.println("!! " + e.getMessage());
            }
            print(app, step);
        }
    }

    /** The part of a step between its name and '=' (type:ID=TEXT gives ID). */
    private static String key(String step) {
        String rest = step.substring(step.indexOf(':') + 1);
        return rest.contains("=") ? rest.substring(0, rest.indexOf('=')) : rest;
    }

    /** The part of a step after the first '='. */
    private static String value(String step) {
        return step.contains("=") ? step.substring(step.indexOf('=') + 1) : "";
    }

    /**
     * The steps: those of -Dstart.actions separated by ';', or with -Dstart.actions=- one a line as the person types
     * them. Surefire's test JVM reads no console, so the lines are read from the file or named pipe that
     * -Dstart.input names, else from the standard input of the mvn command that started this JVM: the nearest
     * ancestor process whose standard input is not Surefire's channel to this JVM.
     */
    private static java.util.Iterator<String> steps() throws java.io.IOException {
        String actions = System.getProperty("start.actions", "");
        if (!actions.equals("-")) return java.util.Arrays.asList(actions.split(";")).iterator();
        String input = System.getProperty("start.input");
        java.nio.file.Path own = java.nio.file.Files.readSymbolicLink(java.nio.file.Paths.get("/proc/self/fd/0"));
        for (ProcessHandle p = ProcessHandle.current().parent().orElse(null); input == null && p != null; p = p.parent().orElse(null)) {
            java.nio.file.Path in = java.nio.file.Paths.get("/proc/" + p.pid() + "/fd/0");
            if (!java.nio.file.Files.readSymbolicLink(in).equals(own)) input = in.toString();
        }
        if (input == null) throw new IllegalStateException("no standard input of mvn found: name the steps' file with -Dstart.input=FILE");
        System.out.println("type steps, one a line (from " + input + "); Ctrl-D or the end of the input ends the run");
        return new java.io.BufferedReader(new java.io.InputStreamReader(new java.io.FileInputStream(input),
                java.nio.charset.StandardCharsets.UTF_8)).lines().iterator();
    }

    private void print(AppDriver app, String step) throws Exception {
        if (app.current.isFinishing()) {
            // no screen of the app is left (back on its only screen): the phone shows its home screen
            System.out.println("== [" + step + "] the app's last screen closed; the phone's home screen shows");
            for (String n : app.news()) System.out.println("   * " + n);
            return;
        }
        String name = app.current.getClass().getSimpleName();
        File png = app.snapshot(new File("target/screens", String.format("%02d-%s.png", ++shot, name)));
        System.out.println("== [" + step + "] " + app.current.getClass().getName() + "  (" + png + ")");
        for (String t : app.texts()) System.out.println("   " + t);
        for (String n : app.news()) System.out.println("   * " + n);
    }
}
