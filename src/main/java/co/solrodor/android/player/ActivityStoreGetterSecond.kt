/*
 * On each call, fetches the host activity's ViewModelStore; throws through requireActivity when
 * the fragment has no activity.
 */
package co.solrodor.android.player

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityStoreGetterSecond(val fragment: Fragment) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
