/*
 * Adds a JSON content type, the stored access token, the app language flag and the device time
 * zone ID to each outgoing request, then logs the request and forwards it. The values are read on
 * every call, so a new token or language takes effect from the next request.
 */
package mira.fertilitytracker.android_us.http;

import android.util.Log;

import java.io.IOException;
import java.util.TimeZone;

import mira.fertilitytracker.android_us.App;
import mira.fertilitytracker.android_us.utils.SpfsUtils;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class HeaderInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        String token = SpfsUtils.readString(App.getInstance(), "TOKEN");
        String language = App.getInstance().getCurrentLanguageFlag();
        // The ID is a region name such as America/New_York, not an offset.
        String timeZone = TimeZone.getDefault().getID();
        // header replaces any existing value with the same name instead of adding a second one.
        Request request = chain.request()
                .newBuilder()
                /*......请求头.....*/
                .header("Content-Type", "application/json;charset=UTF-8")
                .header("mira-access-token", token)
                .header("local-language", language)
                .header("time-zone", timeZone)
                /*........请求头.......*/
                .build();
        Log.i("jdoe", "intercept: request = " + request.toString());
        return chain.proceed(request);
    }
}
