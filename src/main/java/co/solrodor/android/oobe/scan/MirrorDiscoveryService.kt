/*
 * Retrofit endpoints that return discovery records wrapped in WrappedResponse. One returns a list
 * of mirrors matching a location ID, and the other returns a single record looked up by serial
 * number in the path.
 */
package co.solrodor.android.oobe.scan

import co.solrodor.android.model.WrappedResponse
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Service for discovering local mirror devices.
 */
interface MirrorDiscoveryService {

    @GET("v2/mirrors/network/")
    fun findByLocationId(@Query("location_id") locationId: String): Single<WrappedResponse<List<MirrorDiscoveryItem>>>

    @GET("v2/mirrors/{serialNumber}/")
    fun getBySerialNumber(@Path("serialNumber") serialNumber: String): Single<WrappedResponse<MirrorDiscoveryItem>>

}
