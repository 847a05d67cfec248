/*
 * Maps each reset confirmation type to its dialog's warning string.
 */
package co.solrodor.android.tabs.settings.advanced

import co.solrodor.android.R

enum class ConfirmationDialog(val id: Int) {
    BLE_RESET(R.string.reset_warning_text),
    FACTORY_RESET(R.string.factory_reset_warning_text),
}
