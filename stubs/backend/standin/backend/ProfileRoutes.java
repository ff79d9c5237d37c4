/*
 * Stands in for the app's backend (its maker's HTTP API), for the tests and the start only:
 * the personal centre's endpoints (profile and account edits, health profile and cycle, reminders,
 * partner management, clinic connections, pregnancy mode, menopause stage report). Each save
 * writes the account (its profile map, which sign/info merges into the user info), so a later
 * read shows it.
 */
package standin.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import standin.backend.Store.Account;
import standin.backend.Store.Kind;

final class ProfileRoutes {
    private ProfileRoutes() {
    }

    private static final String CHANGE_EMAIL = "change-email";
    /** The change-email status poll's "done" (ChangeEmailActivity.onchange_Email_Status reads 0 or 5). */
    private static final int EMAIL_CHANGED = 5;
    /** Profile keys (GLoginInforBeen field names, so sign/info shows them). */
    static final String REMINDERS = "reminders";
    static final String CLINICS = "clinics";
    static final String PREGNANCY = "pregnancy";
    /** The stage record a menopause report shows (MenopauseStageInfoBean fields); _menopause/stage sets it. */
    static final String MENOPAUSE_STAGE = "menopauseStage";
    static final String HORMONE_RANGES = "hormoneRanges";
    /** Whether the account's wands are being exchanged (Max against Plus and Confirm); _goal/exchange sets it. */
    static final String EXCHANGE = "inTestingScheduleExchange";

    /** Clinics known to the stand-in by code (added through _clinic/invite, the clinic portal's side). */
    private static final Map<String, Map<String, Object>> CLINIC_DIRECTORY = new HashMap<>();
    /** The new email each change-email link moves the account to, by link token. */
    private static final Map<String, String> NEW_EMAILS = new HashMap<>();

