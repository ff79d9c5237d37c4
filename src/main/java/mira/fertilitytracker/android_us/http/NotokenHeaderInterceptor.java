/*
 * Adds the same JSON content type, language flag and time zone ID headers as HeaderInterceptor,
 * without an access token, and forwards the request. RetrofitManager uses it for the no-token
 * client and for custom base URLs.
 */
package mira.fertilitytracker.android_us.http;

import java.io.IOException;
import java.util.TimeZone;

import mira.fertilitytracker.android_us.App;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class NotokenHeaderInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        String language = App.getInstance().getCurrentLanguageFlag();
        String timeZone = TimeZone.getDefault().getID();
        Request request = chain.request()
                .newBuilder()
                /*......请求头.....*/
                .header("Content-Type", "application/json;charset=UTF-8")
                .header("local-language", language)
                .header("time-zone", timeZone)
                /*........请求头.......*/
                .build();

        return chain.proceed(request);
    }
}
