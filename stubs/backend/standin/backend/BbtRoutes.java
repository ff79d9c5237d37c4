/*
 * Stands in for the app's backend (its maker's HTTP API), for the tests and the start only:
 * the thermometer's endpoints (pairing state, the BBT reminder, readings uploaded as the thermometer's raw
 * frames and deleted again) and the manual test data (entries with their photo links, the history pages).
 * Photos go through app/v4/sys/upload (ProfileRoutes). Everything is kept in the account's profile map.
 */
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import standin.backend.Store.Account;

final class BbtRoutes {
    private BbtRoutes() {
    }

    /** Profile keys: GLoginInforBeen's firstBindBbtTime; the others are this area's own. */
    static final String BBT_BIND = "bbtBindStatus";
    static final String FIRST_BIND = "firstBindBbtTime";
    static final String READINGS = "bbtReadings";
    static final String MANUAL = "manualData";
    /** Error codes of a thermometer frame's status byte 1..4 (HomeTestDialog: T01 too high ... T04 device error). */
    private static final String[] FRAME_ERRORS = {null, "T01", "T02", "T03", "T04"};
    /** Manual entry: the value range of each wand's slots t1..t3 (WandEnum codes; the entry screen holds to the same). */
    private static final Map<String, float[][]> WAND_RANGES = Map.of(
            "01", new float[][] {{1, 240}},
            "03", new float[][] {{10, 640}, {1, 240}},
            "09", new float[][] {{1, 30}},
            "12", new float[][] {{1, 240}, {1, 30}, {10, 640}},
            "16", new float[][] {{1, 200}});
    private static final int MANUAL_OK = 2, MANUAL_SAME = 3, MANUAL_INCORRECT = 5;

    static void install(BackendServer s) {
        // Thermometer
        s.on("GET", "bluetooth/v4/temperature/bind-info", r -> Reply.ok(r.user().profile.getOrDefault(BBT_BIND, 0)));
        s.on("POST", "bluetooth/v4/temperature/edit/bind-info", BbtRoutes::editBind);
        s.on("POST", "app/v4/reminder/edit/bbt", BbtRoutes::editReminder);
        s.on("POST", "bluetooth/v4/temperature/upload", BbtRoutes::upload);
        s.on("POST", "app/v4/custom-log/temperature/delete", BbtRoutes::delete);
        // Manual test data
        s.on("POST", "app/v4/hormone/manual-data/add", BbtRoutes::addManual);
        s.on("POST", "app/v4/hormone/manual-data-page", BbtRoutes::manualPage);
    }

    private static Reply editBind(Req r) {
        Account a = r.user();
        Integer status = r.integer("bindStatus");
        if (status == null || status < 0 || status > 1) return Reply.fail(Codes.BAD_REQUEST, "bindStatus must be 0 or 1.");
        a.profile.put(BBT_BIND, status);
        if (status == 1) a.profile.putIfAbsent(FIRST_BIND, format("yyyy-MM-dd HH:mm:ss", System.currentTimeMillis()));
        return Reply.ok();
    }

    /** ReminderBean's bbtTestingFlag and bbtTestingRemindTime, in the reminders reminder-info reads (ProfileRoutes). */
    @SuppressWarnings("unchecked")
    private static Reply editReminder(Req r) {
        Account a = r.user();
        Integer flag = r.integer("bbtTestingFlag");
        if (flag == null || flag < 0 || flag > 1) return Reply.fail(Codes.BAD_REQUEST, "bbtTestingFlag must be 0 or 1.");
        Map<String, Object> m = (Map<String, Object>) a.profile.computeIfAbsent(ProfileRoutes.REMINDERS, k -> new LinkedHashMap<>());
        m.put("bbtTestingFlag", flag);
        String time = r.param("bbtTestingRemindTime");
        if (time != null) m.put("bbtTestingRemindTime", Long.valueOf(time));
        return Reply.ok();
    }

    // ---- readings ------------------------------------------------------------------------------

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> readings(Account a) {
        return (List<Map<String, Object>>) a.profile.computeIfAbsent(READINGS, k -> new ArrayList<>());
    }

    /** NewUploadDataRequestBean in, UPSucceedBean out: each frame is read, kept and listed for the result dialog. */
    private static Reply upload(Req r) {
        Account a = r.user();
        JsonArray datas = r.json().has("bluetoothDatas") ? r.json().getAsJsonArray("bluetoothDatas") : new JsonArray();
        List<Map<String, Object>> received = new ArrayList<>(), results = new ArrayList<>();
        for (JsonElement e : datas) {
            JsonObject d = e.getAsJsonObject();
            String stamp = d.has("completeTimeStamp") ? d.get("completeTimeStamp").getAsString() : "";
            Map<String, Object> reading = d.has("bluetoothData") ? read(d.get("bluetoothData").getAsString(), stamp) : null;
            Map<String, Object> ack = new LinkedHashMap<>();
            ack.put("completeTimeStamp", stamp);
            ack.put("count", d.has("count") ? d.get("count").getAsInt() : 1);
            ack.put("status", reading == null ? 0 : 1);
            received.add(ack);
            if (reading == null) continue;
            readings(a).add(reading);
            results.add(reading);
        }
        Map<String, Object> history = new LinkedHashMap<>();
        history.put("wandTestDataList", results);
        history.put("testingDTOS", List.of());
        history.put("barTip", results.isEmpty() ? -1 : 99);
        history.put("numOfTest", readings(a).size());
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("bluetoothDatas", received);
        bean.put("dataHistoryDTO", history);
        bean.put("status", !results.isEmpty());
        return Reply.ok(bean);
    }

