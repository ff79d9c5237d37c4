/*
 * Stands in for the app's backend (its maker's HTTP API), for the tests and the start only:
 * the account endpoints (sign-up with email verification, sign-in with the emailed code, partner
 * accounts, forgotten password, sign-out, chat token) and the start-path calls.
 */
package standin.backend;

import com.google.gson.Gson;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Pattern;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import standin.backend.Store.Account;
import standin.backend.Store.Kind;

final class AccountRoutes {
    private AccountRoutes() {
    }

    private static final String VERIFY = "verify";
    private static final String RESET = "reset";
    /** Profile keys the start path reads; the survey and onboarding endpoints write them. */
    static final String MENOPAUSE_PAGE_CODE = "menopausePageCode";
    static final String ONBOARDING_PAGE = "onboardingPageView";
    private static final Pattern EMAIL = Pattern.compile("^\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*");
    private static final String WRONG_CREDENTIALS = "Incorrect email or password.";
    private static final String NO_ACCOUNT = "No account is registered with this email.";
    private static final byte[] CHAT_SECRET = Store.randomHex(32).getBytes(StandardCharsets.UTF_8);

    static void install(BackendServer s) {
        Store st = s.store();
        // Sign-up and email verification
        s.on("POST", "sso/user/mail/register", r -> register(s, r));
        s.on("POST", "sso/user/mail/register/resend", r -> resendVerification(s, r));
        s.on("POST", "sso/user/mail/enable-status", r -> enableStatus(st, r));
        s.on("GET", "_mail/verify", r -> followVerification(st, r));
        // Sign-in and sign-out
        s.on("POST", "sso/user/sign/login", r -> login(s, r, Kind.USER));
        s.on("POST", "sso/user/sign/verify-login", r -> verifyLogin(st, r));
        s.on("GET", "sso/user/sign/info", r -> Reply.ok(userInfo(st, r.user())));
        s.on("POST", "sso/user/sign/reset/init-pw", r -> resetInitialPassword(st, r));
        s.on("POST", "sso/user/sign/logout", r -> {
            r.account();
            st.signOut(r.token());
            return Reply.ok();
        });
        s.on("GET", "app/dranebex/customer/token", r -> chatToken(r));
        // Partner accounts
        s.on("POST", "sso/partner/sign/login", r -> login(s, r, Kind.PARTNER));
        s.on("POST", "sso/partner/sign/register", r -> registerPartner(st, r));
        s.on("GET", "sso/partner/sign/info", r -> Reply.ok(partnerInfo(st, r.partner())));
        s.on("POST", "sso/partner/mail/invite", r -> invitePartner(s, r));
        // Forgotten password, for main users and partners
        for (Kind kind : Kind.values()) {
            String prefix = kind == Kind.USER ? "sso/user/mail/" : "sso/partner/mail/";
            s.on("POST", prefix + "reset-pw", r -> mailResetLink(s, r, kind));
            s.on("POST", prefix + "reset-pw/resend", r -> mailResetLink(s, r, kind));
            s.on("POST", prefix + "reset-pw-status", r -> resetStatus(st, r, kind));
        }
        s.on("GET", "_mail/reset-pw", r -> resetForm(st, r));
        s.on("POST", "_mail/reset-pw", r -> resetSubmit(st, r));
        // The operator side (curl, like _clinic/invite): the server gives an account an initial password, which
        // sign-in then asks to replace (code 16).
        s.on("GET", "_account/initial-password", r -> initialPassword(st, r));
        // Start path
        s.on("GET", "app/v5/info/menopause/page-code", r -> Reply.ok(r.user().profile.getOrDefault(MENOPAUSE_PAGE_CODE, 0)));
        // MainActivity reads and saves the page for partners too (their own record).
        s.on("GET", "app/v4/info/onboarding-page-view", r -> Reply.ok(r.account().profile.getOrDefault(ONBOARDING_PAGE, "")));
        s.on("POST", "app/v4/info/onboarding-page-view", r -> {
            Account a = r.account();
            String page = r.need("pageView");
            a.profile.put(ONBOARDING_PAGE, page);
            return Reply.ok(page);
        });
    }

    // ---- sign-up -------------------------------------------------------------------------------

