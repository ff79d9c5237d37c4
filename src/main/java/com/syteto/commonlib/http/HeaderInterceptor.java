/*
 * OkHttp interceptor that rebuilds each outgoing request with a JSON content type, language and
 * time zone headers, a token header chosen by account type, and a country header for the AU
 * flavor, then passes the request down the chain.
 */
package com.syteto.commonlib.http;

import android.text.TextUtils;

import com.syteto.commonlib.application.BaseApplication;
import com.syteto.commonlib.util.FlavorUtils;
import com.tencent.mmkv.MMKV;

import java.io.IOException;
import java.util.TimeZone;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class HeaderInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        // The token and account type are read from the default MMKV on every request, so a login
        // or logout takes effect on the next call without rebuilding the client.
        String mToken = MMKV.defaultMMKV().decodeString("TOKEN", "");
        // 1 为合作账号，其余为普通账号
        int accountType = MMKV.defaultMMKV().decodeInt("account_type", 0);

        String language = BaseApplication.INSTANCE.getCurrentLanguageFlag();
        String timeZone = TimeZone.getDefault().getID();

        // header() replaces any header of the same name already on the request instead of adding a
        // second one.
        Request.Builder builder = chain.request().newBuilder()
                .header("Content-Type", "application/json;charset=UTF-8")
                .header("local-language", language)
                .header("time-zone", timeZone);
        // With an empty token no auth header is sent. Account type 1 sends the token as the
        // partner token, and any other value sends it as the access token.
        if (!TextUtils.isEmpty(mToken)) {

            if (accountType == 1) {
                builder = builder
                        .header("mira-partner-token", mToken);
            } else {
                builder = builder
                        .header("mira-access-token", mToken);
            }


        }


        if (FlavorUtils.isAU()) {
            builder = builder.header("mira-country", "AU");
        }
        Request request = builder.build();

        return chain.proceed(request);
    }

}
