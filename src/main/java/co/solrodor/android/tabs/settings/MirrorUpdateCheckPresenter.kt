/*
 * Turns version-check results from the view model into dialogs or a toast and opens the update
 * screen when the user accepts. checkForUpdates must run first: it observes the status LiveData
 * through owner, then starts the check. At most one dialog click subscription is kept, in
 * confirmDisposable, which onDestroy releases. onDialogDismissed emits each time the
 * update-available or update-required dialog is closed by a button.
 */
package co.solrodor.android.tabs.settings

import android.content.Context

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner

import co.solrodor.android.MessageHelper
import co.solrodor.android.R
import co.solrodor.android.fragments.MirrorDialogFragment
import co.solrodor.android.fragments.safeDismiss
import co.solrodor.android.tabs.settings.core.update.MirrorUpdateFragment
import co.solrodor.android.util.EventObserver
import co.solrodor.android.util.timberSubscribe

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.subjects.PublishSubject

private const val TAG_CONFIRM = "mirrorUpdateConfirm"

class MirrorUpdateCheckPresenter(
        private val owner: LifecycleOwner,
        private val viewModel: MirrorUpdateCheckViewModel,
        private val fragmentManager: FragmentManager,
        private val context: Context,
        private val wasRequested: Boolean
) {
    private val resources = context.resources
    /**
     * Starts out disposed, so the first dispose in a show method does nothing.
     */
    var confirmDisposable: Disposable = Disposables.disposed()

    private val onDialogDismissedSubject = PublishSubject.create<Unit>()

    val onDialogDismissed: Observable<Unit> = onDialogDismissedSubject

    fun checkForUpdates() {
        viewModel.status.observe(owner, EventObserver {
            when (it) {
                VersionStatus.AVAILABLE  -> showUpdateAvailable()
                VersionStatus.REQUIRED   -> showUpdateRequired()
                // Up-to-date and error results are shown only when the user asked for the check;
                // available and required updates are shown either way.
                VersionStatus.UP_TO_DATE -> if (wasRequested) showUpToDate()
                VersionStatus.ERROR      -> if (wasRequested) showError()
            }
        })

        viewModel.checkForUpdates(wasRequested)
    }

    fun onDestroy() {
        confirmDisposable.dispose()
    }

    private fun showError() {
        MessageHelper.showToast(context, resources.getString(R.string.error_msg_short))
    }

    fun showUpdateAvailable() {
        val dialog = MirrorDialogFragment.newInstance(
                title  = R.string.update_confirm_title,
                message = R.string.update_confirm_message,
                posBtnTxt = R.string.update_confirm_positive,
                negBtnTxt = R.string.update_confirm_negative
        )
        // Dropping the previous subscription leaves only the newest dialog's clicks wired up.
        confirmDisposable.dispose()
        confirmDisposable = dialog.selectClick.observeOn(AndroidSchedulers.mainThread()).timberSubscribe {
            // Disposing first stops further clicks from this dialog being handled. The dismissed
            // signal fires for either button, before any update starts.
            confirmDisposable.dispose()
            dialog.safeDismiss()
            onDialogDismissedSubject.onNext(Unit)
            if (it == MirrorDialogFragment.DialogAction.PosBtnClick) {
                doUpdate()
            }
        }
        // All three dialogs use the same TAG_CONFIRM fragment tag.
        dialog.show(fragmentManager, TAG_CONFIRM)
    }

    fun showUpdateRequired() {
        // With no negative button, the only button leads to the update.
        val dialog = MirrorDialogFragment.newInstance(
                title  = R.string.update_required_title,
                message = R.string.update_required_message,
                posBtnTxt = R.string.update_confirm_positive,
                negBtnTxt = null
        )
        confirmDisposable.dispose()
        confirmDisposable = dialog.selectClick.observeOn(AndroidSchedulers.mainThread()).timberSubscribe {
            confirmDisposable.dispose()
            dialog.safeDismiss()
            onDialogDismissedSubject.onNext(Unit)
            if (it == MirrorDialogFragment.DialogAction.PosBtnClick) {
                doUpdate()
            }
        }
        dialog.show(fragmentManager, TAG_CONFIRM)
    }

    private fun showUpToDate() {
        val dialog = MirrorDialogFragment.newInstance(
                title  = R.string.mirror_is_up_to_date,
                message = R.string.already_has_latest_version,
                posBtnTxt = R.string.ok,
                negBtnTxt = null
        )
        confirmDisposable.dispose()
        // Unlike the other dialogs, this handler neither disposes itself nor emits
        // onDialogDismissed; the next show call or onDestroy releases it.
        confirmDisposable = dialog.selectClick.observeOn(AndroidSchedulers.mainThread()).timberSubscribe {
            dialog.safeDismiss()
        }
        dialog.show(fragmentManager, TAG_CONFIRM)
    }

    private fun doUpdate() {
        MirrorUpdateFragment.newInstance(true).show(fragmentManager, "MirrorUpdateFragment")
    }
}
