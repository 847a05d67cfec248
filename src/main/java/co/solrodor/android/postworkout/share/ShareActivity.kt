/*
 * Runs the post-workout share screen. It reads a session and a fitness state from the launching
 * intent and shows share cards in a horizontally paged carousel. Clicks, the visible card, photo
 * results and permission outcomes go to ShareViewModel. The view model answers through LiveData
 * streams observed in setupObservers; these toggle the loader, progress icon, buttons, save
 * animation, selfie controls and share switch, or open the photo sheet, the tooltip, an error
 * toast or finish. Save and share first need WRITE_EXTERNAL_STORAGE, and a grant resumes the
 * matching action. Photos come back through onActivityResult under request codes 1003 (camera) and
 * 1004 (gallery).
 */
package co.solrodor.android.postworkout.share

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import co.solrodor.android.MessageHelper
import co.solrodor.android.MirrorActivity
import co.solrodor.android.R
import co.solrodor.android.fitnesssession.FitnessSession
import co.solrodor.android.fitnesssession.models.FitnessState
import co.solrodor.android.fragments.MirrorDialogFragment
import co.solrodor.android.fragments.safeDismiss
import co.solrodor.android.util.ChoosePhotoBottomSheet
import co.solrodor.android.util.ChoosePhotoUtil
import co.solrodor.android.util.ChoosePhotoViewModel
import co.solrodor.android.util.StringResourceResolver
import co.solrodor.android.util.ViewUtil
import co.solrodor.android.util.adapter.BaseRecyclerViewAdapter
import co.solrodor.android.util.adapter.DotsIndicatorDecoration
import co.solrodor.android.util.filetype.FileUtil
import co.solrodor.android.util.getFirstFullOrMostVisibleViewPosition
import co.solrodor.android.util.timberSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_share.*
import timber.log.Timber
import co.solrodor.android.model.SessionContentType
import co.solrodor.android.model.Workout

/**
 * True only for a Workout whose template has MEDITATION session content; every other session,
 * including any FitnessSession that is not a Workout, yields false. It switches the screen title
 * and the add-photo card heading to their session wording.
 */
val FitnessSession.isSessionContent
    get() = this is Workout && this.template.sessionContentType == SessionContentType.MEDITATION

class ShareActivity @Inject constructor() : MirrorActivity("Social Share") {

    /**
     * These fields are field-injected and lateinit, so reading any of them before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var cardFactory: ShareCardFactory

    @Inject
    lateinit var fileUtil: FileUtil

    /**
     * Both view models are created lazily on first access through viewModelFactory, so that access
     * must come after injection; the first access happens in onCreate.
     */
    private val viewModel: ShareViewModel by viewModels { viewModelFactory }
    private val choosePhotoViewModel: ChoosePhotoViewModel by viewModels { viewModelFactory }

    /**
     * Holds the subscription to the tooltip dialog's clicks. showTooltip disposes any earlier one
     * before subscribing again, and onDestroy disposes the last one.
     */
    private var tooltipDisposable: Disposable? = null

    /**
     * Assigned only when both intent extras are present; on the finish path these three stay
     * uninitialized.
     */
    private lateinit var adapter: BaseRecyclerViewAdapter
    private lateinit var hideViewAnimation: Animation
    private lateinit var showViewAnimation: Animation
    /**
     * Sheet to show the next time a picture is requested. openPhotoSheet clears it after each
     * show, so a fresh instance is built for the following request.
     */
    private var choosePhotoFragment: ChoosePhotoBottomSheet? = null

    /**
     * Starts as an already-disposed Disposable, so onDestroy can dispose it unconditionally.
     */
    private var choosePhotoDisposable: Disposable = Disposables.disposed()
    /**
     * onActivityResult reads cameraFileUri from this same instance after takePhoto built the
     * camera intent with it, so it has to live as long as the activity.
     */
    private val photoUtil = ChoosePhotoUtil()

