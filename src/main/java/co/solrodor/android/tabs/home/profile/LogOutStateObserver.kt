/*
 * Applies each LogOutViewState to the log-out dialog's views. The password field is shown only for
 * commercial users. It carries an error message after a failed attempt and gives way to a progress
 * bar while a request runs. A successful log-out dismisses the dialog. The Yes button's listener
 * is rebuilt on each state so it always uses the latest commercial flag.
 */
package co.solrodor.android.tabs.home.profile

import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import co.solrodor.android.shared.TextField
import co.solrodor.android.util.ViewUtil

internal class LogOutStateObserver(private val fragment: LogOutFragment) : Observer<LogOutViewState> {


    override fun onChanged(state: LogOutViewState) {

        fragment.requireView().findViewById<TextField>(
            co.solrodor.android.R.id.password_field
        ).visibility = ViewUtil.getVisibility(state.isCommercial)

        // Success closes the dialog, and every status other than Error clears any earlier password
        // error.
        if (state.status == LogOutStatus.Success && !fragment.isDetached) {
            fragment.dismiss()
        } else if (state.status == LogOutStatus.Error) {
            fragment.requireView().findViewById<TextField>(co.solrodor.android.R.id.password_field).error =
                fragment.getString(co.solrodor.android.R.string.error_invalid_password)
        } else {
            fragment.requireView().findViewById<TextField>(co.solrodor.android.R.id.password_field).error = null
        }

        if (state.status == LogOutStatus.InProgress) {
            // isInvisible keeps the field's space in the layout, so the dialog does not resize
            // while the spinner shows.
            fragment.requireView().findViewById<TextField>(co.solrodor.android.R.id.password_field).isInvisible = true
            fragment.requireView().findViewById<ProgressBar>(co.solrodor.android.R.id.progress).isVisible = true
        } else {
            fragment.requireView().findViewById<ProgressBar>(co.solrodor.android.R.id.progress).isVisible = false
            fragment.requireView().findViewById<TextField>(co.solrodor.android.R.id.password_field).visibility =
                ViewUtil.getVisibility(state.isCommercial)
        }

        // For commercial users, Yes sends the typed password to logoutCommercial; everyone else is
        // logged out at once.
        fragment.requireView().findViewById<TextView>(co.solrodor.android.R.id.pos_button).setOnClickListener {
            if (state.isCommercial) fragment.viewModel.logoutCommercial(
                fragment.requireView().findViewById<TextField>(co.solrodor.android.R.id.password_field).text.toString()
            ) else fragment.viewModel.logout()
        }
    }
}
