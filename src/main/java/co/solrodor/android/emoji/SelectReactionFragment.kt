package co.solrodor.android.emoji

import android.os.Bundle
import androidx.core.os.bundleOf
import co.solrodor.android.shared.ActivityDescription

private const val ARG_DESCRIPTION = "activityDescription"

class SelectReactionFragment : AbstractEmojiFragment<SelectedReaction>("Social Reactions Sheet") {

  /**
   * Show the confirmation dialog for these reactions.
   */
  override val showConfirmation: Boolean = true

  override val offerNote: Boolean = false

  companion object {

    const val TAG = "SelectReactionFragment"

    fun newInstance(activityDescription: ActivityDescription): SelectReactionFragment {
      val fragment = SelectReactionFragment()
      // buildSelectionResult reads this back with getParcelable and throws if it is absent.
      fragment.arguments = bundleOf(ARG_DESCRIPTION to activityDescription)
      return fragment
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // just go bye bye if no description came in args somehow. bundle is never null for set fragment args.
    if (arguments != null && !arguments!!.containsKey(ARG_DESCRIPTION)) {
      dismiss()
    }
  }

  /**
   * Throws IllegalStateException when the arguments lack the description. Notes are never offered,
   * so note is ignored.
   */
  override fun buildSelectionResult(emoji: EmojiDef, note: String): SelectedReaction {
    val description = arguments?.getParcelable<ActivityDescription>(ARG_DESCRIPTION)
        ?: throw IllegalStateException("No activity description supplied")

    return SelectedReaction(description, emoji)
  }
}