    companion object {
        // Progress fractions passed to setMinAndMaxProgress: a save plays the animation from its
        // start to its midpoint, from 0 to 0.5.
        private const val SAVE_ANIMATION_START_FRAME = 0f
        private const val SAVE_ANIMATION_END_FRAME = .5f
        // Intent extra keys written by launch and read back in onCreate; both sides must use the
        // same strings.
        private const val SESSION_DATA = "shareActivityData"
        private const val FITNESSSTATE_DATA = "fitnessStateData"
        private const val MIRROR_DIALOG_FRAGMENT_TAG = "MirrorDialogFragmentTag"

        // Permission request codes. onRequestPermissionsResult uses them to resume save or share
        // once WRITE_EXTERNAL_STORAGE is granted.
        private const val PERMISSION_SAVE_IMAGE_TO_GALLERY = 1005
        private const val PERMISSION_SHARE_IMAGE_TO_GALLERY = 1006

        // Starts the screen with both objects as Parcelable extras; onCreate finishes at once if
        // either comes back null.
        fun launch(context: Context, session: FitnessSession, fitnessState: FitnessState) {
            val intent = Intent(context, ShareActivity::class.java)
            intent.putExtra(SESSION_DATA, session)
            intent.putExtra(FITNESSSTATE_DATA, fitnessState)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_share)

        // Either extra can be missing. Each case logs its own error and finishes without building
        // the screen.
        val session = intent.getParcelableExtra<FitnessSession>(SESSION_DATA)
        val fitnessState = intent.getParcelableExtra<FitnessState>(FITNESSSTATE_DATA)
        if (session == null) {
            Timber.e(IllegalStateException("received null session"))
            finish()
        } else if (fitnessState == null) {
            Timber.e(IllegalStateException("received null fitnessState"))
            finish()
        } else {

            // The adapter and animations are initialized before the setup calls because
            // setupRecyclerView and the show/hide helpers read them.
            adapter = BaseRecyclerViewAdapter()
            hideViewAnimation = AnimationUtils.loadAnimation(applicationContext, R.anim.view_alpha_hide)
            showViewAnimation = AnimationUtils.loadAnimation(applicationContext, R.anim.view_alpha_show)

            setupTitle(session)
            setupChoosePhotoFragment()
            setupRecyclerView()
            setupProgressImage()
            setupTooltip()
            setupButtons()
            setupObservers()

            // Observers and listeners are registered before the view model receives the data and
            // starts, so the screen is wired when the first states arrive.
            viewModel.setShareData(session, fitnessState)
            viewModel.start()
        }

        // Runs on both paths. After recreation the fragment manager may already hold a shown sheet
        // under this tag; picking it up replaces the fresh one from setupChoosePhotoFragment. When
        // there is none this yields null, and openPhotoSheet builds a new one later.
        choosePhotoFragment = supportFragmentManager.findFragmentByTag("ChoosePhotoBottomSheet") as ChoosePhotoBottomSheet?
        choosePhotoDisposable = choosePhotoViewModel.onAction
            .observeOn(AndroidSchedulers.mainThread())
            .timberSubscribe {
                // Only the take and choose actions start an activity; any other action is ignored
                // here.
                when (it) {
                    ChoosePhotoViewModel.Action.TakePhoto -> takePhoto()
                    ChoosePhotoViewModel.Action.ChoosePhoto -> choosePhoto()
                    else -> {}
                }
            }
    }

    /**
     * Stops the view model and disposes all three subscriptions before the superclass teardown.
     * The permission and photo subscriptions start disposed, so disposing them is a no-op when
     * they were never replaced.
     */
    override fun onDestroy() {
        viewModel.stop()
        tooltipDisposable?.dispose()
        tooltipDisposable = null
        permissionDisposable.dispose()
        choosePhotoDisposable.dispose()
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 1003: photo taken with the camera, 1004: photo picked from the gallery
        if (resultCode == Activity.RESULT_OK && (requestCode == 1003 || requestCode == 1004)) {
            // The camera result uses the URI that photoUtil prepared, not anything in data; the
            // gallery result carries the picked URI in data.
            val uri = when (requestCode) {
                1003 -> photoUtil.cameraFileUri
                1004 -> data?.data
                else -> null
            }

            // uri can be null when the gallery result carries no data; then nothing changes.
            uri?.let { viewModel.updateSelfiePresenter(photoUri = it) }
        }
        // Called for every result, including canceled ones and other request codes.
        viewModel.onActivityResult()
    }

