/*
 * Builds ViewModels for ViewModelProvider from a Dagger-filled map of providers keyed by ViewModel
 * class, so each ViewModel gets its constructor dependencies from the graph.
 */
package co.solrodor.android.dagger

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import javax.inject.Inject
import javax.inject.Provider
import javax.inject.Singleton

@Singleton
class MirrorViewModelFactory @Inject constructor(
    private val creators: @JvmSuppressWildcards MutableMap<Class<out ViewModel>, Provider<ViewModel>>
) : ViewModelProvider.Factory {

    /**
     * When several registered classes are subtypes of the requested one, whichever the map yields
     * first is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Exact match first, then any registered subclass of the requested type
        val creator = creators[modelClass]
            ?: creators.entries.firstOrNull { (clazz, _) ->
                modelClass.isAssignableFrom(clazz)
            }?.value
            ?: throw IllegalArgumentException("unknown model class $modelClass")

        try {
            return creator.get() as T
        } catch (e: Exception) {
            // Wraps any provider failure while keeping the original exception as its cause.
            throw RuntimeException(e)
        }
    }
}
