/*
 * Queues home-screen dialogs and shows them one at a time on the given fragment manager. addDialog
 * enqueues a type and tries to show it. showNextDialog takes the head only when no dialog is
 * active, which it judges by whether dialogDisposable or the update presenter's confirmDisposable
 * is still live. Each of this presenter's own dialogs disposes dialogDisposable in its dismiss or
 * click handler, which frees the slot, and then advances the queue. Update dialogs are handed to
 * MirrorUpdateCheckPresenter, whose onDialogDismissed stream triggers the next step. onDestroy
 * ends both subscriptions.
 */
package co.solrodor.android.tabs.home

import androidx.fragment.app.FragmentManager
import co.solrodor.android.R
import co.solrodor.android.accountcreation.PhotoReminderBottomSheet
import co.solrodor.android.fragments.MirrorDialogFragment
import co.solrodor.android.fragments.safeDismiss
import co.solrodor.android.tabs.home.popover.UsernameChangedPopoverFragment
import co.solrodor.android.tabs.settings.MirrorUpdateCheckPresenter
import co.solrodor.android.util.timberSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import java.util.LinkedList
import java.util.Queue

class HomeDialogPresenter(
    private val fragmentManager: FragmentManager,
    private val mirrorUpdateCheckPresenter: MirrorUpdateCheckPresenter
) {
    /**
     * FIFO of pending dialogs. An entry leaves only when it is about to be shown, so offering the
     * same type twice shows it twice.
     */
    private val dialogQueue: Queue<DialogType> = LinkedList()

    /**
     * Starts disposed so the first showNextDialog sees no active dialog. Each of this presenter's
     * own dialogs replaces it with its dismiss subscription.
     */
    private var dialogDisposable: Disposable = Disposables.disposed()
    private var mirrorUpdateDisposable: Disposable = Disposables.disposed()

    init {
        // Update dialogs are shown by the update presenter, so their dismissal is the cue to
        // advance this queue.
        mirrorUpdateDisposable = mirrorUpdateCheckPresenter.onDialogDismissed
            .observeOn(AndroidSchedulers.mainThread())
            .timberSubscribe {
                showNextDialog()
            }
    }

    @Synchronized
    fun addDialog(type: DialogType) {
        // Enqueue, then try to show. If a dialog is already up, the type waits until a dismissal
        // calls showNextDialog.
        dialogQueue.offer(type)
        showNextDialog()
    }

    /**
     * Shows at most one queued dialog per call. While a dialog is showing, the queue stays intact
     * and the next dismissal retries. Also called when the fragment becomes visible again.
     */
    fun showNextDialog() {
        if (dialogQueue.isEmpty()) return
        if (!isShowingDialog()) {
            dialogQueue.poll()?.let { next ->
                when (next) {
                    DialogType.MIRROR_UPDATE_AVAILABLE -> {
                        showUpdateAvailableDialog()
                    }
                    DialogType.MIRROR_UPDATE_REQUIRED -> {
                        showUpdateRequiredDialog()
                    }
                    DialogType.WELCOME_MODAL -> {
                        showWelcomeDialog()
                    }
                    DialogType.PHOTO_REMINDER -> {
                        showPhotoReminderDialog()
                    }
                    DialogType.USERNAME_CHANGED -> {
                        showUsernameDialog()
                    }
                }
            }
        }
    }

    private fun showUsernameDialog() {
        val userNameChangeDialogFragment = UsernameChangedPopoverFragment.newInstance()
        // The subscription is stored before show() so isShowingDialog reports busy at once. The
        // handler disposes it first so the slot is free before showNextDialog runs; otherwise the
        // next dialog would stay queued.
        dialogDisposable = userNameChangeDialogFragment
            .onDismiss
            .observeOn(AndroidSchedulers.mainThread())
            .timberSubscribe {
                dialogDisposable.dispose()
                userNameChangeDialogFragment.safeDismiss()
                showNextDialog()
            }
        userNameChangeDialogFragment.show(fragmentManager, "UsernameChangedPopoverFragment")
    }

    private fun showWelcomeDialog() {
        val welcomeFragment = MirrorDialogFragment.newInstance(
            R.string.welcome_program,
            R.string.welcome_desc,
            R.string.ok,
            null,
            img = 0
        )
        // A click on the button ends this dialog: it is dismissed here and the queue advances.
        dialogDisposable = welcomeFragment
            .selectClick
            .observeOn(AndroidSchedulers.mainThread())
            .timberSubscribe {
                dialogDisposable.dispose()
                welcomeFragment.safeDismiss()
                showNextDialog()
            }
        welcomeFragment.show(fragmentManager, "mirrorAlertDialog")
    }

    private fun showPhotoReminderDialog() {
        val photoReminderBottomSheet = PhotoReminderBottomSheet.newInstance()
        dialogDisposable = photoReminderBottomSheet
            .onDismiss
            .observeOn(AndroidSchedulers.mainThread())
            .timberSubscribe {
                dialogDisposable.dispose()
                showNextDialog()
            }
        photoReminderBottomSheet.show(fragmentManager, "PhotoReminderBottomSheet")
        // Stops back presses and outside taps from cancelling the sheet.
        photoReminderBottomSheet.isCancelable = false
    }

    /**
     * Update dialogs leave dialogDisposable untouched. Their busy state comes only from the update
     * presenter's confirmDisposable.
     */
    private fun showUpdateAvailableDialog() {
        mirrorUpdateCheckPresenter.showUpdateAvailable()
    }

    private fun showUpdateRequiredDialog() {
        mirrorUpdateCheckPresenter.showUpdateRequired()
    }

    // A dialog counts as showing while its own subscription or the update confirmation is still active
    @Synchronized
    private fun isShowingDialog(): Boolean {
        return !dialogDisposable.isDisposed || !mirrorUpdateCheckPresenter.confirmDisposable.isDisposed
    }

    /**
     * Disposing only drops the listeners. It does not dismiss a dialog that is on screen.
     */
    fun onDestroy() {
        dialogDisposable.dispose()
        mirrorUpdateDisposable.dispose()
    }
}
