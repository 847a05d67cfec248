/*
 * Shows the user's profile as a list, opens an editing fragment for a chosen row, and manages the
 * profile picture. ProfileViewModel publishes ProfileViewStates through LiveData, and each Content
 * state refills ProfileAdapter. The adapter's Rx streams open fragments, dialogs or the photo
 * sheet. A fragment's QuestionSaved event refreshes the data and pops the back stack. Photo picks
 * go from ChoosePhotoBottomSheet through ChoosePhotoViewModel actions to a camera or gallery
 * intent, then to onActivityResult, which uploads the bitmap. currentFragment and the view model's
 * currentFragmentTag let an open fragment be found again after recreation, and every Rx
 * subscription sits in compositeDisposable until onDestroy.
 */
package co.solrodor.android.tabs.home.profile

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import co.solrodor.android.MainActivity
import co.solrodor.android.MirrorActivity
import co.solrodor.android.R
import co.solrodor.android.analytics.events.datacollection.AccountUpdateEvent
import co.solrodor.android.analytics.events.identify.IdentifyAccountUpdate
import co.solrodor.android.databinding.ActivityProfileBinding
import co.solrodor.android.hideKeyboard
import co.solrodor.android.shared.showErrorSnackbar
import co.solrodor.android.survey.activity.SurveyQuestion
import co.solrodor.android.survey.questions.BaseSurveyEvent
import co.solrodor.android.survey.questions.BaseSurveyFragment
import co.solrodor.android.survey.questions.abilities.AbilitiesFragment
import co.solrodor.android.survey.questions.activities.ActivitiesFragment
import co.solrodor.android.survey.questions.birthdate.BirthDateFragment
import co.solrodor.android.survey.questions.equipments.EquipmentsFragment
import co.solrodor.android.survey.questions.gender.GenderFragment
import co.solrodor.android.survey.questions.goal.GoalFragment
import co.solrodor.android.survey.questions.height.HeightFragment
import co.solrodor.android.survey.questions.injuries.InjuriesFragment
import co.solrodor.android.survey.questions.schedule.ScheduleFragment
import co.solrodor.android.survey.questions.weight.WeightFragment
import co.solrodor.android.util.ChoosePhotoBottomSheet
import co.solrodor.android.util.ChoosePhotoUtil
import co.solrodor.android.util.ChoosePhotoViewModel
import co.solrodor.android.util.EventObserver
import co.solrodor.android.util.MirrorAlertDialogFragment
import co.solrodor.android.util.StringResourceResolver
import co.solrodor.android.util.ViewUtil
import co.solrodor.android.util.timberSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import javax.inject.Inject
import timber.log.Timber

class ProfileActivity : MirrorActivity(ANALYTICS_NAME) {

