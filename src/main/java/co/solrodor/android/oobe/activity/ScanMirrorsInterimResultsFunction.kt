package co.solrodor.android.oobe.activity

import co.solrodor.android.oobe.models.MirrorService

internal class ScanMirrorsInterimResultsFunction(private val engine: OobeViewModelEngine) : Function1<List<MirrorService>, Unit> {

    override fun invoke(mirrors: List<MirrorService>) {
        // postValue can be called from any thread, and LiveData keeps only the latest list.
        engine.viewModel.availableMirrorsInternal.postValue(mirrors)
    }

}
