/*
 * A Dagger module that builds a separate network stack for the Apple Music API. It copies a client
 * from the root OkHttpClient and builds a dedicated Gson with its own date format, snake_case
 * field naming and a playlist id adapter. It wraps that Gson in a converter factory, combines
 * these parts in a Retrofit, and creates AppleMusicApi from it. Every piece is singleton-scoped
 * and qualified "AppleMusic".
 */
package co.solrodor.android.dagger

import co.solrodor.android.music.AppleMusicApi
import co.solrodor.android.music.model.applemusic.ApplePlaylistId
import co.solrodor.android.music.model.applemusic.ApplePlaylistIdAdapter

import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder

import dagger.Module
import dagger.Provides

import javax.inject.Named
import javax.inject.Singleton

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

@Module
class AppleMusicNetworkModule {

    companion object {
        private const val BASE_URL = "https://api.music.apple.com"
        /**
         * The quoted characters are literal separators, SSS is milliseconds, and Z is a numeric
         * zone offset such as +0100.
         */
        private const val GSON_DATE_FORMAT = "yyyy'-'MM'-'dd'T'HH':'mm':'ss'.'SSSZ"
    }

    @Singleton
    @Provides
    @Named("AppleMusic")
    internal fun providesOkHttpClient(
            @Named("OkHttpRoot") rootClient: OkHttpClient
    ): OkHttpClient = rootClient.newBuilder()
            .build()

    @Singleton
    @Provides
    @Named("AppleMusic")
    internal fun providesGson(): Gson = GsonBuilder()
            .setDateFormat(GSON_DATE_FORMAT)
            .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
            .registerTypeAdapter(ApplePlaylistId::class.java, ApplePlaylistIdAdapter())
            .create()

    @Singleton
    @Provides
    @Named("AppleMusic")
    internal fun providesGsonConverterFactory(
            @Named("AppleMusic") gson: Gson
    ): GsonConverterFactory = GsonConverterFactory.create(gson)

    @Singleton
    @Provides
    @Named("AppleMusic")
    internal fun providesRetrofit(
            @Named("AppleMusic") okHttpClient: OkHttpClient,
            callAdapterFactory: RxJava2CallAdapterFactory,
            @Named("AppleMusic") gsonConverterFactory: GsonConverterFactory
    ): Retrofit = Retrofit.Builder()
            .baseUrl(co.solrodor.android.config.HostSettings.baseUrl("solrodor.applemusic.base_url", BASE_URL))
            .client(okHttpClient)
            .addCallAdapterFactory(callAdapterFactory)
            .addConverterFactory(gsonConverterFactory)
            .build()

    @Singleton
    @Provides
    internal fun provideAppleMusicApi(
            @Named("AppleMusic") retrofit: Retrofit
    ): AppleMusicApi = retrofit.create(AppleMusicApi::class.java)
}