    /**
     * One thermometer frame (hex, as the app forwards it; layout in standin.thermometer.Thermometer) as a
     * WandTestDataList entry; null when it is not a whole, well-formed measurement frame.
     */
    static Map<String, Object> read(String hex, String stamp) {
        if (hex == null || !hex.matches("(?i)[0-9a-f]{12}")) return null;
        int[] b = new int[6];
        for (int i = 0; i < 6; i++) b[i] = Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        if (b[0] != 0xAA || b[1] != 0x01 || b[2] >= FRAME_ERRORS.length) return null;
        if (((b[0] + b[1] + b[2] + b[3] + b[4]) & 0xFF) != b[5]) return null;
        long time;
        try {
            time = Long.parseLong(stamp);
        } catch (NumberFormatException e) {
            time = System.currentTimeMillis();
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("wandType", "BBT");
        m.put("testTime", format("yyyy-MM-dd HH:mm", time));
        m.put("testValue", b[2] == 0 ? String.format(Locale.ROOT, "%.2f°C", ((b[3] << 8) | b[4]) / 100.0) : null);
        m.put("ecode", FRAME_ERRORS[b[2]]);
        return m;
    }

    private static Reply delete(Req r) {
        Account a = r.user();
        String testTime = r.need("testTime");
        Map<String, Object> hit = readings(a).stream().filter(m -> testTime.equals(m.get("testTime"))).findFirst().orElse(null);
        if (hit == null) return Reply.fail(Codes.NO_ACCOUNT, "No temperature was recorded at " + testTime + ".");
        readings(a).remove(hit);
        return Reply.ok();
    }

    // ---- manual test data ----------------------------------------------------------------------

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> manual(Account a) {
        return (List<Map<String, Object>>) a.profile.computeIfAbsent(MANUAL, k -> new ArrayList<>());
    }

    /** ManualAddData's exposed fields (or the same keys from the confirm screen); status as the history shows it. */
    private static Reply addManual(Req r) {
        Account a = r.user();
        String time = r.need("completeTime"), wand = r.need("testWandType");
        float[][] ranges = WAND_RANGES.get(wand);
        if (ranges == null) return Reply.fail(Codes.BAD_REQUEST, "Unknown wand type " + wand + ".");
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", manual(a).size() + 1L);
        m.put("completeTime", time);
        m.put("testWandType", wand);
        int status = MANUAL_OK;
        for (int i = 0; i < ranges.length; i++) {
            String v = r.param("t" + (i + 1) + "ConValue");
            m.put("t" + (i + 1) + "ConValue", v);
            if (!inRange(v, ranges[i])) status = MANUAL_INCORRECT;
        }
        for (int i = 1; i <= 3; i++) m.put("photoUrl" + i, r.param("photoUrl" + i));
        if (m.get("photoUrl1") == null) return Reply.fail(Codes.BAD_REQUEST, "Please add a photo of the result.");
        boolean same = manual(a).stream().anyMatch(o -> time.equals(o.get("completeTime")) && wand.equals(o.get("testWandType")));
        m.put("status", same ? MANUAL_SAME : status);
        m.put("createTimeStr", format("yyyy-MM-dd HH:mm:ss", System.currentTimeMillis()));
        manual(a).add(m);
        return Reply.ok();
    }

    private static boolean inRange(String v, float[] range) {
        try {
            float f = Float.parseFloat(v);
            return f >= range[0] && f <= range[1];
        } catch (RuntimeException e) {
            return false;
        }
    }

    /** RPage (current from 0, size) in, ManualDataHistoryBean out, newest test first. */
    private static Reply manualPage(Req r) {
        Account a = r.user();
        int current = Math.max(0, r.integer("current") == null ? 0 : r.integer("current"));
        int size = r.integer("size") == null || r.integer("size") <= 0 ? 10 : r.integer("size");
        List<Map<String, Object>> all = new ArrayList<>(manual(a));
        all.sort((x, y) -> String.valueOf(y.get("completeTime")).compareTo(String.valueOf(x.get("completeTime"))));
        int from = Math.min(all.size(), current * size);
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("current", current);
        page.put("size", size);
        page.put("total", all.size());
        page.put("pages", (all.size() + size - 1) / size);
        page.put("records", all.subList(from, Math.min(all.size(), from + size)));
        return Reply.ok(page);
    }

    private static String format(String pattern, long time) {
        return new SimpleDateFormat(pattern, Locale.ROOT).format(new Date(time));
    }
}
