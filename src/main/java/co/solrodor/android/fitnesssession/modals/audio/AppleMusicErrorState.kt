/*
 * Singleton recoverable error for Apple Music failures, built with no retry offered.
 */
package co.solrodor.android.fitnesssession.modals.audio

import co.solrodor.android.shared.RecoverableErrorState

object AppleMusicErrorState : RecoverableErrorState(offerRetry = false)