    companion object {
        private const val ANALYTICS_NAME = "Profile"
        /**
         * Intent extra key holding a serialized ProfileQuestion; onCreate reads it to open that
         * question directly.
         */
        private const val PROFILE_DATA = "profileQuestion"
        /**
         * Request codes for the camera and gallery intents; onActivityResult sends both to
         * photoUtil, and any other code is reported as an error.
         */
        private const val RC_TAKE_PHOTO = 1003
        private const val RC_CHOOSE_PHOTO = 1004
        /**
         * Type string sent with the analytics events when an avatar pick returns without
         * RESULT_OK.
         */
        private const val IDENTIFY_AVATAR_UPLOADED_TYPE = "avatarUploaded"

        /**
         * Launch the Profile screen
         */
        fun launchProfile(context: Context) {
            // The context must be an Activity or the cast throws; the result comes back under
            // MainActivity's PROFILE_UPDATED request id.
            val intent = Intent(context, ProfileActivity::class.java)
            (context as Activity).startActivityForResult(intent, MainActivity.MainActivityRequest.PROFILE_UPDATED.id)
        }

        /**
         * Launch ProfileActivity at a specific question
         */
        fun launchQuestion(context: Context, question: ProfileQuestion) {
            // Started without a result; onCreate only acts on ProfileQuestion.USERNAME and logs
            // every other question as unsupported.
            val intent = Intent(context, ProfileActivity::class.java)
            intent.putExtra(PROFILE_DATA, question)
            (context as Activity).startActivity(intent)
        }
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * The binding is only touched on the main thread, so the lazy skips synchronization.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityProfileBinding.inflate(layoutInflater) }
    /**
     * Both view models come from the injected factory, so injection must be complete before
     * onCreate first reads profileViewModel.
     */
    private val profileViewModel: ProfileViewModel by viewModels { viewModelFactory }
    private val compositeDisposable = CompositeDisposable()
    /**
     * Starts as an already-disposed instance so onDestroy can dispose it even if the delete dialog
     * was never shown.
     */
    private var dialogDisposable: Disposable = Disposables.disposed()
    private val choosePhotoViewModel by viewModels<ChoosePhotoViewModel> { viewModelFactory }
    private val photoUtil by lazy { ChoosePhotoUtil() }
    private lateinit var adapter: ProfileAdapter
    /**
     * The editing fragment currently open; it is set when a row is chosen and cleared when that
     * fragment reports completion.
     */
    private var currentFragment: BaseSurveyFragment? = null
    /**
     * Kept so permission results can be forwarded to the sheet and openPhotoSheet can reuse one
     * instance.
     */
    private var choosePhotoFragment: ChoosePhotoBottomSheet? = null

    private val viewStateObserver = Observer<ProfileViewStates> { viewState ->
        when (viewState) {
            is ProfileViewStates.Content -> {
                binding.proLoading.visibility = View.GONE
                // The picture is read from the view model on every Content state, separately from
                // the state's own fields.
                adapter.setProfilePicture(profileViewModel.getProfilePicture())
                // The adapter appends, so its rows are dropped first and a redraw does not repeat them.
                adapter.resetProfileData()
                adapter.resetSurveyData()
                // Survey sections go in before the user data, which fixes the order in which the
                // adapter appends its rows.
                adapter.setSurveyData(viewState.general, viewState.body, viewState.workout, viewState.privacy)

                adapter.setProfileData(viewState.userData)
                adapter.notifyDataSetChanged()
            }
            is ProfileViewStates.Loading -> {
                binding.proLoading.visibility = View.VISIBLE
            }
            is ProfileViewStates.Error -> {
                // Retry goes through handleErrorRetry, which forces a fresh survey fetch.
                binding.fragmentContainer.showErrorSnackbar(offerRetry = true, onRetry = { handleErrorRetry() })
                Timber.e(IllegalArgumentException("ProfileActivity could not fetch the survey"))
            }
            else -> {
                Timber.w("Got an unexpected ProfileViewState")
            }
        }
    }

    /***********************
     * Android lifecycle
     **********************/

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Registering before adapter is assigned is fine: LiveData only delivers once the
        // lifecycle is started, and by then adapter is set.
        profileViewModel.viewStates.observe(this, viewStateObserver)

        // The adapter's callback toggles the same loading spinner that the view states use.
        adapter = ProfileAdapter { show ->
            binding.proLoading.visibility = if (show) View.VISIBLE else View.GONE
        }
        binding.recyclerView.adapter = adapter
        // Must run after adapter is assigned, because it subscribes to the adapter's streams.
        addObservers()

        // restore fragment when orientation changes or if process was killed
        if (profileViewModel.currentFragmentTag != null) {
            // After recreation the old onCompleted subscription is gone, so the restored fragment
            // is found by its saved tag and observed again. The safe cast yields null if the tag
            // finds nothing.
            currentFragment = supportFragmentManager.findFragmentByTag(profileViewModel.currentFragmentTag) as? BaseSurveyFragment

            currentFragment?.let {
                addCompletedObserver(it)
            }
        }

        binding.recyclerView.layoutManager = LinearLayoutManager(this)

        // If the divider drawable cannot be loaded, the list simply has no item decoration.
        ContextCompat.getDrawable(binding.recyclerView.context, R.drawable.divider)?.let {
            binding.recyclerView.addItemDecoration(ProfileItemDecoration(it))
        }

