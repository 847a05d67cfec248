/*
 * Home tab screen. It renders the section list, the header and the dialogs from HomeViewModel's
 * LiveData, and turns taps, announcements and deep links into navigation. onViewCreated registers
 * observers, builds the adapter, click listeners and HomeDialogPresenter, then starts the first
 * fetch and handles any deep link passed in the arguments. HomeEvent values drive the screen:
 * section and user updates refresh the adapter and header, and Fetched events open detail
 * activities. Adapter subscriptions end in onDestroyView so a new view binds fresh ones, while the
 * dialog presenter's update subscription ends in onDestroy.
 */
package co.solrodor.android.tabs.home

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import co.solrodor.android.MainActivity
import co.solrodor.android.R
import co.solrodor.android.accountcreation.PhotoReminderBottomSheet
import co.solrodor.android.auth.UserRepository
import co.solrodor.android.bookmark.BookmarkActivity
import co.solrodor.android.fitnesssession.workout.WorkoutCameraPopoverFragment
import co.solrodor.android.fragments.MirrorFragment
import co.solrodor.android.home.classes.collections.CollectionDetailActivity
import co.solrodor.android.home.classes.programs.ProgramDetailActivity
import co.solrodor.android.ondemand.OnDemandActivity
import co.solrodor.android.ondemand.OnDemandScenario
import co.solrodor.android.oobe.activity.OobeActivity
import co.solrodor.android.preworkout.PreWorkoutActivity
import co.solrodor.android.shared.showErrorSnackbar
import co.solrodor.android.tabs.activities.friends.ManageFriendsActivity
import co.solrodor.android.tabs.classes.ClassesFragment
import co.solrodor.android.tabs.home.list.HomeAdapter
import co.solrodor.android.tabs.home.model.HomeEvent
import co.solrodor.android.tabs.home.model.HomeSectionModel
import co.solrodor.android.tabs.home.popover.FaceOffPopoverFragment
import co.solrodor.android.tabs.home.profile.ProfileActivity
import co.solrodor.android.tabs.settings.MirrorUpdateCheckPresenter
import co.solrodor.android.tabs.settings.MirrorUpdateCheckViewModel
import co.solrodor.android.tabs.settings.VersionStatus
import co.solrodor.android.tabs.settings.household.HouseholdFragment
import co.solrodor.android.training.TrainingRosterActivity
import co.solrodor.android.training.booking.BookingActivity
import co.solrodor.android.util.EventObserver
import co.solrodor.android.util.MirrorDeepLink
import co.solrodor.android.util.timberSubscribe
import com.bumptech.glide.Glide
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import timber.log.Timber

private const val MINIMUM_NUMBER_TO_SCROLL = 1

/**
 * Announcement links that match no app route are opened externally only for these schemes; any
 * other scheme is ignored.
 */
val VALID_SCHEMES: List<String> = listOf("http", "https")

class HomeFragment : MirrorFragment("Home") {

    // Lazily created through the injected factory on first access.
    internal val homeViewModel : HomeViewModel by viewModels { viewModelFactory }
    private val checkViewModel : MirrorUpdateCheckViewModel by viewModels { viewModelFactory }

    @Inject
    lateinit var userRepository: UserRepository

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var homeAdapter: HomeAdapter

