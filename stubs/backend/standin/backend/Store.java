/*
 * Stands in for the app's backend (its maker's HTTP API), for the tests and the start only:
 * the in-memory store (accounts, sessions, mailed links and codes, partner invitations, uploaded files).
 */
package standin.backend;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public final class Store {
    public enum Kind { USER, PARTNER }

    static final long SESSION_TTL = 30L * 24 * 3600 * 1000;
    static final long LINK_TTL = 30L * 60 * 1000;
    static final long CODE_TTL = 10L * 60 * 1000;

    public static final class Account {
        public final int id;
        public final Kind kind;
        public final long registeredAt = System.currentTimeMillis();
        public String email;
        public String firstName;
        public String lastName;
        public boolean verified;
        /** Set when the server, not the owner, chose the password; sign-in then answers code 16. */
        public boolean initialPassword;
        /** Main user: the partner account's id; partner: the main user's id. */
        public Integer linkedId;
        /** Per-account data that sign/info shows (birthday, goal, onboarding page...); later endpoints add to it. */
        public final Map<String, Object> profile = new LinkedHashMap<>();
        final Set<String> devices = new HashSet<>();
        String salt;
        String passwordHash;
        String loginCode;
        long loginCodeExpires;

        Account(int id, Kind kind, String email) {
            this.id = id;
            this.kind = kind;
            this.email = email;
        }

        public void setPassword(String password) {
            salt = randomHex(16);
            passwordHash = hash(salt, password);
        }

        public boolean checkPassword(String password) {
            return password != null && passwordHash != null
                    && MessageDigest.isEqual(passwordHash.getBytes(StandardCharsets.UTF_8),
                    hash(salt, password).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** A link mailed for one purpose (verify, reset); the newest one per account and purpose counts. */
    static final class MailToken {
        final String token;
        final String purpose;
        final Account account;
        final long expires;
        boolean used;

        MailToken(String token, String purpose, Account account, long expires) {
            this.token = token;
            this.purpose = purpose;
            this.account = account;
            this.expires = expires;
        }

        boolean expired() {
            return System.currentTimeMillis() > expires;
        }
    }

    private record Session(Account account, long expires) {
    }

    /** A main user's invitation of a partner by email. */
    public record Invitation(int userId, String email, String firstName, String lastName) {
    }

    private static final SecureRandom RANDOM = new SecureRandom();
    private int nextId = 1001;
    private final Map<Integer, Account> byId = new HashMap<>();
    private final Map<String, Account> users = new HashMap<>();
    private final Map<String, Account> partners = new HashMap<>();
    private final Map<String, Session> sessions = new HashMap<>();
    private final Map<String, MailToken> tokens = new HashMap<>();
    /** Pending invitations by the invited email. */
    public final Map<String, Invitation> invitations = new HashMap<>();
    /** Files the app uploaded (or the operator put, curl -T), by the name they are served under (_files/NAME). */
    final Map<String, StoredFile> files = new HashMap<>();

    /** An uploaded file: its content type and bytes. */
    record StoredFile(String type, byte[] bytes) {
    }

    public static String normalize(String email) {
        return email == null ? null : email.trim().toLowerCase(Locale.ROOT);
    }

    public Account create(Kind kind, String email, String password) {
        Account a = new Account(nextId++, kind, normalize(email));
        a.setPassword(password);
        byId.put(a.id, a);
        (kind == Kind.USER ? users : partners).put(a.email, a);
        return a;
    }

    public Account find(Kind kind, String email) {
        return (kind == Kind.USER ? users : partners).get(normalize(email));
    }

    public Account byId(Integer id) {
        return id == null ? null : byId.get(id);
    }

    /** Moves an account to a new email (after the owner followed the change-email link). */
    public void changeEmail(Account a, String email) {
        Map<String, Account> byEmail = a.kind == Kind.USER ? users : partners;
        byEmail.remove(a.email);
        a.email = normalize(email);
        byEmail.put(a.email, a);
    }

    /** Deletes an account with its sessions, links and invitations; a linked account is unlinked. */
    public void delete(Account a) {
        (a.kind == Kind.USER ? users : partners).remove(a.email);
        byId.remove(a.id);
        signOutAll(a);
        tokens.values().removeIf(t -> t.account == a);
        invitations.values().removeIf(i -> i.userId() == a.id);
        Account linked = byId(a.linkedId);
        if (linked != null) linked.linkedId = null;
    }

    public String signIn(Account a) {
        String token = randomHex(32);
        sessions.put(token, new Session(a, System.currentTimeMillis() + SESSION_TTL));
        return token;
    }

    /** The account a token signs in, or null when unknown, signed out or expired. */
    public Account session(String token) {
        if (token == null) return null;
        Session s = sessions.get(token);
        if (s == null) return null;
        if (System.currentTimeMillis() > s.expires()) {
            sessions.remove(token);
            return null;
        }
        return s.account();
    }

    public void signOut(String token) {
        sessions.remove(token);
    }

    /** Ends every session of an account (after a password change). */
    public void signOutAll(Account a) {
        sessions.values().removeIf(s -> s.account() == a);
    }

    MailToken issue(Account a, String purpose) {
        MailToken t = new MailToken(randomHex(24), purpose, a, System.currentTimeMillis() + LINK_TTL);
        tokens.put(t.token, t);
        dropOlder(t);
        return t;
    }

    MailToken token(String token, String purpose) {
        MailToken t = token == null ? null : tokens.get(token);
        return t != null && t.purpose.equals(purpose) ? t : null;
    }

    /** The newest link of this purpose mailed to the account, or null. */
    MailToken latest(Account a, String purpose) {
        MailToken best = null;
        for (MailToken t : tokens.values()) {
            if (t.account == a && t.purpose.equals(purpose) && (best == null || t.expires >= best.expires)) best = t;
        }
        return best;
    }

    /** Only the newest link of a purpose may be used; older ones are dropped when a new one is mailed. */
    private void dropOlder(MailToken keep) {
        List<String> old = new ArrayList<>();
        for (MailToken t : tokens.values()) {
            if (t != keep && t.account == keep.account && t.purpose.equals(keep.purpose)) old.add(t.token);
        }
        old.forEach(tokens::remove);
    }

    static String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        return hex(b);
    }

    static String randomDigits(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) sb.append(RANDOM.nextInt(10));
        return sb.toString();
    }

    static String sha256Hex(String text) {
        try {
            return hex(MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Salted SHA-256 of a password. */
    static String hash(String salt, String password) {
        return sha256Hex(salt + ":" + password);
    }

    static String hex(byte[] b) {
        StringBuilder sb = new StringBuilder(b.length * 2);
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }
}
