/*
 * Stands in for the app's backend (its maker's HTTP API), for the tests and the start only:
 * the onboarding endpoints (basic-profile survey, device onboarding and first-test plan, menopause
 * survey). Each save writes the account's profile map, which sign/info merges into the user info.
 */
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import standin.backend.Store.Account;

final class OnboardingRoutes {
    private OnboardingRoutes() {
    }

    /** Profile keys (GLoginInforBeen / MenopauseSurveyResult field names, so sign/info and survey/result show them). */
    static final String WANDS = "wands";
    static final String SURVEY = "menopauseSurvey";
    private static final String ARTICLE_VIEWS = "articleViews";
    /** Survey page codes (MenopausePageCodeEnum); -1 = every page answered. */
    private static final int SURVEY_DONE = -1;
    /** WandEnum codes of Max, Plus, Confirm and Ovum wands, as testingProductCodes names them. */
    private static final String[][] WAND_CODES = {{"max", "12"}, {"plus", "03"}, {"confirm", "09"}, {"ovum", "16"}};
    private static final String[] ARTICLES = {
        "How to take your first test", "Reading your hormone chart", "When in my cycle should I test?",
        "What your LH surge means", "Tracking your cycle without an analyzer"};

    static void install(BackendServer s) {
        // Basic-profile survey
        s.on("GET", "app/v4/info/avg-param", r -> Reply.ok(avgParam(r.user())));
        s.on("POST", "app/v4/info/save/birthday", OnboardingRoutes::saveBirthday);
        s.on("POST", "app/v4/info/save/period-length", r -> saveLength(r, "avgLenPeriod", "periodFlag", 2, 14));
        s.on("POST", "app/v4/info/save/period", OnboardingRoutes::savePeriod);
        s.on("POST", "app/v4/info/save/cycle-length", r -> saveLength(r, "avgLenCycle", "cycleFlag", 15, 150));
        // "Are you trying to conceive?": yes = TTC (GoalMode 2), no = cycle tracking (0).
        s.on("POST", "app/v5/info/check/conceive", r -> save(r.user(), "goalStatus", Boolean.parseBoolean(r.need("select")) ? "2" : "0"));
        s.on("POST", "app/v5/info/check/track-menopause", r -> save(r.user(), "trackingMenopause", Boolean.parseBoolean(r.need("select")) ? 1 : 0));
        s.on("POST", "app/v5/info/save/conditions", OnboardingRoutes::saveConditions);
        // Device onboarding and first-test plan
        s.on("GET", "app/v4/hormone/wand/count", r -> Reply.ok(wands(r.user())));
        s.on("POST", "app/v4/hormone/wand/count/set", OnboardingRoutes::saveWands);
        s.on("GET", "app/v4/hormone/next-test-date", r -> Reply.ok(nextTest(r.user())));
        s.on("POST", "bluetooth/v4/info/wait-shipping", r -> save(r.user(), "waitingShipping", 1));
        s.on("GET", "app/recommend/articles/get", r -> Reply.ok(articles(s, r)));
        s.on("POST", "app/recommend/articles/views/{id}", OnboardingRoutes::articleViewed);
        s.on("GET", "_articles/{id}", r -> Reply.page(200, ARTICLES[article(r)], "<p>" + ARTICLES[article(r)] + "</p>"));
        // Menopause survey: each page saves its answer and moves the page code on.
        s.on("GET", "app/v5/info/menopause/survey/result", r -> Reply.ok(surveyResult(r.user())));
        survey(s, "procedure", "procedures", 1, r -> codes(r.json(), "procedures"));
        survey(s, "take_medication", "takeMedication", 2, r -> yesNo(r, "select"));
        survey(s, "medication", "medications", 3, OnboardingRoutes::medications);
        survey(s, "regular-period", "regularPeriods", 4, r -> codes(r.json(), "values"));
        survey(s, "mother-enter", "motherEnterAge", 5, r -> r.integer("age") == null ? missing("age") : r.integer("age"));
        survey(s, "hrt", "hrt", 6, r -> yesNo(r, "select"));
        survey(s, "hrt-type", "hrtTypes", 7, r -> codes(r.json(), "values"));
        survey(s, "pregnant", "everPregnant", 8, r -> between(r, "value", 0, 3));
        survey(s, "physically-active", "physicallyActive", 9, r -> between(r, "value", 0, 5));
        survey(s, "physically-active-type", "physicallyActiveTypes", 10, r -> codes(r.json(), "values"));
        survey(s, "goal", "menopauseGoals", 11, r -> codes(r.json(), "values"));
        survey(s, "symptom", "menopauseSymptoms", 12, OnboardingRoutes::symptoms);
    }