    private static Reply register(BackendServer s, Req r) {
        Store st = s.store();
        String email = email(r);
        String password = password(r, "password");
        if (st.find(Kind.PARTNER, email) != null) {
            return Reply.fail(Codes.EMAIL_IN_USE, "This email is used by a partner account.");
        }
        Account a = st.find(Kind.USER, email);
        if (a != null && a.verified) {
            return Reply.fail(Codes.ALREADY_REGISTERED, "An account with this email already exists. Please sign in.");
        }
        // Signing up again before verifying starts over with the new password and names.
        if (a == null) a = st.create(Kind.USER, email, password);
        else a.setPassword(password);
        a.firstName = trimmed(r.param("firstName"));
        a.lastName = trimmed(r.param("lastName"));
        // RegisterPresenterImpl.register goes on to the verification screen only for code 0.
        return Reply.of(Codes.DONE, "success", mailVerification(s, a));
    }

    private static Reply resendVerification(BackendServer s, Req r) {
        Account a = s.store().find(Kind.USER, r.need("email"));
        if (a == null) return Reply.fail(Codes.NO_ACCOUNT, NO_ACCOUNT);
        if (a.verified) return Reply.fail(Codes.ALREADY_REGISTERED, "This email is already verified. Please sign in.");
        if (!a.checkPassword(r.param("password"))) return Reply.fail(Codes.WRONG_CREDENTIALS, WRONG_CREDENTIALS);
        return Reply.ok(mailVerification(s, a));
    }

    private static Map<String, Object> mailVerification(BackendServer s, Account a) {
        Store.MailToken t = s.store().issue(a, VERIFY);
        s.mail(a.email, "Verify your email address",
                "Hello " + (a.firstName == null ? "" : a.firstName) + ",\n\n"
                        + "please confirm your email address by opening this link:\n"
                        + s.baseUrl() + "_mail/verify?token=" + t.token + "\n\n"
                        + "The link is valid for 30 minutes.");
        return sent(t);
    }

