/*
 * Stands in for the app's backend (its maker's HTTP API), for the tests and the start only:
 * a refusal that the dispatcher turns into the envelope {code, msg}.
 */
package standin.backend;

/** Thrown by a handler to answer {"code": code, "msg": msg} with HTTP 200. */
public final class ApiError extends RuntimeException {
    final int code;

    public ApiError(int code, String msg) {
        super(msg);
        this.code = code;
    }
}
