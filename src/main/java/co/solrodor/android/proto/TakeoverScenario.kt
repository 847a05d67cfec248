/*
 * The outcome of a takeover check: needed, carrying the mirror service, or not needed.
 */
package co.solrodor.android.proto

import co.solrodor.android.oobe.models.MirrorService

sealed class TakeoverScenario {
    data class Needed(val mirrorService: MirrorService) : TakeoverScenario()
    object NotNeeded : TakeoverScenario()
}
