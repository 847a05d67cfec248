/*
 * Shows a bottom sheet that loads an emoji roster through EmojiRosterViewModel and renders its
 * Loading, Content and Error states by toggling a progress bar, a grid and an error container. A
 * tapped emoji either becomes a selection at once or, when showConfirmation is true, is previewed
 * with a send button and an optional note field. Each selection is turned into a subclass-defined
 * T by buildSelectionResult and pushed to onSelection. Dismissing the sheet completes that stream.
 * Dependency injection in onAttach must happen before the lazily created view model is first read
 * in onViewCreated.
 */
package co.solrodor.android.emoji

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.solrodor.android.R
import co.solrodor.android.fragments.AnalyticsBottomSheetFragment
import co.solrodor.android.fragments.DismissIcon
import co.solrodor.android.shared.TextField
import com.bumptech.glide.Glide
import dagger.android.support.AndroidSupportInjection
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

/**
 * Grid column count used when the roster has 12 or fewer emojis.
 */
private const val LEGACY_COLUMN_COUNT = 4

/**
 * Grid column count used when the roster has more than 12 emojis.
 */
private const val MODERN_COLUMN_COUNT = 5

abstract class AbstractEmojiFragment<T>(analyticsScreenName: String? = null) : AnalyticsBottomSheetFragment(analyticsScreenName) {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Lazy; the first access reads viewModelFactory, so it must not happen before injection in
     * onAttach.
     */
    private val viewModel: EmojiRosterViewModel by viewModels { viewModelFactory }

    /**
     * Kept private so only this class can emit or complete; callers see the read-only onSelection
     * view and get only items emitted after they subscribe.
     */
    private val onSelectionSubject: PublishSubject<T> = PublishSubject.create()
    val onSelection: Observable<T> = onSelectionSubject

    /**
     * True routes a tap through the preview and send button; false emits the selection on tap.
     */
    protected abstract val showConfirmation: Boolean
    /**
     * Only consulted on the confirmation path, where it shows the add-note button.
     */
    protected abstract val offerNote: Boolean
    /**
     * Chooses loadMirrorRoster over loadNormalRoster for both the first load and retries.
     */
    protected open val useMirrorRoster = false

    override val contentLayout: Int get() = R.layout.fragment_select_reaction

    override val titleResource: Int get() = R.string.workout_send_a_reaction

    override fun onAttach(context: Context) {
        // Injected before super.onAttach so viewModelFactory is set before any later lifecycle
        // code reads viewModel.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Retry passes forceReload = true to the same roster source used for the first load.
        requireView().findViewById<Button>(R.id.error_retry_button).setOnClickListener {
            if (useMirrorRoster) {
                viewModel.loadMirrorRoster(forceReload = true)
            } else {
                viewModel.loadNormalRoster(forceReload = true)
            }
        }

        // Bound to viewLifecycleOwner, so updates stop once the fragment's view is destroyed.
        viewModel.viewState.observe(
            viewLifecycleOwner,
            Observer { viewState ->
                when (viewState) {
                    is EmojiRosterViewModel.ViewState.Loading -> {
                        requireView().findViewById<ProgressBar>(R.id.loading)
                            .isVisible = true
                        requireView().findViewById<RecyclerView>(R.id.emojis_recycler_view)
                            .isVisible = false
                        requireView().findViewById<View>(R.id.error_container).isVisible = false
                    }
                    is EmojiRosterViewModel.ViewState.Content -> {
                        requireView().findViewById<ProgressBar>(R.id.loading)
                            .isVisible = false
                        requireView().findViewById<RecyclerView>(R.id.emojis_recycler_view)
                            .isVisible = true
                        showEmojis(viewState.roster)
                        requireView().findViewById<View>(R.id.error_container).isVisible = false
                    }
                    is EmojiRosterViewModel.ViewState.Error -> {
                        requireView().findViewById<ProgressBar>(R.id.loading)
                            .isVisible = false
                        // Invisible rather than gone, so the grid keeps its layout space while the
                        // error is shown.
                        requireView().findViewById<RecyclerView>(R.id.emojis_recycler_view)
                            .isInvisible = true
                        requireView().findViewById<View>(R.id.error_container).isVisible = true
                    }
                }
            }
        )

        // The observer is registered first, so the state changes caused by this load reach it.
        if (useMirrorRoster) {
            viewModel.loadMirrorRoster(forceReload = false)
        } else {
            viewModel.loadNormalRoster(forceReload = false)
        }
    }

