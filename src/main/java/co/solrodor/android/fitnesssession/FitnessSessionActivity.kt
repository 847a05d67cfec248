/*
 * Runs the in-session screen. A subclass supplies the view model and calls setUpObservers; after
 * that, view-model states, heart-rate streams and foreground events drive the views. Each tick
 * state looks up the current exercise and swaps the loading view for the exercise view once a
 * match exists. It then redraws the name or image, the remaining time and a 360-step progress
 * ring. Song and preference states show or hide the music banner through the shared
 * songWasReceived flag. A completion state launches feedback or share at most once, sets the
 * result and finishes, while volume keys, back, close and the audio, emoji and heart-rate dialogs
 * route into view models.
 */
package co.solrodor.android.fitnesssession

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.KeyEvent
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.activity.viewModels
import androidx.core.text.HtmlCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import co.solrodor.android.MirrorActivity
import co.solrodor.android.R
import co.solrodor.android.emoji.EmojiNoteFragment
import co.solrodor.android.emoji.EmojisViewModel
import co.solrodor.android.fitnesssession.modals.audio.AllowedMusicOptions
import co.solrodor.android.fitnesssession.modals.audio.AudioSettingsFragment
import co.solrodor.android.fitnesssession.modals.audio.BaseAudioSettingsViewModel
import co.solrodor.android.fitnesssession.models.ExerciseModel
import co.solrodor.android.fitnesssession.models.FitnessState
import co.solrodor.android.hr.HRConnectionState
import co.solrodor.android.hr.HRDeviceItem
import co.solrodor.android.hr.HRListFragment
import co.solrodor.android.hr.HRManager
import co.solrodor.android.postworkout.FeedbackActivity
import co.solrodor.android.postworkout.share.ShareActivity
import co.solrodor.android.proto.manager.ProtoServiceManager
import co.solrodor.android.proto.service.BluetoothService
import co.solrodor.android.proto.service.model.BluetoothServiceModel
import co.solrodor.android.ui.ScreenSource
import co.solrodor.android.ui.SimpleTooltipPresenter
import co.solrodor.android.util.PERMISSION_CODE_FINE_LOCATION
import co.solrodor.android.util.ViewUtil
import co.solrodor.android.util.timberSubscribe
import com.bumptech.glide.Glide
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.activity_workout.*
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import javax.inject.Inject

/**
 * Key of the boolean extra in the result intent set whenever a completion status arrives; it is
 * true when the session completed or post-session navigation was requested.
 */
private const val WORKOUT_IS_COMPLETE = "workoutIsComplete"

/**
 * Fraction of the display width handed to the channel text as its width; for example, a 1080 px
 * screen gives 1026.0.
 */
private const val SCREEN_WIDTH_PERCENTAGE = .95
/**
 * Passed to HRListFragment and matched again in onActivityResult, so only results for this request
 * are forwarded to that fragment.
 */
private const val BLE_ENABLE_REQUEST_CODE = 111

/**
 * Shows the current fitness session that's taking place and various actions such as:
 *  - Current workout details
 *  - Current exercise names
 *  - Current heart rate
 *  - Volume controls
 *  - Emoji usage
 *  - Quitting workout
 */
abstract class FitnessSessionActivity<VM : FitnessSessionViewModel<*>> : MirrorActivity("In Workout") {

  protected var shouldShowPoints = false

  @Inject
  lateinit var viewModelFactory: ViewModelProvider.Factory

  /**
   * Assigned by subclasses. It must be set before onResume, setUpObservers and onDestroy, because
   * all three dereference it.
   */
  lateinit var viewModel: VM
    protected set

  @Inject
  lateinit var hrManager: HRManager

  @Inject
  lateinit var protoServiceManager: ProtoServiceManager

  /**
   * Starts disposed, so the first showEmojis call can dispose it unconditionally before replacing
   * it.
   */
  private var emojiDisposable: Disposable = Disposables.disposed()

  /**
   * Activity-scoped; only the hardware volume keys in dispatchKeyEvent use it.
   */
  private val audioSettingsViewModel by viewModels<BaseAudioSettingsViewModel> { viewModelFactory }
  private val emojisViewModel by viewModels<EmojisViewModel> {viewModelFactory}

