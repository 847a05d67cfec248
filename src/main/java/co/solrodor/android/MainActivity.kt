/*
 * Hosts the main screen: a toolbar, a bottom navigation bar and one container, mainContainer, that
 * holds five tab fragments. Each tab fragment is added once, found again by its tag, and switched
 * by hiding the active one and showing the target. The current tab's tag lives in MainViewModel
 * and is also written to the saved-state bundle, so onCreate can restore the same tab after
 * recreation. An error fragment can replace the container's contents until its retry button puts
 * active back. Observers on RestoreWorkoutViewModel and MainViewModel start session or
 * music-source screens and toggle a badge, and activity results are routed back by request code.
 */
package co.solrodor.android

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.Gravity
import android.view.Menu
import android.view.View
import android.widget.FrameLayout
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import co.solrodor.android.analytics.events.usernavigation.ScreenEvent
import co.solrodor.android.auth.UserRepository
import co.solrodor.android.fitnesssession.RestoreWorkoutNav
import co.solrodor.android.fitnesssession.TrainingInitialState
import co.solrodor.android.fitnesssession.WorkoutInitialState
import co.solrodor.android.fitnesssession.models.FitnessState
import co.solrodor.android.fitnesssession.training.TrainingActivity
import co.solrodor.android.fitnesssession.workout.RestoreWorkoutViewModel
import co.solrodor.android.fitnesssession.workout.WorkoutActivity
import co.solrodor.android.fragments.ErrorFragment
import co.solrodor.android.fragments.MirrorFragment
import co.solrodor.android.hr.HRListFragment
import co.solrodor.android.model.SessionId
import co.solrodor.android.postworkout.FeedbackActivity
import co.solrodor.android.postworkout.share.ShareActivity
import co.solrodor.android.preworkout.PreWorkoutActivity
import co.solrodor.android.proto.ProtoRequest
import co.solrodor.android.proto.manager.ProtoServiceManager
import co.solrodor.android.tabs.activities.ActivityFragment
import co.solrodor.android.tabs.classes.ClassesFragment
import co.solrodor.android.tabs.home.HomeFragment
import co.solrodor.android.tabs.live.LiveFragment
import co.solrodor.android.tabs.settings.MusicSourceState
import co.solrodor.android.tabs.settings.SettingsFragment
import co.solrodor.android.training.booking.BookingActivity
import co.solrodor.android.util.EventObserver
import co.solrodor.android.util.PERMISSION_CODE_FINE_LOCATION
import co.solrodor.android.util.timberSubscribe
import com.fullstory.FS
import com.fullstory.FSOnReadyListener
import com.fullstory.FSSessionData
import com.google.android.material.badge.BadgeDrawable
import com.google.android.material.bottomnavigation.BottomNavigationView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import javax.inject.Inject
import timber.log.Timber

/**
 * Implements FSOnReadyListener only so onReady can log the FS session URL; onCreate registers this
 * instance as the listener.
 */
class MainActivity : MirrorActivity(), FSOnReadyListener {

    companion object {
        /**
         * Intent extra read by showWelcomeModal; when the extra is absent the flag is false.
         */
        private const val EXTRA_SHOW_WELCOME_MODAL = "welcomeModal"
        const val HOME_FRAGMENT_TAG = "homeFragment"
        const val LIVE_FRAGMENT_TAG = "liveFragment"
        const val CLASSES_FRAGMENT_TAG = "classesFragment"
        const val SETTINGS_FRAGMENT_TAG = "settingsFragment"
        const val ACTIVITY_FRAGMENT_TAG = "activityFragment"
        const val ERROR_FRAGMENT_TAG = "errorFragment"
        /**
         * Bundle key that onSaveInstanceState writes and onCreate reads to restore the selected
         * tab.
         */
        private const val CURRENT_FRAGMENT_TAG = "currentFragmentTag"
        /**
         * Zero-based index into the bottom navigation menu, so getItem(3) is the fourth item; the
         * badge logic depends on this matching the activity tab's position in the menu.
         */
        private const val POSITION_OF_ACTIVITY_TAB = 3

        /**
         * Starts MainActivity with the welcome-modal extra set to true; initHomeFragment copies it
         * into the home fragment's arguments.
         */
        fun launchWithWelcomeModal(context: Context) {
            val intent = Intent(context, MainActivity::class.java).apply {
                putExtra(EXTRA_SHOW_WELCOME_MODAL, true)
            }
            context.startActivity(intent)
        }
    }

