/*
 * Holds the chosen video size. It starts as Dynamic until the sheet sets it.
 */
package co.solrodor.android.fitnesssession.modals.options

import androidx.lifecycle.ViewModel

class InstructorVideoViewModel : ViewModel() {
    var selection = VideoSize.Dynamic
}