    override val dismissIcon: DismissIcon
        get() = DismissIcon.CHEVRON

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Subscribers get onComplete here; emissions from this point on are dropped by the
        // completed subject.
        onSelectionSubject.onComplete()
    }

    /**
     * For example, a 12-emoji roster gets 4 columns and the legacy sheet height, while a 13-emoji
     * roster gets 5 columns and keeps the height from the layout.
     */
    private fun showEmojis(roster: List<EmojiDef>) {
        // Start with the emoji hidden
        requireView().findViewById<ImageView>(R.id.emojiImage)
            .isVisible = false

        requireView().findViewById<RecyclerView>(R.id.emojis_recycler_view).apply {
            val columnCount = if (roster.size > 12) MODERN_COLUMN_COUNT else LEGACY_COLUMN_COUNT
            layoutManager = GridLayoutManager(context, columnCount)
            adapter = EmojisAdapter(roster) { emoji ->
                if (showConfirmation) {
                    showConfirmation(emoji)
                } else {
                    // The note field lookup is nullable here, and a missing field or text falls
                    // back to an empty note.
                    val note = requireView().findViewById<TextField?>(R.id.noteTextField)?.text?.toString()
                    onEmojiSelected(emoji, note ?: "")
                }
            }

            if (roster.size <= 12) {
                // Small rosters use the legacy sheet height
                val layoutParams = layoutParams
                val height = resources.getDimension(R.dimen.emoji_sheet_legacy_height).toInt()
                layoutParams.height = height
                this.layoutParams = layoutParams
            }
        }
    }

    /**
     * Replaces the grid with a large preview of the chosen emoji loaded by Glide from its image
     * URL, and sets up the send button and, if offered, the note entry.
     */
    private fun showConfirmation(emoji: EmojiDef) {
        // Hide the emoji recycler view
        requireView().findViewById<RecyclerView>(R.id.emojis_recycler_view).isInvisible = true
        requireView().findViewById<Button>(R.id.send).isVisible = true

        // Show the selected emoji
        requireView().findViewById<ImageView>(R.id.emojiImage)
            .isVisible = true
        Glide.with(requireView().findViewById<ImageView>(R.id.emojiImage))
            .load(emoji.image.url)
            .into(requireView().findViewById<ImageView>(R.id.emojiImage))

        // Set an OnClickListener on the button which will choose the emoji and dismiss this sheet
        requireView().findViewById<Button>(R.id.send).setOnClickListener {
            // Emits before dismiss(), because dismissing completes the subject and a later
            // emission would be lost.
            onEmojiSelected(emoji, requireView().findViewById<TextField>(R.id.noteTextField).text.toString())
            dismiss()
        }

        if (offerNote) {
            // Show the "Add note" button
            requireView().findViewById<Button>(R.id.addNoteButton).isVisible = true

            // Add a click listener to the "Add note" button to hide the button, shrink the emoji and show the note field
            requireView().findViewById<Button>(R.id.addNoteButton).setOnClickListener {
                val emojiImage = requireView().findViewById<ImageView>(R.id.emojiImage)
                // Shrinks the preview so the note field has room beneath it.
                animateEmoji(emojiImage)

                // Hide the button and show the note field
                requireView().findViewById<Button>(R.id.addNoteButton).isVisible = false
                requireView().findViewById<TextField>(R.id.noteTextField).isVisible = true

                // Give focus to the note field
                requireView().findViewById<TextField>(R.id.noteTextField).requestFocus()
            }
        }
    }

    private fun onEmojiSelected(emoji: EmojiDef, note: String) {
        onSelectionSubject.onNext(buildSelectionResult(emoji, note))
    }

    /**
     * Scales the view from full size to half on both axes together, accelerating toward the end,
     * and leaves it at half scale.
     */
    private fun animateEmoji(emojiImage: View) {
        val animatorSet = AnimatorSet()

        val scaleXAnimation = ObjectAnimator.ofFloat(emojiImage, View.SCALE_X, 1f, 0.5f)
        val scaleYAnimation = ObjectAnimator.ofFloat(emojiImage, View.SCALE_Y, 1f, 0.5f)
        animatorSet.playTogether(scaleXAnimation, scaleYAnimation)
        animatorSet.interpolator = AccelerateInterpolator()

        animatorSet.start()
    }

    /**
     * Subclasses turn the chosen emoji and its note, which may be empty, into the item emitted on
     * onSelection.
     */
    protected abstract fun buildSelectionResult(emoji: EmojiDef, note: String): T
}