  /* For animating loading exercise views */
  private lateinit var showViewAnimation: Animation

  /**
   * Collects the heart-rate and foreground subscriptions made in setUpObservers; onDestroy
   * disposes all of them together.
   */
  private val compositeDisposable = CompositeDisposable()
  /**
   * Guards against launching feedback or share a second time if several completion statuses arrive
   * before the activity finishes.
   */
  private var hasShownFeedbackScreen = false

  @Inject
  lateinit var musicBannerPredicate: MusicBannerVisibilityPredicate

  /**
   * True only while bindMusic has shown a song. A later preference change uses it to decide
   * whether a positive volume may reveal the banner again.
   */
  private var songWasReceived = false

  /**
   * Records the position of the latest tick that carried one.
   */
  private var lastTickPosition = 0


  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_workout)
    // Matches the 360 scale used when updateExercise computes progress.
    exerciseProgressBar.max = 360

    // Enlarges the close button's touch area beyond its drawn bounds.
    ViewUtil.setExpandedTouchArea(closeButton, 13f)

    // Loaded once here and reused for every view that handleTickResponse fades in.
    showViewAnimation = AnimationUtils.loadAnimation(applicationContext, R.anim.view_alpha_show)


  }

  /**
   * Wires every listener and subscription, so subclasses call it once, after viewModel is set; a
   * second call would duplicate observers and subscriptions. allowedMusicOptions is only forwarded
   * to the audio settings dialog.
   */
  protected fun setUpObservers(allowedMusicOptions: AllowedMusicOptions) {
    viewModel.viewStates.observe(this, viewStateObserver)

    closeButton.setOnClickListener {
      viewModel.dropSession()
    }

    workoutVolumeIcon.setOnClickListener {
      showWorkoutMusic(allowedMusicOptions)
    }

    workoutEmojiIcon.setOnClickListener {
      showEmojis()
    }

    setUpAdditionalListeners()

    // Each connection emission toggles the BPM container. Every emission whose device is a watch
    // also asks the view model to start the workout on the watch, so repeated emissions repeat
    // that request.
    val hrConnectionDisposable =
        hrManager.hrConnection.observeOn(AndroidSchedulers.mainThread()).timberSubscribe {
      setHeartRateVisibility(it)

      if (it.device is HRDeviceItem.Watch) {
        // start the watch
        viewModel.startWorkoutOnWatch()
      }
    }
    compositeDisposable.add(hrConnectionDisposable)

    // Each heart-rate value is shown, forwarded to the view model and forces the BPM container
    // visible, even if no connected state has arrived yet.
    val hrValueDisposable =
        hrManager.hrValue.observeOn(AndroidSchedulers.mainThread()).timberSubscribe {
          workoutBPMValue.text = String.format("%d", it)
          viewModel.sendHeartRate(it)

          workoutBPMContainer.visibility = View.VISIBLE
        }

    compositeDisposable.add(hrValueDisposable)

    // Asks for the current song again each time the foreground stream emits, so the banner can be
    // refreshed after the app returns.
    val appWakeUpDisposable = appHelper.appInForeground.timberSubscribe {
      viewModel.makeCurrentSongRequest()
    }
    compositeDisposable.add(appWakeUpDisposable)

    // The view model posts the inverse of "tooltip already shown", so true here means the controls
    // tooltip has not been seen yet.
    viewModel.controlsTooltipVisibilityState.observe(this, {
      if (it) {
        SimpleTooltipPresenter(tooltipOverlay, workoutControlsTooltip).show()
      }
    })
  }

  /**
   * Only a connected state shows the BPM container; every other state removes it from the layout.
   */
  private fun setHeartRateVisibility(connectedState: HRConnectionState) {
    if (connectedState is HRConnectionState.ConnectedState ) {
      workoutBPMContainer.visibility = View.VISIBLE
    } else {
      workoutBPMContainer.visibility = View.GONE
    }
  }

  /**
   * Removes the observer explicitly, clears the displayed texts and disposes the subscriptions;
   * anything added to compositeDisposable after this is disposed immediately.
   */
  override fun onDestroy() {
    super.onDestroy()
    viewModel.viewStates.removeObserver(viewStateObserver)
    workoutBPMValue.text = ""
    workoutExerciseTimeRemaining.text = ""
    workoutExerciseText.text = ""
    songNameTextView.text = ""
    compositeDisposable.dispose()
  }

  override fun onResume() {
    super.onResume()
    // Each resume may trigger a reconnect; the view model reconnects only when takeOverSelected is
    // null and no mirror is connected.
    viewModel.checkConnectionToMirror(takeOverSelected)
    viewModel.makePreferencesRequest()
  }

  /**
   * Open so subclasses can replace or extend it. Error, LoadingState and Loading have no branch
   * here and are ignored.
   */
  protected open val viewStateObserver = Observer<FitnessSessionViewState> {
    when (it) {
      is FitnessSessionViewState.Header -> {
        // Upper-casing with Locale.US keeps case mapping independent of the device language.
        workoutChannelText.setText(it.channel.toUpperCase(Locale.US), getWidthForChannelText())

        workoutTrainerText.text = it.trainer
        workoutLevelText.text = it.level
        workoutCompetitiveIcon.visibility =
            if (it.isCompetitiveWorkout) View.VISIBLE else View.GONE
      }

      is FitnessSessionViewState.FitnessSessionEnded -> {
        // The end state only asks the view model to fetch; the screen itself reacts only when a
        // completion status follows.
        viewModel.fetch()
      }

      is FitnessSessionViewState.FitnessSessionCompletionStatus -> {
        // Navigation happens when the session completed or navigation was requested, and only the
        // first time. Every status still falls through to setResult and finish below.
        if ((it.shouldNavigateToPostFitnessSession || it.isComplete) && !hasShownFeedbackScreen) {
          hasShownFeedbackScreen = true
          // With the survey skipped, only a completed session opens the share screen; an
          // incomplete one just finishes.
          if (it.skipFeedbackSurvey) {
            if(it.isComplete) {
              ShareActivity.launch(
                this,
                viewModel.session,
                FitnessState(viewModel.sessionStartTime, intent.getStringExtra("workoutSource"))
              )

            }
          } else {
            FeedbackActivity.launch(
              this,
              viewModel.session,
              intent.getStringExtra("workoutSource"),
              viewModel.sessionStartTime)
          }
        }

        // Runs for every completion status, whether or not a screen was launched.
        songWasReceived = false
        val resultData = Intent().apply {
          putExtra(WORKOUT_IS_COMPLETE,
              it.isComplete || it.shouldNavigateToPostFitnessSession)
        }
        setResult(Activity.RESULT_OK, resultData)

        finish()
      }

      is FitnessSessionViewState.TickReceived -> {
        // The live badge shows only when the timer is hidden. For example, if shouldShowPlayer is
        // false and shouldShowBadge is true, then shouldShowTimer is false and the badge is
        // visible.
        liveBadge.visibility = if (!shouldShowTimer()) View.VISIBLE else View.GONE

        // A tick without a position skips the exercise update but still reveals the volume and
        // emoji icons below.
        it.position?.let { position ->
          lastTickPosition = position
          // Update exercise updates
          val exercisePosition = viewModel.findExerciseAt(position)
          // The loading view is swapped out only once the position maps to an exercise; before
          // that, the loading view stays up.
          handleTickResponse(exercisePosition != null)
          renderExercise(exercisePosition)
        }

        //Show volume and emoji icons
        workoutVolumeIcon.visibility = View.VISIBLE
        workoutEmojiIcon.visibility = View.VISIBLE
      }

      is FitnessSessionViewState.JoinLiveStreamReceived -> {
        progressBarText.text = getString(R.string.workout_starting_soon)
      }

      is FitnessSessionViewState.SongReceived -> {
        // Songs failing the predicate (blank names or music options off) clear the banner and
        // reset songWasReceived.
        if (musicBannerPredicate.validate(it)) {
          bindMusic(it)
        } else {
          hideMusicBanner()
        }
      }

      is FitnessSessionViewState.MirrorPreferencesChanged -> {
        // INVISIBLE rather than GONE keeps the banner's layout space while it is hidden.
        musicBanner.visibility =
            if (songWasReceived && it.volume > 0) View.VISIBLE else View.INVISIBLE
      }
    }
  }

  private fun getWidthForChannelText(): Double {
    val displayMetrics = DisplayMetrics()
    windowManager.defaultDisplay.getMetrics(displayMetrics)
    return displayMetrics.widthPixels * SCREEN_WIDTH_PERCENTAGE
  }

  private fun shouldShowTimer(): Boolean {
    // The timer shows when the player is shown or when no badge is wanted; only "no player and
    // badge wanted" hides it.
    return viewModel.shouldShowPlayer || !viewModel.shouldShowBadge
  }

  /**
   * A one-time transition: once workoutLoadingContainer is GONE, the first condition fails on
   * every later tick.
   */
  private fun handleTickResponse(readyToDisplay: Boolean) {
    if (workoutLoadingContainer.visibility == View.VISIBLE && readyToDisplay) {
      // We're still in loading mode, so let's transition to the exercises
      workoutLoadingContainer.visibility = View.GONE

      listOf(exerciseProgressBar, workoutExerciseContainer).forEach {
        it.startAnimation(showViewAnimation)
      }

      //Hide the workoutExerciseTimeRemaining when the timer shouldn't be shown
      if (shouldShowTimer()) {
        workoutExerciseTimeRemaining.startAnimation(showViewAnimation)
      } else {
        workoutExerciseTimeRemaining.visibility = View.INVISIBLE
      }

      if (viewModel.shouldShowPlayer) {
        workoutPlayerContainer.visibility = View.VISIBLE
        // Re-sends preferences when the player first appears.
        viewModel.makePreferencesRequest()
      }

      workoutContentGroup.visibility = View.VISIBLE
    }
  }

  private fun bindMusic(song: FitnessSessionViewState.SongReceived) {
    // The song and artist are inserted into a string resource that is then parsed as HTML in
    // legacy mode.
    songNameTextView.text = HtmlCompat.fromHtml(
        getString(R.string.music_banner, song.songName, song.artistName),
        HtmlCompat.FROM_HTML_MODE_LEGACY)

    // Selection is what lets a marquee-ellipsized TextView scroll; hideMusicBanner clears it
    // again.
    songNameTextView.isSelected = true
    musicBanner.visibility = if (song.volume > 0) View.VISIBLE else View.INVISIBLE
    songWasReceived = true
  }

  private fun hideMusicBanner() {
    songNameTextView.text = ""
    songNameTextView.isSelected = false
    musicBanner.visibility = View.INVISIBLE
    songWasReceived = false
  }

  /**
   * A null lookup result leaves the current exercise display unchanged.
   */
  private fun renderExercise(exercise: Pair<ExerciseModel, Int>?) {
    exercise?.let { updateExercise(exercise.first, exercise.second) }
  }

  private fun updateExercise(exercise: ExerciseModel, position: Int) {
    // The second value of the lookup pair is formatted as milliseconds of remaining time.
    workoutExerciseTimeRemaining.text =
        convertLongToTime(position.toLong())
    workoutExerciseText.text = exercise.name

    // An exercise with an image shows the trainer image instead of its name; without one, the name
    // is shown and the image is hidden.
    exercise.image?.let {
      // Load image and show image
      Glide.with(this).load(it.url).into(trainerImageView)

      trainerImageView.visibility = View.VISIBLE
      workoutExerciseText.visibility = View.GONE
    } ?: run {
      trainerImageView.visibility = View.GONE
      workoutExerciseText.visibility = View.VISIBLE
    }

    // Progress grows as the remaining value shrinks. For example, duration 60 and remaining 15
    // give 360 × 45 / 60 = 270 of 360.
    val progress = (360 * (exercise.duration - position)) / exercise.duration
    exerciseProgressBar.progress = progress.toInt()
  }

  /**
   * Formats the value as an instant in UTC, so it reads as elapsed mm:ss. Hours are dropped:
   * 75,000 ms gives "01:15", and 3,725,000 ms gives "02:05".
   */
  private fun convertLongToTime(time: Long): String {
    val date = Date(time)
    // No support for 24:00 format
    val format = SimpleDateFormat("mm:ss", Locale.US)
    // Format as a duration, independent of the device time zone
    format.timeZone = TimeZone.getTimeZone("UTC")
    return format.format(date)
  }

  /**
   * Reached only from onRequestPermissionsResult once fine location is granted; the request code
   * lets onActivityResult forward Bluetooth-enable results back to this fragment.
   */
  private fun showHRDevices() {
    HRListFragment.newInstance(BLE_ENABLE_REQUEST_CODE).show(supportFragmentManager,
        "HRListFragment")
  }

  private fun showWorkoutMusic(allowedMusicOptions: AllowedMusicOptions) {
    // Passes the view model's music, competitive and camera flags and its content type, marking
    // the source as in-workout.
    AudioSettingsFragment.newInstance(false, false, viewModel.isMusicEnabled,
        false,
        false, viewModel.isCompetitive, viewModel.usesCamera, ScreenSource.IN_WORKOUT,
        allowedMusicOptions, sessionContentType = viewModel.sessionContentType).show(
        supportFragmentManager,
        "AudioSettingsFragment")
  }

  /**
   * Disposes the previous dialog's subscription before subscribing to the new one, so only the
   * latest emoji dialog's selections are sent.
   */
  private fun showEmojis() {
    val emojiFragment = EmojiNoteFragment.newInstance()
    emojiDisposable.dispose()

    emojiDisposable = emojiFragment
        .onSelection
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .timberSubscribe {
          viewModel.sendEmoji(it.emoji, it.note)
        }

    emojiFragment.show(supportFragmentManager, "EmojisFragment")
  }

  /**
   * Back never finishes the activity directly; it asks the view model to drop the session, as the
   * close button does.
   */
  override fun onBackPressed() {
    viewModel.dropSession()
  }

  protected open fun setUpAdditionalListeners() {
    // Default implementation empty, override in child if necessary
  }

  fun startBluetoothService(bluetoothServiceModel: BluetoothServiceModel) {
    BluetoothService.startService(this, bluetoothServiceModel)
  }

  fun stopBluetoothService() {
    BluetoothService.stopService(this)
  }

  override fun onRequestPermissionsResult(requestCode: Int,
      permissions: Array<out String>, grantResults: IntArray) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    when (requestCode) {
      // Location permission request
      PERMISSION_CODE_FINE_LOCATION -> {
        // An empty result array (a cancelled request) counts as not granted.
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
          showHRDevices()
        }
      }
    }
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    when (requestCode) {
      BLE_ENABLE_REQUEST_CODE -> {
        // Forward a successful result to the visible HR list fragment.
        if (resultCode == Activity.RESULT_OK) {
          // The result is delivered only if the heart-rate list is currently visible; otherwise it
          // is dropped.
          val frag =
              supportFragmentManager.findFragmentByTag("HRListFragment") as HRListFragment?
          if (frag?.isVisible == true) {
            frag.onActivityResult(requestCode, resultCode, data)
          }
        }
      }
    }
  }

  /**
   * Volume keys are always consumed, so the system volume is untouched. Only ACTION_DOWN events
   * adjust volume, and key repeats while the key is held each adjust again.
   */
  override fun dispatchKeyEvent(event: KeyEvent): Boolean {
    return when (event.keyCode) {
      KeyEvent.KEYCODE_VOLUME_UP -> {
        if (event.action == KeyEvent.ACTION_DOWN) {
          audioSettingsViewModel.incrementVolumes()
        }
        true
      }
      KeyEvent.KEYCODE_VOLUME_DOWN -> {
        if (event.action == KeyEvent.ACTION_DOWN) {
          audioSettingsViewModel.decrementVolumes()
        }
        true
      }
      else -> super.dispatchKeyEvent(event)
    }
  }

  companion object {

    const val SESSION = "SESSION"
    const val STATE = "STATE"
  }
}
