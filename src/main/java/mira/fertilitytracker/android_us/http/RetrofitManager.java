/*
 * Builds the Retrofit ApiService proxies through a lazily created singleton. A string key chooses
 * the setup: "" pairs the default base URL with a client that adds the token headers, "noToken"
 * pairs it with a client without the token, and any other string becomes the base URL with the
 * no-token client. Both clients share the same timeouts, retry setting and body-logging
 * interceptor, and every Retrofit uses Gson and the RxJava 2 call adapter. Each get*Service call
 * builds a new client and a new Retrofit.
 */
package mira.fertilitytracker.android_us.http;

import android.text.TextUtils;

import com.google.gson.GsonBuilder;

import java.util.concurrent.TimeUnit;

import mira.fertilitytracker.android_us.logger.Logger;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitManager {
    /**
     * Created on the first getInstance call; the synchronized second check covers two threads that
     * both pass the first null test.
     */
    private static RetrofitManager mRetrofitManager;
    public static RetrofitManager getInstance(){

        if(mRetrofitManager==null){
            synchronized (RetrofitManager.class){
                if(mRetrofitManager==null){
                    mRetrofitManager = new RetrofitManager();
                }
            }
        }
        return mRetrofitManager;
    }

    /**
     * Each call builds a new Retrofit and OkHttpClient, so a caller making many requests can keep
     * the returned service.
     */
    public ApiService getService(){
        RetrofitManager retrofitManager = RetrofitManager.getInstance();
        Retrofit retrofit = retrofitManager.getRetrofit("");
        return retrofit.create(ApiService.class);
    }

    public ApiService getNoTokenService(){
        RetrofitManager retrofitManager = RetrofitManager.getInstance();
        Retrofit retrofit = retrofitManager.getRetrofit("noToken");
        return retrofit.create(ApiService.class);
    }


    /**
     * The url becomes the base URL and the no-token client is used; passing "" or "noToken" takes
     * the other branches instead. Retrofit rejects a base URL whose path does not end in /.
     */
    public ApiService getURLService(String url){
        RetrofitManager retrofitManager = RetrofitManager.getInstance();
        Retrofit retrofit = retrofitManager.getRetrofit(url);
        return retrofit.create(ApiService.class);
    }
    private OkHttpClient getClient(){
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(
                message -> {
                    // Empty log lines are skipped before they reach Logger.
                    if (TextUtils.isEmpty(message)) return;
                    Logger.json1(message);
                });
        // BASIC keeps the access token header and request bodies out of the log
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
        // Interceptors run in the order they are added, so the logger sees the request after the
        // headers are set. Connecting may take 40 s, and reads and writes 20 s each; failed
        // connections are retried.
        return new OkHttpClient.Builder()
                .connectTimeout(40,TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .readTimeout(20,TimeUnit.SECONDS)
                .writeTimeout(20,TimeUnit.SECONDS)
                .addInterceptor(new HeaderInterceptor())
                .addInterceptor(loggingInterceptor)
                .build();
    }

    private OkHttpClient getNoTokenClient(){
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(
                message -> {
                    if (TextUtils.isEmpty(message)) return;
                    Logger.json1(message);
                });
        // BASIC keeps credentials in request bodies out of the log
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
        return new OkHttpClient.Builder()
                .connectTimeout(40,TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .readTimeout(20,TimeUnit.SECONDS)
                .writeTimeout(20,TimeUnit.SECONDS)
                .addInterceptor(new NotokenHeaderInterceptor())
                .addInterceptor(loggingInterceptor)
                .build();
    }
    /**
     * The system property app.baseUrl when set, else the server's own address.
     */
    private static String baseUrl() {
        String baseUrl = System.getProperty("app.baseUrl");
        // A value made only of spaces counts as unset, so " " gives the default address.
        return baseUrl == null || baseUrl.trim().isEmpty() ? "https://web.tracker-app.example" : baseUrl;
    }

    private Retrofit getRetrofit(String url){
        Retrofit retrofit = null;
        // "" uses the token headers; "noToken" and any other string use the no-token headers, and
        // only other strings serve as the base URL themselves.
        if("".equals(url)){
            // serializeNulls makes Gson write null fields as JSON null instead of leaving them
            // out.
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .client(getClient())
                    .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().serializeNulls().create()))
                    .build();
        }else if("noToken".equals(url)){
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .client(getNoTokenClient())
                    .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().serializeNulls().create()))
                    .build();
        }else{
            retrofit = new Retrofit.Builder()
                    .baseUrl(url)
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .client(getNoTokenClient())
                    .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().serializeNulls().create()))
                    .build();
        }

        return retrofit;
    }

}
