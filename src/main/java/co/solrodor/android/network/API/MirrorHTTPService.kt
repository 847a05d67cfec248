/*
 * Fetches a mirror's state from a base URL chosen at call time. Each call builds a new Retrofit
 * instance from the injected client, call adapter and converter.
 */
package co.solrodor.android.network.API

import co.solrodor.android.oobe.models.MirrorState
import io.reactivex.Single
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET

class MirrorHTTPService(private val client: OkHttpClient,
                        private val callAdapterFactory: RxJava2CallAdapterFactory,
                        private val gsonConverterFactory: GsonConverterFactory) {
    /**
     * baseUrl throws unless url ends with a slash. The absolute "/" path then resolves to the host
     * root, dropping any path in url.
     */
    fun getMirrorData(url: String): Single<MirrorState> {
        return Retrofit.Builder()
                .baseUrl(url)
                .client(client)
                .addCallAdapterFactory(callAdapterFactory)
                .addConverterFactory(gsonConverterFactory)
                .build()
                .create(API::class.java)
                .getMirrorData()
    }

    interface API {
        @GET("/")
        fun getMirrorData(): Single<MirrorState>
    }
}
