/*
 * Returns the host activity's ViewModelStore, looked up on each call; requireActivity throws if
 * the fragment is detached.
 */
package co.solrodor.android.player

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityStoreGetter(val fragment: Fragment) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