    static void install(BackendServer s) {
        Store st = s.store();
        // Profile and account
        s.on("POST", "app/v4/sys/upload", r -> upload(st, r));
        s.on("GET", "_files/{name}", r -> {
            Store.StoredFile f = st.files.get(r.pathParam("name"));
            return f == null ? Reply.page(404, "Not found", "") : Reply.file(f.bytes(), f.type());
        });
        // The operator side (curl -T FILE): a picture the server's staff put up, served at _files/NAME as the app's are
        s.on("PUT", "_files/{name}", r -> {
            String name = r.pathParam("name"), type = java.net.URLConnection.guessContentTypeFromName(name);
            st.files.put(name, new Store.StoredFile(type != null ? type : "application/octet-stream", r.raw));
            return Reply.page(200, "File kept", "<p>It is served at _files/" + name + ".</p>");
        });
        s.on("POST", "app/v4/info/edit/avatar", r -> save(r.account(), "avatar", r.need("avatar")));
        s.on("POST", "app/v4/info/edit/name", ProfileRoutes::editName);
        s.on("POST", "app/v4/info/edit/birthday", ProfileRoutes::editBirthday);
        s.on("POST", "sso/user/mail/change-email", r -> changeEmail(s, r));
        s.on("POST", "sso/user/mail/change-email/resend", r -> changeEmail(s, r));
        s.on("POST", "sso/user/mail/change-email-status", r -> changeEmailStatus(st, r));
        s.on("GET", "_mail/change-email", r -> followChangeEmail(st, r));
        s.on("POST", "sso/user/sign/edit/pw", r -> editPassword(st, r, r.user()));
        s.on("POST", "sso/partner/info/edit/pw", r -> editPassword(st, r, r.partner()));
        // DeleteAccountDialog: type 0 = remove my data, 1 = keep my data; either way the account closes.
        s.on("POST", "sso/user/sign/delete", r -> {
            Account a = r.user();
            if (number(r, "type", 0, 1) == 0) {
                a.profile.clear();
                st.files.keySet().removeIf(name -> name.matches("\\w+-" + a.id + "-.*"));
            }
            st.delete(a);
            return Reply.ok();
        });
        // Health profile, goal and cycle
        s.on("GET", "app/v4/info/goal-schedule/option", r -> Reply.ok(goalSchedule(r.user())));
        s.on("POST", "app/v4/info/edit/goal/v2", ProfileRoutes::editGoal);
        s.on("GET", "_goal/exchange", r -> goalExchange(st, r));
        s.on("POST", "app/v4/period/edit/cycle-length", r -> {
            Account a = r.user();
            // EditCycleLengthActivity: 15 to 150 days; cycleFlag 0, or -1 to -3 for "not sure" kinds
            a.profile.put("cycleFlag", number(r, "cycleFlag", -3, 0));
            return save(a, "avgLenCycle", number(r, "avgLenCycle", 15, 150));
        });
        s.on("POST", "app/v4/period/edit/period-length", r -> {
            Account a = r.user();
            // EditPeriodLenthActivity: 2 to 14 days; periodFlag -1 = not sure
            a.profile.put("periodFlag", number(r, "periodFlag", -1, 0));
            return save(a, "avgLenPeriod", number(r, "avgLenPeriod", 2, 14));
        });
        s.on("POST", "app/v4/info/edit/conditions", r -> save(r.user(), "conditions", intList(r.json(), "conditions")));
        s.on("POST", "app/v4/info/save/hormonal-birth-control", r -> save(r.user(), "hormonalBirthControl", number(r, "hormonalBirthControl", 0, 1)));
        s.on("POST", "app/v4/info/edit/hormonal-birth-control", r -> save(r.user(), "hormonalBirthControl", number(r, "hormonalBirthControl", 0, 1)));
        s.on("POST", "app/v4/home/longer-cycle-change", r -> save(r.user(), "longCycleChanged", 1));
        // FertilityAssessmentActivity marks the quiz with a red dot while this answers no data (not taken yet)
        s.on("GET", "fertility-plan/quiz/finished", r -> Reply.ok(r.user().profile.get("quizFinished")));
        // Reminders
        s.on("GET", "app/v4/reminder/reminder-info", r -> {
            Account a = r.user();
            // hideBbtFlag 1 has Reminders show the BBT row: for an account with a thermometer bound
            reminders(a).put("hideBbtFlag", Integer.valueOf(1).equals(a.profile.get(BbtRoutes.BBT_BIND)) ? 1 : 0);
            return Reply.ok(reminders(a));
        });
        s.on("POST", "app/v4/reminder/edit", ProfileRoutes::editReminders);
        s.on("POST", "app/v4/reminder/edit/remind-flag", r -> {
            Account a = r.user();
            int flag = number(r, "remindFlag", 0, 1);
            reminders(a).put("remindFlag", flag);
            return save(a, "remindFlag", flag);
        });
        s.on("POST", "sso/partner/info/edit/remind-time", r -> {
            Account p = r.partner();
            p.profile.put("remindTime", r.need("remindTime"));
            return save(p, "remindFlag", number(r, "remindFlag", 0, 1));
        });
        // Partner; the invitation itself is AccountRoutes' sso/partner/mail/invite
        s.on("POST", "sso/partner/mail/inform", r -> inform(s, r));
        s.on("POST", "sso/partner/mail/resend-invite", r -> resendInvite(s, r));
        s.on("POST", "sso/partner/mail/change-email", r -> changePartnerEmail(s, r));
        s.on("POST", "sso/partner/info/unbind/partner", r -> unbind(st, r.user()));
        s.on("POST", "sso/partner/info/unbind/user", r -> unbind(st, r.partner()));
        // Clinic connection
        s.on("GET", "_clinic/invite", r -> clinicInvite(st, r));
        s.on("GET", "sso/clinic/bind/clinics", r -> Reply.ok(new ArrayList<>(clinics(r.user()).values())));
        s.on("GET", "sso/clinic/info", r -> Reply.ok(clinic(r.user(), r.need("clinicCode"))));
        s.on("POST", "sso/clinic/bind/v2", r -> bindClinic(r.user(), r.need("clinicCode"), false));
        s.on("POST", "sso/clinic/apply/patient", r -> bindClinic(r.user(), r.need("clinicCode"), true));
        s.on("POST", "sso/clinic/bind", r -> bindClinic(r.user(), pendingClinic(r.user()), false));
        s.on("POST", "sso/clinic/reject", r -> dropClinic(r.user(), r.need("clinicCode"), false));
        s.on("POST", "sso/clinic/unbind/v2", r -> dropClinic(r.user(), r.need("clinicCode"), true));
        s.on("POST", "sso/clinic/unbind", r -> dropClinic(r.user(), connectedClinic(r.user()), true));
        // Pregnancy mode
        s.on("POST", "app/v4/custom-log/pregnant/update", ProfileRoutes::logPregnancy);
        s.on("POST", "app/v4/info/change-mode/pregnant", r -> changeMode(r.user(), true));
        s.on("POST", "app/v4/info/change-mode/last-mode", r -> changeMode(r.user(), false));
        s.on("GET", "app/pregnant-mode/info", r -> Reply.ok(r.user().profile.getOrDefault(PREGNANCY, Map.of())));
        s.on("POST", "app/pregnant-mode/edit-info", ProfileRoutes::editPregnancy);
        s.on("POST", "app/pregnant-mode/remove-pregnanty", ProfileRoutes::removePregnancy);
        // Menopause stage report
        s.on("GET", "app/menopause/stage/info", r -> Reply.ok(menopauseStage(r.user())));
        s.on("GET", "app/menopause/client/testing-plan", r -> Reply.ok(menopauseStage(r.user())));
        s.on("GET", "app/menopause/client/data-range", r -> {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("dataRanges", r.user().profile.getOrDefault(HORMONE_RANGES, List.of()));
            m.put("onlyTestFsh", 0);
            return Reply.ok(m);
        });
        s.on("POST", "app/menopause/rate", r -> {
            Account a = r.user();
            menopauseStage(a).put("rateScore", number(r, "score", 1, 5));
            return Reply.ok();
        });
        s.on("GET", "_menopause/stage", r -> setMenopauseStage(st, r));
        s.on("POST", "app/menopause/stage/completed/remind", r -> save(r.user(), "menopauseCompletedRemind", number(r, "remind", 0, 1)));
    }

