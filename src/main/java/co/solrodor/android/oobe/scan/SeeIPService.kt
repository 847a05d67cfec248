/*
 * Retrofit interface whose geoip() sends a GET to the relative path geoip and returns the result
 * as a Maybe.
 */
package co.solrodor.android.oobe.scan

import co.solrodor.android.utils.geoip.SeeIpGeoIpInfo
import io.reactivex.Maybe
import retrofit2.http.GET

interface SeeIPService {
  @GET("geoip")
  fun geoip(): Maybe<SeeIpGeoIpInfo>
}
