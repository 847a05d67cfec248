/*
 * Sets up the mirror-selection state: entering it shows the mirror list, and the user's choice is
 * then routed. A chosen mirror leads to a connection on its AP, straight to AllSet if already
 * connected, or to a connection over the regular network. Setting up a new mirror uses the
 * assisted AP scan only when it is both available and enabled; otherwise it falls back to manual
 * instructions. A rejected takeover re-shows the list, BACK ends, and anything unmatched reaches
 * ErrorState.
 */
package co.solrodor.android.oobe.sm

import co.solrodor.android.utils.sm.StructuredHandlerBuilder

internal class MirrorSelectionStateBlock(private val outer: OobeMachineSetup) :
    (StructuredHandlerBuilder<OobeState, OobeEvent>) -> Unit {

    override fun invoke(builder: StructuredHandlerBuilder<OobeState, OobeEvent>) {
        builder.onEnter {
            outer.engine.showListOfMirrors()
        }

        // The regular-network rule below accepts every OnMirrorSelected, so the narrower mirror
        // rules are listed ahead of it.
        builder.on("user chose a mirror, and we are on its AP", MirrorSelectedOnAp)
            .perform("attempt to connect to mirror on its AP") {
                // This cast relies on MirrorSelectedOnAp admitting only OnMirrorSelected events.
                val event = it as OobeEvent.OnMirrorSelected
                outer.engine.openWebSocketConnectionToSelectedMirror(event.mirror)
            }
            .andMoveTo(OobeState.RequestedMirrorConnection)

        builder.on("user chose a mirror, and we are connected to it") {
            // An already-connected mirror needs no websocket, so no action runs before AllSet.
            it is OobeEvent.OnMirrorSelected && it.isAlreadyConnected
        }.andMoveTo(OobeState.AllSet)

        builder.on("user chose a mirror on the regular network") { it is OobeEvent.OnMirrorSelected }
            .perform("attempt to connect to mirror") {
                val event = it as OobeEvent.OnMirrorSelected
                outer.engine.openWebSocketConnectionToSelectedMirror(event.mirror)
            }
            .andMoveTo(OobeState.RequestedMirrorConnectionOnRegularNetwork)

        builder.on("user chose to set up a new mirror on Android 10+") {
            // If either flag is false, the event falls through to the plain set-up rule and manual
            // instructions.
            it is OobeEvent.OnSetUpNewMirrorSelected &&
                    it.isMirrorAPScanAvailable &&
                    it.isMirrorAPScanEnabled
        }
            .perform("show mirror AP scan dialog") {
                outer.engine.showMirrorAPScanDialog()
            }
            .andMoveTo(OobeState.RequestedAssistedAPJoin)

        builder.on("user chose to set up a new mirror") {
            it is OobeEvent.OnSetUpNewMirrorSelected
        }.perform("show instructions screen") {
            outer.engine.showInstructionsScreen(false)
        }.andMoveTo(OobeState.RequestedManualAPJoin)

        builder.on("user clicked 'don't see mirror'", MirrorNotSeenClicked)
            .perform("show instructions screen") {
                // The true flag sets this path apart from the new-mirror instructions, which pass
                // false.
                outer.engine.showInstructionsScreen(true)
            }
            .andMoveTo(OobeState.RequestedManualAPJoin)

        // "takeover rejected" transition
        builder.on("takeover rejected", TakeoverRejected)
            .perform("present mirror list to user") {
                outer.engine.returnToListOfMirrors()
            }
            .andMoveTo(OobeState.PromptedForMirror)

        builder.on("user pressed BACK", BackPressed) // back button pressed
            .andMoveTo(OobeState.TerminalState)

        // The fallback runs no action and moves directly to ErrorState.
        builder.orElse("show error screen").andMoveTo(OobeState.ErrorState)
    }
}