    // ---- profile and account -------------------------------------------------------------------

    private static Reply save(Account a, String key, Object value) {
        a.profile.put(key, value);
        return Reply.ok();
    }

    /**
     * A picture sent as the multipart part "file": kept in the store with its content type, and served at the address
     * answered (_files/NAME).
     */
    private static Reply upload(Store st, Req r) {
        Account a = r.account();
        Req.Part file = r.parts().get("file");
        if (file == null || file.filename() == null) return Reply.fail(Codes.BAD_REQUEST, "No file was sent.");
        Req.Part kind = r.parts().get("type");
        String type = kind != null && new String(kind.bytes(), java.nio.charset.StandardCharsets.UTF_8).equals("avatar") ? "avatar" : "file";
        String name = type + "-" + a.id + "-" + System.currentTimeMillis()
                + (file.filename().contains(".") ? file.filename().substring(file.filename().lastIndexOf('.')) : "");
        st.files.put(name, new Store.StoredFile(file.type() != null ? file.type() : "application/octet-stream", file.bytes()));
        return Reply.ok(r.header("Host") == null ? null : "http://" + r.header("Host") + "/_files/" + name);
    }

    /** EditNameBean; EditNameActivity lets 2 to 60 characters through, the server holds to the same. */
    private static Reply editName(Req r) {
        Account a = r.account();
        String first = r.need("firstName"), last = r.need("lastName");
        if (first.length() < 2 || first.length() > 60 || last.length() < 2 || last.length() > 60) {
            return Reply.fail(Codes.BAD_REQUEST, "First and last name need 2 to 60 characters.");
        }
        a.firstName = first;
        a.lastName = last;
        a.profile.put("nickname", first + " " + last);
        return Reply.ok();
    }

    /** EditBirthday: year, month (1-12), day, as GLoginInforBeen's birthYear, birthMonth, birthDay. */
    private static Reply editBirthday(Req r) {
        Account a = r.user();
        int year = number(r, "year", 1900, 2100), month = number(r, "month", 1, 12), day = number(r, "day", 1, 31);
        if (day > java.time.YearMonth.of(year, month).lengthOfMonth()) return Reply.fail(Codes.BAD_REQUEST, "This day does not exist.");
        a.profile.put("birthYear", year);
        a.profile.put("birthMonth", String.valueOf(month));
        a.profile.put("birthDay", String.valueOf(day));
        return Reply.ok();
    }

