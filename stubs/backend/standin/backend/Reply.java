/*
 * Stands in for the app's backend (its maker's HTTP API), for the tests and the start only:
 * what a handler answers, either the app's envelope {code, msg, data} or a plain page (mail links).
 */
package standin.backend;

public final class Reply {
    final int code;
    final String msg;
    final Object data;
    /** Set for a page opened from a mail link instead of an envelope. */
    final String html;
    final int status;
    /** Set for a reply sent as this object itself, for callers that parse another envelope (the old version's beans). */
    final Object body;
    /** The content type of a file sent as its bytes. */
    final String type;

    private Reply(int code, String msg, Object data, String html, int status) {
        this.code = code;
        this.msg = msg;
        this.data = data;
        this.html = html;
        this.status = status;
        this.body = null;
        this.type = null;
    }

    private Reply(Object body, String type) {
        this.code = 0;
        this.msg = null;
        this.data = null;
        this.html = null;
        this.status = 200;
        this.body = body;
        this.type = type;
    }

    /** A JSON reply in the shape given, not the envelope {code, msg, data}. */
    public static Reply json(Object body) {
        return new Reply(body, null);
    }

    /** A file's bytes, as a download host serves them. */
    public static Reply file(byte[] bytes) {
        return file(bytes, "application/octet-stream");
    }

    /** A file's bytes with their content type (a picture the app uploaded). */
    public static Reply file(byte[] bytes, String type) {
        return new Reply(bytes, type);
    }

    /** Success with the code the app's KotlinPresenter.callResponse accepts. */
    public static Reply ok(Object data) {
        return new Reply(BackendServer.OK, "success", data, null, 200);
    }

    public static Reply ok() {
        return ok(null);
    }

    /** Any envelope, for paths whose callers read codes other than the success code. */
    public static Reply of(int code, String msg, Object data) {
        return new Reply(code, msg, data, null, 200);
    }

    public static Reply fail(int code, String msg) {
        return of(code, msg, null);
    }

    /** A small HTML page, for links followed from a mail. */
    public static Reply page(int status, String title, String bodyHtml) {
        String html = "<!doctype html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                + title + "</h1>" + bodyHtml + "</body></html>";
        return new Reply(0, null, null, html, status);
    }
}
