package co.solrodor.android.player

/**
 * Restarts the controls timer once the controller has been toggled by a user click.
 */
class ControlsTimerRestarter(
    val clickListener: ControlsClickListener
) : Function0<Unit> {
    override fun invoke() {
        // Restarts the controllers timer from this click, whichever way the controller was
        // toggled.
        clickListener.fragment.viewModel.startControllersTimer()
    }
}
