/*
 * Singleton recoverable error for a lapsed Apple Music subscription that shows its own message and
 * offers no retry.
 */
package co.solrodor.android.fitnesssession.modals.audio

import co.solrodor.android.R
import co.solrodor.android.shared.RecoverableErrorState

object AppleMusicExpiredSubscriptionState : RecoverableErrorState(messageId = R.string.apple_music_subscription_error, offerRetry = false)
