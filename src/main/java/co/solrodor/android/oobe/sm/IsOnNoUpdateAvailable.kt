package co.solrodor.android.oobe.sm

/**
 * Matches any OnNoUpdateAvailable event on its type alone.
 */
internal object IsOnNoUpdateAvailable : (OobeEvent) -> Boolean {
    override fun invoke(it: OobeEvent) = it is OobeEvent.OnNoUpdateAvailable
}
