/*
 * Builds the shared HTTP stack as singletons: a root OkHttp client with timeouts, logging,
 * AppSpector instrumentation and IPv4-first DNS is extended into the authenticated
 * "MirrorWebService" client. That client backs the unqualified Retrofit, together with the Gson
 * converter and the RxJava2 adapter. Other modules derive their own clients from "OkHttpRoot" and
 * reuse that same adapter and converter. Qualifier strings must match exactly between provider and
 * consumer.
 */
package co.solrodor.android.dagger

import co.solrodor.android.network.IpV4PreferringDnsResolver
import co.solrodor.android.network.MirrorHttpInterceptor
import co.solrodor.android.network.TokenAuthenticator
import co.solrodor.android.proto.socket.MirrorSocketClientFactory
import co.solrodor.android.proto.socket.OkWebSocketClientFactory
import co.solrodor.android.proto.socket.RxWebSocketClientFactory

import com.appspector.sdk.instrumentation.AppSpectorOkHttp3EventListener
import com.appspector.sdk.instrumentation.AppSpectorOkHttp3Interceptor
import com.facebook.flipper.plugins.network.NetworkFlipperPlugin
import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder

import dagger.Module
import dagger.Provides

import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import javax.inject.Named
import javax.inject.Singleton

import okhttp3.Dns
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

@Module(includes = [ViewModelModule::class])
class NetworkModule {

    @Provides
    @Singleton
    internal fun providesCallAdapter(): RxJava2CallAdapterFactory {
        // Calls made through this adapter subscribe on the io scheduler by default, so returned
        // Observables need no subscribeOn.
        return RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io())
    }

    @Provides
    @Singleton
    internal fun providesHttpLoggingInterceptor(): HttpLoggingInterceptor {
        val httpLoggingInterceptor = HttpLoggingInterceptor()
        // At level NONE the interceptor passes requests through without logging; raise it to
        // HEADERS or BODY to see traffic.
        httpLoggingInterceptor.level = HttpLoggingInterceptor.Level.NONE
        return httpLoggingInterceptor
    }

    @Provides
    @Named("OkHttpRoot")
    @Singleton
    internal fun providesRootOkHttpClient(
        httpLoggingInterceptor: HttpLoggingInterceptor
    ): OkHttpClient {
        // Clients built with newBuilder from this one copy these timeouts, interceptors, listener
        // factory and DNS, and share its connection pool and dispatcher.
        val builder = OkHttpClient.Builder()
            .connectTimeout(10L, TimeUnit.SECONDS)
            .readTimeout(30L, TimeUnit.SECONDS)
            .writeTimeout(30L, TimeUnit.SECONDS)
            .addInterceptor(httpLoggingInterceptor)
            .addInterceptor(AppSpectorOkHttp3Interceptor())
            .eventListenerFactory(AppSpectorOkHttp3EventListener.Factory())
            // Prefer IPv4 addresses when resolving hosts.
            .dns(IpV4PreferringDnsResolver(Dns.SYSTEM))
        return builder.build()
    }

    @Provides
    @Singleton
    internal fun providesNetworkFlipperPlugin(): NetworkFlipperPlugin {
        return NetworkFlipperPlugin()
    }

    @Provides
    @Named("MirrorWebService")
    @Singleton
    internal fun providesOkHttpClient(
        @Named("OkHttpRoot") rootClient: OkHttpClient,
        httpInterceptor: MirrorHttpInterceptor,
        tokenAuthenticator: TokenAuthenticator,
        networkFlipperPlugin: NetworkFlipperPlugin
    ): OkHttpClient {
        // Application interceptors run in the order they were added, so the root's logging and
        // AppSpector interceptors see each request before MirrorHttpInterceptor does; OkHttp calls
        // TokenAuthenticator when a response is 401.
        val builder = rootClient.newBuilder()
            .authenticator(tokenAuthenticator)
            .addInterceptor(httpInterceptor)
        return builder.build()
    }

    @Provides
    @Singleton
    internal fun providesGson(): Gson {
        // Dates use literal separators, three-digit milliseconds and an RFC 822 offset such as
        // +0100; camelCase fields map to snake_case keys, so userId is read from and written as
        // user_id.
        return GsonBuilder()
            .setDateFormat("yyyy'-'MM'-'dd'T'HH':'mm':'ss'.'SSSZ")
            .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
            .create()
    }

    @Provides
    @Singleton
    internal fun providesGsonConverterFactory(
        gson: Gson
    ): GsonConverterFactory {
        return GsonConverterFactory.create(gson)
    }

    @Provides
    @Singleton
    internal fun providesRetrofit(
        @Named("MirrorWebService") okHttpClient: OkHttpClient,
        callAdapterFactory: RxJava2CallAdapterFactory,
        gsonConverterFactory: GsonConverterFactory
    ): Retrofit {
        // Retrofit requires the base URL to end with a slash and throws otherwise; MirrorBaseUrl
        // below is computed with the same call and argument.
        return Retrofit.Builder()
            .baseUrl(co.solrodor.android.config.HostSettings.apiBaseUrl("https://api.example/api/"))
            .client(okHttpClient)
            .addCallAdapterFactory(callAdapterFactory)
            .addConverterFactory(gsonConverterFactory)
            .build()
    }

    @Provides
    @Named(value = "LegacyWebSockets")
    @Singleton
    internal fun providesLegacyWebSocketClientFactory(): RxWebSocketClientFactory {
        // Bound under the RxWebSocketClientFactory type behind a qualifier, so consumers must ask
        // for "LegacyWebSockets" to receive it.
        return MirrorSocketClientFactory()
    }

    @Provides
    @Singleton
    internal fun providesOkWebSocketClientFactory(): OkWebSocketClientFactory {
        return OkWebSocketClientFactory()
    }

    @Provides
    @Named(value = "MirrorBaseUrl")
    @Singleton
    internal fun providesMirrorBaseUrl(): String = co.solrodor.android.config.HostSettings.apiBaseUrl("https://api.example/api/")
}
