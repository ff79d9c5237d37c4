package mira.fertilitytracker.android_us.http;

import com.google.gson.JsonParseException;

import org.json.JSONException;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

/**
 * Sorts the errors a request can end with.
 */
public class CustomException {

    /** Anything not listed below. */
    public static final int UNKNOWN = 1000;
    /** The reply could not be read. */
    public static final int PARSE_ERROR = 1001;
    /** No connection, or the host did not answer in time. */
    public static final int NETWORK_ERROR = 1002;
    /** The server answered with a failing HTTP status. */
    public static final int HTTP_ERROR = 1003;

    public static ApiException handleException(Throwable e) {
        if (e instanceof JsonParseException || e instanceof JSONException) {
            return new ApiException(PARSE_ERROR, "Data parsing error", e);
        } else if (e instanceof HttpException) {
            return new ApiException(HTTP_ERROR, "Server error " + ((HttpException) e).code(), e);
        } else if (e instanceof ConnectException || e instanceof UnknownHostException
                || e instanceof SocketTimeoutException || e instanceof IOException) {
            return new ApiException(NETWORK_ERROR, "Network connection error", e);
        }
        return new ApiException(UNKNOWN, e.getMessage() == null ? "Unknown error" : e.getMessage(), e);
    }
}