    /**
     * Read from the current intent each time it is accessed, so it reflects whatever intent
     * getIntent returns at that moment.
     */
    private val showWelcomeModal: Boolean get() = intent.getBooleanExtra(EXTRA_SHOW_WELCOME_MODAL, false)

    lateinit var toolbar: Toolbar
    private lateinit var navigation: BottomNavigationView
    /**
     * The fragment now shown in mainContainer. Every tab switch calls hide(active), so it must
     * always point at a fragment the manager holds; onCreate sets it before the listener can run.
     */
    lateinit var active: Fragment
    /**
     * Captured once, when the activity object is constructed; the code uses both this name and
     * supportFragmentManager for the same manager.
     */
    val fragmentManager: FragmentManager = supportFragmentManager
    @Inject lateinit var protoServiceManager: ProtoServiceManager
    @Inject lateinit var userRepository: UserRepository

    /**
     * Subscription to retry clicks on the error fragment shown most recently; its own handler
     * disposes it on the first click.
     */
    private var errorDisposable: Disposable? = null

    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
    private val restoreWorkoutViewModel: RestoreWorkoutViewModel by viewModels { viewModelFactory }
    private val mainViewModel: MainViewModel by viewModels { viewModelFactory }

    private var compositeDisposable = CompositeDisposable()
    /**
     * Starts as an already-disposed placeholder so the field always holds a value; onStart
     * replaces it and onStop disposes it.
     */
    private var foregroundDisposable: Disposable = Disposables.disposed()

    /**
     * Request codes handed to startActivityForResult and HRListFragment; onActivityResult switches
     * on these ids.
     */
    enum class MainActivityRequest(val id: Int) {
        BLUETOOTH(1),
        WORKOUT_DELETE(3),
        TRAINING_DELETE(4),
        PROFILE_UPDATED(5),
        BOOK_WORKOUT(6),
        APPLE_MUSIC_AUTH_REQUEST_CODE(7)
    }

