/*
 * Outcome of getting a mirror service: the service on success, its metadata with the thrown error
 * on failure, or Invalid.
 */
package co.solrodor.android.oobe

import co.solrodor.android.oobe.models.MirrorService
import co.solrodor.android.oobe.models.MirrorServiceMetadata

sealed class MirrorServiceResponse {
    data class Success(val mirrorService: MirrorService) : MirrorServiceResponse()
    data class Error(val metadata: MirrorServiceMetadata, val exception: Throwable) : MirrorServiceResponse()
    object Invalid : MirrorServiceResponse()
}
