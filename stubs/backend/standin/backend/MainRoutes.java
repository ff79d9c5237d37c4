/*
 * Stands in for the app's backend (its maker's HTTP API), for the tests and the start only: the main screen's
 * endpoints (home, chart tips, notification inbox and popups, app update, shop sign-in,
 * help-article search). Each account keeps its inbox (messages the server sent it, read or not, and its
 * app ratings); the server keeps the app release it publishes and its help-centre articles.
 */
package standin.backend;

import com.google.gson.Gson;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;
import standin.backend.Store.Account;

public final class MainRoutes {
    private MainRoutes() {
    }

    /** The inbox tabs (AggregateTypeBean): type 0 shows every message, the others one kind. */
    static final Map<Integer, String> TABS = new LinkedHashMap<>();

    static {
        TABS.put(0, "All");
        TABS.put(1, "Reminders");
        TABS.put(2, "News");
    }

    /** Per server: the published app release, the help-centre articles, and each account's inbox. */
    private static final class State {
        Map<String, Object> release;
        final List<Map<String, String>> help = new ArrayList<>();
        final Map<Integer, Inbox> inboxes = new LinkedHashMap<>();
        long nextRecordId = 1;
    }

    /** One account's messages, newest first, and the scores it gave when asked to rate the app. */
    public static final class Inbox {
        public final List<Map<String, Object>> records = new ArrayList<>();
        public final List<Integer> ratings = new ArrayList<>();
    }

    private static final Map<Store, State> STATES = new WeakHashMap<>();

    /** A message's image fields (RMessage.Records): the pop-up styles' picture (0, 2) and background image (1, 3). */
    private static final String[] IMAGES = {"pictureUrl", "backgroundImage"};

    private static synchronized State state(Store st) {
        return STATES.computeIfAbsent(st, k -> {
            State s = new State();
            s.help.add(article("how-to-test", "How to take a test", "Insert the wand into the analyzer and wait for the result."));
            s.help.add(article("pair-analyzer", "Pairing your analyzer", "Turn on Bluetooth, then follow the pairing steps in the app."));
            s.help.add(article("cycle-chart", "Reading your cycle chart", "The chart shows each hormone test of your cycle."));
            return s;
        });
    }