    /**
     * Only grantResults[0] is checked because a single permission is requested. An empty array, as
     * from a cancelled request, counts as a denial.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            when (requestCode) {
                PERMISSION_SAVE_IMAGE_TO_GALLERY -> viewModel.onSaveButtonClick()
                PERMISSION_SHARE_IMAGE_TO_GALLERY -> viewModel.onShareButtonClick()
            }
        } else if (requestCode == PERMISSION_SAVE_IMAGE_TO_GALLERY || requestCode == PERMISSION_SHARE_IMAGE_TO_GALLERY) {
            if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                // Points at this app's details page through a package URI built from packageName.
                val settingsIntent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                val uri = Uri.fromParts("package", packageName, null)
                settingsIntent.data = uri
                // resolveActivity is null when no activity handles the settings intent; a toast
                // then explains the need instead.
                if (settingsIntent.resolveActivity(packageManager) != null) {
                    displayPermissionNeededModal(settingsIntent)
                } else {
                    Toast.makeText(this, R.string.permission_storage_desc, Toast.LENGTH_LONG).show()
                }
            }
        }
    }

    /**
     * Only session content changes the title; otherwise the layout's own text stays.
     */
    private fun setupTitle(session: FitnessSession) {
        if (session.isSessionContent) {
            findViewById<TextView>(R.id.titleTextView).setText(R.string.share_activity_header_session)
        }
    }

    private fun setupChoosePhotoFragment() {
        choosePhotoFragment = ChoosePhotoBottomSheet.newInstance()
    }

    /**
     * Request code 1003 must match the camera branch in onActivityResult.
     */
    private fun takePhoto() {
        startActivityForResult(photoUtil.createTakePhotoIntent(this), 1003)
    }

    /**
     * Request code 1004 matches the gallery branch. The chooser intent gets a
     * StringResourceResolver built from this activity's resources.
     */
    private fun choosePhoto() {
        val contentResolver = StringResourceResolver(resources)
        startActivityForResult(photoUtil.createChoosePhotoIntent(contentResolver), 1004)
    }

