/*
 * Shows one tab's reactions in a RecyclerView and reads shared state from a view model owned by
 * the parent fragment. newInstance puts an ActivityDescription and a tab position into the
 * arguments Bundle. onViewCreated observes the view model's states. On each Content state it
 * builds a new adapter holding the reactions for that position and attaches an ItemTouchHelper
 * built from ReactionDeleteCallback. Delete requests go from the adapter's callback back to the
 * view model.
 */
package co.solrodor.android.tabs.activities.reactions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager

import co.solrodor.android.R
import co.solrodor.android.databinding.FragmentReactionListBinding
import co.solrodor.android.fragments.MirrorFragment
import co.solrodor.android.shared.ActivityDescription

import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding

private const val ARG_POSITION = "position"

/**
 * Shows the reactions of a single tab, taken from the parent fragment's view model.
 */
class ReactionListFragment : MirrorFragment() {

    private val binding by viewBinding(FragmentReactionListBinding::bind)

    private var itemTouchHelper: ItemTouchHelper? = null

    /**
     * With the parent fragment as owner, every tab fragment under the same parent shares one
     * ReactionsViewModel instance.
     */
    private val viewModel: ReactionsViewModel by viewModels(ownerProducer = { requireParentFragment() })

    private val activityDescription: ActivityDescription?
        get() = arguments?.getParcelable(ReactionsActivity.ARG_ACTIVITY)

    /**
     * Yields 0 when arguments are unset, and Bundle.getInt also returns 0 for a missing key.
     */
    private val position: Int
        get() = arguments?.getInt(ARG_POSITION) ?: 0

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_reaction_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.viewStates.observe(viewLifecycleOwner, Observer<ReactionsViewState> { state ->
            when (state) {
                is ReactionsViewState.Content -> {
                    // A fresh adapter is created on every Content emission and replaces the
                    // previous one instead of receiving a new list.
                    ReactionsListAdapter(
                            memberId = viewModel.memberId,
                            isMyActivity = viewModel.isMyActivity,
                            modelViewDeleteReaction = { id ->
                                activityDescription?.activityId?.let { viewModel.deleteReaction(id) }
                            }
                    ).also {
                        it.submitList(viewModel.getReactionsForTab(position))
                    }.apply {
                        with(binding) {
                            // Items are laid out in reverse adapter order with stackFromEnd also
                            // set, and the two flags together decide which edge a short list
                            // gathers at.
                            fragmentList.layoutManager = LinearLayoutManager(view.context, LinearLayoutManager.VERTICAL, true).apply {
                                stackFromEnd = true
                            }
                            fragmentList.adapter = this@apply
                            // Detaching the previous helper first keeps an old callback, tied to
                            // the replaced adapter, from still handling touches on this
                            // RecyclerView.
                            itemTouchHelper?.attachToRecyclerView(null)
                            itemTouchHelper = ItemTouchHelper(ReactionDeleteCallback(this@apply)).also {
                                it.attachToRecyclerView(binding.fragmentList)
                            }
                        }
                    }
                }
            }
        })
    }

    companion object {
        /**
         * Storing both values in the arguments Bundle lets them survive fragment recreation; the
         * activity key is shared with ReactionsActivity.
         */
        fun newInstance(
                activityDescription: ActivityDescription?,
                position: Int
        ) = ReactionListFragment().apply {
            arguments = bundleOf(
                    ReactionsActivity.ARG_ACTIVITY to activityDescription,
                    ARG_POSITION to position
            )
        }
    }
}