        binding.closeButton.setOnClickListener {
            // With no fragment on the back stack the button closes the screen; otherwise it hides
            // the keyboard and returns to the list.
            if (supportFragmentManager.backStackEntryCount == 0) {
                finish()
            } else {
                it.hideKeyboard()
                supportFragmentManager.popBackStackImmediate()
            }
        }

        ViewUtil.setExpandedTouchArea(binding.closeButton, 13f)

        supportFragmentManager.addOnBackStackChangedListener {
            // The title is hidden while any editing fragment is stacked on top of the list, and
            // shown again once the stack is empty.
            binding.titleTextView.visibility = if (supportFragmentManager.backStackEntryCount > 0) View.INVISIBLE else View.VISIBLE
        }

        // Picks up a bottom sheet that survived recreation so openPhotoSheet and permission
        // forwarding use it, not a second copy.
        choosePhotoFragment = supportFragmentManager.findFragmentByTag("ChoosePhotoBottomSheet") as ChoosePhotoBottomSheet?
        compositeDisposable.add(
                choosePhotoViewModel.onAction
                        .observeOn(AndroidSchedulers.mainThread())
                        .timberSubscribe {
                            when (it) {
                                ChoosePhotoViewModel.Action.TakePhoto -> takePhoto()
                                ChoosePhotoViewModel.Action.ChoosePhoto -> choosePhoto()
                            }
                        }
        )

