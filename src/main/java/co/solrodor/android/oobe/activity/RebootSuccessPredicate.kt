/*
 * Accepts only MirrorServiceResponse.Success, and any other response subtype fails the test.
 */
package co.solrodor.android.oobe.activity

import co.solrodor.android.oobe.MirrorServiceResponse
import io.reactivex.functions.Predicate

internal object RebootSuccessPredicate : Predicate<MirrorServiceResponse> {
    override fun test(mirrorServiceResponse: MirrorServiceResponse) = mirrorServiceResponse is MirrorServiceResponse.Success
}
