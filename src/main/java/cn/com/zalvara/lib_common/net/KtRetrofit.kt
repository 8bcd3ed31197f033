package cn.com.zalvara.lib_common.net

import cn.com.zalvara.lib_common.net.config.CommonInterceptor
import cn.com.zalvara.lib_common.net.config.LocalCookieJar
import cn.com.zalvara.lib_common.net.config.TokenInterceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * Retrofit for the shop server. TokenInterceptor sits outside CommonInterceptor, so it reads the
 * decrypted body. The system property `shop.base.url`, when set, replaces the given base URL.
 */
object KtRetrofit {

    private lateinit var retrofit: Retrofit

    fun initConfig(baseUrl: String): KtRetrofit {
        val client = OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .cookieJar(LocalCookieJar())
            .addInterceptor(TokenInterceptor())
            .addInterceptor(CommonInterceptor())
            .build()
        retrofit = Retrofit.Builder()
            .baseUrl(System.getProperty("shop.base.url") ?: baseUrl)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
        return this
    }

    fun <T> getService(clazz: Class<T>): T = retrofit.create(clazz)
}
