/*
 * Relays Cast session lifecycle events to two callbacks and logs each event through Timber. The
 * start callback runs on starting and on resuming, and the end callback runs only on ended.
 * Failures, completed starts and resumes, endings and suspension are only logged.
 */
package co.solrodor.android.player.cast

import com.google.android.gms.cast.framework.Session
import com.google.android.gms.cast.framework.SessionManagerListener
import timber.log.Timber

class ChromecastSessionListener(
    val sessionStartedListener: () -> Unit,
    val sessionEndedListener: () -> Unit
) : SessionManagerListener<Session> {

    /**
     * Fires as the session begins starting, before the outcome is known, so it also runs for a
     * start that later fails.
     */
    override fun onSessionStarting(session: Session?) {
        Timber.i("Chromecast session starting")
        sessionStartedListener.invoke()
    }

    override fun onSessionStarted(session: Session?, sessionId: String?) {
        Timber.i("Chromecast session started: $sessionId")
    }

    override fun onSessionStartFailed(session: Session?, error: Int) {
        Timber.i("Chromecast session start failed: $error")
    }

    override fun onSessionEnding(session: Session?) {
        Timber.i("Chromecast session ending")
    }

    override fun onSessionEnded(session: Session?, error: Int) {
        Timber.i("Chromecast session ended: $error")
        sessionEndedListener.invoke()
    }

    /**
     * Resuming counts as starting, so a resumed session also triggers the start callback.
     */
    override fun onSessionResuming(session: Session?, sessionId: String?) {
        Timber.i("Chromecast session resuming")
        sessionStartedListener.invoke()
    }

    override fun onSessionResumed(session: Session?, wasSuspended: Boolean) {
        Timber.i("Chromecast session resumed: $wasSuspended")
    }

    override fun onSessionResumeFailed(session: Session?, error: Int) {
        Timber.i("Chromecast resume failed: $error")
    }

    override fun onSessionSuspended(session: Session?, reason: Int) {
        Timber.i("Chromecast resume failed: $reason")
    }
}