    /** RChangeEmail: a link is mailed to the new address; the email changes once it is followed. */
    private static Reply changeEmail(BackendServer s, Req r) {
        Store st = s.store();
        Account a = r.user();
        if (!a.email.equals(Store.normalize(r.need("oldEmail")))) {
            return Reply.fail(Codes.BAD_REQUEST, "The current email does not belong to this account.");
        }
        String email = newEmail(r);
        if (email.equals(a.email)) return Reply.fail(Codes.BAD_REQUEST, "The new email is the same as the current one.");
        if (st.find(Kind.USER, email) != null || st.find(Kind.PARTNER, email) != null) {
            return Reply.fail(Codes.EMAIL_IN_USE, "This email is already used by another account.");
        }
        Store.MailToken t = st.issue(a, CHANGE_EMAIL);
        NEW_EMAILS.put(t.token, email);
        s.mail(email, "Confirm your new email address",
                "Open this link to use " + email + " for your account:\n" + s.baseUrl() + "_mail/change-email?token=" + t.token
                        + "\n\nThe link is valid for 30 minutes.");
        return Reply.ok();
    }

    /**
     * Polled every 2 s by ChangeEmailActivity through launchRequestData, whose DataResultDispatch hands
     * only codes 5, 11 and 500 to the screen: 5 = changed, 11 = link expired, 425 = not opened yet.
     */
    private static Reply changeEmailStatus(Store st, Req r) {
        Account a = r.user();
        Store.MailToken t = st.latest(a, CHANGE_EMAIL);
        if (t == null) return Reply.fail(Codes.FAILED, "No email change was requested.");
        if (t.used) return Reply.of(EMAIL_CHANGED, "Your email address has been changed.", null);
        if (t.expired()) return Reply.fail(Codes.LINK_EXPIRED, "The link has expired. Please ask for a new one.");
        return Reply.fail(Codes.PENDING, "The link has not been opened yet.");
    }

    private static Reply followChangeEmail(Store st, Req r) {
        Store.MailToken t = st.token(r.param("token"), CHANGE_EMAIL);
        if (t == null || t.used) return Reply.page(404, "Link not valid", "<p>This link is not valid. Open the newest mail we sent you.</p>");
        if (t.expired()) return Reply.page(410, "Link expired", "<p>Ask the app to send a new link.</p>");
        String email = NEW_EMAILS.remove(t.token);
        if (st.find(Kind.USER, email) != null || st.find(Kind.PARTNER, email) != null) {
            return Reply.page(409, "Email in use", "<p>" + email + " is already used by another account.</p>");
        }
        st.changeEmail(t.account, email);
        t.used = true;
        return Reply.page(200, "Email changed", "<p>Your account now uses " + email + ".</p>");
    }

    private static String newEmail(Req r) {
        String email = Store.normalize(r.need("newEmail"));
        if (!email.matches("^\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*")) {
            throw new ApiError(Codes.BAD_REQUEST, "Please enter a valid email address.");
        }
        return email;
    }

    /** RChangePassWordBean; every session ends, the app signs in again. */
    private static Reply editPassword(Store st, Req r, Account a) {
        if (!a.checkPassword(r.param("oldPwd"))) return Reply.fail(Codes.WRONG_CREDENTIALS, "The current password is not correct.");
        String password = r.need("newPwd");
        String problem = AccountRoutes.passwordProblem(password);
        if (problem != null) return Reply.fail(Codes.BAD_REQUEST, problem);
        if (a.checkPassword(password)) return Reply.fail(Codes.BAD_REQUEST, "The new password is the same as the current one.");
        a.setPassword(password);
        st.signOutAll(a);
        return Reply.ok();
    }

    // ---- health profile ------------------------------------------------------------------------

    /** GoalMode codes: 0 cycle tracking, 1 avoiding pregnancy, 2 trying to conceive, 3 pregnancy tracking, 4 fertility status. */
    static final String PREGNANCY_TRACKING = "3";

    /**
     * GoalScheduleBean: the saved goal with its wand switches, and the goals to choose from, each with
     * its default switches (EditGoalActivity.setViewStatus: 0 = optional and off, 1 = on, 2 = always on,
     * null = not offered). Pregnancy tracking is offered only while pregnancy mode is on.
     */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> goalSchedule(Account a) {
        Object goal = a.profile.get("goalStatus");
        Map<String, Object> saved = (Map<String, Object>) a.profile.get("goalSchedule");
        Map<String, Object> m = new LinkedHashMap<>();
        if (goal != null) {
            m.putAll(saved != null && String.valueOf(saved.get("goalStatus")).equals(goal) ? saved : schedule(Integer.parseInt(goal.toString())));
        }
        List<Map<String, Object>> options = new ArrayList<>();
        for (int g = 0; g <= 4; g++) {
            if (g != 3 || PREGNANCY_TRACKING.equals(goal)) options.add(schedule(g));
        }
        m.put(EXCHANGE, a.profile.getOrDefault(EXCHANGE, false));
        m.put("options", options);
        return m;
    }

