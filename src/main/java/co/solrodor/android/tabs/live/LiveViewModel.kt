/*
 * Holds the selected day index across view recreation, starting at 0.
 */
package co.solrodor.android.tabs.live

import co.solrodor.android.BaseViewModel
import javax.inject.Inject

class LiveViewModel @Inject constructor() : BaseViewModel() {

    var selectedPosition = 0
}
