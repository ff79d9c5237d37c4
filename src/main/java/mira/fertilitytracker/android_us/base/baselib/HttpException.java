package mira.fertilitytracker.android_us.base.baselib;

import mira.fertilitytracker.android_us.base.baselib.interf.StatusCode;

/**
 * A failed request: either a StatusCode (no answer) or the HTTP status of the answer.
 */
public class HttpException extends Exception {

    private StatusCode statusCode = StatusCode.ERROR_OTHER;
    private int code = -1;

    public HttpException(String message) {
        super(message);
    }

    public HttpException(StatusCode statusCode, String message) {
        super(message);
        this.statusCode = statusCode;
    }

    /**
     * For an answer with a failing HTTP status.
     */
    public HttpException(int code, String message) {
        super(message);
        this.code = code;
    }

    public StatusCode getStatusCode() {
        return statusCode;
    }

    /**
     * The HTTP status, or -1 when there was no answer.
     */
    public int getCode() {
        return code;
    }
}