    private static Map<String, Object> schedule(int goal) {
        Integer[] wands = switch (goal) {
            case 1 -> new Integer[] {2, 0, 0, null};   // avoiding: the hormone wand always
            case 2 -> new Integer[] {1, 0, 0, 0};      // trying to conceive: every wand may be used
            case 3 -> new Integer[] {null, null, 1, null};
            case 4 -> new Integer[] {2, null, null, 1};
            default -> new Integer[] {1, 0, null, 0};
        };
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("goalStatus", goal);
        m.put("max", wands[0]);
        m.put("plus", wands[1]);
        m.put("confirm", wands[2]);
        m.put("ovum", wands[3]);
        return m;
    }

    /** GoalScheduleBean.Schedule; removePregnantInfo 1 also ends pregnancy mode. */
    private static Reply editGoal(Req r) {
        Account a = r.user();
        JsonObject body = r.json();
        Map<String, Object> saved = new LinkedHashMap<>();
        for (String key : new String[] {"goalStatus", "max", "plus", "confirm", "ovum"}) {
            JsonElement e = body.get(key);
            if (e != null && !e.isJsonNull()) saved.put(key, e.getAsInt());
        }
        if (!saved.containsKey("goalStatus")) return Reply.fail(Codes.BAD_REQUEST, "Please choose a goal.");
        a.profile.put("goalSchedule", saved);
        a.profile.put("goalStatus", String.valueOf(saved.get("goalStatus")));
        if (Integer.valueOf(1).equals(r.integer("removePregnantInfo"))) a.profile.remove(PREGNANCY);
        return Reply.ok();
    }

    /**
     * The operator side (curl, like _clinic/invite): on=1 has the goal schedule answer that the account is in its wands'
     * exchange (EditGoalActivity then shows one Plus and Confirm switch, and Max or it), on=0 not.
     */
    private static Reply goalExchange(Store st, Req r) {
        Account a = st.find(Kind.USER, r.need("email"));
        if (a == null) return Reply.page(404, "No such account", "<p>No account uses this email.</p>");
        boolean on = Integer.valueOf(1).equals(r.integer("on"));
        a.profile.put(EXCHANGE, on);
        return Reply.page(200, on ? "Exchange on" : "Exchange off", "<p>The goal schedule of " + a.email + " shows it.</p>");
    }

    // ---- reminders -----------------------------------------------------------------------------

    /** ReminderBean, kept per account; flags start off (0). */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> reminders(Account a) {
        return (Map<String, Object>) a.profile.computeIfAbsent(REMINDERS, k -> {
            Map<String, Object> m = new LinkedHashMap<>();
            for (String flag : new String[] {"hideBbtFlag", "hideContentFlag", "hidePurchaseFlag", "purchaseFlag", "remindFlag",
                    "bbtTestingFlag", "cyclePhaseFlag", "testingScheduleFlag"}) {
                m.put(flag, 0);
            }
            return m;
        });
    }

    private static Reply editReminders(Req r) {
        Account a = r.user();
        Map<String, Object> m = reminders(a);
        for (Map.Entry<String, JsonElement> e : r.json().entrySet()) {
            if (!m.containsKey(e.getKey()) && !e.getKey().endsWith("RemindTime")) continue;
            m.put(e.getKey(), e.getValue().isJsonNull() ? null : e.getValue().getAsLong());
        }
        if (m.get("remindFlag") != null) a.profile.put("remindFlag", ((Number) m.get("remindFlag")).intValue());
        return Reply.ok();
    }

    // ---- partner -------------------------------------------------------------------------------

    /** The main user tells an email that is taken (a main account, another's partner) that they'd like to share. */
    private static Reply inform(BackendServer s, Req r) {
        Account u = r.user();
        String email = AccountRoutes.email(r);
        String name = u.firstName == null ? u.email : u.firstName;
        s.mail(email, name + " would like to share with you",
                name + " tried to add you as partner. This email is already in use, so ask " + name + " which email to invite.");
        return Reply.ok();
    }