        // Only USERNAME is supported as a direct-launch question.
        intent.getSerializableExtra(PROFILE_DATA)?.let {
            if (it == ProfileQuestion.USERNAME) {
                openUsernameScreen()
            } else {
                Timber.e("Question not supported yet")
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears every adapter, fragment and photo-action subscription made through addObservers
        // and addCompletedObserver.
        compositeDisposable.clear()
        dialogDisposable.dispose()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Passes the permission result on to the bottom sheet when one exists.
        choosePhotoFragment?.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Any result other than RESULT_OK records the avatar upload as not done in analytics. Only
        // a code that is neither OK nor canceled also shows an error.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                RC_CHOOSE_PHOTO, RC_TAKE_PHOTO -> {
                    // A null bitmap from photoUtil is shown as an error instead of being uploaded.
                    val bitmap = photoUtil.handleActivityResult(this, requestCode, data?.data)
                    if (bitmap != null) {
                        profileViewModel.uploadImage(bitmap)
                    } else {
                        showErrorFromResult(IllegalStateException("Error with bitmap resize in photoUtil.handleActivityResult"))
                    }
                }
                else -> showErrorFromResult(IllegalStateException("ProfileActivity returned funny request code $requestCode"))
            }
        } else {
            analyticsManager.track(AccountUpdateEvent(IDENTIFY_AVATAR_UPLOADED_TYPE, false, false))
            analyticsManager.identify(IdentifyAccountUpdate(IDENTIFY_AVATAR_UPLOADED_TYPE, false, false))
            if (resultCode != Activity.RESULT_CANCELED) {
                showErrorFromResult(IllegalArgumentException("ProfileActivity returned result code $resultCode"))
            }
        }
    }

    override fun handleErrorRetry() {
        dismissError()
        // Passing true forces the survey to be fetched again after the snackbar is dismissed.
        profileViewModel.fetchSurvey(true)
    }

    /***********************
     * Private functions
     **********************/

    private fun showErrorFromResult(exception: Exception) {
        // Every error routed here offers a retry that reopens the photo sheet.
        binding.fragmentContainer.showErrorSnackbar(offerRetry = true, onRetry = { openPhotoSheet() })
        Timber.e(exception)
    }

    private fun showLogOutDialog() {
        LogOutFragment.newInstance().show(supportFragmentManager, "logOutFragment")
    }

    private fun showDeleteConfirmDialog() {
        val dialog = MirrorAlertDialogFragment.newInstance(
                title = getString(R.string.delete_picture_title),
                message = getString(R.string.delete_picture_message),
                posBtnTxt = getString(R.string.yes),
                negBtnTxt = getString(R.string.no)
        )
        // Each dialog replaces the previous subscription. The first click disposes it, so the
        // dialog acts once, and only a Positive result deletes the picture.
        dialogDisposable = dialog.dialogClick
                .observeOn(AndroidSchedulers.mainThread())
                .timberSubscribe {
                    dialogDisposable.dispose()
                    if (it == MirrorAlertDialogFragment.Result.Positive) {
                        profileViewModel.deleteImage()
                    }
                }
        dialog.show(supportFragmentManager, "mirrorAlertDialog")
    }

    /**
     * Builds the fragment for a question, stores it in currentFragment and returns its back-stack
     * tag. For example, SurveyQuestion.GOAL gives a GoalFragment tagged "goal_fragment". NAME,
     * PHONE_NUMBER, USERNAME and CITY all share one SharedProfileFragment tag, so restoring by tag
     * finds whichever of them was open.
     */
    private fun setFragmentForQuestion(question: Question): String {
        return when (question) {
            SurveyQuestion.HEIGHT -> {
                currentFragment = HeightFragment.newInstance()
                "height_fragment"
            }
            SurveyQuestion.WEIGHT -> {
                currentFragment = WeightFragment.newInstance()
                "weight_fragment"
            }
            SurveyQuestion.ACTIVITIES -> {
                currentFragment = ActivitiesFragment.newInstance()
                "activities_fragment"
            }
            SurveyQuestion.INJURIES -> {
                currentFragment = InjuriesFragment.newInstance()
                "injuries_fragment"
            }
            SurveyQuestion.GOAL -> {
                currentFragment = GoalFragment.newInstance()
                "goal_fragment"
            }
            SurveyQuestion.ABILITIES -> {
                currentFragment = AbilitiesFragment.newInstance()
                "abilities_fragment"
            }
            SurveyQuestion.EQUIPMENTS -> {
                currentFragment = EquipmentsFragment.newInstance()
                "equipments_fragment"
            }
            SurveyQuestion.GENDER -> {
                currentFragment = GenderFragment.newInstance()
                "gender_fragment"
            }
            SurveyQuestion.BIRTH_DATE -> {
                currentFragment = BirthDateFragment.newInstance()
                "birthdate_fragment"
            }
            SurveyQuestion.SCHEDULE -> {
                currentFragment = ScheduleFragment.newInstance()
                "schedule_fragment"
            }
            ProfileQuestion.NAME -> {
                currentFragment = SharedProfileFragment.newInstance(ProfileQuestion.NAME)
                "shared_profile_fragment"
            }
            ProfileQuestion.PHONE_NUMBER -> {
                currentFragment = SharedProfileFragment.newInstance(ProfileQuestion.PHONE_NUMBER)
                "shared_profile_fragment"
            }
            ProfileQuestion.USERNAME -> {
                currentFragment = SharedProfileFragment.newInstance(ProfileQuestion.USERNAME)
                "shared_profile_fragment"
            }
            ProfileQuestion.CITY -> {
                currentFragment = SharedProfileFragment.newInstance(ProfileQuestion.CITY)
                "shared_profile_fragment"
            }
            ProfileQuestion.MAX_HEART_RATE -> {
                currentFragment = MaxHeartRateFragment.newInstance()
                "max_heart_rate_fragment"
            }
            else -> {
                // Any question without a case here ends in this exception, not in an opened
                // screen.
                throw IllegalStateException("Unexpected question $question")
            }
        }
    }

    private fun openUsernameScreen() {
        // Same steps as a row selection for USERNAME, used when the screen is launched at that
        // question.
        currentFragment = SharedProfileFragment.newInstance(ProfileQuestion.USERNAME)

        currentFragment?.let { baseFragment ->

            addCompletedObserver(baseFragment)

            supportFragmentManager.beginTransaction()
                    .replace(R.id.fragment_container, baseFragment, "shared_profile_fragment")
                    .addToBackStack(null)
                    .commit()

            // Saved in the view model so onCreate can find this fragment again after recreation.
            profileViewModel.currentFragmentTag = "shared_profile_fragment"
        }
    }

    private fun addObservers() {
        profileViewModel.changedPhotoEvent.observe(this, EventObserver {
            // The picture occupies adapter position 0, so only that row is redrawn when the photo
            // changes.
            adapter.setProfilePicture(profileViewModel.getProfilePicture())
            adapter.notifyItemChanged(0)
        })

        compositeDisposable.add(
                adapter.optionSelect
                        .observeOn(AndroidSchedulers.mainThread())
                        .timberSubscribe {
                            // setFragmentForQuestion also sets currentFragment, which the block
                            // below reads.
                            val currentTag = setFragmentForQuestion(it)

                            currentFragment?.let {
                                addCompletedObserver(it)

                                // Replace plus addToBackStack lets the close button and back pop
                                // the fragment and show the list again.
                                supportFragmentManager.beginTransaction()
                                        .replace(R.id.fragment_container, it, currentTag)
                                        .addToBackStack(null)
                                        .commit()

                                // The tag is saved only after the commit is queued, matching what
                                // onCreate later looks up.
                                profileViewModel.currentFragmentTag = currentTag
                            }
                        }
        )

        compositeDisposable.add(
                adapter.profilePictureClick.observeOn(AndroidSchedulers.mainThread())
                        .doOnError { Timber.e(it) }
                        .timberSubscribe {
                            openPhotoSheet()
                        }
        )

        compositeDisposable.add(
                adapter.profilePictureDeleteClick.observeOn(AndroidSchedulers.mainThread())
                        .doOnError { Timber.e(it) }
                        .timberSubscribe {
                            this.showDeleteConfirmDialog()
                        }
        )

        compositeDisposable.add(
                adapter.logOutClick.observeOn(AndroidSchedulers.mainThread())
                        .timberSubscribe {
                            this.showLogOutDialog()
                        }
        )

        compositeDisposable.add(
                adapter.hideProfileToggle.observeOn(AndroidSchedulers.mainThread())
                        .timberSubscribe { hideProfile ->
                            profileViewModel.updateHideProfile(hideProfile)
                        }
        )
    }

    /**
     * Each call adds another subscription to compositeDisposable, which lives until onDestroy; it
     * is used for both new and restored fragments.
     */
    private fun addCompletedObserver(baseFragment: BaseSurveyFragment) {
        compositeDisposable.add(
                baseFragment.onCompleted
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnError { Timber.e(it) }
                        .timberSubscribe { baseSurveyEvent ->
                            currentFragment = null

                            // Only QuestionSaved is acted on; other events only clear
                            // currentFragment.
                            when (baseSurveyEvent) {
                                is BaseSurveyEvent.QuestionSaved -> {
                                    // Rows are dropped before refetching; the new data comes back
                                    // as a Content state through viewStateObserver.
                                    adapter.resetProfileData()
                                    adapter.resetSurveyData()
                                    profileViewModel.getCurrentProfileData()
                                    // Pops the editing fragment immediately so the list is visible
                                    // again, then hides the keyboard that editing left open.
                                    supportFragmentManager.popBackStackImmediate()
                                    binding.closeButton.hideKeyboard()
                                }
                            }
                        }
        )
    }

    private fun openPhotoSheet() {
        // Reuses a cached or restored sheet; a new one is made only when none exists.
        if (choosePhotoFragment == null) {
            choosePhotoFragment = ChoosePhotoBottomSheet.newInstance()
        }
        choosePhotoFragment?.show(supportFragmentManager, "ChoosePhotoBottomSheet")
    }

    private fun takePhoto() {
        val intent = photoUtil.createTakePhotoIntent(this)
        // The result arrives in onActivityResult under RC_TAKE_PHOTO.
        startActivityForResult(intent, RC_TAKE_PHOTO)
    }

    private fun choosePhoto() {
        // The gallery intent gets a StringResourceResolver built from this Activity's resources;
        // the result returns under RC_CHOOSE_PHOTO.
        val intent = photoUtil.createChoosePhotoIntent(StringResourceResolver(resources))
        startActivityForResult(intent, RC_CHOOSE_PHOTO)
    }
}