    // One observer for homeResponse: state events redraw the list and header, and Fetched events
    // open the matching detail screen.
    private val viewModelObserver = Observer<HomeEvent> {
        when (it) {
            is HomeEvent.UpdateHomeSectionsState -> {
                // Order on screen: announcements, trainings, listing sections with at least one
                // item, then friends' activity. Null sections are left out.
                val sectionList = mutableListOf<HomeSectionModel<*>>()
                it.announcements?.let { a -> sectionList.add(a) }
                it.trainingSection?.let { t -> sectionList.add(t) }
                it.sections.filter { it.items.isNotEmpty() }.forEach { s ->
                    sectionList.add(s)
                }
                it.friendsActivity?.let { f -> sectionList.add(f) }

                //Updated User Title & Image on Header
                if(it.userStats.imageUrl != null) {
                    Glide.with(requireContext())
                        .load(it.userStats.imageUrl)
                        .into(requireView().findViewById(R.id.profileImageView))
                }

                requireView().findViewById<TextView>(R.id.welcomeTextView).text =
                    it.userStats.title
                requireView().findViewById<TextView>(R.id.lastWorkoutTextView).text =
                    it.userStats.subtitle

                // After the diff, the last row is also re-bound; when friends' activity is
                // present, it is that row.
                homeAdapter.submitList(sectionList)
                homeAdapter.notifyItemChanged(sectionList.size - 1)

                // Stops the pull-to-refresh spinner in a posted runnable. By then the view may be
                // gone, hence the null-safe lookup.
                requireView().findViewById<TextView>(R.id.lastWorkoutTextView).post {
                    view?.findViewById<SwipeRefreshLayout>(R.id.refreshLayout)?.let { s ->
                        s.isRefreshing = false
                    }
                }
                // The disposable starts out disposed, so the first section update subscribes and
                // later updates reuse that subscription. It is disposed in onDestroyView, so a
                // recreated view subscribes to its new adapter.
                if (disposable.isDisposed) {
                    // See All taps from other section types fall through without any action.
                    disposable = homeAdapter
                        .onSeeAllTapped
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .timberSubscribe { type ->
                            when (type) {
                                HomeSectionModel.DataSourceType.BOOKMARKED -> {
                                    context?.let { ctx -> startActivity(BookmarkActivity.buildIntent(ctx)) }
                                }
                                // Casts the host to MainActivity, as the deep-link routes also do,
                                // so this fragment requires that host.
                                HomeSectionModel.DataSourceType.UPCOMING -> {
                                    (activity as MainActivity).switchToLiveTab()
                                }
                                HomeSectionModel.DataSourceType.TRAININGS ->{
                                    TrainingRosterActivity.launch(requireActivity())
                                }
                            }
                        }
                }
            }
            is HomeEvent.UpdateUserSectionState -> {

                // Header-only refresh after a user change. The section list is untouched; only the
                // adapter's user photo is swapped.
                if(it.userStats.imageUrl != null) {
                    Glide.with(requireContext())
                        .load(it.userStats.imageUrl)
                        .into(requireView().findViewById(R.id.profileImageView))
                }

                requireView().findViewById<TextView>(R.id.welcomeTextView).text = it.userStats.title
                requireView().findViewById<TextView>(R.id.lastWorkoutTextView).text = it.userStats.subtitle
                // The photo is read from the repository, not from the event.
                val photoUrl = userRepository.user?.image?.url
                homeAdapter.updateUserPhotoUrl(photoUrl)
            }
            is HomeEvent.FetchedListing -> PreWorkoutActivity.launchPreWorkoutListing(requireActivity(), it.listing.rawId)
            is HomeEvent.FetchedProgram -> {
                ProgramDetailActivity.launch(
                    requireActivity(),
                    it.galleryUI
                )
            }
            is HomeEvent.FetchedCollection -> {
                CollectionDetailActivity.launch(
                    requireActivity(),
                    it.galleryUI
                )
            }
        }
    }

    // Rebuilt on every onViewCreated. onHiddenChanged can run before that, so it checks
    // isInitialized first.
    private lateinit var dialogPresenter: HomeDialogPresenter

    // Subscription to the adapter's See All taps; the section-update branch decides when it is
    // made.
    private var disposable : Disposable = Disposables.disposed()

    private val compositeDisposable = CompositeDisposable()
    // Holds at most one pending reaction subscription; the adapter callback replaces it.
    private var reactionDisposable: Disposable = Disposables.disposed()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_home, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // These observers are registered before setUpRecyclerView creates homeAdapter. This works
        // because LiveData delivers only once the view lifecycle is started, after onViewCreated
        // returns.
        homeViewModel.homeResponse.observe(viewLifecycleOwner, viewModelObserver)
        // The scroll value is a tick count, not an item index, and is passed on unchanged. It is
        // used only when the carousel holds at least two announcements.
        homeViewModel.announcementsScrollPos.observe(viewLifecycleOwner, Observer {
            val announcementsSection = homeAdapter.currentList.find { sectionItem ->
                sectionItem.type == HomeSectionModel.DataSourceType.ANNOUNCEMENTS
            }
            if (announcementsSection != null && announcementsSection.items.size > 1) {
                homeAdapter.scrollAnnouncement(it)
            }
        })

        homeViewModel.errorEvents.observe(viewLifecycleOwner, EventObserver {
            view.showErrorSnackbar()
        })

        homeViewModel.dialogEvents.observe(viewLifecycleOwner, EventObserver {
            dialogPresenter.addDialog(it)
        })

        // Update status is turned into queued dialogs so update prompts never overlap the other
        // home dialogs.
        checkViewModel.status.observe(viewLifecycleOwner, EventObserver {
            when(it) {
                VersionStatus.AVAILABLE -> dialogPresenter.addDialog(DialogType.MIRROR_UPDATE_AVAILABLE)
                VersionStatus.REQUIRED -> dialogPresenter.addDialog(DialogType.MIRROR_UPDATE_REQUIRED)
                else -> Unit // no-op
            }
        })

        // setUpRecyclerView needs the inflated view, and initDialogPresenter must run before any
        // dialog event is delivered.
        setUpRecyclerView()
        setClickListeners()
        initDialogPresenter()