    private static Reply resendInvite(BackendServer s, Req r) {
        Account u = r.user();
        Store.Invitation inv = s.store().invitations.get(Store.normalize(r.need("email")));
        if (inv == null || inv.userId() != u.id) return Reply.fail(Codes.NO_ACCOUNT, "There is no pending invitation for this email.");
        String name = u.firstName == null ? u.email : u.firstName;
        s.mail(inv.email(), name + " invited you", name + " invited you as partner. Install the app and sign up as a partner with "
                + inv.email() + ".");
        return Reply.ok();
    }

    /** The main user sends the pending invitation to another address. */
    private static Reply changePartnerEmail(BackendServer s, Req r) {
        Store st = s.store();
        Account u = r.user();
        Store.Invitation inv = st.invitations.get(Store.normalize(r.need("oldEmail")));
        if (inv == null || inv.userId() != u.id) return Reply.fail(Codes.NO_ACCOUNT, "There is no pending invitation for this email.");
        String email = newEmail(r);
        if (st.find(Kind.USER, email) != null) return Reply.fail(Codes.EMAIL_IS_MAIN_ACCOUNT, "This email is used by a main account.");
        if (st.find(Kind.PARTNER, email) != null) return Reply.fail(Codes.EMAIL_IS_OTHERS_PARTNER, "This email is already another user's partner.");
        st.invitations.remove(inv.email());
        st.invitations.put(email, new Store.Invitation(u.id, email, inv.firstName(), inv.lastName()));
        String name = u.firstName == null ? u.email : u.firstName;
        s.mail(email, name + " invited you", name + " invited you as partner. Install the app and sign up as a partner with " + email + ".");
        return Reply.ok();
    }

    /** Either side ends the link; a main user also withdraws a pending invitation. */
    private static Reply unbind(Store st, Account a) {
        Account other = st.byId(a.linkedId);
        if (other != null) other.linkedId = null;
        a.linkedId = null;
        if (a.kind == Kind.USER) st.invitations.values().removeIf(i -> i.userId() == a.id);
        return Reply.ok();
    }

    // ---- clinics -------------------------------------------------------------------------------

