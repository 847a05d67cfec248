/*
 * Shows the reactions on one activity as a tab strip, with an "all" tab followed by one tab per
 * emoji that has reactions, and puts the list for the selected tab in a child fragment. The
 * activity description comes from the arguments bundle that newInstance fills, and if it is
 * missing the host activity is finished. Once it is present, setupObservers asks the view model to
 * fetch, and each Content state rebuilds the tabs from the response counts. Selecting a tab then
 * swaps the child list fragment. A swipe refresh fetches again, and every new state stops the
 * refresh spinner.
 */
package co.solrodor.android.tabs.activities.reactions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import co.solrodor.android.R
import co.solrodor.android.databinding.FragmentReactionsBinding
import co.solrodor.android.databinding.TabEmojiBinding
import co.solrodor.android.emoji.EmojiDef
import co.solrodor.android.fragments.MirrorFragment
import co.solrodor.android.shared.ActivityDescription
import co.solrodor.android.shared.showErrorSnackbar
import com.bumptech.glide.Glide
import com.google.android.material.tabs.TabLayout
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import java.text.NumberFormat
import javax.inject.Inject
import timber.log.Timber

class ReactionsFragment : MirrorFragment() {
  private val viewModel: ReactionsViewModel by viewModels { viewModelFactory }

  @Inject lateinit var viewModelFactory: ViewModelProvider.Factory

  /**
   * Read again from the arguments on every access, and null when there is no bundle or no entry
   * under the key that newInstance writes.
   */
  private val activityDescription: ActivityDescription?
    get() = arguments?.getParcelable("activityDescription")

  private val binding by viewBinding(FragmentReactionsBinding::bind)

  private var currentListAdapter: ReactionsListAdapter? = null

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    return inflater.inflate(R.layout.fragment_reactions, container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    val checkDescription = arguments
    // A missing bundle, a missing key or a null value each finish the host activity.
    if (checkDescription == null || !checkDescription.containsKey(
        "activityDescription"
      ) || activityDescription == null
    ) {
      Timber.e(IllegalStateException("Not a valid activity id"))
      requireActivity().finish()
    }
    activityDescription?.let {
      // A description without a friend marks the activity as the member's own.
      viewModel.isMyActivity = it.friend == null
      setupObservers()
      binding.refreshLayout.setOnRefreshListener {
        viewModel.fetchReactionsForActivity()
      }
    }
    setupTabs()
  }

  override fun onDetach() {
    super.onDetach()
    viewModel.triggerRecount()
  }

