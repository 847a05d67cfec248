/*
 * Builds a separate "TokenAuth" client and Retrofit for TokenService, aimed at the same API base
 * URL as the main stack but carrying only the root client's settings.
 */
package co.solrodor.android.dagger

import co.solrodor.android.network.API.TokenService

import dagger.Module
import dagger.Provides

import javax.inject.Named
import javax.inject.Singleton

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

@Module
class TokenModule {

    @Provides
    @Named("TokenAuth")
    @Singleton
    internal fun providesOkHttpClient(
        @Named("OkHttpRoot") rootClient: OkHttpClient
    ): OkHttpClient {
        // Derived from the root client rather than "MirrorWebService", so token requests carry no
        // MirrorHttpInterceptor, and a 401 here returns to the caller instead of entering
        // TokenAuthenticator.
        return rootClient.newBuilder()
            .build()
    }

    @Provides
    @Named("TokenAuth")
    @Singleton
    internal fun providesRetrofit(
        @Named("TokenAuth") okHttpClient: OkHttpClient,
        callAdapterFactory: RxJava2CallAdapterFactory,
        gsonConverterFactory: GsonConverterFactory
    ): Retrofit {
        return Retrofit.Builder()
            .baseUrl(co.solrodor.android.config.HostSettings.apiBaseUrl("https://api.example/api/"))
            .client(okHttpClient)
            .addCallAdapterFactory(callAdapterFactory)
            .addConverterFactory(gsonConverterFactory)
            .build()
    }

    @Provides
    @Singleton
    internal fun providesTokenService(@Named("TokenAuth") retrofit: Retrofit): TokenService {
        return retrofit.create(TokenService::class.java)
    }
}