    /** The clinic portal's side: a clinic (code, name) invites the patient with this email. */
    private static Reply clinicInvite(Store st, Req r) {
        Account a = st.find(Kind.USER, r.need("email"));
        if (a == null) return Reply.page(404, "No such patient", "<p>No account uses this email.</p>");
        String code = r.need("clinicCode");
        Map<String, Object> c = CLINIC_DIRECTORY.computeIfAbsent(code, k -> {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("code", k);
            m.put("name", r.need("name"));
            m.put("icon", null);
            return m;
        });
        Map<String, Object> mine = new LinkedHashMap<>(c);
        mine.put("status", 1);
        mine.put("actionStatus", 0);
        mine.put("inviteTimeStr", day(System.currentTimeMillis()));
        clinics(a).put(code, mine);
        return Reply.page(200, "Invitation sent", "<p>" + c.get("name") + " invited " + a.email + ".</p>");
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Map<String, Object>> clinics(Account a) {
        return (Map<String, Map<String, Object>>) a.profile.computeIfAbsent(CLINICS, k -> new LinkedHashMap<>());
    }

    private static Map<String, Object> clinic(Account a, String code) {
        Map<String, Object> c = clinics(a).get(code);
        if (c != null) return c;
        Map<String, Object> known = CLINIC_DIRECTORY.get(code);
        if (known == null) throw new ApiError(Codes.NO_ACCOUNT, "No clinic has this code.");
        Map<String, Object> m = new LinkedHashMap<>(known);
        m.put("status", 0);
        return m;
    }

    private static Reply bindClinic(Account a, String code, boolean byQr) {
        Map<String, Object> c = clinics(a).get(code);
        if (c == null && byQr) {
            c = new LinkedHashMap<>(clinic(a, code));
            clinics(a).put(code, c);
        }
        if (c == null) return Reply.fail(Codes.NO_ACCOUNT, "This clinic has not invited you.");
        c.put("status", 2);
        c.put("bindTimeStr", day(System.currentTimeMillis()));
        a.profile.put("clinic", c);
        return Reply.ok();
    }

    private static Reply dropClinic(Account a, String code, boolean connected) {
        Map<String, Object> c = clinics(a).get(code);
        if (c == null || (Integer.valueOf(2).equals(c.get("status")) != connected)) {
            return Reply.fail(Codes.NO_ACCOUNT, connected ? "You are not connected to this clinic." : "This clinic has not invited you.");
        }
        clinics(a).remove(code);
        if (a.profile.get("clinic") == c) a.profile.remove("clinic");
        return Reply.ok();
    }

    private static String pendingClinic(Account a) {
        return clinics(a).values().stream().filter(c -> !Integer.valueOf(2).equals(c.get("status")))
                .map(c -> (String) c.get("code")).findFirst().orElse("");
    }

    private static String connectedClinic(Account a) {
        return clinics(a).values().stream().filter(c -> Integer.valueOf(2).equals(c.get("status")))
                .map(c -> (String) c.get("code")).findFirst().orElse("");
    }

    // ---- pregnancy -----------------------------------------------------------------------------

    /**
     * A logged pregnancy test (PregnancyModeDialogActivity): positive while not in pregnancy mode = 2
     * (congratulations, offer the mode); negative in pregnancy mode = 1 (offer the previous mode), else 3.
     */
    private static Reply logPregnancy(Req r) {
        Account a = r.user();
        int pregnant = number(r, "pregnant", 0, 1);
        boolean inMode = a.profile.containsKey(PREGNANCY);
        a.profile.put("pregnantLogged", pregnant);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("pregnantCode", pregnant == 1 ? (inMode ? 0 : 2) : (inMode ? 1 : 3));
        return Reply.ok(m);
    }

    private static Reply changeMode(Account a, boolean pregnant) {
        if (pregnant) {
            if (!PREGNANCY_TRACKING.equals(a.profile.get("goalStatus"))) {
                a.profile.put("lastGoalStatus", a.profile.getOrDefault("goalStatus", "0"));
            }
            a.profile.put("goalStatus", PREGNANCY_TRACKING);
            pregnancy(a);
        } else {
            a.profile.put("goalStatus", a.profile.getOrDefault("lastGoalStatus", "0"));
            a.profile.remove(PREGNANCY);
        }
        return Reply.ok();
    }

    /** PregnancySettingsBean, kept per account while pregnancy mode is on. */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> pregnancy(Account a) {
        return (Map<String, Object>) a.profile.computeIfAbsent(PREGNANCY, k -> {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("numberOfChildren", 0);
            return m;
        });
    }

    private static Reply editPregnancy(Req r) {
        Account a = r.user();
        Map<String, Object> m = pregnancy(a);
        for (Map.Entry<String, JsonElement> e : r.json().entrySet()) {
            JsonElement v = e.getValue();
            m.put(e.getKey(), v.isJsonNull() ? null : v.getAsJsonPrimitive().isNumber() ? (Object) v.getAsLong() : v.getAsString());
        }
        return Reply.ok();
    }

    /** PregnancyRemoveBean: the pregnancy ended (endReason), the goal schedule given is taken up again. */
    private static Reply removePregnancy(Req r) {
        Account a = r.user();
        if (!a.profile.containsKey(PREGNANCY)) return Reply.fail(Codes.BAD_REQUEST, "Pregnancy mode is not on.");
        a.profile.remove(PREGNANCY);
        Map<String, Object> ended = new LinkedHashMap<>();
        ended.put("endReason", r.integer("endReason"));
        ended.put("deliveryDate", r.param("deliveryDate"));
        a.profile.put("pregnancyEnded", ended);
        JsonElement s = r.json().get("goalTestingScheduleDTO");
        Object goal = s != null && s.isJsonObject() && s.getAsJsonObject().has("goalStatus")
                ? String.valueOf(s.getAsJsonObject().get("goalStatus").getAsInt()) : a.profile.getOrDefault("lastGoalStatus", "0");
        a.profile.put("goalStatus", goal);
        return Reply.ok();
    }

    // ---- menopause -----------------------------------------------------------------------------

    @SuppressWarnings("unchecked")
    private static Map<String, Object> menopauseStage(Account a) {
        return (Map<String, Object>) a.profile.computeIfAbsent(MENOPAUSE_STAGE, k -> new LinkedHashMap<>());
    }

    /** The HormonesDataRange fields _menopause/stage takes. */
    private static final String[] RANGE_KEYS = {"fshDatas", "fshLimit", "e3gDatas", "e3gLimit", "lhDatas", "lhLimit", "lhPeak",
        "pdgDatas", "pdgLimit", "pdgRise"};

    /**
     * The operator side (curl, like _clinic/invite), standing in for the server's own stage calculation: sets the
     * account's stage record (MenopauseStageInfoBean fields; lists comma-separated; testingWands as
     * DATE:CODE/CODE,...) and its hormone ranges (HormonesDataRange fields), which the report and the data-range
     * call then answer. A range field takes one cycle, or several separated by ';', oldest first
     * (fshDatas=12,16;18.5,32): the hormone analysis shows one cycle a tab, the report's card the last; a field given
     * once holds for each cycle.
     */
    private static Reply setMenopauseStage(Store st, Req r) {
        Account a = st.find(Kind.USER, r.need("email"));
        if (a == null) return Reply.page(404, "No such account", "<p>No account uses this email.</p>");
        Map<String, Object> stage = new LinkedHashMap<>();
        for (String key : new String[] {"backendStatus", "defineStage", "statusRollBack", "rateScore"}) {
            if (r.param(key) != null) stage.put(key, r.integer(key));
        }
        if (r.param("progressStatus") != null) stage.put("progressStatus", Float.parseFloat(r.need("progressStatus")));
        for (String key : new String[] {"defineStageDate", "fshTestDay"}) stage.put(key, r.param(key));
        if (r.param("todayCompleted") != null) stage.put("todayCompleted", List.of(r.param("todayCompleted").split(",")));
        if (r.param("testingWands") != null) {
            List<Map<String, Object>> plan = new ArrayList<>();
            for (String day : r.param("testingWands").split(",")) {
                String[] dateAndCodes = day.split(":", 2);
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("date", dateAndCodes[0].trim());
                m.put("productCodes", dateAndCodes.length > 1 ? List.of(dateAndCodes[1].split("/")) : List.of());
                plan.add(m);
            }
            stage.put("testingWands", plan);
        }
        int cycles = 1;
        for (String key : RANGE_KEYS) {
            if (r.param(key) != null) cycles = Math.max(cycles, r.param(key).split(";", -1).length);
        }
        List<Map<String, Object>> ranges = new ArrayList<>();
        for (int c = 0; c < cycles; c++) {
            Map<String, Object> range = new LinkedHashMap<>();
            for (String key : RANGE_KEYS) {
                String v = cycle(r.param(key), c);
                if (v != null) range.put(key, key.endsWith("Datas") || key.endsWith("Limit") ? List.of(v.split(",")) : v);
            }
            ranges.add(range);
        }
        stage.put("dataRange", ranges.get(cycles - 1));
        a.profile.put(MENOPAUSE_STAGE, stage);
        a.profile.put(HORMONE_RANGES, ranges);
        return Reply.page(200, "Stage set", "<p>The menopause report of " + a.email + " shows it.</p>");
    }

    /** Cycle c's part of a ';'-separated range field; the only part when one is given; null when blank or absent. */
    private static String cycle(String value, int c) {
        if (value == null) return null;
        String[] parts = value.split(";", -1);
        String v = parts.length == 1 ? parts[0] : c < parts.length ? parts[c] : "";
        return v.isBlank() ? null : v.trim();
    }

    // ---- helpers -------------------------------------------------------------------------------

    private static int number(Req r, String name, int min, int max) {
        Integer v = r.integer(name);
        if (v == null) throw new ApiError(Codes.BAD_REQUEST, "Missing parameter: " + name);
        if (v < min || v > max) throw new ApiError(Codes.BAD_REQUEST, name + " must be between " + min + " and " + max + ".");
        return v;
    }

    private static List<Integer> intList(JsonObject body, String name) {
        List<Integer> out = new ArrayList<>();
        JsonElement e = body.get(name);
        if (e != null && e.isJsonArray()) e.getAsJsonArray().forEach(x -> out.add(x.getAsInt()));
        return out;
    }

    private static String day(long millis) {
        return new SimpleDateFormat("MMM d, yyyy", java.util.Locale.US).format(new Date(millis));
    }
}