    /** GEmailVerificationBean: emailFlag true = the mail went out; hash names it without giving the link away. */
    private static Map<String, Object> sent(Store.MailToken t) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("emailFlag", true);
        m.put("hash", Store.sha256Hex(t.token).substring(0, 16));
        return m;
    }

    /** Polled every 2 s by AuthenticationPassWordActivity; 0 = verified, 11 = link expired. */
    private static Reply enableStatus(Store st, Req r) {
        Account a = st.find(Kind.USER, r.need("email"));
        if (a == null) return Reply.fail(Codes.FAILED, NO_ACCOUNT);
        if (a.verified) return Reply.of(Codes.DONE, "Your email address is verified.", null);
        Store.MailToken t = st.latest(a, VERIFY);
        if (t == null || t.expired()) {
            return Reply.fail(Codes.LINK_EXPIRED, "The verification link has expired. Please ask for a new one.");
        }
        return Reply.fail(Codes.NOT_VERIFIED, "Your email address is not verified yet.");
    }

    private static Reply followVerification(Store st, Req r) {
        Store.MailToken t = st.token(r.param("token"), VERIFY);
        if (t == null) return Reply.page(404, "Link not valid", "<p>This link is not valid. Open the newest mail we sent you.</p>");
        if (t.account.verified) return Reply.page(200, "Email already verified", "<p>You can sign in in the app.</p>");
        if (t.expired()) return Reply.page(410, "Link expired", "<p>Ask the app to send a new link.</p>");
        t.used = true;
        t.account.verified = true;
        return Reply.page(200, "Email verified", "<p>" + t.account.email + " is verified. You can now sign in in the app.</p>");
    }

    // ---- sign-in -------------------------------------------------------------------------------

    private static Reply login(BackendServer s, Req r, Kind kind) {
        Store st = s.store();
        Account a = st.find(kind, r.need("email"));
        if (a == null && kind == Kind.PARTNER) {
            // LoginPresenterImpl.loginPartner offers the partner sign-up with this message.
            return Reply.fail(Codes.NO_PARTNER_ACCOUNT, "There is no partner account for this email yet. Create one to sign in.");
        }
        if (a == null || !a.checkPassword(r.param("password"))) return Reply.fail(Codes.WRONG_CREDENTIALS, WRONG_CREDENTIALS);
        if (!a.verified) {
            return Reply.fail(Codes.NOT_VERIFIED, "Please verify your email address first: open the link we sent to " + a.email + ".");
        }
        if (a.initialPassword) {
            return Reply.fail(Codes.RESET_INITIAL_PASSWORD, "Your account still has its initial password. Please choose a new one.");
        }
        if (kind == Kind.USER) {
            // A device the account has not signed in from needs the mailed code (verify-login);
            // the first device is trusted.
            String device = device(r);
            if (!a.devices.isEmpty() && !a.devices.contains(device)) {
                a.loginCode = Store.randomDigits(6);
                a.loginCodeExpires = System.currentTimeMillis() + Store.CODE_TTL;
                s.mail(a.email, "Your sign-in code",
                        "Someone is signing in to your account on a new device.\n\nYour code: " + a.loginCode
                                + "\n\nIt is valid for 10 minutes.");
                return Reply.fail(Codes.VERIFY_CODE_SENT, "We sent a verification code to " + a.email + ".");
            }
            a.devices.add(device);
        }
        return Reply.ok(st.signIn(a));
    }

    private static Reply verifyLogin(Store st, Req r) {
        Account a = st.find(Kind.USER, r.need("email"));
        if (a == null || !a.checkPassword(r.param("password"))) return Reply.fail(Codes.WRONG_CREDENTIALS, WRONG_CREDENTIALS);
        String code = r.need("verifyCode");
        if (a.loginCode == null || System.currentTimeMillis() > a.loginCodeExpires || !a.loginCode.equals(code)) {
            return Reply.fail(Codes.BAD_REQUEST, "The verification code is wrong or has expired.");
        }
        a.loginCode = null;
        a.devices.add(device(r));
        return Reply.ok(st.signIn(a));
    }

    private static String device(Req r) {
        String d = r.param("deviceId");
        return d == null ? "" : d;
    }

    /** A new main-user account with this email, or the existing one, gets the password as its initial one. */
    private static Reply initialPassword(Store st, Req r) {
        String email = Store.normalize(r.need("email"));
        if (!EMAIL.matcher(email).matches()) return Reply.page(400, "Not an email", "<p>Please give a valid email address.</p>");
        String password = r.need("password");
        String problem = passwordProblem(password);
        if (problem != null) return Reply.page(400, "Password not accepted", "<p>" + problem + "</p>");
        Account a = st.find(Kind.USER, email);
        if (a == null) a = st.create(Kind.USER, email, password);
        a.setPassword(password);
        a.verified = true;
        a.initialPassword = true;
        st.signOutAll(a);
        return Reply.page(200, "Initial password set", "<p>" + email + " signs in with it once, then chooses a new one.</p>");
    }

    /** Only for an account the server gave an initial password; the app sends email and the new pwd. */
    private static Reply resetInitialPassword(Store st, Req r) {
        String email = r.need("email");
        Account a = st.find(Kind.USER, email);
        if (a == null || !a.initialPassword) a = st.find(Kind.PARTNER, email);
        if (a == null || !a.initialPassword) {
            return Reply.fail(Codes.BAD_REQUEST, "This account has no initial password to replace.");
        }
        String password = password(r, "pwd");
        if (a.checkPassword(password)) return Reply.fail(Codes.BAD_REQUEST, "Please choose a password other than the initial one.");
        a.setPassword(password);
        a.initialPassword = false;
        a.verified = true;
        st.signOutAll(a);
        return Reply.ok();
    }

    /** GLoginInforBeen of a main user: the account's fields, then its profile map. */
    static Map<String, Object> userInfo(Store st, Account a) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("userId", a.id);
        m.put("realUserId", a.id);
        m.put("realUserIdForLogEvent", String.valueOf(a.id));
        m.put("email", a.email);
        m.put("firstName", a.firstName);
        m.put("lastName", a.lastName);
        m.put("registerTime", time(a.registeredAt));
        m.put("fresh", 0);
        m.putAll(a.profile);
        Account partner = st.byId(a.linkedId);
        Store.Invitation invited = st.invitations.values().stream().filter(i -> i.userId() == a.id).findFirst().orElse(null);
        if (partner != null || invited != null) {
            // InvitePartnerSettingActivity: status "0" = invited, not signed up yet.
            Map<String, Object> p = new LinkedHashMap<>();
            p.put("partnerEmail", partner != null ? partner.email : invited.email());
            p.put("partnerStatus", partner != null ? "1" : "0");
            m.put("partner", p);
        }
        return m;
    }

    /** A JSON Web Token (HS256) naming the signed-in customer, for the chat SDK's logIn. */
    private static Reply chatToken(Req r) throws Exception {
        Account a = r.account();
        if (!a.email.equals(Store.normalize(r.need("email")))) {
            return Reply.fail(Codes.BAD_REQUEST, "The email does not belong to the signed-in account.");
        }
        long now = System.currentTimeMillis() / 1000;
        Map<String, Object> claims = new LinkedHashMap<>();
        claims.put("sub", String.valueOf(a.id));
        claims.put("email", a.email);
        claims.put("iat", now);
        claims.put("exp", now + 3600);
        Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding();
        String unsigned = b64.encodeToString("{\"alg\":\"HS256\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8)) + "."
                + b64.encodeToString(new Gson().toJson(claims).getBytes(StandardCharsets.UTF_8));
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(CHAT_SECRET, "HmacSHA256"));
        return Reply.ok(unsigned + "." + b64.encodeToString(mac.doFinal(unsigned.getBytes(StandardCharsets.UTF_8))));
    }

    // ---- partners ------------------------------------------------------------------------------

    /** A partner signs up with the email a main user invited; the two accounts are then linked. */
    private static Reply registerPartner(Store st, Req r) {
        String email = email(r);
        String password = password(r, "password");
        if (st.find(Kind.USER, email) != null) {
            return Reply.fail(Codes.EMAIL_IN_USE, "This email is used by a main account. Please sign in as a main user.");
        }
        if (st.find(Kind.PARTNER, email) != null) {
            return Reply.fail(Codes.EMAIL_IN_USE, "A partner account with this email already exists. Please sign in.");
        }
        Store.Invitation inv = st.invitations.get(email);
        Account user = inv == null ? null : st.byId(inv.userId());
        if (user == null) {
            return Reply.fail(Codes.NO_ACCOUNT, "No one has invited this email as a partner yet. Ask your partner to invite you in the app.");
        }
        Account p = st.create(Kind.PARTNER, email, password);
        p.verified = true; // the invitation was mailed to this address
        p.firstName = r.param("firstName") != null ? trimmed(r.param("firstName")) : inv.firstName();
        p.lastName = r.param("lastName") != null ? trimmed(r.param("lastName")) : inv.lastName();
        p.linkedId = user.id;
        user.linkedId = p.id;
        st.invitations.remove(email);
        return Reply.ok(st.signIn(p));
    }

    /** A main user invites a partner by email (PartnerBean: email, firstName, lastName). */
    private static Reply invitePartner(BackendServer s, Req r) {
        Store st = s.store();
        Account u = r.user();
        String email = email(r);
        if (st.find(Kind.USER, email) != null) return Reply.fail(Codes.EMAIL_IS_MAIN_ACCOUNT, "This email is used by a main account.");
        Account p = st.find(Kind.PARTNER, email);
        if (p != null && p.linkedId != null && p.linkedId != u.id) {
            return Reply.fail(Codes.EMAIL_IS_OTHERS_PARTNER, "This email is already another user's partner.");
        }
        if (u.linkedId != null) return Reply.fail(Codes.EMAIL_IN_USE, "You already have a partner. Remove them first.");
        st.invitations.values().removeIf(i -> i.userId() == u.id);
        String name = u.firstName == null ? u.email : u.firstName;
        if (p != null) {
            p.linkedId = u.id;
            u.linkedId = p.id;
            s.mail(email, name + " added you as partner", name + " added you as partner. Sign in to the app as a partner to follow along.");
        } else {
            st.invitations.put(email, new Store.Invitation(u.id, email, trimmed(r.param("firstName")), trimmed(r.param("lastName"))));
            s.mail(email, name + " invited you", name + " invited you as partner. Install the app and sign up as a partner with "
                    + email + ".");
        }
        return Reply.ok();
    }

    /** GLoginInforBeen of a partner: partnerId must be above 0 (SplashActivity), plus the main user's name. */
    static Map<String, Object> partnerInfo(Store st, Account p) {
        Map<String, Object> m = new LinkedHashMap<>();
        Account user = st.byId(p.linkedId);
        m.put("partnerId", p.id);
        m.put("realUserIdForLogEvent", String.valueOf(p.id));
        m.put("email", p.email);
        m.put("firstName", p.firstName);
        m.put("lastName", p.lastName);
        m.put("registerTime", time(p.registeredAt));
        m.put("accountType", 1);
        if (user != null) {
            m.put("userId", user.id);
            m.put("userFirstName", user.firstName);
            m.put("userLastName", user.lastName);
        }
        m.putAll(p.profile);
        return m;
    }

    // ---- forgotten password --------------------------------------------------------------------

    private static Reply mailResetLink(BackendServer s, Req r, Kind kind) {
        Account a = s.store().find(kind, r.need("email"));
        if (a == null) return Reply.fail(Codes.NO_ACCOUNT, NO_ACCOUNT);
        Store.MailToken t = s.store().issue(a, RESET);
        s.mail(a.email, "Reset your password",
                "Open this link to choose a new password:\n" + s.baseUrl() + "_mail/reset-pw?token=" + t.token
                        + "\n\nThe link is valid for 30 minutes. If you did not ask for it, ignore this mail.");
        return Reply.ok(sent(t));
    }

    /** Polled every 2 s by ForgetPassWordActivity; 0 = new password set, 11 = link expired. */
    private static Reply resetStatus(Store st, Req r, Kind kind) {
        Account a = st.find(kind, r.need("email"));
        if (a == null) return Reply.fail(Codes.FAILED, NO_ACCOUNT);
        Store.MailToken t = st.latest(a, RESET);
        if (t == null) return Reply.fail(Codes.FAILED, "No password reset was requested for this email.");
        if (t.used) return Reply.of(Codes.DONE, "Your password has been changed.", null);
        if (t.expired()) return Reply.fail(Codes.LINK_EXPIRED, "The reset link has expired. Please ask for a new one.");
        return Reply.fail(Codes.PENDING, "The reset link has not been used yet.");
    }

    private static Reply resetForm(Store st, Req r) {
        Store.MailToken t = st.token(r.param("token"), RESET);
        Reply bad = badResetLink(t);
        if (bad != null) return bad;
        return Reply.page(200, "Choose a new password",
                "<form method=\"post\" action=\"/_mail/reset-pw\"><input type=\"hidden\" name=\"token\" value=\"" + t.token + "\">"
                        + "<input type=\"password\" name=\"password\" placeholder=\"New password\">"
                        + "<button type=\"submit\">Save</button></form>");
    }

    private static Reply resetSubmit(Store st, Req r) {
        Store.MailToken t = st.token(r.param("token"), RESET);
        Reply bad = badResetLink(t);
        if (bad != null) return bad;
        String password = r.param("password");
        String problem = passwordProblem(password);
        if (problem != null) return Reply.page(400, "Password not accepted", "<p>" + problem + "</p>");
        Account a = t.account;
        a.setPassword(password);
        a.initialPassword = false;
        a.verified = true; // the link reached this address
        t.used = true;
        st.signOutAll(a);
        return Reply.page(200, "Password changed", "<p>You can now sign in in the app with your new password.</p>");
    }

    private static Reply badResetLink(Store.MailToken t) {
        if (t == null) return Reply.page(404, "Link not valid", "<p>This link is not valid. Open the newest mail we sent you.</p>");
        if (t.used) return Reply.page(410, "Link already used", "<p>Ask the app for a new link to change the password again.</p>");
        if (t.expired()) return Reply.page(410, "Link expired", "<p>Ask the app to send a new link.</p>");
        return null;
    }

    // ---- helpers -------------------------------------------------------------------------------

    static String email(Req r) {
        String email = Store.normalize(r.need("email"));
        if (!EMAIL.matcher(email).matches()) throw new ApiError(Codes.BAD_REQUEST, "Please enter a valid email address.");
        return email;
    }

    /** The rule the app's password field applies (Utils.isPassword1): 8 to 30 characters, a letter and a digit. */
    private static String password(Req r, String name) {
        String password = r.need(name);
        String problem = passwordProblem(password);
        if (problem != null) throw new ApiError(Codes.BAD_REQUEST, problem);
        return password;
    }

    static String passwordProblem(String password) {
        if (password == null || password.length() < 8 || password.length() > 30
                || !password.matches("(?s).*[a-zA-Z].*") || !password.matches("(?s).*\\d.*")) {
            return "The password needs 8 to 30 characters with at least one letter and one digit.";
        }
        return null;
    }

    private static String trimmed(String s) {
        return s == null || s.isBlank() ? null : s.trim();
    }

    private static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }
}