    /**
     * The order matters: the toolbar and navigation must exist before the listener or title code
     * touches them, and the saved tag must be restored before getFragment picks active.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_main)
        toolbar = findViewById(R.id.toolbar)
        toolbar.title = getString(R.string.home_title)
        setSupportActionBar(toolbar)

        // Set up bottom navigation
        navigation = findViewById(R.id.navigation)
        navigation.setOnNavigationItemSelectedListener(onNavigationItemSelectedListener)

        // On recreation the tab fragments are still held by the fragment manager, so restoring the
        // tag lets getFragment find the same instance instead of adding a new one.
        if (savedInstanceState != null) {
            val currentFragmentTag: String = savedInstanceState.getString(CURRENT_FRAGMENT_TAG).toString()
            mainViewModel.currentFragmentTag = currentFragmentTag
        }

        // getFragment returns the existing fragment for the tag, or adds a new one to
        // mainContainer when the manager has none.
        active = getFragment(mainViewModel.currentFragmentTag)
        mainViewModel.setDefaultStation()
        mainViewModel.checkAppleUserTokenValidation()

        // Runs after active is set, because initHomeFragment first tries active as the home
        // fragment before looking it up by tag.
        initHomeFragment()
        setUpObservers()

        FS.setReadyListener(this)
    }

    /**
     * Each branch applies the same steps: fetch or create the target, hide active and show the
     * target in one transaction, set the title, check the item, then update active and the view
     * model's tag. Returning true keeps the item selected.
     */
    private val onNavigationItemSelectedListener = BottomNavigationView.OnNavigationItemSelectedListener {
        // Drops an error fragment if the manager reports it for mainContainer, so a tab chosen
        // during an error does not stay covered by it.
        removeErrorFragmentIfVisible()
        when (it.itemId) {
            R.id.home_fragment -> {
                val homeFragment: HomeFragment = getFragment(HOME_FRAGMENT_TAG) as HomeFragment

                // If getFragment just created the fragment, its add transaction was committed
                // first, so it is queued ahead of this hide/show.
                fragmentManager.beginTransaction().hide(active).show(homeFragment).commit()

                toolbar.title =
                    getString(R.string.home_title)

                it.isChecked = true
                active = homeFragment
                mainViewModel.currentFragmentTag = HOME_FRAGMENT_TAG
            }

            R.id.live_fragment -> {
                val secondFragment: LiveFragment = getFragment(LIVE_FRAGMENT_TAG) as LiveFragment

                fragmentManager.beginTransaction().hide(active).show(secondFragment).commit()

                toolbar.title = getString(R.string.live_title)

                it.isChecked = true
                active = secondFragment
                mainViewModel.currentFragmentTag = LIVE_FRAGMENT_TAG
            }

            R.id.classes_fragment -> {
                val classesFragment: ClassesFragment = getFragment(CLASSES_FRAGMENT_TAG) as ClassesFragment

                fragmentManager.beginTransaction().hide(active).show(classesFragment).commit()

                toolbar.title = getString(R.string.classes_title)

                it.isChecked = true
                active = classesFragment
                mainViewModel.currentFragmentTag = CLASSES_FRAGMENT_TAG
            }

            R.id.settings_fragment -> {
                val settingsFragment: SettingsFragment = getFragment(SETTINGS_FRAGMENT_TAG) as SettingsFragment

                fragmentManager.beginTransaction().hide(active).show(settingsFragment).commit()

                toolbar.title = getString(R.string.settings_title)

                it.isChecked = true
                active = settingsFragment
                mainViewModel.currentFragmentTag = SETTINGS_FRAGMENT_TAG
            }

            R.id.activity_fragment -> {

                val activityFragment: ActivityFragment = getFragment(ACTIVITY_FRAGMENT_TAG) as ActivityFragment

                fragmentManager.beginTransaction().hide(active).show(activityFragment).commit()

                toolbar.title = getString(R.string.activity_title)

                it.isChecked = true
                // active is assigned before clearNotifications, because the notificationStatus
                // observer removes the badge only while active is an ActivityFragment.
                active = activityFragment

                activityFragment.clearNotifications()

                mainViewModel.currentFragmentTag = ACTIVITY_FRAGMENT_TAG
            }

            else -> {
                // An unknown item id leaves active unchanged, so this re-tracks the current
                // screen; returning false leaves the bar's selection as it was.
                trackCurrentScreen()
                return@OnNavigationItemSelectedListener false
            }
        }

        trackCurrentScreen()
        true
    }

    /**
     * Handles a new intent delivered to this running instance: its data URI is passed to the home
     * fragment as a deep link. getIntent is not updated here, so initHomeFragment never sees this
     * URI.
     */
    override fun onNewIntent(newIntent: Intent) = super.onNewIntent(newIntent).also {
        newIntent.data?.let {
            (getFragment(HOME_FRAGMENT_TAG) as? HomeFragment)?.onDeepLinkClicked(it.toString())
        }
    }

    override fun onStart() {
        super.onStart()
        // A foreground emission sets a flag that makes the next onResume skip its dashboard
        // request; onStop disposes this subscription.
        foregroundDisposable = appHelper.appInForeground.timberSubscribe { onForeground ->
            if (onForeground) {
                // What should we do when app comes to the foreground
                mainViewModel.appCameToForeground = true
            }
        }
    }

    /**
     * Throws a ClassCastException if active is not a MirrorFragment; sends no event when
     * analyticsScreenName is null.
     */
    override fun trackCurrentScreen() {
        (active as MirrorFragment).analyticsScreenName?.let {
            analyticsManager.track(ScreenEvent(it))
        }
    }

