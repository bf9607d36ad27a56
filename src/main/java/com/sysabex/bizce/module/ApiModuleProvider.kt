/*
 * Builds the app's HTTP stack for Hilt. A Jackson ObjectMapper feeds the converter factory. An
 * OkHttpClient is assembled from the cache, cookie jar, interceptors and certificate pinner, and
 * is handed with that factory to a single Retrofit instance. The BizceService and OmccService
 * interfaces are created from that Retrofit. The user-agent string is computed once, when the
 * client is built.
 */
package com.sysabex.bizce.module

import android.content.Context
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.sysabex.bizce.core.BizceApp
import com.sysabex.bizce.core.system.SystemData
import com.sysabex.bizce.core.system.SystemDataImpl
import com.sysabex.bizce.extensions.removeUrlProtocol
import com.sysabex.bizce.network.BizceService
import com.sysabex.bizce.network.NetworkConstants
import com.sysabex.bizce.network.OmccService
import com.sysabex.bizce.network.interceptor.TRequestInterceptor
import com.sysabex.bizce.network.interceptor.TimeOutInterceptor
import com.sysabex.bizce.network.interceptor.UserAgentInterceptor
import com.sysabex.bizce.util.logger.TLogger
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import okhttp3.Cache
import okhttp3.CertificatePinner
import okhttp3.CookieJar
import okhttp3.JavaNetCookieJar
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.jackson.JacksonConverterFactory
import java.net.CookieManager
import java.net.CookiePolicy
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Named
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object ApiModuleProvider {

    @Singleton
    @Provides
    fun provideSystemData(@ApplicationContext context: Context) = SystemDataImpl(context)

    @Singleton
    @Provides
    fun provideJacksonConverterFactory(objectMapper: ObjectMapper): JacksonConverterFactory {
        return JacksonConverterFactory.create(objectMapper)
    }

    /**
     * Requests omit null fields, and responses with fields the DTOs lack still parse instead of
     * throwing. An enum value matching no constant becomes null, so enum-typed DTO fields must
     * tolerate null.
     */
    @Singleton
    @Provides
    fun provideObjectMapper(): ObjectMapper {
        return ObjectMapper().apply {
            this.setSerializationInclusion(JsonInclude.Include.NON_NULL)
            this.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
            this.configure(DeserializationFeature.READ_UNKNOWN_ENUM_VALUES_AS_NULL, true)
        }
    }

    @Singleton
    @Provides
    fun provideOkHttpCache(@ApplicationContext context: Context): Cache {
        // 10 * 1024 * 1024 = 10,485,760 bytes of HTTP response cache, kept in the app's cache
        // directory.
        val cacheSize: Long = 10 * 1024 * 1024
        return Cache(context.cacheDir, cacheSize)
    }

    @Singleton
    @Provides
    fun provideOkHttpClient(
        logger: TLogger,
        cache: Cache,
        cookieJar: CookieJar,
        timeOutInterceptor: TimeOutInterceptor,
        certificatePinner: CertificatePinner,
        @ApplicationContext context: Context,
        systemData: SystemData
    ): OkHttpClient {
        // Application interceptors run in the order added, so a request passes the timeout
        // interceptor, then TRequestInterceptor, then UserAgentInterceptor before reaching the
        // network. Reordering these calls changes what each interceptor sees. The fixed connect,
        // read and write timeouts come from NetworkConstants.
        return OkHttpClient.Builder()
            .addInterceptor(timeOutInterceptor)
            .addInterceptor(TRequestInterceptor())
            .cookieJar(cookieJar)
            .cache(cache)
            .addInterceptor(UserAgentInterceptor(getUserAgent(context), systemData = systemData))
            .connectTimeout(NetworkConstants.CONNECT_TIMEOUT_DEFAULT, TimeUnit.SECONDS)
            .readTimeout(NetworkConstants.READ_TIMEOUT_DEFAULT, TimeUnit.SECONDS)
            .writeTimeout(NetworkConstants.WRITE_TIMEOUT_DEFAULT, TimeUnit.SECONDS)
            .certificatePinner(certificatePinner)
            .build()
    }

    /**
     * Builds the user agent from the system agent, the app name and version and the app's unique id.
     */
    fun getUserAgent(context: Context): String {
        val sb = StringBuilder()
            .append(System.getProperty("http.agent"))
        // The check ignores case. An agent such as "Dalvik/2.1.0 (Linux; U; Android 13)" gains "
        // Mobile ", while one already containing "Mobile" is left unchanged.
        if (!sb.toString().lowercase(Locale.ROOT).contains("mobile")) {
            sb.append(" Mobile ")
        }
        return sb
            .append(" ;App=")
            .append("Bizce")
            .append(" (").append("4.2.0").append("); ")
            .append("UniqueId=(").append((context as BizceApp).uniqueId).append("); ")
            .toString()
    }

    @Singleton
    @Provides
    fun provideCookieJar(): CookieJar {
        // An in-memory CookieManager that accepts cookies from every host. Cookies from one
        // response are sent on later matching requests but are lost when the process ends.
        val cookieManager = CookieManager()
        cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ALL)
        return JavaNetCookieJar(cookieManager)
    }

    @Singleton
    @Provides
    fun provideTimeOutInterceptor(): TimeOutInterceptor {
        return TimeOutInterceptor()
    }

    @Singleton
    @Provides
    fun provideCertificatePinner(): CertificatePinner {
        // All four pins apply to the same host pattern, taken from BASE_URL by removeUrlProtocol.
        // OkHttp accepts a connection when any one pin matches a certificate in the server's
        // chain, and fails the call otherwise.
        return CertificatePinner.Builder()
            .add(NetworkConstants.BASE_URL.removeUrlProtocol(), NetworkConstants.SSL_KEY_1)
            .add(NetworkConstants.BASE_URL.removeUrlProtocol(), NetworkConstants.SSL_KEY_2)
            .add(NetworkConstants.BASE_URL.removeUrlProtocol(), NetworkConstants.SSL_KEY_3)
            .add(NetworkConstants.BASE_URL.removeUrlProtocol(), NetworkConstants.SSL_KEY_4)
            .build()
    }

    @Singleton
    @Provides
    fun provideRetrofit(jacksonConverterFactory: JacksonConverterFactory, okHttpClientWithCertificate: OkHttpClient, @Named("BASE_URL") baseUrl: String): Retrofit {
        // Service methods may return RxJava 2 types through the call adapter. Bodies are read and
        // written by the Jackson converter configured above.
        return Retrofit.Builder()
            .addConverterFactory(jacksonConverterFactory)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .baseUrl(baseUrl)
            .client(okHttpClientWithCertificate)
            .build()
    }

    /**
     * Not scoped, so each injection calls create on the shared Retrofit and receives a new proxy
     * for the interface.
     */
    @Provides
    fun provideSecondBrandService(retrofit: Retrofit): BizceService {
        return retrofit.create(BizceService::class.java)
    }

    @Provides
    fun provideOmccService(retrofit: Retrofit): OmccService {
        return retrofit.create(OmccService::class.java)
    }

}
