/*
 * Hosts three pages (You, Friends, Notifications) in a ViewPager2 that a TabLayoutMediator links
 * to the tab strip. Each page's icon, title and analytics name come from parallel lists indexed by
 * pager position. The view model's notification status stream shows or removes a badge on the
 * notifications tab, and it sets a flag that scrolls that page to the top the next time it is
 * selected. Calls to clearNotifications or showExplainer that arrive before injection or before
 * the view exists are stored in flags and replayed at the end of onViewCreated. The binding and
 * the status subscription last from view creation until onDestroyView.
 */
package co.solrodor.android.tabs.activities

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import co.solrodor.android.NotificationStatus
import co.solrodor.android.R
import co.solrodor.android.databinding.FragmentActivityBinding
import co.solrodor.android.fragments.MirrorFragment
import co.solrodor.android.tabs.activities.friends.FriendsFragment
import co.solrodor.android.tabs.activities.notifications.NotificationsFragment
import co.solrodor.android.tabs.activities.you.YouFragment
import co.solrodor.android.util.timberSubscribe
import com.google.android.material.tabs.TabLayoutMediator
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import javax.inject.Inject

/**
 * These three lists are read by pager position, so they must have the same length and the same
 * order as the pages built in createFragment; getItemCount takes its size from TAB_SCREEN_NAME.
 */
internal val TAB_ICONS =
    listOf(R.drawable.ic_your_profile_tab, R.drawable.ic_friends_tab, R.drawable.ic_notifications_tab)
internal val TAB_TITLES =
    listOf(R.string.you_tab_title, R.string.friends_tab_title, R.string.notifications_tab_title)
internal val TAB_SCREEN_NAME = listOf("Social You Tab", "Social Friends Tab", "Notification Center")

/**
 * These positions must match the order of the lists above and the branches in createFragment.
 */
private const val YOU_TAB = 0
private const val NOTIFICATIONS_TAB = 2

/**
 * The Activity tab: You, Friends and the notification center in a ViewPager2 with a tab strip.
 * The notifications page gets a badge while notifications are pending.
 */
class ActivityFragment : MirrorFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * The lazy delegate reads viewModelFactory on first access, so touching viewModel before
     * injection hits the uninitialized lateinit and throws.
     */
    private val viewModel: ActivityViewModel by viewModels { viewModelFactory }

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var binding: FragmentActivityBinding? = null

    /**
     * Starts out already disposed, so onDestroyView can dispose it even if no subscription was
     * ever made.
     */
    private var statusDisposable: Disposable = Disposables.disposed()

    /**
     * Set when MainActivity clears the notifications before this fragment is attached.
     */
    private var clearWhenAttached = false

    /**
     * Set when showExplainer is called while there is no view, and consumed at the end of
     * onViewCreated.
     */
    private var explainerPending = false

    /**
     * With no view the current item defaults to position 0, so the You tab name is reported.
     */
    override val analyticsScreenName: String?
        get() = TAB_SCREEN_NAME[binding?.pager?.currentItem ?: YOU_TAB]

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentActivityBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Uses a local copy so the listeners below capture a non-null binding for this view.
        val binding = binding ?: return
        binding.pager.adapter = ActivityPagerAdapter(this)
        TabLayoutMediator(binding.tabs, binding.pager) { tab, position ->
            tab.setIcon(TAB_ICONS[position]).setText(TAB_TITLES[position])
        }.attach()
        binding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                if (position == NOTIFICATIONS_TAB) {
                    // Selecting the notifications page always clears its badge, but it scrolls
                    // only when a Pending status arrived since the last scroll.
                    binding.tabs.getTabAt(NOTIFICATIONS_TAB)?.removeBadge()
                    if (viewModel.notificationViewNeedsScrollUp) {
                        viewModel.notificationViewNeedsScrollUp = false
                        (pageAt(NOTIFICATIONS_TAB) as? NotificationsFragment)?.scrollToTop()
                    }
                }
                // Reports the new screen only while the fragment is visible, so page changes made
                // while it is hidden are not tracked.
                if (isVisible) trackCurrentScreen()
            }
        })

        statusDisposable = viewModel.notificationsStatus.timberSubscribe { status ->
            val tab = this.binding?.tabs?.getTabAt(NOTIFICATIONS_TAB) ?: return@timberSubscribe
            when (status) {
                NotificationStatus.Pending -> {
                    // The scroll-up is deferred until the user next selects the notifications
                    // page.
                    viewModel.notificationViewNeedsScrollUp = true
                    tab.orCreateBadge.isVisible = true
                }
                NotificationStatus.Clear -> tab.removeBadge()
            }
        }

        // Replays a clearNotifications call that arrived before injection, now that viewModel can
        // be created.
        if (clearWhenAttached) {
            clearWhenAttached = false
            viewModel.clearNotifications()
        }
        if (explainerPending) showExplainer()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the badge updates for this view before the binding is dropped.
        statusDisposable.dispose()
        binding = null
    }

    fun clearNotifications() {
        // Before injection the view model cannot be built, so the request is only recorded for
        // onViewCreated.
        if (::viewModelFactory.isInitialized) {
            viewModel.clearNotifications()
        } else {
            clearWhenAttached = true
        }
    }

    /**
     * Opens the You page and its explainer popover.
     */
    fun showExplainer() {
        val binding = binding
        // Without a view the request is kept in explainerPending and replayed by onViewCreated.
        if (binding == null) {
            explainerPending = true
            return
        }
        explainerPending = false
        // Switching the page first ensures the popover opens on the visible You page.
        binding.pager.currentItem = YOU_TAB
        val you = pageAt(YOU_TAB) as? YouFragment
        if (you != null && you.isAdded) {
            you.showExplainer()
        } else {
            // The pager creates its pages on its next layout.
            binding.pager.post { (pageAt(YOU_TAB) as? YouFragment)?.takeIf { it.isAdded }?.showExplainer() }
        }
    }

    /**
     * FragmentStateAdapter tags its pages "f" + item id, and the item id is the position here.
     */
    private fun pageAt(position: Int): Fragment? = childFragmentManager.findFragmentByTag("f$position")

    /**
     * Position 0 builds You, position 1 builds Friends, and any other position, that is 2, builds
     * Notifications.
     */
    private class ActivityPagerAdapter(parent: Fragment) : FragmentStateAdapter(parent) {
        override fun getItemCount(): Int = TAB_SCREEN_NAME.size

        override fun createFragment(position: Int): Fragment = when (position) {
            YOU_TAB -> YouFragment.newInstance()
            1 -> FriendsFragment.newInstance()
            else -> NotificationsFragment.newInstance()
        }
    }
}