    /**
     * Sends the dashboard request on every resume except the one that follows a foreground
     * emission. For example, returning from another activity in the app sends it, while the resume
     * after the app comes to the foreground skips it. Resetting the flag means only one resume is
     * ever skipped.
     */
    override fun onResume() {
        super.onResume()
        if (!mainViewModel.appCameToForeground) {
            protoServiceManager.sendRequest(ProtoRequest.SendDashBoardRequest())
        }
        mainViewModel.appCameToForeground = false
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_navigation, menu)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Returning false tells Android not to display the options menu that onCreateOptionsMenu
     * inflated.
     */
    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        return false
    }

    /**
     * Replaces mainContainer's contents with a new ErrorFragment. The first retry click puts
     * active back under the tag it had when the error was shown.
     */
    override fun showError(
        title: String,
        subtitle: String,
        retryText: String,
        finishOnDismiss: Boolean,
        finishOnCancel: Boolean,
        isCancelable: Boolean
    ) {
        val errorFragment: ErrorFragment = ErrorFragment.newInstance()
        // The tag is captured now, so the retry handler restores active under its original tag.
        val currentFragmentTag = getFragmentTag(active)

        // Moves retry clicks to the main thread so the fragment transaction in the handler runs
        // there.
        val retryObservable = errorFragment.retryClick.observeOn(AndroidSchedulers.mainThread())

        errorDisposable = retryObservable.timberSubscribe {
            // Disposing inside the handler makes only the first retry click act.
            errorDisposable?.dispose()
            supportFragmentManager.beginTransaction().replace(R.id.mainContainer, active, currentFragmentTag)
                .commit()
        }

        supportFragmentManager.beginTransaction().replace(R.id.mainContainer, errorFragment, ERROR_FRAGMENT_TAG)
            .commit()
    }

    /**
     * Removes the error fragment only if it is the fragment the manager reports for mainContainer;
     * a fragment of any other type is left in place.
     */
    private fun removeErrorFragmentIfVisible(){
        val errorFragment = supportFragmentManager.findFragmentById(R.id.mainContainer)
        if(errorFragment != null && errorFragment is ErrorFragment){
            fragmentManager.beginTransaction().remove(errorFragment).commit()
        }
    }

    override fun handleAPConnection() {
        // no access point handling on this screen
    }

    /**
     * Lookup-or-create by tag. Any tag other than home, live, classes or activity falls through to
     * a new SettingsFragment stored under SETTINGS_FRAGMENT_TAG. commit() only schedules the add,
     * so the returned fragment may not be attached yet.
     */
    private fun getFragment(fragTag: String): Fragment {
        var fragment = fragmentManager.findFragmentByTag(fragTag)
        if (fragment == null) {
            if (fragTag == HOME_FRAGMENT_TAG) {
                fragment = HomeFragment()
                fragmentManager.beginTransaction().add(R.id.mainContainer, fragment, HOME_FRAGMENT_TAG).commit()
            } else if (fragTag == LIVE_FRAGMENT_TAG) {
                fragment = LiveFragment()
                fragmentManager.beginTransaction().add(R.id.mainContainer, fragment, LIVE_FRAGMENT_TAG).commit()
            } else if (fragTag == CLASSES_FRAGMENT_TAG) {
                fragment = ClassesFragment()
                fragmentManager.beginTransaction().add(R.id.mainContainer, fragment, CLASSES_FRAGMENT_TAG)
                    .commit()
            } else if (fragTag == ACTIVITY_FRAGMENT_TAG) {
                fragment = ActivityFragment()
                fragmentManager.beginTransaction().add(R.id.mainContainer, fragment, ACTIVITY_FRAGMENT_TAG).commit()
            } else {
                fragment = SettingsFragment()
                fragmentManager.beginTransaction().add(R.id.mainContainer, fragment, SETTINGS_FRAGMENT_TAG).commit()
            }
        }
        return fragment
    }

    /**
     * The inverse of getFragment's tag mapping. Any fragment that is not one of the first four
     * types maps to ACTIVITY_FRAGMENT_TAG.
     */
    private fun getFragmentTag(fragment: Fragment): String {
        return when {
            fragment is HomeFragment -> HOME_FRAGMENT_TAG
            fragment is ClassesFragment -> CLASSES_FRAGMENT_TAG
            fragment is LiveFragment -> LIVE_FRAGMENT_TAG
            fragment is SettingsFragment -> SETTINGS_FRAGMENT_TAG
            else -> ACTIVITY_FRAGMENT_TAG
        }
    }

    /**
     * Passes launch data to the home fragment through its arguments: first the welcome-modal flag,
     * then, only if the launch intent has a data URI, a bundle holding that URI under deepLink.
     * The null-safe casts leave the arguments untouched when no HomeFragment is found.
     */
    private fun initHomeFragment() {
        val fragment = (active as? HomeFragment)
            ?: getFragment(HOME_FRAGMENT_TAG) as? HomeFragment

        fragment?.arguments = Bundle().apply {
            putBoolean("showWelcomeModal", showWelcomeModal)
        }
        val deepLink = intent?.data
        deepLink ?: return

        fragment?.arguments = Bundle().apply {
            putParcelable("deepLink", deepLink)
        }
        // Clears the URI after handing it over, so later reads of this intent's data find nothing.
        intent.data = null
    }

    /**
     * Setting selectedItemId runs the navigation listener as if the user had tapped Classes.
     * Switching the inner tab waits for the container's next layout, when a newly added fragment
     * has had time to attach. The listener removes itself so it fires once, and it returns quietly
     * if no fragment holds the classes tag.
     */
    fun switchToClassesTab(tab: ClassesFragment.Tab = ClassesFragment.Tab.Genres) {
        findViewById<BottomNavigationView>(R.id.navigation).selectedItemId = R.id.classes_fragment
        findViewById<FrameLayout>(R.id.mainContainer).addOnLayoutChangeListener(object: View.OnLayoutChangeListener{
            override fun onLayoutChange(
                view: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                view.removeOnLayoutChangeListener(this)

                val classesFragment: ClassesFragment = fragmentManager.findFragmentByTag(CLASSES_FRAGMENT_TAG) as ClassesFragment?
                    ?: return
                classesFragment.switchToTab(tab)
            }
        })
    }

    fun switchToLiveTab() {
        val bottomNav = findViewById<BottomNavigationView>(R.id.navigation)
        // Assigning selectedItemId goes through the same selection listener, so the title, active
        // and the saved tag all update.
        bottomNav.selectedItemId = R.id.live_fragment
    }

    /**
     * Same deferred pattern as switchToClassesTab, but the explainer step runs only on request.
     * Its cast is not null-safe, so it throws if no ActivityFragment holds the tag at layout time.
     */
    fun switchToActivityTab(showExplainer: Boolean = false) {
        findViewById<BottomNavigationView>(R.id.navigation).selectedItemId = R.id.activity_fragment
        if (showExplainer) {
            findViewById<FrameLayout>(R.id.mainContainer).addOnLayoutChangeListener(object: View.OnLayoutChangeListener{
                override fun onLayoutChange(
                    view: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    view.removeOnLayoutChangeListener(this)
                    with(fragmentManager.findFragmentByTag(ACTIVITY_FRAGMENT_TAG) as ActivityFragment) {
                        this.showExplainer()
                    }
                }
            })
        }
    }

    /**
     * Shows the heart-rate device list as a dialog tagged "HRListFragment", the tag
     * onActivityResult uses to find it, with BLUETOOTH as its request code.
     */
    fun showHRDevices() {
        HRListFragment.newInstance(MainActivityRequest.BLUETOOTH.id)
            .show(supportFragmentManager, "HRListFragment")
    }

    /**
     * Handles results only while mainContainer exists and is shown; otherwise every result is
     * dropped, including the call to super.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        if (findViewById<FrameLayout>(R.id.mainContainer) != null && findViewById<FrameLayout>(R.id.mainContainer).isShown) {
            if (requestCode == PERMISSION_CODE_FINE_LOCATION) {
                // If request is cancelled, the result arrays are empty.
                if ((grantResults.isNotEmpty()
                            && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                ) {
                    // permission was granted, show the heart rate devices
                    showHRDevices()
                }
            } else {
                super.onRequestPermissionsResult(requestCode, permissions, grantResults)
            }
        }
    }

    /**
     * All observers are bound to this activity's lifecycle. The first turns a RestoreWorkoutNav
     * state into the screen for that stage of a workout or training session.
     */
    private fun setUpObservers() {
        restoreWorkoutViewModel.viewStates.observe(this, EventObserver { viewState: RestoreWorkoutNav ->
            when (viewState) {
                RestoreWorkoutNav.NotStarted -> Unit
                is RestoreWorkoutNav.PreWorkout -> {
                    PreWorkoutActivity.buildPreWorkoutIntent(this, viewState.workoutId, viewState.rawResponse)
                        .also { startActivity(it) }
                }
                is RestoreWorkoutNav.InWorkout ->
                    with(viewState.workout) {
                        // Starts two activities as one stack, pre-workout below and workout on
                        // top, so pressing back from the workout lands on the pre-workout screen.
                        arrayOf(
                            PreWorkoutActivity.buildPreWorkoutIntent(
                                this@MainActivity,
                                SessionId.WorkoutId(uuid, rawId)
                            ),
                            WorkoutActivity.buildIntent(this@MainActivity, viewState.workout, WorkoutInitialState.IN_PROGRESS)
                        )
                    }.also { intents ->
                        startActivities(intents)
                    }
                is RestoreWorkoutNav.PostWorkout -> {
                    // Shows feedback unless the survey is skipped. When it is skipped, opens
                    // sharing only for a complete workout; otherwise opens nothing.
                    if (!viewState.skipFeedbackSurvey) {
                        FeedbackActivity.launch(this, viewState.workout)
                    } else if (viewState.workout.isComplete) {
                        ShareActivity.launch(this, viewState.workout, FitnessState(null))
                    }
                }
                is RestoreWorkoutNav.PreTraining -> {
                    PreWorkoutActivity.buildPreTrainingIntent(this, viewState.trainingId, viewState.rawResponse)
                        .also { startActivity(it) }
                }
                is RestoreWorkoutNav.InTraining -> {
                    TrainingActivity.buildIntent(
                        context = this,
                        training = viewState.training,
                        initialState = TrainingInitialState.IN_PROGRESS
                    ).also { startActivity(it) }
                }
                is RestoreWorkoutNav.PostTraining -> {
                    // Same feedback-or-share rule as the workout case, applied to a training
                    // session.
                    if (!viewState.skipFeedbackSurvey) {
                        FeedbackActivity.launch(this, viewState.training)
                    } else if (viewState.training.isComplete) {
                        ShareActivity.launch(this,viewState.training, FitnessState(null))
                    }
                }
            }
        })

        // Routes music-source navigation events: plain intents start directly, and the Apple Music
        // login starts for a result. Finish and any other state are ignored.
        mainViewModel.navEvents.observe(this, EventObserver{viewState: MusicSourceState ->
            when (viewState) {
                MusicSourceState.Finish -> Unit
                is MusicSourceState.StartActivity -> {
                    startActivity(viewState.intent)
                }
                is MusicSourceState.AppleMusicLoginRequest -> {
                    // The result comes back to onActivityResult under
                    // APPLE_MUSIC_AUTH_REQUEST_CODE, which passes its data to mainViewModel.
                    startActivityForResult(viewState.intent, MainActivityRequest.APPLE_MUSIC_AUTH_REQUEST_CODE.id)
                }
                else -> Unit
            }
        })

        // Clear removes the activity tab's badge only while that tab is active. Pending creates or
        // reuses the badge and pins it to the top-end corner. Any other status changes nothing.
        mainViewModel.notificationStatus.observe(this, Observer {notificationStatus : NotificationStatus ->
            if (notificationStatus == NotificationStatus.Clear) {
                if (active is ActivityFragment) {
                    val view =
                        navigation.menu.getItem(
                            POSITION_OF_ACTIVITY_TAB
                        ).itemId
                    navigation.removeBadge(view)
                }
            } else if (notificationStatus == NotificationStatus.Pending) {
                val itemId =
                    navigation.menu.getItem(
                        POSITION_OF_ACTIVITY_TAB
                    ).itemId
                val badge: BadgeDrawable =
                    navigation.getOrCreateBadge(itemId)
                badge.isVisible = true
                badge.badgeGravity = Gravity.TOP or Gravity.END
            }
        })

    }

    /**
     * Dispatches on request code. The super call runs first for every code, including ones this
     * method also handles.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            MainActivityRequest.BLUETOOTH.id -> {
                if (resultCode == Activity.RESULT_OK) {
                    // Forwards the Bluetooth result only when RESULT_OK and the device dialog is
                    // visible; the safe call makes a missing dialog count as not visible.
                    val hrListFragment: HRListFragment? =
                        supportFragmentManager.findFragmentByTag("HRListFragment") as? HRListFragment
                    if (hrListFragment?.isVisible == true) {
                        hrListFragment.onActivityResult(requestCode, resultCode, data)
                    }
                }
            }
            MainActivityRequest.WORKOUT_DELETE.id -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    fragmentManager.findFragmentByTag(ACTIVITY_FRAGMENT_TAG)
                }
            }
            MainActivityRequest.TRAINING_DELETE.id -> {
                if (resultCode == Activity.RESULT_OK) {
                    // After a training is deleted the home data is refreshed. A "reschedule" extra
                    // then opens booking.
                    val homeFragment: HomeFragment = getFragment(HOME_FRAGMENT_TAG) as HomeFragment
                    homeFragment.refreshData()
                    if (data != null && data.hasExtra("reschedule")) {
                        startActivity(Intent(baseContext, BookingActivity::class.java))
                    }
                }
            }
            // Refreshes home whatever the result code, including a cancelled result.
            MainActivityRequest.PROFILE_UPDATED.id, MainActivityRequest.BOOK_WORKOUT.id -> {
                val homeFragment: HomeFragment = getFragment(HOME_FRAGMENT_TAG) as HomeFragment
                homeFragment.refreshData()
            }
            MainActivityRequest.APPLE_MUSIC_AUTH_REQUEST_CODE.id -> {
                // Passes the auth response on whenever data is present, without checking
                // resultCode.
                if (data != null) {
                    mainViewModel.onAppleMusicAuthResponse(data)
                }
            }
            // These two request codes are passed to the home fragment's own onActivityResult,
            // which getFragment creates if needed.
            1004, 1003 -> {
                val homeFragment: HomeFragment = getFragment(HOME_FRAGMENT_TAG) as HomeFragment
                homeFragment.onActivityResult(requestCode, resultCode, data)
            }
            else -> {
                // An unknown code is logged as an error and otherwise ignored; nothing is thrown.
                Timber.e(IllegalStateException("Unexpected request code $requestCode"))
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        compositeDisposable.clear()
    }

    /**
     * Pairs with onStart: the foreground subscription lives only while the activity is started.
     */
    override fun onStop() {
        super.onStop()
        foregroundDisposable.dispose()
        restoreWorkoutViewModel.clear()
    }


    /**
     * Stores the tab tag so onCreate can restore the same tab after recreation.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(CURRENT_FRAGMENT_TAG, mainViewModel.currentFragmentTag)
    }

    /**
     * Logs the FS session URL when FS is ready; the safe call logs null when no session data is
     * given.
     */
    override fun onReady(fSSessionData: FSSessionData?) {
        Timber.i("MainActivity FS URL: ${fSSessionData?.currentSessionURL}")
    }
}
