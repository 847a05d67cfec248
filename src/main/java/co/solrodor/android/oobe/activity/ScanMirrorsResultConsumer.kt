/*
 * Publishes a finished list of found mirrors to the view model's live data, which postValue allows
 * from any thread, then ends the scan subscription.
 */
package co.solrodor.android.oobe.activity

import co.solrodor.android.oobe.models.MirrorService
import io.reactivex.functions.Consumer

internal class ScanMirrorsResultConsumer<T>(private val engine: OobeViewModelEngine) : Consumer<List<MirrorService>> {

    override fun accept(list: List<MirrorService>) {
        engine.viewModel.availableMirrorsInternal.postValue(list)
        engine.viewModel.scanDisposable.dispose()
    }

}