        // true marks the first fetch, the only kind that can trigger the photo reminder.
        homeViewModel.fetchData(true)
        checkViewModel.monitorForConnections()
        checkForDeepLinkClick()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The guard is needed because homeAdapter is lateinit and is set only in
        // setUpRecyclerView.
        if(::homeAdapter.isInitialized) homeAdapter.onCleared()
        reactionDisposable.dispose()
        disposable.dispose()
        compositeDisposable.clear()
    }

    // Maps a parsed route to navigation and returns whether it was handled. Only Default returns
    // false, which lets an announcement tap fall back to opening its raw link. Routes that carry
    // an id only start a fetch; the detail screen opens later from the resulting Fetched event.
    private fun handleDeepLink(route: MirrorDeepLink.Route): Boolean {
        when (route) {
            is MirrorDeepLink.Route.PersonalTrainingBooking -> BookingActivity.startActivity(
                requireActivity()
            )
            is MirrorDeepLink.Route.Activity -> (activity as MainActivity).switchToActivityTab(
                route.showExplainer
            )
            is MirrorDeepLink.Route.Profile -> ProfileActivity.launchProfile(requireActivity())
            is MirrorDeepLink.Route.Live -> (activity as MainActivity).switchToLiveTab()
            MirrorDeepLink.Route.ManageFriends -> {
                startActivity(ManageFriendsActivity.buildIntent(requireContext()))
            }
            is MirrorDeepLink.Route.Filter -> {
                (activity as MainActivity).switchToClassesTab()
                OnDemandActivity.launchOnDemand(
                    requireActivity(),
                    OnDemandScenario.Filtered(route.filterResult)
                )
            }
            is MirrorDeepLink.Route.ConnectToMirror -> {
                OobeActivity.launch(requireActivity())
            }
            is MirrorDeepLink.Route.Household -> {
                val hrvFragment = HouseholdFragment.newInstance(true)
                hrvFragment.show(
                    requireActivity().supportFragmentManager,
                    "HouseholdFragment"
                )
            }
            is MirrorDeepLink.Route.Workout -> homeViewModel.fetchListing(route.data!!)
            is MirrorDeepLink.Route.WorkoutCamera -> {
                val workoutFragment = WorkoutCameraPopoverFragment.newInstance()
                workoutFragment.show(
                    requireActivity().supportFragmentManager,
                    "WorkoutCameraPopoverFragment"
                )
            }
            is MirrorDeepLink.Route.FaceOff -> {
                val fragment = FaceOffPopoverFragment.newInstance()
                fragment.show(
                    requireActivity().supportFragmentManager,
                    "FaceOffPopoverFragment"
                )
            }
            is MirrorDeepLink.Route.Program -> {
                // Without an id, the Programs tab of classes opens. The try covers data.toInt(): a
                // non-numeric id is logged and shows a snackbar. Failures of the fetch itself are
                // reported by the view model.
                try {
                    if (route.data == null) {
                        (activity as MainActivity).switchToClassesTab(ClassesFragment.Tab.Programs)
                    } else {
                        route.data?.let { data -> homeViewModel.fetchProgram(data.toInt()) }
                    }
                } catch (e: Throwable) {
                    Timber.e(e)
                    view?.let { v -> v.showErrorSnackbar() }
                }
            }
            is MirrorDeepLink.Route.Collection -> {
                // Same handling as Program, for collections.
                try {
                    if (route.data == null) {
                        (activity as MainActivity).switchToClassesTab(ClassesFragment.Tab.Collections)
                    } else {
                        route.data?.let { data -> homeViewModel.fetchCollection(data.toInt()) }
                    }
                } catch (e: Throwable) {
                    Timber.e(e)
                    view?.let { v -> v.showErrorSnackbar() }
                }
            }
            MirrorDeepLink.Route.Default -> return false
        }
        return true
    }

    // Reload called from outside this fragment; false means no photo reminder is considered.
    fun refreshData() {
        homeViewModel.fetchData(false)
    }

    // The handled flag is dropped here, so an unmatched link does nothing.
    fun onDeepLinkClicked(link: String) {
        handleDeepLink(
            homeViewModel.getDeepLinkRoute(link)
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        disposable.dispose()
        // clear() keeps the composite reusable. Subscriptions added in setUpRecyclerView are also
        // cleared in onDestroyView, so each view creation adds its own again.
        compositeDisposable.clear()
        // Ends the presenter's update-dismissal subscription, which lives across view recreations.
        dialogPresenter.onDestroy()
    }

    private fun setUpRecyclerView() {
        val photoUrl = userRepository.user?.image?.url
        // The adapter passes one reaction observable per picker. The previous subscription is
        // dropped first, and the new one disposes itself after its first reaction, so each picker
        // sends at most one reaction.
        homeAdapter = HomeAdapter(homeViewModel.bookmarkEvents, photoUrl) { reactionObservable ->
            reactionDisposable.dispose()
            reactionDisposable = reactionObservable
                .observeOn(AndroidSchedulers.mainThread())
                .timberSubscribe { (description, emoji) ->
                    reactionDisposable.dispose()
                    homeViewModel.sendReaction(description, emoji)
                }
        }
        requireView().findViewById<RecyclerView>(R.id.homeListview).apply {
            layoutManager = LinearLayoutManager(this@HomeFragment.context)
            adapter = homeAdapter
        }

        compositeDisposable.add(
            homeAdapter.announcementsBtnClick
                .observeOn(AndroidSchedulers.mainThread())
                .timberSubscribe { announcement ->
                    homeViewModel.trackAnnouncement(announcement)
                    // Each tap is tracked, then tried as an app route. Only when no route matches
                    // is the link opened, and only for http or https.
                    if(!handleDeepLink(announcement.route)) {
                        // Any failure while parsing or launching the link is logged and swallowed.
                        try {
                            val uri = Uri.parse(announcement.link)
                            uri?.let {
                                if (uri.scheme in VALID_SCHEMES) {
                                    startActivity(Intent(Intent.ACTION_VIEW, uri))
                                }
                            }
                        } catch (t: Throwable) {
                            Timber.e(t, "Exception launching announcement link: ${announcement.link}")
                        }
                    }
                }
        )
        // Visibility of the announcements row turns the view model's auto-scroll timer on and off.
        compositeDisposable.add(
            homeAdapter.announcementsVisible
                .observeOn(AndroidSchedulers.mainThread())
                .timberSubscribe {
                   homeViewModel.enableAutoScroll(it)
                }
        )
    }

    override fun onStart() {
        super.onStart()
        // Auto-scroll runs only while started and visible. A hidden fragment stays started, so
        // onHiddenChanged and onStop cover the other transitions.
        homeViewModel.enableAutoScroll(!isHidden)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        homeViewModel.enableAutoScroll(!hidden)
        // Becoming visible retries the dialog queue.
        if (!hidden && this::dialogPresenter.isInitialized) {
            dialogPresenter.showNextDialog()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Photo picker results are forwarded to the photo reminder sheet
        if (resultCode == Activity.RESULT_OK && (requestCode == 1004 || requestCode == 1003)) {
            // The sheet is looked up by the tag it is shown with, in childFragmentManager, the
            // same manager given to HomeDialogPresenter.
            val bottomSheet = childFragmentManager.findFragmentByTag("PhotoReminderBottomSheet") as? PhotoReminderBottomSheet
            bottomSheet?.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onStop() {
        super.onStop()
        homeViewModel.enableAutoScroll(false)
    }

    private fun setClickListeners() {
        // Clips the image to the view's outline.
        requireView().findViewById<ImageView>(R.id.profileImageView).clipToOutline = true
        requireView().findViewById<ImageView>(R.id.profileImageView).setOnClickListener {
            ProfileActivity.launchProfile(requireActivity())
        }

        // Pull-to-refresh reloads every section; the spinner is stopped when the next section
        // update arrives.
        requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout).setOnRefreshListener {
            homeViewModel.fetchData(false)
        }
    }

    private fun checkForDeepLinkClick() {
        // Runs on every view creation. The link is removed from the arguments once handled, so a
        // recreated view does not handle it again.
        arguments?.let { bundle ->
            val uri = bundle.getParcelable(ARGS_DEEPLINK_URI) as Uri?
            uri?.let {
                bundle.remove(ARGS_DEEPLINK_URI)
                onDeepLinkClicked(uri.toString())
            }
        }
    }

    private fun initDialogPresenter() {
        // Both presenters use childFragmentManager, so update dialogs and home dialogs live in the
        // same manager.
        val mirrorUpdatePresenter = MirrorUpdateCheckPresenter(this, checkViewModel, childFragmentManager, requireContext(), false)
        dialogPresenter = HomeDialogPresenter(childFragmentManager, mirrorUpdatePresenter)
        // The welcome modal is queued on each view creation while this argument is true. Unlike
        // the deep link, the flag is not removed.
        arguments?.let { bundle ->
            if (bundle.getBoolean(ARGS_SHOW_WELCOME_MODAL)) {
                dialogPresenter.addDialog(DialogType.WELCOME_MODAL)
            }
        }
    }

    // Keys read from this fragment's arguments bundle.
    companion object {
        const val ARGS_DEEPLINK_URI = "deepLink"
        const val ARGS_SHOW_WELCOME_MODAL = "showWelcomeModal"
    }
}
