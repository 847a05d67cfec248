/*
 * Declares the PUT that reports a mirror's version by serial number. Result wraps the response, so
 * HTTP and network errors arrive as values rather than as Single errors.
 */
package co.solrodor.android.network.API

import co.solrodor.android.model.WrappedResponse
import io.reactivex.Single
import retrofit2.adapter.rxjava2.Result
import retrofit2.http.Body
import retrofit2.http.PUT
import retrofit2.http.Path

interface MirrorInfoService {
    @PUT("v2/mirrors/{serialNumber}/version/")
    fun checkVersion(@Path("serialNumber") serialNumber: String, @Body request: CheckVersionRequest): Single<Result<WrappedResponse<CheckVersionResponse>>>
}
