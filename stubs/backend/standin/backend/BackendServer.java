/*
 * Stands in for the app's backend (its maker's HTTP API, reached through RetrofitClient), for the tests
 * and the start only. The real server can't be had; this one keeps everything in memory, answers in the
 * envelope the app parses ({"code", "msg", "data"}, see com.syteto.commonlib.http.bean.ResultData) and
 * "sends" mails by keeping them in mails(). Point the app at it with the system property app.baseUrl.
 */
package standin.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BackendServer {
    /** The envelope's success code (Codes.OK). */
    static final int OK = Codes.OK;

    /** One endpoint. */
    @FunctionalInterface
    public interface Handler {
        Reply handle(Req req) throws Exception;
    }

    private record Route(String method, String[] segments, Handler handler) {
    }

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer http;
    private final ExecutorService pool;
    private final Store store = new Store();
    private final List<Mail> mails = new CopyOnWriteArrayList<>();
    private final Map<String, Handler> exact = new HashMap<>();
    private final List<Route> patterns = new ArrayList<>();
    private volatile boolean refusing;

    private BackendServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "backend-standin");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::serve);
        // Each area registers its endpoints here, one XxxRoutes.install(this) per area.
        AccountRoutes.install(this);
        BbtRoutes.install(this);
        OnboardingRoutes.install(this);
        PushRoutes.install(this);
        ProfileRoutes.install(this);
        AnalyzerRoutes.install(this);
        OldRoutes.install(this);
        MainRoutes.install(this);
        // The mailbox, for a person running the app against the stand-in: the mails sent to "to".
        on("GET", "_mail/outbox", r -> Reply.ok(mails.stream()
                .filter(m -> r.param("to") == null || m.to().equalsIgnoreCase(r.param("to").trim())).toList()));
    }

    /** Starts a stand-in on the port (0 = any free port). */
    public static BackendServer start(int port) {
        try {
            BackendServer s = new BackendServer(port);
            s.http.start();
            return s;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Runs one until the process ends: java standin.backend.BackendServer [port]. */
    public static void main(String[] args) throws InterruptedException {
        BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(s.baseUrl());
        Thread.currentThread().join();
    }

    /** The base URL to give the app (-Dapp.baseUrl=...); ends with "/". */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The mails sent so far, oldest first. */
    public List<Mail> mails() {
        return List.copyOf(mails);
    }

    public Store store() {
        return store;
    }

    /**
     * Adds an endpoint. path has no leading "/" (as in the app's Retrofit interfaces); a segment
     * written {name} matches any one segment, read with Req.pathParam(name).
     */
    public void on(String method, String path, Handler handler) {
        if (path.contains("{")) {
            patterns.add(new Route(method, path.split("/", -1), handler));
        } else {
            exact.put(method + " " + path, handler);
        }
    }

    void mail(String to, String subject, String body) {
        mails.add(new Mail(to, subject, body));
    }

    /** While refusing, each request is dropped unanswered, as when the server can't be reached; false serves again. */
    public void refuse(boolean on) {
        refusing = on;
    }

    private void serve(HttpExchange ex) throws IOException {
        if (refusing) {
            ex.close();
            return;
        }
        try (ex) {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            byte[] raw = ex.getRequestBody().readAllBytes();
            Req req = new Req(ex, path, raw, store);
            Handler h = find(req);
            if (h == null) {
                send(ex, 404, "text/plain", "Not found: " + path);
                return;
            }
            Reply reply;
            synchronized (store) {
                try {
                    reply = h.handle(req);
                } catch (ApiError e) {
                    reply = Reply.fail(e.code, e.getMessage());
                }
            }
            if (reply.html != null) {
                send(ex, reply.status, "text/html;charset=utf-8", reply.html);
            } else if (reply.body instanceof byte[] file) {
                send(ex, 200, reply.type, file);
            } else if (reply.body != null) {
                send(ex, 200, "application/json;charset=utf-8", GSON.toJson(reply.body));
            } else {
                Map<String, Object> envelope = new LinkedHashMap<>();
                envelope.put("code", reply.code);
                envelope.put("msg", reply.msg);
                envelope.put("data", reply.data);
                send(ex, 200, "application/json;charset=utf-8", GSON.toJson(envelope));
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e));
        }
    }

    private Handler find(Req req) {
        Handler h = exact.get(req.method + " " + req.path);
        if (h != null) return h;
        String[] parts = req.path.split("/", -1);
        for (Route r : patterns) {
            if (!r.method.equals(req.method) || r.segments.length != parts.length) continue;
            Map<String, String> params = new HashMap<>();
            boolean match = true;
            for (int i = 0; i < parts.length && match; i++) {
                String seg = r.segments[i];
                if (seg.startsWith("{") && seg.endsWith("}")) params.put(seg.substring(1, seg.length() - 1), parts[i]);
                else match = seg.equals(parts[i]);
            }
            if (match) {
                req.pathParams.putAll(params);
                return r.handler;
            }
        }
        return null;
    }

    private static void send(HttpExchange ex, int status, String type, String text) {
        send(ex, status, type, text.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) {
        try {
            ex.getResponseHeaders().set("Content-Type", type);
            ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        } catch (IOException | IllegalStateException alreadySent) {
            // the client went away, or headers were sent before the failure
        }
    }
}
