/*
 * Looks up the host activity on every call and returns its default ViewModel factory, throwing if
 * the fragment is detached.
 */
package co.solrodor.android.player

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityFactoryGetterSecond(val fragment: Fragment) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
