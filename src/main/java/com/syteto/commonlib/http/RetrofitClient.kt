/*
 * Builds a Retrofit for coroutine APIs over one shared OkHttp client with a header interceptor and
 * 30-second timeouts, and caches one service proxy per interface. service calls retrofit first.
 * retrofit rebuilds the instance and empties the service cache whenever baseUrl returns a new
 * value, so proxies created after that point at the new URL.
 */
package com.syteto.commonlib.http

import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import com.syteto.commonlib.BuildConfig
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

/**
 * 协程网络请求客户端：接口返回 Deferred<ResultData<T>>。
 * 基础地址为 BuildConfig.BaseURL，系统属性 app.baseUrl 设置时用它。
 */
object RetrofitClient {
    private const val TIMEOUT_SECONDS = 30L

    private val okHttpClient: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .addInterceptor(HeaderInterceptor())
            .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .build()
    }

    @Volatile
    private var retrofit: Retrofit? = null
    private var retrofitUrl: String? = null
    private val services = ConcurrentHashMap<Class<*>, Any>()

    /**
     * An unset or blank app.baseUrl property falls back to the build-time URL.
     */
    fun baseUrl(): String = System.getProperty("app.baseUrl")?.takeIf { it.isNotBlank() } ?: BuildConfig.BaseURL

    @Synchronized
    private fun retrofit(): Retrofit {
        val url = baseUrl()
        val current = retrofit
        // The built instance is reused only while the base URL is unchanged. Setting app.baseUrl
        // at runtime leads to a rebuild on the next service call.
        if (current != null && retrofitUrl == url) return current
        // Cached proxies belong to the old Retrofit and its URL, so they are dropped before the
        // new one is built.
        services.clear()
        retrofitUrl = url
        return Retrofit.Builder()
            .baseUrl(url)
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(CoroutineCallAdapterFactory())
            .build()
            .also { retrofit = it }
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> service(service: Class<T>): T {
        val r = retrofit()
        return services.getOrPut(service) { r.create(service) as Any } as T
    }
}
