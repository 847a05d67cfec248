/*
 * Gives SeeIPService its own "SeeIP" qualified client and Retrofit, separate from the main API
 * stack, while reusing NetworkModule's Rx adapter and Gson converter.
 */
package co.solrodor.android.dagger

import co.solrodor.android.oobe.scan.SeeIPService

import dagger.Module
import dagger.Provides

import javax.inject.Named
import javax.inject.Singleton

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

@Module
class SeeIPNetworkModule {

    @Provides
    @Named("SeeIP")
    @Singleton
    internal fun providesOkHttpClient(
        @Named("OkHttpRoot") rootClient: OkHttpClient
    ): OkHttpClient {
        // This is a plain copy of the root client: it has the same timeouts, DNS and
        // instrumentation and a shared pool, but no MirrorHttpInterceptor or TokenAuthenticator.
        return rootClient.newBuilder().build()
    }

    @Provides
    @Named("SeeIP")
    @Singleton
    internal fun providesRetrofit(
        @Named("SeeIP") okHttpClient: OkHttpClient,
        callAdapterFactory: RxJava2CallAdapterFactory,
        gsonConverterFactory: GsonConverterFactory
    ): Retrofit {
        // The URL comes from HostSettings.baseUrl given "solrodor.seeip.base_url" and BASE_URL,
        // and it must end with a slash for Retrofit to accept it.
        return Retrofit.Builder()
            .baseUrl(co.solrodor.android.config.HostSettings.baseUrl("solrodor.seeip.base_url", BASE_URL))
            .client(okHttpClient)
            .addCallAdapterFactory(callAdapterFactory)
            .addConverterFactory(gsonConverterFactory)
            .build()
    }

    @Provides
    @Singleton
    internal fun provideSeeIPService(@Named("SeeIP") retrofit: Retrofit): SeeIPService {
        return retrofit.create(SeeIPService::class.java)
    }
}
