/*
 * Stands in for the app's backend (its maker's HTTP API), for the tests and the start only: the hormone analyzer's
 * endpoints (pairing, tests, firmware). A bind records the device on the account (sign/info then shows
 * it), an upload reads each test record the analyzer sent (the 92 payload: completion time, wand product code, the
 * first test line's reading in hundredths, error and warning bytes) into a result the account keeps, and the
 * history, newest-completion and firmware-check endpoints answer from what was kept or published.
 */
package standin.backend;

import com.google.gson.JsonElement;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public final class AnalyzerRoutes {
    private AnalyzerRoutes() {
    }

    /** Per server: serials refused at pairing, the published firmware, and whether uploads are out of service. */
    private static final class State {
        final Set<String> blockedSerials = new HashSet<>();
        final Map<Integer, List<Map<String, Object>>> results = new LinkedHashMap<>();
        Map<String, Object> firmware;
        byte[] firmwareFile;
        boolean uploadDown;
    }

    private static final Map<Store, State> STATES = new WeakHashMap<>();

    private static synchronized State state(Store st) {
        return STATES.computeIfAbsent(st, k -> new State());
    }

    /** Upload refused for now: ApiPresenterImpl schedules its retry worker for any code but -1. */
    static final int SERVICE_BUSY = 503;

    /** The RBind types the app sends. */
    static final int BIND = 1;

    static void install(BackendServer s) {
        Store st = s.store();
        s.on("POST", "bluetooth/v4/info/bind", r -> bind(st, r));
        s.on("POST", "bluetooth/v4/info/edit/bind-version", r -> {
            r.user().profile.put("bindVersion", r.need("bindVersion"));
            return Reply.ok("");
        });
        s.on("POST", "bluetooth/v4/data/upload", r -> upload(st, r));
        s.on("GET", "bluetooth/v4/data/check-after-upload", r -> {
            r.user();
            return Reply.ok(Map.of("reminders", List.of()));
        });
        s.on("GET", "bluetooth/v4/data/max-complete", r -> {
            long max = 0;
            for (Map<String, Object> t : results(s, r.user())) max = Math.max(max, (Long) t.get("completeTimeStamp"));
            return Reply.ok(max == 0 ? null : String.valueOf(max));
        });
        s.on("GET", "app/v4/hormone/data/test-history", r -> {
            String day = r.param("dateStr") == null ? "" : r.param("dateStr").trim();
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> t : results(s, r.user())) {
                if (((String) t.get("testTime")).startsWith(day)) list.add(shown(t));
            }
            Map<String, Object> h = new LinkedHashMap<>();
            h.put("testingDTOS", List.of());
            h.put("wandTestDataList", list);
            h.put("barTip", -1);
            return Reply.ok(h);
        });
        s.on("GET", "app/v5/calendar/day/test/suggest", r -> {
            String day = r.param("date") == null || r.param("date").isBlank()
                    ? new SimpleDateFormat("yyyy-MM-dd").format(new Date()) : r.param("date").trim();
            List<String> tested = new ArrayList<>();
            for (Map<String, Object> t : results(s, r.user())) {
                if (((String) t.get("testTime")).startsWith(day)) tested.add((String) t.get("wandType"));
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("title", tested.isEmpty() ? "Test LH today" : "You tested today");
            m.put("content", tested.isEmpty() ? "Use an LH wand with your first morning urine."
                    : "Tested: " + String.join(", ", tested) + ".");
            m.put("buttonText", tested.isEmpty() ? "" : "See test history");
            m.put("buttonType", tested.isEmpty() ? 0 : 1);
            return Reply.ok(m);
        });
        s.on("POST", "upgrade/firmware/upgrade", r -> {
            r.user();
            Map<String, Object> f = state(st).firmware;
            return Reply.ok(f != null ? f : Map.of("upgradeFlag", 0));
        });
        s.on("GET", "_firmware/release", r -> release(s, r));
        s.on("GET", "_analyzer/block", r -> {
            blockSerial(s, r.need("serial"));
            return Reply.page(200, "Serial blocked", "<p>Pairing an analyzer with serial " + r.need("serial") + " is refused.</p>");
        });
        s.on("GET", "firmware/{file}", r -> {     // the firmware host: the published package
            byte[] file = state(st).firmwareFile;
            return file != null && r.pathParam("file").equals(state(st).firmware.get("version") + ".zip")
                    ? Reply.file(file) : Reply.page(404, "Not found", "");
        });
    }

    /**
     * The operator side (curl, like _clinic/invite): publishes a firmware version ("01.02.03.05") with a package the
     * analyzer stand-in takes; upgradeFlag as in publishFirmware (default 2).
     */
    private static Reply release(BackendServer s, Req r) {
        String version = r.need("version");
        if (!version.matches("\\d{2}(\\.\\d{2}){3}")) return Reply.page(400, "Bad version", "<p>A version reads like 01.02.03.05.</p>");
        int flag = r.integer("upgradeFlag") == null ? 2 : r.integer("upgradeFlag");
        publishFirmware(s, version, standin.analyzer.DfuTarget.pack(version.replace(".", ""), 10_000), flag);
        return Reply.page(200, "Firmware published", "<p>An analyzer older than " + version + " is offered it.</p>");
    }

    /** Refuses pairing of an analyzer with this serial ("E3..."): bind answers -1. */
    public static synchronized void blockSerial(BackendServer s, String serial) {
        state(s.store()).blockedSerials.add(serial);
    }

    /** Publishes a firmware: version as "1.3.0", the URL its package is downloaded from, 2 = the app asks to upgrade. */
    public static synchronized void publishFirmware(BackendServer s, String version, String url, int upgradeFlag) {
        Map<String, Object> f = new LinkedHashMap<>();
        f.put("version", version);
        f.put("firmwareContent", "Improves reading accuracy.");
        f.put("url", url);
        f.put("upgradeFlag", upgradeFlag);
        state(s.store()).firmware = f;
    }

    /** Publishes a firmware package (zip) the stand-in serves itself, at firmware/{version}.zip. */
    public static synchronized void publishFirmware(BackendServer s, String version, byte[] zip, int upgradeFlag) {
        publishFirmware(s, version, s.baseUrl() + "firmware/" + version + ".zip", upgradeFlag);
        state(s.store()).firmwareFile = zip;
    }

    /** While down, uploads are refused with an error envelope (code 503, the service is busy); the app retries later. */
    public static synchronized void uploadsDown(BackendServer s, boolean down) {
        state(s.store()).uploadDown = down;
    }

    /** The results an account holds, oldest first (wandType, testValue, ecode, testTime, completeTimeStamp). */
    public static synchronized List<Map<String, Object>> results(BackendServer s, Store.Account a) {
        return new ArrayList<>(state(s.store()).results.getOrDefault(a.id, List.of()));
    }

    private static Reply bind(Store st, Req r) {
        Store.Account a = r.user();
        Integer type = r.integer("type");
        String device = r.param("bindDevice");
        if (type != null && type == BIND) {
            if (device == null || device.length() < 16) throw new ApiError(Codes.BAD_REQUEST, "Missing parameter: bindDevice");
            String serial = "E3" + device.substring(8).toUpperCase();
            if (state(st).blockedSerials.contains(serial)) return Reply.ok(-1);
            a.profile.put("bindDevice", device);
            a.profile.put("sn", serial);
            a.profile.put("bindVersion", r.param("bindVersion") == null ? "" : r.param("bindVersion"));
            a.profile.put("bindTime", r.param("bindTime"));
            a.profile.putIfAbsent("firstBindDeviceTime", r.param("bindTime"));
            return Reply.ok(1);
        }
        // 2: unbound with the analyzer connected, 3: only the account's binding is removed
        a.profile.put("bindDevice", "");
        a.profile.put("bindVersion", "");
        a.profile.put("sn", "");
        a.profile.put("bindTime", r.param("bindTime"));
        return Reply.ok(0);
    }

    private static Reply upload(Store st, Req r) {
        Store.Account a = r.user();
        State state = state(st);
        if (state.uploadDown) return Reply.fail(SERVICE_BUSY, "The service is busy. Please try again later.");
        List<Map<String, Object>> kept;
        synchronized (AnalyzerRoutes.class) {
            kept = state.results.computeIfAbsent(a.id, k -> new ArrayList<>());
        }
        List<Map<String, Object>> statuses = new ArrayList<>();
        List<Map<String, Object>> fresh = new ArrayList<>();
        JsonElement datas = r.json().get("bluetoothDatas");
        if (datas == null || !datas.isJsonArray()) throw new ApiError(Codes.BAD_REQUEST, "Missing parameter: bluetoothDatas");
        for (JsonElement e : datas.getAsJsonArray()) {
            String data = e.getAsJsonObject().get("bluetoothData").getAsString();
            long stamp = Long.parseLong(e.getAsJsonObject().get("completeTimeStamp").getAsString());
            Map<String, Object> result = read(data);
            boolean known = kept.stream().anyMatch(t -> t.get("completeTimeStamp").equals(stamp));
            if (!known) {
                kept.add(result);
                fresh.add(shown(result));
            }
            Map<String, Object> status = new LinkedHashMap<>();
            status.put("completeTimeStamp", stamp);
            status.put("count", 1);
            status.put("status", known ? 2 : 1);   // 1 received, 2 already held
            statuses.add(status);
        }
        Map<String, Object> history = new LinkedHashMap<>();
        history.put("testingDTOS", List.of());
        history.put("wandTestDataList", fresh);
        history.put("barTip", -1);
        history.put("numOfTest", kept.size());
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("dataHistoryDTO", history);
        out.put("bluetoothDatas", statuses);
        out.put("status", true);
        return Reply.ok(out);
    }

    private static final Map<String, String> WANDS = Map.of("01", "LH", "02", "HCG", "03", "E3G", "09", "PDG",
            "14", "HCG2", "16", "FSH");

    /** One 92 record (hex, header and CRC removed): what the analyzer measured and flagged. */
    static Map<String, Object> read(String hex) {
        if (hex.length() < 396) throw new ApiError(Codes.BAD_REQUEST, "Record too short");
        long completed = Long.parseLong(hex.substring(56, 64), 16) * 1000;
        String type = WANDS.getOrDefault(hex.substring(64, 66), hex.substring(64, 66));
        long hundredths = Long.parseLong(hex.substring(82, 90), 16);
        int error = Integer.parseInt(hex.substring(392, 394), 16);
        int warning = Integer.parseInt(hex.substring(394, 396), 16);
        Map<String, Object> t = new LinkedHashMap<>();
        t.put("wandType", type);
        t.put("ecode", error > 0 ? String.format("E%02d", error) : warning > 0 ? String.format("W%02d", warning) : null);
        t.put("testValue", error > 0 || warning > 0 ? null : java.math.BigDecimal.valueOf(hundredths, 2).stripTrailingZeros().toPlainString());
        t.put("testTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(completed)));
        t.put("completeTimeStamp", completed);
        return t;
    }

    /** A result as the app's WandTestDataList reads it. */
    private static Map<String, Object> shown(Map<String, Object> t) {
        Map<String, Object> m = new LinkedHashMap<>(t);
        m.remove("completeTimeStamp");
        m.put("pending", 0);
        return m;
    }
}