    static void install(BackendServer s) {
        Store st = s.store();
        // Inbox
        s.on("GET", "app/v5/notification-record/aggregate/list", r -> {
            r.user();
            List<Map<String, Object>> tabs = new ArrayList<>();
            TABS.forEach((type, name) -> tabs.add(Map.of("type", type, "name", name)));
            return Reply.ok(tabs);
        });
        s.on("POST", "app/v5/notification-record/page", r -> page(st, r));
        s.on("GET", "app/v4/notification-record/red-point", r ->
                Reply.ok(String.valueOf(inbox(st, r.user()).records.stream().noneMatch(m -> unread(m)))));
        s.on("POST", "app/v5/notification-record/update/read/{id}", r -> mark(st, r, 1));
        s.on("POST", "app/v5/notification-record/update/un-read/{id}", r -> mark(st, r, 0));
        s.on("POST", "app/v5/notification-record/delete", r -> delete(st, r));
        s.on("GET", "app/v5/notification-record/silent", r -> {
            // The popup a silent push announced: the newest unread one not shown yet, once.
            for (Map<String, Object> m : inbox(st, r.user()).records) {
                if (Boolean.TRUE.equals(m.get("popup")) && unread(m)) {
                    m.put("popup", false);
                    return Reply.ok(shown(m));
                }
            }
            return Reply.ok();
        });
        s.on("POST", "app/v4/notification-record/close", r -> {
            Map<String, Object> m = record(inbox(st, r.user()), Long.parseLong(r.need("recordId")));
            if (m != null) m.put("read", 1);
            return Reply.ok("");
        });
        s.on("POST", "app/v4/notification-record/close-push", r -> {
            long defineId = Long.parseLong(r.need("notificationDefineId"));
            for (Map<String, Object> m : inbox(st, r.user()).records) {
                if (((Number) m.get("defineId")).longValue() == defineId) m.put("read", 1);
            }
            return Reply.ok("");
        });
        s.on("POST", "app/v4/notification-record/rate-the-app", r -> {
            inbox(st, r.user()).ratings.add(r.integer("score"));
            return Reply.ok("");
        });
        // App update: the app sends its version; a newer published release is offered.
        s.on("POST", "upgrade/app/version", r -> {
            Map<String, Object> rel = state(st).release;
            Map<String, Object> m = new LinkedHashMap<>();
            if (rel == null || compare((String) rel.get("appVersion"), r.param("appVersion")) <= 0) {
                m.put("upgrade", 0);
                return Reply.ok(m);
            }
            m.putAll(rel);
            return Reply.ok(m);
        });
        // The operator side, for a person running the app against the stand-in (curl, like _clinic/invite): an app
        // release, and a message into an account's inbox (popup=1: a silent push then shows it as a pop-up).
        s.on("GET", "_app/release", r -> {
            publishApp(s, r.need("version"), r.param("notes") == null ? "" : r.param("notes"), "1".equals(r.param("force")));
            return Reply.page(200, "Release published", "<p>An app older than " + r.need("version") + " is offered it.</p>");
        });
        s.on("GET", "_inbox/send", r -> {
            Account a = st.find(Store.Kind.USER, r.need("email"));
            if (a == null) return Reply.page(404, "No such account", "<p>No account uses this email.</p>");
            // The images name files under _files/ (put there with curl -T); the message carries their addresses.
            for (String key : IMAGES) {
                String name = r.param(key);
                if (name != null && !st.files.containsKey(name)) return Reply.page(404, "No such file", "<p>_files/" + name + " is not kept.</p>");
            }
            long id = send(s, a, r.integer("type") == null ? 1 : r.integer("type"), r.need("title"), r.param("content"),
                    "1".equals(r.param("popup")));
            Map<String, Object> m = record(inbox(st, a), id);
            for (String key : new String[] {"button1", "button1Link", "button2", "button2Link", "clinicName", "backgroundColor"}) {
                if (r.param(key) != null) m.put(key, r.param(key));
            }
            for (String key : IMAGES) {
                if (r.param(key) != null) m.put(key, s.baseUrl() + "_files/" + r.param(key));
            }
            if (r.integer("styleType") != null) m.put("styleType", r.integer("styleType"));
            if ("1".equals(r.param("read"))) m.put("read", 1);
            return Reply.page(200, "Message sent", "<p>Message " + id + " is in the inbox of " + a.email + ".</p>");
        });
        // Chart tips: the general tip of a tips type (biomarker -1 applies to every chart).
        s.on("GET", "app/v4/chart/tips/", r -> {
            r.user();
            Map<String, Object> tip = new LinkedHashMap<>();
            tip.put("title", "Your chart");
            tip.put("template", "Test on your suggested days to see your hormone curve here.");
            tip.put("biomarker", -1);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("type", r.integer("tipsType"));
            m.put("tips", List.of(tip));
            m.put("selectBiomarker", -1);
            m.put("disclaimer", Map.of("type", 0, "content", "Tips are not a diagnosis."));
            return Reply.ok(m);
        });
        // Shop sign-in: a one-time store login address for the signed-in account.
        s.on("GET", "app/v4/shopify/multipass", r -> {
            Account a = r.user();
            String payload = new Gson().toJson(Map.of("email", a.email, "currency", r.param("currency") == null ? "" : r.param("currency"),
                    "created_at", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US).format(new Date())));
            String token = Base64.getUrlEncoder().withoutPadding().encodeToString(payload.getBytes(StandardCharsets.UTF_8));
            return Reply.ok("https://shop.example/account/login/multipass/" + token);
        });
        // Help-centre search: the body is the article list itself ({"data": [{"attributes": ...}]}).
        s.on("GET", "app/help/articles/search", r -> {
            String term = r.need("term").toLowerCase(Locale.ROOT);
            int page = Math.max(1, r.integer("page") == null ? 1 : r.integer("page"));
            int size = Math.max(1, r.integer("size") == null ? 20 : r.integer("size"));
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, String> h : state(st).help) {
                if (h.get("title").toLowerCase(Locale.ROOT).contains(term) || h.get("article").toLowerCase(Locale.ROOT).contains(term)) {
                    found.add(Map.of("attributes", h));
                }
            }
            int from = Math.min(found.size(), (page - 1) * size);
            return Reply.json(Map.of("data", found.subList(from, Math.min(found.size(), from + size))));
        });
    }

    /** Publishes an app release: an app with an older version is offered it (force: it must update). */
    public static synchronized void publishApp(BackendServer s, String version, String notes, boolean force) {
        Map<String, Object> rel = new LinkedHashMap<>();
        rel.put("appVersion", version);
        rel.put("content", notes);
        rel.put("upgrade", force ? 2 : 1);
        state(s.store()).release = rel;
    }

    /**
     * Sends the account a message into its inbox tab (aggregate type); with popup, a silent push's fetch shows it.
     * Returns the record id.
     */
    public static synchronized long send(BackendServer s, Account a, int aggregateType, String title, String content, boolean popup) {
        State state = state(s.store());
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("recordId", state.nextRecordId++);
        m.put("aggregateType", aggregateType);
        m.put("defineId", 0L);
        m.put("styleType", 0);
        m.put("title", title);
        m.put("content", content);
        m.put("read", 0);
        m.put("createTimeStr", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(new Date()));
        m.put("popup", popup);
        inbox(state, a).records.add(0, m);
        return (Long) m.get("recordId");
    }

    public static synchronized Inbox inbox(BackendServer s, Account a) {
        return inbox(state(s.store()), a);
    }

    private static Inbox inbox(Store st, Account a) {
        return inbox(state(st), a);
    }

    private static Inbox inbox(State state, Account a) {
        return state.inboxes.computeIfAbsent(a.id, k -> new Inbox());
    }

    private static Reply page(Store st, Req r) {
        Inbox in = inbox(st, r.user());
        int tab = r.integer("aggregateType") == null ? 0 : r.integer("aggregateType");
        int current = Math.max(0, r.integer("current") == null ? 0 : r.integer("current"));
        int size = Math.max(1, r.integer("size") == null ? 10 : r.integer("size"));
        List<Map<String, Object>> inTab = tab(in, tab);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (int i = current * size; i < Math.min(inTab.size(), (current + 1) * size); i++) rows.add(shown(inTab.get(i)));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("current", current);
        m.put("size", size);
        m.put("total", inTab.size());
        m.put("pages", (inTab.size() + size - 1) / size);
        m.put("records", rows);
        return Reply.ok(m);
    }

    /** Id -1 marks every message. */
    private static Reply mark(Store st, Req r, int read) {
        Inbox in = inbox(st, r.user());
        long id = Long.parseLong(r.pathParam("id"));
        for (Map<String, Object> m : in.records) {
            if (id == -1 || ((Number) m.get("recordId")).longValue() == id) m.put("read", read);
        }
        return Reply.ok("");
    }

    /** Removes a message; answers the one that follows bottomRecordId in the tab, to keep the page full. */
    private static Reply delete(Store st, Req r) {
        Inbox in = inbox(st, r.user());
        Map<String, Object> gone = record(in, Long.parseLong(r.need("deleteId")));
        if (gone == null) throw new ApiError(Codes.BAD_REQUEST, "This message no longer exists.");
        in.records.remove(gone);
        String bottom = r.param("bottomRecordId");
        List<Map<String, Object>> inTab = tab(in, r.integer("aggregateType") == null ? 0 : r.integer("aggregateType"));
        for (int i = 0; bottom != null && i < inTab.size(); i++) {
            if (String.valueOf(inTab.get(i).get("recordId")).equals(bottom)) {
                return Reply.ok(i + 1 < inTab.size() ? shown(inTab.get(i + 1)) : null);
            }
        }
        return Reply.ok();
    }

    private static List<Map<String, Object>> tab(Inbox in, int tab) {
        return in.records.stream().filter(m -> tab == 0 || ((Integer) m.get("aggregateType")) == tab).toList();
    }

    private static Map<String, Object> record(Inbox in, long id) {
        for (Map<String, Object> m : in.records) {
            if (((Number) m.get("recordId")).longValue() == id) return m;
        }
        return null;
    }

    private static boolean unread(Map<String, Object> m) {
        return !Integer.valueOf(1).equals(m.get("read"));
    }

    /** A record as RMessage.Records reads it (without the stand-in's own keys). */
    private static Map<String, Object> shown(Map<String, Object> m) {
        Map<String, Object> c = new LinkedHashMap<>(m);
        c.remove("popup");
        c.remove("aggregateType");
        return c;
    }

    private static Map<String, String> article(String slug, String title, String text) {
        Map<String, String> a = new LinkedHashMap<>();
        a.put("slug", slug);
        a.put("title", title);
        a.put("article", text);
        a.put("lang", "en-US");
        a.put("updatedAt", "2024-05-02T10:00:00Z");
        return a;
    }

    /** Compares dotted versions numerically ("1.10" > "1.9"); a missing version is the oldest. */
    static int compare(String a, String b) {
        String[] x = a == null ? new String[0] : a.trim().split("\\."), y = b == null ? new String[0] : b.trim().split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? num(x[i]) : 0, q = i < y.length ? num(y[i]) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }

    private static int num(String part) {
        String digits = part.replaceAll("\\D.*$", "");
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }
}
