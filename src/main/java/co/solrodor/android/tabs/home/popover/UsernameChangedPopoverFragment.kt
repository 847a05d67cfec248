/*
 * Bottom sheet that tells the user their username changed and offers to keep or edit it. Button
 * clicks go to UsernameChangedViewModel, which posts events back. The fragment turns those events
 * into emissions on onDismiss and, for editing, also launches the profile screen. On view creation
 * it records through the view model that the popover was seen and shows the current username from
 * the view state. onDismiss emits Unit both from these events and from the dialog's own dismissal,
 * so callers get every emission from both paths.
 */
package co.solrodor.android.tabs.home.popover

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import co.solrodor.android.R
import co.solrodor.android.fragments.AnalyticsBottomSheetFragment
import co.solrodor.android.tabs.home.profile.ProfileActivity
import co.solrodor.android.tabs.home.profile.ProfileQuestion
import co.solrodor.android.util.EventObserver
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

class UsernameChangedPopoverFragment : AnalyticsBottomSheetFragment("Username Changed Popover") {
    companion object {
        const val TAG = "UsernameChangedPopoverFragment"
        fun newInstance() = UsernameChangedPopoverFragment()
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * viewModelFactory must be injected before this lazy delegate is first read in onViewCreated.
     */
    private val viewModel: UsernameChangedViewModel by viewModels { viewModelFactory }
    private val onDismissSubject: PublishSubject<Unit> = PublishSubject.create()
    val onDismiss: Observable<Unit> = onDismissSubject

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, including recreation, and touches the stored record that
        // this popover was shown.
        viewModel.updateSharedPreferences()

        requireView().findViewById<Button>(R.id.looks_good_btn)
            .setOnClickListener { viewModel.close() }

        requireView().findViewById<Button>(R.id.change_it_btn)
            .setOnClickListener { viewModel.openEditUsername() }

        // Only Content states update the label, and the view model sets one in its init, so the
        // username shows at once.
        viewModel.viewStates.observe(viewLifecycleOwner) {
            if (it is UsernameChangedViewState.Content) {
                requireView()
                    .findViewById<TextView>(R.id.usernameTextView)
                    .text = it.username
            }
        }

        viewModel.events.observe(this, EventObserver {
            when (it) {
                UsernameChangedEvent.Close -> onDismissSubject.onNext(Unit)
                UsernameChangedEvent.EditUsername -> {
                    // Emits the dismiss signal first, then opens ProfileActivity on the USERNAME
                    // question using the host activity.
                    onDismissSubject.onNext(Unit)
                    ProfileActivity.launchQuestion(requireActivity(), ProfileQuestion.USERNAME)
                }
            }
        })
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissSubject.onNext(Unit)
    }

    override val contentLayout: Int = R.layout.username_changed_popover
    /**
     * Zero is passed to the base class as the title resource.
     */
    override val titleResource: Int = 0
}