    // ---- basic profile -------------------------------------------------------------------------

    private static Reply save(Account a, String key, Object value) {
        a.profile.put(key, value);
        checkFresh(a);
        return Reply.ok();
    }

    /**
     * fresh = 1 once the basic profile is complete: the fields LoginActivity checks in step order
     * (birthday, period length, last period, cycle length, goal) and the conditions, saved by the
     * survey's last page or the menopause survey's first.
     */
    private static void checkFresh(Account a) {
        for (String key : new String[] {"birthDay", "avgLenPeriod", "recentPeriod", "avgLenCycle", "goalStatus", "conditions"}) {
            if (a.profile.get(key) == null) return;
        }
        a.profile.put("fresh", 1);
    }

    /** GEditBasicInformation: the values the survey's wheels start on, the account's own once saved. */
    private static Map<String, Object> avgParam(Account a) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("avgSysLenCycle", a.profile.getOrDefault("avgLenCycle", 28));
        m.put("avgSysLenPeriod", a.profile.getOrDefault("avgLenPeriod", 5));
        m.put("avgSysBirthYear", a.profile.getOrDefault("birthYear", LocalDate.now().getYear() - 30));
        return m;
    }

    /** RBirthdayBeen: year, month (1-12), day; a date that exists and is not in the future. */
    private static Reply saveBirthday(Req r) {
        Account a = r.user();
        int year = between(r, "year", 1900, 2100), month = between(r, "month", 1, 12), day = between(r, "day", 1, 31);
        if (day > java.time.YearMonth.of(year, month).lengthOfMonth()) return Reply.fail(Codes.BAD_REQUEST, "This day does not exist.");
        if (LocalDate.of(year, month, day).isAfter(LocalDate.now())) return Reply.fail(Codes.BAD_REQUEST, "The birthday can't be in the future.");
        a.profile.put("birthYear", year);
        a.profile.put("birthMonth", String.valueOf(month));
        return save(a, "birthDay", String.valueOf(day));
    }

    /** RPeriodBean / RAverPeriodBean: a length in days and its flag (0, or negative for "I don't know"). */
    private static Reply saveLength(Req r, String key, String flagKey, int min, int max) {
        Account a = r.user();
        int length = between(r, key, min, max);
        Integer flag = r.integer(flagKey);
        a.profile.put(flagKey, flag == null ? 0 : flag);
        return save(a, key, length);
    }

    /**
     * The period page's JSON array of period start dates (yyyy-MM-dd); ["default"] = no period to
     * name. recentPeriod is the latest date, blank for none.
     */
    private static Reply savePeriod(Req r) {
        Account a = r.user();
        JsonElement body;
        try {
            body = JsonParser.parseString(r.body);
        } catch (RuntimeException e) {
            body = null;
        }
        if (body == null || !body.isJsonArray() || body.getAsJsonArray().isEmpty()) {
            return Reply.fail(Codes.BAD_REQUEST, "Please choose the start of your last period.");
        }
        List<String> periods = new ArrayList<>();
        LocalDate latest = null;
        for (JsonElement e : body.getAsJsonArray()) {
            String d = e.getAsString();
            if ("default".equals(d)) continue;
            LocalDate day;
            try {
                day = LocalDate.parse(d);
            } catch (DateTimeParseException bad) {
                return Reply.fail(Codes.BAD_REQUEST, "Not a date: " + d);
            }
            if (day.isAfter(LocalDate.now())) return Reply.fail(Codes.BAD_REQUEST, "A period can't start in the future.");
            periods.add(d);
            if (latest == null || day.isAfter(latest)) latest = day;
        }
        a.profile.put("periods", periods);
        return save(a, "recentPeriod", latest == null ? "" : latest.toString());
    }

    /** RContionsBean: condition codes (ConditionEnum); None (6) stands alone. */
    private static Reply saveConditions(Req r) {
        Account a = r.user();
        List<Integer> conditions = codes(r.json(), "conditions");
        if (conditions.isEmpty()) return Reply.fail(Codes.BAD_REQUEST, "Please choose at least one answer.");
        if (conditions.contains(6) && conditions.size() > 1) return Reply.fail(Codes.BAD_REQUEST, "\"None\" can't be chosen with other conditions.");
        if (Integer.valueOf(1).equals(a.profile.get("trackingMenopause")) && surveyPage(a) == 0) {
            a.profile.put(AccountRoutes.MENOPAUSE_PAGE_CODE, 1);
        }
        return save(a, "conditions", conditions);
    }

    // ---- device onboarding and first-test plan -------------------------------------------------

    /** WandsBean: the wands the user has at home, by kind. */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> wands(Account a) {
        Map<String, Object> saved = (Map<String, Object>) a.profile.get(WANDS);
        Map<String, Object> m = new LinkedHashMap<>();
        for (String[] w : WAND_CODES) m.put(w[0], saved == null ? 0 : saved.getOrDefault(w[0], 0));
        return m;
    }

    private static Reply saveWands(Req r) {
        Account a = r.user();
        Map<String, Object> m = new LinkedHashMap<>();
        for (String[] w : WAND_CODES) {
            JsonElement e = r.json().get(w[0]);
            int n = e == null || e.isJsonNull() ? 0 : e.getAsInt();
            if (n < 0) return Reply.fail(Codes.BAD_REQUEST, "A wand count can't be negative.");
            m.put(w[0], n);
        }
        a.profile.put(WANDS, m);
        return Reply.ok();
    }

    /**
     * TestPlanSchedule: the first testing day from the last period and cycle length (cycle day
     * cycleLength - 20, at least day 6; the next cycle's once this cycle's window has passed) and
     * the wands to test with (those at home, else Max). No date without a last period.
     */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> nextTest(Account a) {
        Map<String, Object> m = new LinkedHashMap<>();
        Object recent = a.profile.get("recentPeriod");
        int cycle = a.profile.get("avgLenCycle") instanceof Number n ? n.intValue() : 28;
        if (recent != null && !recent.toString().isBlank()) {
            LocalDate start = LocalDate.parse(recent.toString()), today = LocalDate.now();
            LocalDate first = start.plusDays(Math.max(6, cycle - 20) - 1);
            while (first.isBefore(today)) {
                LocalDate lastDay = start.plusDays(cycle - 14 - 1);
                if (!today.isAfter(lastDay)) {
                    first = today;
                    break;
                }
                start = start.plusDays(cycle);
                first = start.plusDays(Math.max(6, cycle - 20) - 1);
            }
            m.put("date", first.toString());
        }
        List<String> products = new ArrayList<>();
        Map<String, Object> have = wands(a);
        for (String[] w : WAND_CODES) if (((Number) have.get(w[0])).intValue() > 0) products.add(w[1]);
        if (products.isEmpty()) products.add("12");
        m.put("testingProductCodes", products);
        return m;
    }

    /** TestInfoArticleBean list: the articles the account has opened least, count of them (3 by default). */
    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> articles(BackendServer s, Req r) {
        Account a = r.user();
        Map<String, Integer> views = (Map<String, Integer>) a.profile.getOrDefault(ARTICLE_VIEWS, Map.of());
        Integer count = r.integer("count");
        List<Map<String, Object>> out = new ArrayList<>();
        for (int i = 0; i < ARTICLES.length; i++) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", i + 1);
            m.put("title", ARTICLES[i]);
            m.put("link", s.baseUrl() + "_articles/" + (i + 1));
            out.add(m);
        }
        out.sort((x, y) -> views.getOrDefault(String.valueOf(x.get("id")), 0) - views.getOrDefault(String.valueOf(y.get("id")), 0));
        return out.subList(0, Math.min(out.size(), count == null ? 3 : Math.max(0, count)));
    }

    @SuppressWarnings("unchecked")
    private static Reply articleViewed(Req r) {
        Account a = r.user();
        int id = article(r) + 1;
        Map<String, Integer> views = (Map<String, Integer>) a.profile.computeIfAbsent(ARTICLE_VIEWS, k -> new LinkedHashMap<String, Integer>());
        views.merge(String.valueOf(id), 1, Integer::sum);
        return Reply.ok();
    }

    private static int article(Req r) {
        try {
            int id = Integer.parseInt(r.pathParam("id"));
            if (id >= 1 && id <= ARTICLES.length) return id - 1;
        } catch (NumberFormatException ignored) {
            // falls through
        }
        throw new ApiError(Codes.NO_ACCOUNT, "No such article.");
    }

    // ---- menopause survey ----------------------------------------------------------------------

    @FunctionalInterface
    private interface Answer {
        Object read(Req r);
    }

    /**
     * One survey page's save: the answer goes under its MenopauseSurveyResult field and, outside
     * edits (update=1), the page code moves past the page: to the next one, over the follow-up
     * page when the answer needs none (medication and HRT: not Yes; activity: Never), and to -1
     * after the last, which also turns menopause tracking on (as the app does on its side).
     */
    private static void survey(BackendServer s, String path, String field, int page, Answer answer) {
        s.on("POST", "app/v5/info/menopause/" + path, r -> {
            Account a = r.user();
            Object value = answer.read(r);
            survey(a).put(field, value);
            if (r.integer("update") == null) {
                boolean skip = (page == 2 || page == 6) && !Integer.valueOf(1).equals(value)
                        || page == 9 && Integer.valueOf(0).equals(value);
                a.profile.put(AccountRoutes.MENOPAUSE_PAGE_CODE, page == 12 ? SURVEY_DONE : page + (skip ? 2 : 1));
                if (page == 12) a.profile.put("trackingMenopause", 1);
            }
            return Reply.ok();
        });
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> survey(Account a) {
        return (Map<String, Object>) a.profile.computeIfAbsent(SURVEY, k -> new LinkedHashMap<String, Object>());
    }

    private static int surveyPage(Account a) {
        return a.profile.get(AccountRoutes.MENOPAUSE_PAGE_CODE) instanceof Number n ? n.intValue() : 0;
    }

    /** MenopauseSurveyResult: the answers so far and the page to go on from. */
    private static Map<String, Object> surveyResult(Account a) {
        Map<String, Object> m = new LinkedHashMap<>(survey(a));
        m.put("id", a.id);
        m.put("pageCode", surveyPage(a));
        return m;
    }

    private static int yesNo(Req r, String name) {
        return between(r, name, 0, 1);
    }

    /** Medications: [{name, value, unit}], each named. */
    private static List<Map<String, Object>> medications(Req r) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonElement e : array(r)) {
            JsonObject o = e.getAsJsonObject();
            String name = o.has("name") && !o.get("name").isJsonNull() ? o.get("name").getAsString().trim() : "";
            if (name.isEmpty()) throw new ApiError(Codes.BAD_REQUEST, "Please name each medication.");
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("name", name);
            m.put("value", o.has("value") && !o.get("value").isJsonNull() ? o.get("value").getAsString() : "");
            m.put("unit", o.has("unit") && !o.get("unit").isJsonNull() ? o.get("unit").getAsString() : "ml");
            out.add(m);
        }
        return out;
    }

    /** Symptoms: [{level 0-3, value = symptom code}]. */
    private static List<Map<String, Object>> symptoms(Req r) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonElement e : array(r)) {
            JsonObject o = e.getAsJsonObject();
            int level = o.get("level").getAsInt();
            if (level < 0 || level > 3) throw new ApiError(Codes.BAD_REQUEST, "A symptom level is 0 to 3.");
            out.add(Map.of("level", level, "value", o.get("value").getAsInt()));
        }
        return out;
    }

    private static JsonArray array(Req r) {
        try {
            JsonElement e = JsonParser.parseString(r.body);
            if (e.isJsonArray()) return e.getAsJsonArray();
        } catch (RuntimeException ignored) {
            // falls through
        }
        throw new ApiError(Codes.BAD_REQUEST, "A list was expected.");
    }

    // ---- helpers -------------------------------------------------------------------------------

    private static List<Integer> codes(JsonObject body, String name) {
        List<Integer> out = new ArrayList<>();
        JsonElement e = body.get(name);
        if (e != null && e.isJsonArray()) e.getAsJsonArray().forEach(x -> out.add(x.getAsInt()));
        return out;
    }

    private static int between(Req r, String name, int min, int max) {
        Integer v = r.integer(name);
        if (v == null) return missing(name);
        if (v < min || v > max) throw new ApiError(Codes.BAD_REQUEST, name + " must be between " + min + " and " + max + ".");
        return v;
    }

    private static int missing(String name) {
        throw new ApiError(Codes.BAD_REQUEST, "Missing parameter: " + name);
    }
}
