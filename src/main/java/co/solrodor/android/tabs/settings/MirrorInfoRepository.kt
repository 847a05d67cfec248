/*
 * Asks the backend whether a mirror's software is current and maps the HTTP outcome to a
 * VersionStatus. A set of serial numbers records which mirrors were checked; being a singleton,
 * that record lasts as long as the injected instance.
 */
package co.solrodor.android.tabs.settings

import co.solrodor.android.network.API.CheckVersionRequest
import co.solrodor.android.network.API.MirrorInfoService

import io.reactivex.Single

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class MirrorInfoRepository @Inject constructor(private val infoService: MirrorInfoService) {
    // Serial numbers of mirrors whose version has already been checked
    private val checkedMirrors = mutableSetOf<String>()

    fun isAlreadyChecked(serialNumber: String): Boolean = checkedMirrors.contains(serialNumber)

    fun checkVersion(serialNumber: String, currentVersion: String): Single<VersionStatus> {
        // The serial is recorded before the request runs, so it counts as checked even when the
        // call fails.
        checkedMirrors.add(serialNumber)
        return infoService.checkVersion(serialNumber, CheckVersionRequest(currentVersion))
                .map {
                    // An error result, a missing response or a null body gives ERROR; 200 with
                    // data gives REQUIRED or AVAILABLE from the required flag, 204 gives
                    // UP_TO_DATE, and any other code, for example 404, gives ERROR.
                    when {
                        it.isError -> VersionStatus.ERROR
                        else -> {
                            val response = it.response() ?: return@map VersionStatus.ERROR
                            when (response.code()) {
                                200 -> {
                                    val updateInfo = response.body()?.data ?: return@map VersionStatus.ERROR
                                    when {
                                        updateInfo.required -> VersionStatus.REQUIRED
                                        else                -> VersionStatus.AVAILABLE
                                    }
                                }
                                204 -> VersionStatus.UP_TO_DATE
                                else -> VersionStatus.ERROR
                            }
                        }
                    }
                }.onErrorReturn { VersionStatus.ERROR }
    }
}