  private fun setupTabs() {
    binding.tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
      override fun onTabSelected(tab: TabLayout.Tab) {
        createFragmentForTab(tab.position)
        Timber.i("reactions adapter tab select ${tab.position}")
      }

      override fun onTabUnselected(tab: TabLayout.Tab) {}

      // Reselecting the current tab resubmits its list from the view model only when the item
      // count differs. A null adapter counts as zero items, and the safe call then skips the
      // submit.
      override fun onTabReselected(tab: TabLayout.Tab) {
        Timber.v("reactions reselect")
        val freshList = viewModel.getReactionsForTab(tab.position)
        if (freshList.size != currentListAdapter?.itemCount ?: 0) {
          currentListAdapter?.submitList(freshList)
        }
      }
    })
    binding.toolbar.closeButton.setOnClickListener {
      activity?.onBackPressed()
    }
  }

  private fun setupObservers() {
    Timber.d("get reactions setup observers")
    // Zero is treated as a member id that has not been loaded yet, so it is fetched first.
    if (viewModel.memberId == 0) {
      viewModel.fetchMemberId()
      Timber.i("Reactions list call for the ID")
    }

    viewModel.viewStates.observe(viewLifecycleOwner, Observer {
      // Runs for every state, so the refresh spinner stops on loading, error and content alike.
      binding.refreshLayout.isRefreshing = false
      when (it) {
        ReactionsViewState.Loading -> {
          Timber.d("loading")
          binding.loading.visibility = View.VISIBLE
        }
        ReactionsViewState.Error -> {
          binding.loading.visibility = View.GONE
          binding.tabs.visibility = View.GONE
          binding.refreshLayout.showErrorSnackbar()
        }
        is ReactionsViewState.Content -> {
          Timber.i("reactions loading! ${it.responseCounts.size} responses and ${it.reactionsList.size}")
          binding.loading.visibility = View.GONE
          binding.tabs.visibility = View.VISIBLE
          val countList = it.responseCounts
          Timber.d("reaction counts read")
          // A total below one, for example counts of 0 and 0, means no reactions are left, so the
          // screen closes.
          if (countList.sumBy { listItem -> listItem.count } < 1) {
            // empty list case
            Timber.w("reactions list empty, finishing reactions activity")
            requireActivity().finish()
          } else {
            // Tabs are reused by index. The strip is cleared only when it holds more tabs than
            // nonzero counts plus the "all" tab. For example, 4 tabs and 2 nonzero counts gives
            // 4 > 3, so it is cleared.
            if (binding.tabs.tabCount > countList.count { listItem -> listItem.count > 0 } + 1) {
              binding.tabs.removeAllTabs()
            }
            // Tab 0 always holds the total. For example, counts of 3, 0 and 2 give an "all" tab
            // showing 5, then tabs 1 and 2 for the two nonzero emojis in list order.
            setTabWithIndex(0, null, countList.sumBy { listItem -> listItem.count })
            val responseTypes = countList.filter { listItem -> listItem.count > 0 }
            responseTypes.forEachIndexed { index, listItem ->
              setTabWithIndex(index + 1, listItem.emojiDef, listItem.count)
              Timber.d("set tab here at position ${index + 1}")
            }
            // Reselects the index kept by the view model, so a rebuild keeps the user on the same
            // tab position.
            binding.tabs.selectTab(binding.tabs.getTabAt(viewModel.getSelectedTabIndex()))
          }
        }
      }
    })
    activityDescription?.let {
      viewModel.fetchReactionsForActivity(it)
    }
  }

  private fun setTabWithIndex(index: Int, emoji: EmojiDef?, count: Int) {
    val tabs = binding.tabs
    // Reuses the tab already at this index, or appends a new one, which relies on tabs being
    // filled in ascending index order.
    val constructedTab = tabs.getTabAt(index) ?: tabs.newTab().also { tabs.addTab(it) }
    emoji?.let { emojiDef ->
      constructedTab.apply {
        // Binds the custom view set on an earlier pass, and otherwise inflates one and attaches it
        // to the tab.
        val binding = customView?.let { TabEmojiBinding.bind(it) }
          ?: TabEmojiBinding.inflate(layoutInflater)
            .also { customView = it.root }

        Glide.with(binding.emojiIcon)
          .load(emojiDef.image.url)
          .into(binding.emojiIcon)

        // Formatted with the default locale's grouping, for example 1234 as "1,234" in a US
        // locale.
        binding.tabCount.text = NumberFormat.getInstance().format(count)
      }
    } ?: run {
      // all tab
      constructedTab.text =
        getString(R.string.all_reactions, NumberFormat.getInstance().format(count))
    }
  }

  private fun createFragmentForTab(tabIndex: Int) {
    Timber.d("reactions tag setup $tabIndex")
    childFragmentManager.beginTransaction().run {
      // Every selection replaces the child list fragment with a new one for that tab index, where
      // index 0 is the "all" list.
      replace(
        R.id.content_view, ReactionListFragment.newInstance(
          activityDescription, tabIndex
        )
      )
      commit()
    }
  }

  companion object {
    fun newInstance(activityDescription: ActivityDescription): ReactionsFragment {
      return ReactionsFragment().apply {
        // The key must match the one the activityDescription getter reads, or onViewCreated
        // finishes the activity.
        arguments =
          bundleOf("activityDescription" to activityDescription)
      }
    }
  }
}
