/*
 * Stands in for the app's backend (its maker's HTTP API), for the tests and the start only:
 * one request as a handler sees it (parameters, JSON body, multipart parts, signed-in account).
 */
package standin.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Req {
    /** Header names set by com.syteto.commonlib.http.HeaderInterceptor. */
    public static final String ACCESS_TOKEN = "mira-access-token";
    public static final String PARTNER_TOKEN = "mira-partner-token";

    public final String method;
    public final String path;
    public final String body;
    /** The body's bytes as sent (a file upload's content is no text). */
    final byte[] raw;
    final Map<String, String> pathParams = new HashMap<>();
    private final HttpExchange exchange;
    private final Store store;
    private final Map<String, String> query;
    private Map<String, String> form;
    private JsonObject json;

    Req(HttpExchange exchange, String path, byte[] raw, Store store) {
        this.exchange = exchange;
        this.method = exchange.getRequestMethod();
        this.path = path;
        this.raw = raw;
        this.body = new String(raw, StandardCharsets.UTF_8);
        this.store = store;
        this.query = decode(exchange.getRequestURI().getRawQuery());
    }

    public String header(String name) {
        return exchange.getRequestHeaders().getFirst(name);
    }

    /** A {name} segment of the route pattern. */
    public String pathParam(String name) {
        return pathParams.get(name);
    }

    /** The JSON object body; an empty object when the body is empty or not a JSON object. */
    public JsonObject json() {
        if (json == null) {
            json = new JsonObject();
            try {
                JsonElement e = JsonParser.parseString(body);
                if (e != null && e.isJsonObject()) json = e.getAsJsonObject();
            } catch (RuntimeException notJson) {
                // stays empty
            }
        }
        return json;
    }

    /** A parameter from the query, a form body or the JSON body, in that order; null when absent. */
    public String param(String name) {
        String v = query.get(name);
        if (v != null) return v;
        if (form == null) {
            String type = header("Content-Type");
            form = type != null && type.contains("x-www-form-urlencoded") ? decode(body) : Map.of();
        }
        v = form.get(name);
        if (v != null) return v;
        JsonElement e = json().get(name);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** One part of a multipart/form-data body: the file name it was sent with (or null), its content type and bytes. */
    record Part(String filename, String type, byte[] bytes) {
    }

    /** The parts of a multipart/form-data body by name; empty for any other body. */
    Map<String, Part> parts() {
        Map<String, Part> parts = new HashMap<>();
        String type = header("Content-Type");
        Matcher boundary = type == null ? null : Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
        if (boundary == null || !type.startsWith("multipart/") || !boundary.find()) return parts;
        // Latin-1 keeps each byte as one char, so a part's content goes back to the same bytes.
        String all = new String(raw, StandardCharsets.ISO_8859_1);
        for (String part : all.split(Pattern.quote("--" + boundary.group(1)))) {
            int end = part.indexOf("\r\n\r\n");
            if (end < 0 || !part.endsWith("\r\n")) continue;
            String head = part.substring(0, end);
            Matcher name = Pattern.compile("\\bname=\"([^\"]*)\"").matcher(head);
            if (!name.find()) continue;
            Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            Matcher ct = Pattern.compile("(?i)content-type:\\s*([^\r\n]+)").matcher(head);
            parts.put(name.group(1), new Part(file.find() ? file.group(1) : null, ct.find() ? ct.group(1).trim() : null,
                    part.substring(end + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1)));
        }
        return parts;
    }

    /** A parameter that must be there and not blank (400 otherwise). */
    public String need(String name) {
        String v = param(name);
        if (v == null || v.isBlank()) throw new ApiError(Codes.BAD_REQUEST, "Missing parameter: " + name);
        return v.trim();
    }

    public Integer integer(String name) {
        String v = param(name);
        if (v == null || v.isBlank()) return null;
        try {
            return Integer.valueOf(v.trim());
        } catch (NumberFormatException e) {
            throw new ApiError(Codes.BAD_REQUEST, "Not a number: " + name);
        }
    }

    /**
     * The main user signed in by the access-token header, or, for a request with only the partner-token header
     * (HeaderInterceptor sends it on every call of a partner), the main user the partner follows: a partner sees
     * that user's data. Code 1 (token expired) otherwise.
     */
    public Store.Account user() {
        if (header(ACCESS_TOKEN) == null && header(PARTNER_TOKEN) != null) {
            Store.Account followed = store.byId(partner().linkedId);
            if (followed != null) return followed;
        }
        return signedIn(Store.Kind.USER, header(ACCESS_TOKEN));
    }

    /** The partner signed in by the partner-token header; code 1 otherwise. */
    public Store.Account partner() {
        return signedIn(Store.Kind.PARTNER, header(PARTNER_TOKEN));
    }

    /** Whoever is signed in, main user or partner. */
    public Store.Account account() {
        return header(PARTNER_TOKEN) != null && header(ACCESS_TOKEN) == null ? partner() : user();
    }

    /** The token the request was signed in with, or null. */
    public String token() {
        String t = header(ACCESS_TOKEN);
        return t != null ? t : header(PARTNER_TOKEN);
    }

    private Store.Account signedIn(Store.Kind kind, String token) {
        Store.Account a = store.session(token);
        if (a == null || a.kind != kind) throw new ApiError(Codes.TOKEN_EXPIRED, "Your session has expired. Please sign in again.");
        return a;
    }

    private static Map<String, String> decode(String raw) {
        Map<String, String> m = new HashMap<>();
        if (raw == null || raw.isEmpty()) return m;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            m.putIfAbsent(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return m;
    }
}