    /**
     * PagerSnapHelper makes the horizontal list settle on one card at a time, and
     * DotsIndicatorDecoration draws the page dots. Every scroll callback reports the current card
     * to the view model.
     */
    private fun setupRecyclerView() {

        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        recyclerView.addItemDecoration(DotsIndicatorDecoration(this))

        val snapHelper = PagerSnapHelper()
        snapHelper.attachToRecyclerView(recyclerView)

        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                updateCurrentPresenter()
            }
        })
    }

    private fun setupButtons() {
        setupRemoveSelfieButton()
        setupShareSwitch()
        setupShareButton()
        setupSaveButton()
        setupNextButton()
    }

    private fun setupSaveButton() {
        saveButton.setOnClickListener {
            // A visible save animation means the last save succeeded. Further taps are ignored
            // until gallerySavedState reports not saved and hides it.
            if (saveAnimationView.visibility == View.VISIBLE) {
                return@setOnClickListener
            }
            // Runs the save at once if storage permission is held. Otherwise it requests the
            // permission, and onRequestPermissionsResult resumes the save on a grant.
            checkPermissionsAndExecute(PERMISSION_SAVE_IMAGE_TO_GALLERY, viewModel::onSaveButtonClick)
        }
    }

    private fun setupShareSwitch() {
        shareSwitch.setOnCheckedChangeListener { _, isChecked ->
            viewModel.onShareSwitcherChange(isChecked)
        }
    }

    private fun setupShareButton() {
        shareButton.setOnClickListener {
            // Uses the share request code, so a grant resumes sharing, not saving.
            checkPermissionsAndExecute(PERMISSION_SHARE_IMAGE_TO_GALLERY, viewModel::onShareButtonClick)
        }
    }

    private fun setupRemoveSelfieButton() {
        removeSelfieButton.setOnClickListener {
            viewModel.onRemoveSelfieClick()
        }
    }

    private fun setupNextButton() {
        nextButton.setOnClickListener {
            viewModel.onNextClick()
        }
    }

    private fun setupProgressImage() {
        // The tap only notifies the view model; the icon image follows progressState.
        progressStateIcon.setOnClickListener {
            viewModel.onProgressDetailsClick()
        }
    }

    private fun setupTooltip() {
        // Enlarges the tooltip's touch target by the default expanded-touch-area dimension.
        ViewUtil.setExpandedTouchArea(tooltip, resources.getDimension(R.dimen.expanded_touch_area_default))
        tooltip.setOnClickListener {
            viewModel.onTooltipClick()
        }
    }

    /**
     * Builds a sheet if none is pending and shows it. It then drops the reference, so the next
     * call never reuses an instance already handed to the fragment manager.
     */
    private fun openPhotoSheet() {
        if (choosePhotoFragment == null) {
            setupChoosePhotoFragment()
        }
        choosePhotoFragment?.show(supportFragmentManager, "ChoosePhotoBottomSheet")
        choosePhotoFragment = null
    }

    private fun setupObservers() {
        setupViewStateObserver()
        setupLoaderStateObserver()
        setupProgressStateObserver()
        setupButtonsAvailableStateObserver()
        setupSavedStateObserver()
        setupSelfieSupportViewsStateObserver()
        setupShareSwitchObserver()
    }

    private fun setupViewStateObserver() {
        viewModel.viewState.observe(this, Observer {
            when (it) {
                is ShareViewState.SessionPresentersUpdatedState -> {
                    // A presenter update hides the progress bar and replaces the adapter's cards.
                    // It then reports the visible card immediately rather than waiting for a
                    // scroll.
                    progressBar.visibility = View.INVISIBLE
                    adapter.setHolderPresenters(it.presenters)
                    updateCurrentPresenter()
                }
                is ShareViewState.AddingPicture -> openPhotoSheet()
                is ShareViewState.ShowTooltip -> showTooltip()
                is ShareViewState.ErrorState -> MessageHelper.showToast(this, it.errorMessage)
                is ShareViewState.Finish -> finish()
            }
        })
    }

    private fun setupLoaderStateObserver() {
        viewModel.loaderState.observe(this, Observer {
            // The same progressBar is also hidden whenever a new set of presenters arrives.
            progressBar.visibility = ViewUtil.getVisibility(it.isVisible)
        })
    }

    private fun setupProgressStateObserver() {
        viewModel.progressState.observe(this, Observer {
            // The two branches cover both flag values, switching the icon between its visible and
            // invisible drawables.
            when {
                !it.isVisible -> progressStateIcon.setImageResource(R.drawable.ic_stats_button_invisible)
                it.isVisible -> progressStateIcon.setImageResource(R.drawable.ic_stats_button_visible)
            }
        })
    }

    private fun setupButtonsAvailableStateObserver() {
        viewModel.buttonsAvailableState.observe(this, Observer {
            // One flag enables or disables the share, save and next buttons together.
            shareButton.isEnabled = it.isEnabled
            saveButton.isEnabled = it.isEnabled
            nextButton.isEnabled = it.isEnabled
        })
    }

    private fun setupSavedStateObserver() {
        viewModel.gallerySavedState.observe(this, Observer {
            when {
                // Saved: removes the button's compound drawable, shows the animation view and
                // plays it from 0 to 0.5.
                it.isSaved -> {
                    saveButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                    saveAnimationView.visibility = View.VISIBLE
                    saveAnimationView.setMinAndMaxProgress(SAVE_ANIMATION_START_FRAME, SAVE_ANIMATION_END_FRAME)
                    saveAnimationView.playAnimation()
                }
                // Not saved: restores the download icon and hides the animation, which also lets
                // save taps through again.
                !it.isSaved -> {
                    saveButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_phone_action_download, 0, 0, 0)
                    saveAnimationView.visibility = View.GONE
                }
            }
        })
    }

    private fun setupSelfieSupportViewsStateObserver() {
        viewModel.selfieSupportViewsState.observe(this, Observer {
            // The show and hide helpers act only on a change, so repeated emissions of the same
            // flag do not replay animations.
            when {
                it.isVisible -> {
                    showSwitch()
                    showRemoveSelfieButton()
                }
                !it.isVisible -> {
                    hideSwitch()
                    hideRemoveSelfieButton()
                }
            }
        })
    }

    private fun setupShareSwitchObserver() {
        viewModel.shareWithCommunityState.observe(this, Observer {
            // Only UpdatedVisibility states move the switch; any other state leaves it as it is.
            if (it is ShareWithCommunityState.UpdatedVisibility) {
                shareSwitch.isChecked = it.isChecked
            }
        })
    }

    /**
     * Runs the task immediately when WRITE_EXTERNAL_STORAGE is held. Otherwise the task itself is
     * dropped, and onRequestPermissionsResult later calls the view model method that matches
     * permissionCode. Each code must therefore map to the same action as its task.
     */
    private fun checkPermissionsAndExecute(permissionCode: Int, task: () -> Unit) {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            task.invoke()
        } else {
            requestWriteStoragePermission(permissionCode)
        }
    }

    private fun requestWriteStoragePermission(permissionCode: Int) = ActivityCompat.requestPermissions(
            this,
            arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
            permissionCode
    )

    /**
     * Holds the subscription to the permission dialog's clicks. It starts disposed, so onDestroy
     * can always dispose it.
     */
    private var permissionDisposable = Disposables.disposed()

    /**
     * Called from every scroll callback and after each presenter update, so the view model can
     * receive the same card repeatedly. A null position or a missing presenter sends nothing.
     */
    private fun updateCurrentPresenter() {
        val position = recyclerView.getFirstFullOrMostVisibleViewPosition()

        if (position != null) {
            val presenter = adapter.getItemAtPosition(position)
            if (presenter != null) {
                viewModel.setCurrentPresenter(presenter, position)
            }
        }
    }

    /**
     * INVISIBLE rather than GONE keeps the container's space, so neighbouring views do not shift
     * while it fades out. The check skips the animation when the view is already hidden.
     */
    private fun hideSwitch() {
        if (shareSwitchContainer.visibility == View.VISIBLE) {
            shareSwitchContainer.startAnimation(hideViewAnimation)
            shareSwitchContainer.visibility = View.INVISIBLE
        }
    }

    private fun hideRemoveSelfieButton() {
        if (removeSelfieButton.visibility == View.VISIBLE) {
            removeSelfieButton.startAnimation(hideViewAnimation)
            removeSelfieButton.visibility = View.INVISIBLE
        }
    }

    /**
     * Mirrors the hide helpers: the fade-in plays only when the view is not yet visible.
     */
    private fun showSwitch() {
        if (shareSwitchContainer.visibility != View.VISIBLE) {
            shareSwitchContainer.startAnimation(showViewAnimation)
            shareSwitchContainer.visibility = View.VISIBLE
        }
    }

    private fun showRemoveSelfieButton() {
        if (removeSelfieButton.visibility != View.VISIBLE) {
            removeSelfieButton.startAnimation(showViewAnimation)
            removeSelfieButton.visibility = View.VISIBLE
        }
    }

    /**
     * Builds a fresh dialog each time and drops the previous click subscription first. Any button
     * closes the dialog, and agreement is reported as true only for the positive button. The
     * handler reads tooltipDisposable at click time; by then it holds this subscription, assigned
     * through let below.
     */
    private fun showTooltip() {
        var tooltipDialog: MirrorDialogFragment? = MirrorDialogFragment.newInstance(R.string.share_tooltip_title,
                R.string.share_tooltip_body, R.string.share_tooltip_positive_button, R.string.share_tooltip_negative_button)
        tooltipDisposable?.dispose()
        tooltipDisposable = null
        tooltipDialog
                ?.selectClick
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.timberSubscribe {
                    viewModel.onShareAgree(it == MirrorDialogFragment.DialogAction.PosBtnClick)
                    tooltipDisposable?.dispose()
                    tooltipDialog?.safeDismiss()
                    tooltipDialog = null
                }.let { tooltipDisposable = it }

        tooltipDialog?.show(supportFragmentManager, MIRROR_DIALOG_FRAGMENT_TAG)
    }

    /**
     * The dialog has no negative button text. Any action dismisses it, and only the positive one
     * opens this app's settings page.
     */
    private fun displayPermissionNeededModal(settingsIntent: Intent) {
        val permissionsDialog = MirrorDialogFragment.newInstance(R.string.permission_title, R.string.permission_storage_desc, R.string.visit_settings, null)
        permissionDisposable = permissionsDialog.selectClick.observeOn(AndroidSchedulers.mainThread()).timberSubscribe {
            permissionsDialog.dismiss()
            if (it == MirrorDialogFragment.DialogAction.PosBtnClick) {
                startActivity(settingsIntent)
            }
        }
        permissionsDialog.show(supportFragmentManager, MIRROR_DIALOG_FRAGMENT_TAG)
    }
}
