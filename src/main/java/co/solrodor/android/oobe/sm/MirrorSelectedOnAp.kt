package co.solrodor.android.oobe.sm

/**
 * Event predicate: mirror selected while on the mirror's access point.
 */
internal object MirrorSelectedOnAp : (OobeEvent) -> Boolean {
    /**
     * Only selections made with isOnMirrorAP set match; other OnMirrorSelected events do not.
     */
    override fun invoke(event: OobeEvent) = event is OobeEvent.OnMirrorSelected && event.isOnMirrorAP
}
