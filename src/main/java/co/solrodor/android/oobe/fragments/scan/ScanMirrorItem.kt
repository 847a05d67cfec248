/*
 * Models the two kinds of scan-list entries: one fixed "set up new mirror" entry and one entry per
 * found MirrorService.
 */
package co.solrodor.android.oobe.fragments.scan

import co.solrodor.android.oobe.models.MirrorService

sealed class ScanMirrorItem {

    object SetUpNewMirror : ScanMirrorItem()

    data class Mirror(val service: MirrorService) : ScanMirrorItem() {

        override fun toString(): String {
            return service.state.displayName()
        }
    }
}
