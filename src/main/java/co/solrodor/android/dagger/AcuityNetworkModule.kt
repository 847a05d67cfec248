/*
 * A Dagger module that builds the Acuity network stack in three steps. It derives an OkHttpClient
 * from the shared root client, binds a Retrofit to it with the Rx call adapter and Gson converter,
 * and creates AcuityService from that Retrofit. The "Acuity" qualifier keeps this client and
 * Retrofit apart from those provided by other modules.
 */
package co.solrodor.android.dagger

import co.solrodor.android.training.booking.services.acuity.AcuityService

import dagger.Module
import dagger.Provides

import javax.inject.Named
import javax.inject.Singleton

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

private const val ACUITY_BASE_URL = "https://acuityscheduling.com"

@Module
class AcuityNetworkModule {

    /**
     * newBuilder copies the root client's settings and shares its connection pool. Nothing is
     * added yet, so this gives a separate singleton with identical behaviour.
     */
    @Singleton
    @Provides
    @Named("Acuity")
    internal fun providesOkHttpClient(
            @Named("OkHttpRoot") rootClient: OkHttpClient
    ): OkHttpClient = rootClient.newBuilder()
            .build()

    @Singleton
    @Provides
    @Named("Acuity")
    internal fun providesRetrofit(
            @Named("Acuity") okHttpClient: OkHttpClient,
            callAdapterFactory: RxJava2CallAdapterFactory,
            gsonConverterFactory: GsonConverterFactory
    ): Retrofit = Retrofit.Builder()
            .baseUrl(co.solrodor.android.config.HostSettings.baseUrl("solrodor.acuity.base_url", ACUITY_BASE_URL))
            .client(okHttpClient)
            .addCallAdapterFactory(callAdapterFactory)
            .addConverterFactory(gsonConverterFactory)
            .build()

    @Singleton
    @Provides
    internal fun provideAcuityService(
            @Named("Acuity") retrofit: Retrofit
    ): AcuityService = retrofit.create(AcuityService::class.java)
}
