/*
 * Runs the workout video player screen. It reads a WorkoutPlayerModel from the fragment arguments
 * and hands it to an activity-scoped WorkoutPlayerViewModel; after that it mostly draws what the
 * view model emits and passes taps back to it. A PlayerManager, built on the first onResume,
 * drives local and cast playback, and view-model events tell it when to start, play, pause, switch
 * to or from casting, or release. An Rx tick feeds the player position to the view model, which
 * answers with timer, exercise, heart-rate, music, user and calorie updates. Emojis are queued in
 * emojiList, given an ImageView in addEmojiToView and animated up the screen by
 * animateElementsIfNeeded.
 */
package co.solrodor.android.player

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AccelerateInterpolator
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import co.solrodor.android.AppHelper
import co.solrodor.android.R
import co.solrodor.android.isUnsafe
import co.solrodor.android.load
import co.solrodor.android.emoji.EmojisFragment
import co.solrodor.android.emoji.EmojisViewModel
import co.solrodor.android.fitnesssession.modals.audio.AllowedMusicOptions
import co.solrodor.android.fitnesssession.modals.audio.WorkoutPlayerSettingsFragment
import co.solrodor.android.fitnesssession.models.FitnessState
import co.solrodor.android.fragments.MirrorFragment
import co.solrodor.android.hr.HRListFragment
import co.solrodor.android.model.SessionContentType
import co.solrodor.android.model.WorkoutType
import co.solrodor.android.player.cast.PlayerManager
import co.solrodor.android.postworkout.PostWorkoutActivity
import co.solrodor.android.ui.ScreenSource
import co.solrodor.android.util.EventObserver
import co.solrodor.android.util.getFormattedTime
import co.solrodor.android.util.timberSubscribe
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.github.abdularis.civ.CircleImageView
import com.google.android.exoplayer2.ui.CaptionStyleCompat
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.PlayerControlView
import com.google.android.exoplayer2.ui.PlayerView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import javax.inject.Inject
import kotlin.random.Random
import timber.log.Timber

class WorkoutPlayerFragment : MirrorFragment() {

    /**
     * Keeps the seek buttons hidden for workouts that are not on demand. hidePlayerControls
     * creates it once, guarded by the null check, and this class never removes it.
     */
    private var layoutChangeListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    /**
     * Built on the first onResume and set back to null only by releasePlayer. The ?. calls
     * elsewhere mean view-model events that arrive while it is null are dropped.
     */
    internal var playerManager: PlayerManager? = null
    /**
     * Set in onCreate and false only for meditation sessions. It decides whether the calorie
     * observer is registered and whether caloriesGroup shows in the default UI.
     */
    private var showsCalories: Boolean = false

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Both view models are scoped to the host activity, so they outlive this fragment's view being
     * recreated and are shared with any fragment of the same activity that asks for them.
     */
    internal val viewModel: WorkoutPlayerViewModel by activityViewModels { viewModelFactory }
    private val emojisViewModel: EmojisViewModel by activityViewModels { viewModelFactory }

    @Inject
    lateinit var appContext: Context
    @Inject lateinit var appHelper: AppHelper

    /**
     * Receives player state changes from PlayerManager; setupComponentListener observes its
     * playerState.
     */
    private val componentListener = ComponentListener()

    /**
     * Starts as already disposed, so the dispose() calls and the isDisposed check in onResume work
     * before any real subscription exists.
     */
    private var tickerDisposable: Disposable = Disposables.disposed()
    private var audioSheetDisposable: Disposable = Disposables.disposed()
    private val compositeDisposable = CompositeDisposable()

    private var emojiDisposable: Disposable = Disposables.disposed()

    /**
     * Disposed in onStop together with the ticker and foreground subscriptions.
     */
    internal var animationTimerDisposable = CompositeDisposable()
    /**
     * emojiImgs and emojiList work as paired queues. addEmojiToView appends a view for
     * emojiList[0], and animateElementsIfNeeded removes the head of both together, so each
     * animation uses the matching view and RisingEmoji. Example: one new emoji makes both sizes 1,
     * and the animation step empties them again.
     */
    private val emojiImgs = mutableListOf<ImageView>()
    val emojiList = mutableListOf<RisingEmoji>()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Back presses go to viewModel.onCloseClick instead of the default back action. Because
        // the callback is registered with this fragment as owner, it stops intercepting once the
        // fragment is destroyed.
        val onBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                viewModel.onCloseClick()
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The arguments must hold a WorkoutPlayerModel under ARG_WORKOUT_VIDEO_MODEL, as
        // newInstance stores it. If it is missing, the error is logged, a toast is shown and the
        // activity is asked to finish.
        if ((arguments == null) || arguments?.containsKey(ARG_WORKOUT_VIDEO_MODEL) != true) {
            Timber.e(IllegalStateException("Did not receive Uri"))
            Toast.makeText(
                requireContext(),
                getString(R.string.error_msg_short), Toast.LENGTH_SHORT
            ).show()
            requireActivity().finish()
        }

        val model = arguments?.getParcelable<WorkoutPlayerModel>(ARG_WORKOUT_VIDEO_MODEL)!!
        showsCalories = model.sessionContentType != SessionContentType.MEDITATION
        // The view model gets the model before onViewCreated attaches any observers, so its first
        // emissions already describe this workout.
        viewModel.onCreate(model) // transfer args to viewModel

        // Both run once per fragment instance rather than per view. The component listener is
        // observed with the fragment itself as lifecycle owner, and setupSubscribers starts the
        // progress tick.
        setupComponentListener()
        setupSubscribers()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_workout_player, container, false)
    }

    private var foregroundDisposable: Disposable = Disposables.disposed()

    override fun onStart() {
        super.onStart()
        // Passes only true values (the app came to the foreground) to the view model. onStop
        // disposes this subscription, so it is live only between onStart and onStop.
        foregroundDisposable = appHelper.appInForeground.timberSubscribe {
            if (it)
                viewModel.onAppForegrounded()
        }
    }

    override fun onResume() {
        super.onResume()

        hideSystemUi()

        // On the first resume, PlayerManager is wired to the cast control view, the local player
        // view and four view-model callbacks, and then viewModel.onResume starts things. Later
        // resumes reuse the same manager.
        if (playerManager == null) {
            playerManager = PlayerManager(
                appContext,
                componentListener,
                this.requireView().findViewById(R.id.castControlView),
                this.requireView().findViewById(R.id.playerView),
                viewModel::playerInitialized,
                viewModel::chromecastInitialized,
                viewModel::chromecastStarted,
                viewModel::chromecastEnded
            )
            viewModel.onResume()
        } else { // don't override Chromecast onResume
            // Resume logic is skipped while the cast-playing group is visible, so the local player
            // does not start alongside the cast device.
            if (requireView().findViewById<Group>(R.id.chromecastPlayingGroup).visibility != View.VISIBLE) {
                // Workouts that are not on demand resume at once and show the music banner again.
                // On-demand workouts stay paused until the user presses play.
                if (viewModel.model.workoutType != WorkoutType.ondemand) {
                    viewModel.onResume()
                    requireView().findViewById<LinearLayout>(R.id.musicBanner).visibility = View.VISIBLE
                    Timber.i("Resuming play for live or encore workout ${viewModel.playerUI.value}")
                } else {
                    Timber.i("Workout returns paused from background")
                }
            }
        }

        // onStop disposes the ticker, so coming back from the background restarts the progress
        // tick here.
        if (tickerDisposable.isDisposed) {
            setupSubscribers()
        }
    }

    override fun onPause() {
        super.onPause()
        // Local playback and music pause only when not casting; during a cast session nothing is
        // paused here.
        if (requireView().findViewById<Group>(R.id.chromecastPlayingGroup).visibility != View.VISIBLE) {
            viewModel.onPause()
            viewModel.pauseMusic()
        }
    }

    override fun onStop() {
        super.onStop()
        // Tells the view model the app went to the background, then stops the foreground,
        // progress-tick and animation subscriptions; onStart and onResume recreate the first two.
        viewModel.onAppBackgrounded()
        foregroundDisposable.dispose()
        tickerDisposable.dispose()
        animationTimerDisposable.dispose()
    }

    override fun onDestroy() {
        emojiDisposable.dispose()
        // The player is released only when the activity itself is finishing; otherwise the manager
        // is left as it is.
        if (activity?.isFinishing == true) {
            releasePlayer()
        }
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observers are registered with viewLifecycleOwner, so they are added again each time the
        // view is created and stop when it is destroyed.
        setupObservers()

        // exo_play, exo_pause, exo_ffwd and exo_rew are the ExoPlayer control button ids. Setting
        // listeners on them replaces the player view's own handling, so play, pause and seeks go
        // through the view model. The cast control view's seek buttons are wired separately below.
        requireView().findViewById<ImageButton>(R.id.exo_play).setOnClickListener {
            requireView().findViewById<LinearLayout>(R.id.musicBanner).visibility = View.VISIBLE
            requireView().findViewById<LottieAnimationView>(R.id.animationView).resumeAnimation()
            viewModel.onPlayClick()
        }
        requireView().findViewById<ImageButton>(R.id.exo_pause).setOnClickListener {
            // The Lottie animation pauses and resumes together with playback.
            requireView().findViewById<LottieAnimationView>(R.id.animationView).pauseAnimation()
            viewModel.onPauseClick()
        }
        requireView().findViewById<ImageButton>(R.id.exo_ffwd).setOnClickListener {
            viewModel.onForwardClick()
        }
        requireView().findViewById<ImageButton>(R.id.exo_rew).setOnClickListener {
            viewModel.onRewindClick()
        }
        requireView().findViewById<ImageView>(R.id.settings).setOnClickListener {
            // Opening the settings sheet also hides the controls tooltip.
            requireView().findViewById<ImageView>(R.id.workoutControlsTooltip).visibility = View.GONE
            showAudioSettingsSheet()
        }

        requireView().findViewById<ImageView>(R.id.emoji).setOnClickListener {
            showEmojiSheet()
        }

        // The root view and the cast widgets share one tap handler, so a tap anywhere on screen
        // while casting shows the cast controls.
        listOf(
            view,
            requireView().findViewById<TextView>(R.id.chromecastName),
            requireView().findViewById<ImageView>(R.id.chromecastTV),
            requireView().findViewById<PlayerControlView>(R.id.castControlView)
        ).forEach {
            it.setOnClickListener {
                // while casting, a tap brings back the cast controls
                if (requireView().findViewById<Group>(R.id.chromecastPlayingGroup).visibility == View.VISIBLE) {
                    requireView().findViewById<PlayerControlView>(R.id.castControlView).show()
                }
            }
        }

        // Cast controls start hidden; the tap handler above is how they reappear.
        requireView().findViewById<PlayerControlView>(R.id.castControlView).visibility = View.GONE
        requireView()
            .findViewById<PlayerView>(R.id.playerView)
            .findViewById<Button>(R.id.endWorkout).setOnClickListener {
                viewModel.onCloseClick()
            }

        // The cast control view has its own seek and end buttons. They trigger the same view-model
        // actions as the local ones, so casting and local play behave alike.
        requireView()
            .findViewById<PlayerControlView>(R.id.castControlView)
            .findViewById<ImageButton>(R.id.exo_ffwd).setOnClickListener {
                viewModel.onForwardClick()
            }

        requireView()
            .findViewById<PlayerControlView>(R.id.castControlView)
            .findViewById<ImageButton>(R.id.exo_rew).setOnClickListener {
                viewModel.onRewindClick()
            }

        requireView()
            .findViewById<PlayerControlView>(R.id.castControlView)
            .findViewById<Button>(R.id.endWorkout).setOnClickListener {
                viewModel.onCloseClick()
            }

        // Lifts captions by 15% of the player view's height from the bottom.
        requireView()
            .findViewById<PlayerView>(R.id.playerView)
            .subtitleView
            ?.setBottomPaddingFraction(CAPTION_OFFSET)

        // Caption text gets a fixed size taken from the seven_dp dimension and converted to
        // pixels, so the player does not scale it.
        requireView()
            .findViewById<PlayerView>(R.id.playerView)
            .subtitleView
            ?.setFixedTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.seven_dp))

        // CaptionStyleCompat takes, in order, the text colour, background, window colour, edge
        // type, edge colour and typeface. Here that is white text on black, a transparent window
        // and no edge.
        requireView()
            .findViewById<PlayerView>(R.id.playerView)
            .subtitleView
            ?.setStyle(
                CaptionStyleCompat(
                    Color.WHITE,
                    Color.BLACK,
                    Color.TRANSPARENT,
                    CaptionStyleCompat.EDGE_TYPE_NONE,
                    Color.WHITE,
                    ResourcesCompat.getFont(requireActivity(), R.font.moderatregular)
                )
            )

        requireView().findViewById<ImageView>(R.id.workoutControlsTooltip).setOnClickListener {
            it.visibility = View.GONE
        }

        // hideSystemUi needs the view, so it runs here as the layout is set up; onResume calls it
        // again on each return.
        hideSystemUi()
    }

    private fun setupComponentListener() {
        // When playback ends, the workout exits. Captions are re-shown each time the player
        // becomes ready while subtitles are on.
        componentListener.playerState.observe(this) { playerState ->
            when (playerState) {
                PlayerState.Ended -> viewModel.exitWorkout()
                PlayerState.Ready -> if (viewModel.areSubtitlesEnabled()) playerManager?.showCaptions()
                else -> Unit
            }
        }
    }

    private fun setupObservers() {
        viewModel.playerEvent.observe(
            viewLifecycleOwner,
            EventObserver { event ->
                when (event) {
                    is WorkoutPlayerEvent.InitPlayer -> {
                        // The view model decides whether the local player view is shown when local
                        // playback starts.
                        playerManager?.initLocalPlayer(event.showLocalPlayerView)
                    }
                    is WorkoutPlayerEvent.InitChromecast -> {
                        // When casting starts, the device name is shown, the cast group appears,
                        // the cast player starts, and the music banner is hidden but keeps its
                        // space.
                        requireView().findViewById<TextView>(R.id.chromecastName).text = resources.getString(
                            R.string.this_video_is_playing_on,
                            event.name
                        )
                        requireView().findViewById<Group>(R.id.chromecastPlayingGroup).visibility =
                            View.VISIBLE
                        playerManager?.initChromecast()
                        requireView().findViewById<LinearLayout>(R.id.musicBanner).visibility = View.INVISIBLE
                    }
                    is WorkoutPlayerEvent.EndChromecast -> {
                        // When casting ends, the local player picks up from the data, position and
                        // instructor volume that the event carries.
                        requireView().findViewById<Group>(R.id.chromecastPlayingGroup).visibility =
                            View.GONE
                        playerManager?.resumeLocalPlayer(event.data, event.position, event.instructorVolume)
                        Timber.i("End Chromecast")
                    }
                    is WorkoutPlayerEvent.HideControllers -> {
                        requireView().findViewById<PlayerControlView>(R.id.castControlView).visibility = View.GONE
                    }
                    is WorkoutPlayerEvent.PlayExercise -> {
                        playerManager?.playExercise(event.data, event.instructorVolume, event.position)
                    }
                    is WorkoutPlayerEvent.PauseExercise -> {
                        playerManager?.pause()
                    }
                    is WorkoutPlayerEvent.SetInstructorVolume -> {
                        playerManager?.setVolume(event.volume)
                    }
                    is WorkoutPlayerEvent.WorkoutEnded -> {
                        // The post-workout screen opens only when the event carries a workout and
                        // at least one of the two flags is set. FitnessState gets the session
                        // start time and the WORKOUT_SOURCE extra from the activity intent;
                        // getStringExtra gives null if that extra is absent.
                        if (event.shouldNavigateToPostWorkout || event.isComplete) event.workout?.let {
                            val fitnessState =
                                FitnessState(viewModel.sessionStartTime, requireActivity().intent.getStringExtra(WORKOUT_SOURCE))
                            PostWorkoutActivity.startActivity(requireActivity(), it, fitnessState)
                        }

                        // By De Morgan, the extra equals isComplete ||
                        // shouldNavigateToPostWorkout. For example, isComplete false and
                        // shouldNavigateToPostWorkout true give true. The player is released
                        // before the activity finishes with RESULT_OK.
                        val resultIntent = Intent()
                        resultIntent.putExtra(
                            WORKOUT_IS_COMPLETE,
                            !(!event.isComplete && !event.shouldNavigateToPostWorkout)
                        )
                        playerManager?.release()
                        requireActivity().setResult(Activity.RESULT_OK, resultIntent)
                        requireActivity().finish()
                    }
                    is WorkoutPlayerEvent.Error -> showError(event.message)
                }
            }
        )

        viewModel.hrmEvent.observe(
            viewLifecycleOwner,
            EventObserver {
                when (it) {
                    is HRMEvent.Connected -> {
                        requireView().findViewById<Group>(R.id.heartGroup).visibility = View.VISIBLE
                        // A null bpm shows "--" on screen and is logged as 0.
                        requireView().findViewById<TextView>(R.id.heartRate).text = it.bpm?.toString() ?: "--"
                        Timber.i("HRM-> Connected ${it.bpm ?: 0}")
                    }
                    is HRMEvent.Disconnected -> {
                        // INVISIBLE rather than GONE keeps the heart group's space in the layout.
                        requireView().findViewById<Group>(R.id.heartGroup).visibility = View.INVISIBLE
                        Timber.i("HRM-> Disconnected")
                    }
                }
            }
        )

        viewModel.timerUpdateEvent.observe(
            viewLifecycleOwner,
            EventObserver {
                updateTimer(it.timer, it.progress, it.duration)
                updateOverallTimer(it.overallPosition, it.overallDuration)
            }
        )

        viewModel.exerciseUpdatedEvent.observe(
            viewLifecycleOwner,
            EventObserver {
                updateExerciseInfo(it.title, it.nextTitle)
            }
        )

        viewModel.playerUI.observe(viewLifecycleOwner) {
            // Maps each UI state to one of the show* layouts. Preview passes an empty string when
            // the countdown is null.
            when (it) {
                is PlayerUIState.Preview -> showPreviewUI(it.countdown.orEmpty(), it.isLive)
                is PlayerUIState.Regular -> showDefaultUI()
                is PlayerUIState.Loading -> showLoadingOverlay()
                is PlayerUIState.Live -> {
                    // The Live layout and rotation are applied only while the fragment is visible;
                    // otherwise that emission is ignored.
                    if (isVisible) {
                        showDefaultUI()
                        adjustVideoSettingsForLiveWorkout(it.playerRotation)
                    }
                }
                // Ending hides the controller, releases the player and shows the loading overlay.
                // playerManager keeps its reference here, unlike in releasePlayer.
                PlayerUIState.Ending -> {
                    requireView().findViewById<PlayerView>(R.id.playerView).hideController()
                    playerManager?.release()
                    showLoadingOverlay()
                }
            }
        }

        viewModel.playerUserCountState.observe(viewLifecycleOwner) {
            // A count of zero or less leaves the previous text in place.
            if (it.userCount > 0) {
                requireView().findViewById<TextView>(R.id.userCount).text =
                    THOUSANDS_FORMATTER.format(it.userCount)
            }
        }

        viewModel.playerUserAvatarState.observe(viewLifecycleOwner) {
            // A null userAvatar leaves the previous image in place.
            if (it.userAvatar != null) {
                requireView().findViewById<CircleImageView>(R.id.userAvatar).load(
                    url = it.userAvatar,
                    placeholderId = R.drawable.ic_mirror_music
                )
            }

            // Only the first three avatars are shown. Slots without one become INVISIBLE, keeping
            // their space. Example: two avatars show lastUser1 and lastUser2 and hide lastUser3.
            // The emoji code reads lastUser2's visibility to place emojis.
            val user1Avatar = it.avatars.firstOrNull()
            val user2Avatar = it.avatars.getOrNull(1)
            val user3Avatar = it.avatars.getOrNull(2)
            if (user1Avatar != null) {
                requireView().findViewById<CircleImageView>(R.id.lastUser1).visibility = View.VISIBLE
                requireView().findViewById<CircleImageView>(R.id.lastUser1).load(
                    url = user1Avatar,
                    placeholderId = R.drawable.ic_mirror_music
                )

                requireView().findViewById<ImageView>(R.id.lastUser1Overlay).visibility = View.VISIBLE
            } else {
                requireView().findViewById<CircleImageView>(R.id.lastUser1).visibility = View.INVISIBLE
                requireView().findViewById<ImageView>(R.id.lastUser1Overlay).visibility = View.INVISIBLE
            }

            if (user2Avatar != null) {
                requireView().findViewById<CircleImageView>(R.id.lastUser2).visibility = View.VISIBLE
                requireView().findViewById<CircleImageView>(R.id.lastUser2).load(
                    url = user2Avatar,
                    placeholderId = R.drawable.ic_mirror_music
                )
                requireView().findViewById<ImageView>(R.id.lastUser2Overlay).visibility = View.VISIBLE
            } else {
                requireView().findViewById<CircleImageView>(R.id.lastUser2).visibility = View.INVISIBLE
                requireView().findViewById<ImageView>(R.id.lastUser2Overlay).visibility = View.INVISIBLE
            }

            if (user3Avatar != null) {
                requireView().findViewById<CircleImageView>(R.id.lastUser3).visibility = View.VISIBLE
                requireView().findViewById<CircleImageView>(R.id.lastUser3).load(
                    url = user3Avatar,
                    placeholderId = R.drawable.ic_mirror_music
                )
                requireView().findViewById<ImageView>(R.id.lastUser3Overlay).visibility = View.VISIBLE
            } else {
                requireView().findViewById<CircleImageView>(R.id.lastUser3).visibility = View.INVISIBLE
                requireView().findViewById<ImageView>(R.id.lastUser3Overlay).visibility = View.INVISIBLE
            }
        }

        viewModel.musicState.observe(viewLifecycleOwner) {
            if (!it.shouldShow) {
                requireView().findViewById<LinearLayout>(R.id.musicBanner).visibility = View.INVISIBLE
            } else {
                bindMusic(it.song, it.musicArtist)
            }
        }

        // Emojis from other users with a null url are dropped. The others are queued as not from
        // the main user, so they use the background container and the delayed animation.
        viewModel.newEmojiEvents.observe(
            viewLifecycleOwner,
            EventObserver { def ->
                def.image.url?.let {
                    emojiList.add(RisingEmoji(false, it))
                    addEmojiToView()
                }
            }
        )

        viewModel.controlsTooltipVisibilityState.observe(viewLifecycleOwner) {
            requireView().findViewById<ImageView>(R.id.workoutControlsTooltip).isVisible = it
        }

        viewModel.closedCaptionState.observe(viewLifecycleOwner) {
            if (it) playerManager?.showCaptions() else playerManager?.hideCaptions()
        }

        // The calorie observer is registered only when calories are shown, so meditation sessions
        // never update the calories text.
        if (showsCalories)
            viewModel.calorieState.observe(viewLifecycleOwner) {
                requireView().findViewById<TextView>(R.id.calories).text = THOUSANDS_FORMATTER.format(it)
            }
    }

    private fun setupSubscribers() {
        // The old tick is disposed first so two ticks never report progress at once.
        tickerDisposable.dispose()
        tickerDisposable =
            viewModel.workoutProgressTick
                .observeOn(AndroidSchedulers.mainThread())
                .timberSubscribe {
                    // Live streams report the position within the current period; other workouts
                    // report the current position. Both fall back to 0 when there is no
                    // PlayerManager.
                    if (viewModel.isPlayingLiveStream())
                        viewModel.updateProgress(playerManager?.getPeriodPosition() ?: DEFAULT_PLAYER_POSITION)
                    else
                        viewModel.updateProgress(playerManager?.getCurrentPosition() ?: DEFAULT_PLAYER_POSITION)
                }
    }

    private fun updateExerciseInfo(title: CharSequence, nextTitle: CharSequence?) {
        requireView().findViewById<TextView>(R.id.exerciseTitle).text = title

        // When there is no next exercise, the up-next text and its caption become INVISIBLE and
        // keep their space.
        if (nextTitle != null) {
            requireView().findViewById<TextView>(R.id.upNext).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.upNext).text = nextTitle
            requireView().findViewById<TextView>(R.id.upNextCaption).visibility = View.VISIBLE
        } else {
            requireView().findViewById<TextView>(R.id.upNext).visibility = View.INVISIBLE
            requireView().findViewById<TextView>(R.id.upNextCaption).visibility = View.INVISIBLE
        }
    }

    private fun updateTimer(timer: Long, progress: Int, duration: Int) {
        requireView().findViewById<TextView>(R.id.countDownTimer).text = timer.getFormattedTime()
        // ProgressBar clamps progress to max, so max is set first. Example: old max 30, new
        // duration 60 and progress 45 would otherwise be clamped to 30.
        requireView().findViewById<ProgressBar>(R.id.progressBar).max = duration
        requireView().findViewById<ProgressBar>(R.id.progressBar).setProgress(progress, true)
    }

    private fun updateOverallTimer(progress: Int, duration: Int) {
        requireView().findViewById<ProgressBar>(R.id.overallProgressBar).max = duration
        requireView().findViewById<ProgressBar>(R.id.overallProgressBar).setProgress(progress, true)
    }

    private fun bindMusic(song: String, artist: String) {
        // The music_banner string is formatted with the song and artist, then parsed as HTML in
        // legacy mode. Selecting the TextView is what lets a marquee ellipsize scroll.
        requireView().findViewById<TextView>(R.id.songNameTextView).text = HtmlCompat.fromHtml(
            resources.getString(
                R.string.music_banner,
                song,
                artist
            ),
            HtmlCompat.FROM_HTML_MODE_LEGACY
        )
        requireView().findViewById<TextView>(R.id.songNameTextView).isSelected = true
        requireView().findViewById<LinearLayout>(R.id.musicBanner).visibility = View.VISIBLE
    }

    private fun showAudioSettingsSheet() {
        // Nothing opens if the fragment has no activity. The sheet is shown as an in-app-content
        // player sheet with volume disabled; music on or off and live mode come from the view
        // model.
        activity?.supportFragmentManager?.apply {
            val fragment = WorkoutPlayerSettingsFragment.newInstance(
                isVolumeEnabled = false,
                isMusicEnabled = viewModel.isMusicEnabled(),
                isWorkoutPlayer = true,
                isLiveWorkout = viewModel.isLiveWorkout(),
                screenSource = ScreenSource.DIGITAL,
                allowedMusicOptions = AllowedMusicOptions.InAppContent,
                sessionContentType = viewModel.getSessionContentType()
            )

            fragment.show(this, "AudioSettingsFragment-WorkoutPlayer")

            // Any earlier close subscription is dropped. On close, immersive mode is restored and
            // the subscription disposes itself, so it runs at most once per sheet.
            audioSheetDisposable.dispose()
            audioSheetDisposable = fragment.onClose
                .observeOn(AndroidSchedulers.mainThread())
                .timberSubscribe {
                    hideSystemUi()
                    audioSheetDisposable.dispose()
                }
        }
    }

    private fun hideSystemUi() {
        // The flags apply when the activity reports isUnsafe() as false, and also when there is no
        // activity. IMMERSIVE_STICKY lets a swipe show the bars for a moment before they hide
        // again.
        val nonUnsafeDevice = activity?.isUnsafe()?.not() ?: true

        if (nonUnsafeDevice) {
            requireView().findViewById<PlayerView>(R.id.playerView)?.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LOW_PROFILE or
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        }
    }

    private fun showError(message: String) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }

    private fun showPreviewUI(countdown: String, isLive: Boolean) {
        // The preview hides workout stats with INVISIBLE so the layout keeps its space, shows the
        // pre-roll text and countdown, and sets the live badge from isLive. userGroup is made
        // INVISIBLE here and then GONE further down.
        listOf(
            requireView().findViewById<ProgressBar>(R.id.progressBar),
            requireView().findViewById<TextView>(R.id.countDownTimer),
            requireView().findViewById<Group>(R.id.userGroup),
            requireView().findViewById<Group>(R.id.caloriesGroup),
            requireView().findViewById<ImageView>(R.id.emoji),
            requireView().findViewById<TextView>(R.id.upNext),
            requireView().findViewById<TextView>(R.id.upNextCaption),
            requireView().findViewById<CircleImageView>(R.id.userAvatar)
        ).forEach {
            it.visibility = View.INVISIBLE
        }
        requireView().findViewById<TextView>(R.id.liveBadge).isVisible = isLive
        requireView().findViewById<TextView>(R.id.preRollTextView).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.exerciseTitle).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.workoutCountdown).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.workoutCountdown).text = countdown
        requireView().findViewById<Group>(R.id.userGroup).visibility = View.GONE
        hidePlayerControls()
    }

    /**
     * This is the counterpart of the preview and loading layouts. It shows the player and stats,
     * shows calories only when showsCalories is true, and hides the overlay, badge and countdown.
     * unmute undoes the mute applied in showLoadingOverlay.
     */
    private fun showDefaultUI() {
        listOf(
            requireView().findViewById<PlayerView>(R.id.playerView),
            requireView().findViewById<ProgressBar>(R.id.progressBar),
            requireView().findViewById<TextView>(R.id.countDownTimer),
            requireView().findViewById<Group>(R.id.userGroup),
            requireView().findViewById<ImageView>(R.id.emoji),
            requireView().findViewById<TextView>(R.id.upNext),
            requireView().findViewById<TextView>(R.id.upNextCaption)
        ).forEach {
            it.visibility = View.VISIBLE
        }
        requireView().findViewById<Group>(R.id.caloriesGroup).isVisible = showsCalories
        requireView().findViewById<TextView>(R.id.exerciseTitle).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.liveBadge).isVisible = false
        requireView().findViewById<TextView>(R.id.preRollTextView).visibility = View.GONE
        requireView().findViewById<FrameLayout>(R.id.loadingOverlay).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.workoutCountdown).visibility = View.GONE
        hidePlayerControls()
        playerManager?.unmute()
    }

    /**
     * While loading, the player view is INVISIBLE, the overlay covers it and the PlayerManager is
     * muted until showDefaultUI unmutes it.
     */
    private fun showLoadingOverlay() {
        requireView().findViewById<PlayerView>(R.id.playerView).visibility = View.INVISIBLE
        requireView().findViewById<FrameLayout>(R.id.loadingOverlay).visibility = View.VISIBLE
        requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.countDownTimer).visibility = View.INVISIBLE
        requireView().findViewById<TextView>(R.id.exerciseTitle).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.preRollTextView).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.liveBadge).isVisible = false
        requireView().findViewById<ImageView>(R.id.emoji).visibility = View.INVISIBLE
        requireView().findViewById<Group>(R.id.userGroup).visibility = View.INVISIBLE
        requireView().findViewById<Group>(R.id.caloriesGroup).visibility = View.INVISIBLE
        requireView().findViewById<TextView>(R.id.workoutCountdown).visibility = View.GONE

        playerManager?.mute()
    }

    private fun hidePlayerControls() {
        // For workouts that are not on demand, the control bar is hidden in both the player view
        // and the cast control view. The seek buttons are hidden again on every global layout of
        // the player container. Because the listener is added only once, it keeps the button
        // references it captured on its first run.
        if (!viewModel.isOnDemand()) {
            val playerControlView =
                requireView()
                    .findViewById<PlayerView>(R.id.playerView)
                    .findViewById<View>(R.id.playerControls)

            playerControlView.visibility = View.GONE

            val exo_ffwd =
                requireView()
                    .findViewById<PlayerView>(R.id.playerView)
                    .findViewById<View>(R.id.exo_ffwd)

            val exo_rew =
                requireView()
                    .findViewById<PlayerView>(R.id.playerView)
                    .findViewById<View>(R.id.exo_rew)

            if (layoutChangeListener == null) {
                // keep seek buttons hidden whenever the player lays out again
                layoutChangeListener = ViewTreeObserver.OnGlobalLayoutListener {
                    exo_ffwd.visibility = View.GONE
                    exo_rew.visibility = View.GONE
                }
                requireView()
                    .findViewById<PlayerView>(R.id.playerView)
                    .findViewById<ViewGroup>(R.id.fullWorkoutPlayerContainer)
                    .viewTreeObserver.addOnGlobalLayoutListener(layoutChangeListener)
            }
            val exoPlayerControlView =
                requireView()
                    .findViewById<PlayerControlView>(R.id.castControlView)
                    .findViewById<View>(R.id.playerControls)
            exoPlayerControlView.visibility = View.GONE
        }
    }

    private fun releasePlayer() {
        playerManager?.release()
        playerManager = null
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful Bluetooth-enable result is handled. It is forwarded to the fragment
        // tagged "HRListFragment" in the activity's fragment manager, and only if that fragment is
        // visible.
        if (requestCode == BLE_ENABLE_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            val ft = activity?.supportFragmentManager
            val fragment = ft?.findFragmentByTag("HRListFragment") as HRListFragment
            if (fragment.isVisible)
                fragment.onActivityResult(requestCode, resultCode, data)
        }
    }

    private fun animateElementsIfNeeded() {
        // Drains the queue, starting one independent animation per emoji.
        while (emojiImgs.isNotEmpty()) {
            val emojiImg = emojiImgs.removeAt(0)
            val emoji = emojiList.removeAt(0)

            // Fades from 0.8 to 0 alpha while rising by the full height of the foreground
            // container; background emojis use the same distance.
            val fadeAnimation = ObjectAnimator.ofFloat(emojiImg, "alpha", 0.8f, 0.0f)
            val yAnimation =
                ObjectAnimator.ofFloat(
                    emojiImg,
                    "translationY",
                    -requireView().findViewById<FrameLayout>(R.id.emojiForegroundContainer).height.toFloat()
                )

            val scaleXAnimation = ObjectAnimator.ofFloat(emojiImg, "scaleX", 0.7f)
            // Emojis from other users shrink to 0.7 only after ANIMATION_DELAY, 1500 ms, so their
            // enlarged boom scale shows first. Start delays are not changed by the set's duration.
            if (!emoji.isFromMainUser) scaleXAnimation.startDelay = ANIMATION_DELAY
            val scaleYAnimation = ObjectAnimator.ofFloat(emojiImg, "scaleY", 0.7f)
            if (!emoji.isFromMainUser) scaleYAnimation.startDelay = ANIMATION_DELAY

            // Scales from 1.3 to 1.7. The set's duration below applies EMOJI_ANIMATION_DURATION to
            // every child, including this one.
            val boom = ValueAnimator.ofFloat(1.3f, 1.7f).apply {
                duration = 100L
                addUpdateListener { animation: ValueAnimator ->
                    emojiImg.scaleX = animation.animatedValue as Float
                    emojiImg.scaleY = animation.animatedValue as Float
                }
            }

            // Sideways drift in pixels; nextInt excludes the upper bound. The main user gets 50 to
            // 129, others get -70 to 59 when lastUser2 is shown and -50 to 59 otherwise. Example:
            // a drift of 100 at fraction 0.5 gives translationX 50.
            val randomTranslation: Int = when {
                // animate left, center, or right for main user
                emoji.isFromMainUser -> Random.nextInt(50, 130)
                // if 2 avatars, animate to left side since there's available space
                requireView().findViewById<CircleImageView>(R.id.lastUser2).visibility ==
                    View.VISIBLE -> Random.nextInt(-70, 60)
                // if only 1 avatar, animate emoji to center so it doesn't overlap with
                // avatar
                else -> Random.nextInt(-50, 60)
            }

            val xAnimation = ValueAnimator.ofFloat(0.0f, 1.0f).apply {
                addUpdateListener {
                    emojiImg.translationX = it.animatedValue as Float * randomTranslation
                }
            }

            val animatorSet = AnimatorSet()
            animatorSet.addListener(
                object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animation: Animator) {}

                    // Removes the view from the container addEmojiToView put it in and clears its
                    // drawable. Looking up view with ?. skips the removal if the fragment's view
                    // is gone.
                    override fun onAnimationEnd(animation: Animator) {
                        if (emoji.isFromMainUser) {
                            xAnimation.cancel()
                            view?.findViewById<FrameLayout>(R.id.emojiForegroundContainer)
                                ?.removeView(emojiImg)
                        } else {
                            xAnimation.cancel()
                            view?.findViewById<FrameLayout>(R.id.emojiBackgroundContainer)
                                ?.removeView(emojiImg)
                        }
                        emojiImg.setImageDrawable(null)
                    }

                    override fun onAnimationCancel(animation: Animator) {}

                    override fun onAnimationStart(animation: Animator) {}
                }
            )
            // Only emojis from other users get the boom scale.
            if (emoji.isFromMainUser)
                animatorSet.playTogether(
                    xAnimation,
                    fadeAnimation,
                    yAnimation,
                    scaleYAnimation,
                    scaleXAnimation
                )
            else
                animatorSet.playTogether(
                    xAnimation, fadeAnimation, yAnimation, boom, scaleXAnimation, scaleYAnimation
                )
            animatorSet.duration = EMOJI_ANIMATION_DURATION
            // An AnimatorSet's interpolator applies to all of its children. The main user's emoji
            // speeds up as it rises; others ease in and out.
            animatorSet.interpolator =
                if (emoji.isFromMainUser) AccelerateInterpolator()
                else AccelerateDecelerateInterpolator()
            animatorSet.start()
        }
    }

    /**
     * Builds the view for the head of emojiList, which must not be empty; each caller appends just
     * before calling. The main user's emoji matches the userAvatar size and goes in the foreground
     * container. Others match lastUser1, start at lastUser2's x when that avatar is shown (else
     * lastUser1's x) and go in the background. All sit at the bottom, then are queued and animated
     * at once.
     */
    fun addEmojiToView() {
        val emoji = emojiList[0]
        val params: FrameLayout.LayoutParams
        if (emoji.isFromMainUser) {
            params = FrameLayout.LayoutParams(
                requireView().findViewById<CircleImageView>(R.id.userAvatar).width,
                requireView().findViewById<CircleImageView>(R.id.userAvatar).height
            )
        } else {
            params = FrameLayout.LayoutParams(
                requireView().findViewById<CircleImageView>(R.id.lastUser1).width,
                requireView().findViewById<CircleImageView>(R.id.lastUser1).height
            )
            params.leftMargin = when {
                requireView().findViewById<CircleImageView>(R.id.lastUser2).visibility == View.VISIBLE ->
                    requireView().findViewById<CircleImageView>(R.id.lastUser2).x.toInt()
                else -> requireView().findViewById<CircleImageView>(R.id.lastUser1).x.toInt()
            }
        }
        params.gravity = Gravity.BOTTOM
        // Emojis from other users get the highlight background; the main user's emoji gets the
        // halo.
        val bg =
            if (!emoji.isFromMainUser) ResourcesCompat.getDrawable(
                resources,
                R.drawable.ic_emoji_highlight_bg,
                null
            ) else ResourcesCompat.getDrawable(
                resources,
                R.drawable.halo,
                null
            )

        // Glide loads the emoji URL into the view asynchronously, so the animation may start
        // before the image appears.
        val emojiImg = CircleImageView(requireContext()).apply {
            Glide
                .with(this)
                .load(emoji.emojiUrl)
                .into(this)

            background = bg
            val padding = resources.getDimension(R.dimen.emoji_padding).toInt()
            setPadding(padding, padding, padding, padding)
        }

        if (emoji.isFromMainUser)
            requireView().findViewById<FrameLayout>(R.id.emojiForegroundContainer).addView(
                emojiImg
            )
        else
            requireView().findViewById<FrameLayout>(R.id.emojiBackgroundContainer).addView(
                emojiImg
            )

        // Layout params are set after adding the view, which requests a new layout with the
        // computed size, margin and gravity.
        emojiImg.layoutParams = params
        emojiImgs.add(emojiImg)
        animateElementsIfNeeded()
    }

    /**
     * The emoji sheet is hosted in the child fragment manager. Each selection dismisses the sheet,
     * shows the emoji locally as the main user's when it has a URL, sends it through the view
     * model and restores immersive mode. onDestroy disposes this subscription.
     */
    private fun showEmojiSheet() {
        val emojis = EmojisFragment.newInstance()
        emojis.show(childFragmentManager, emojis.tag)
        emojiDisposable.dispose()
        emojiDisposable = emojis.onSelection
            .observeOn(AndroidSchedulers.mainThread())
            .timberSubscribe { emoji ->
                emojis.dismiss()
                emoji.image.url?.let {
                    emojiList.add(RisingEmoji(true, it))
                    addEmojiToView()
                }
                viewModel.sendEmoji(emoji)
                hideSystemUi()
            }
    }

    /**
     * Rotates the player view and turns the controls container the opposite way by the same angle,
     * so for example 90 gives -90 and the overlay stays upright. Height is 55% of the screen
     * height (2000 px gives 1100) and width is the full screen width. Fixed-height resize mode
     * keeps that height and scales the width to the video's aspect ratio.
     */
    private fun adjustVideoSettingsForLiveWorkout(playerRotation: Float) {
        requireView().findViewById<PlayerView>(R.id.playerView).rotation = playerRotation

        val displayMetrics = requireView().findViewById<PlayerView>(R.id.playerView).context.resources.displayMetrics
        val params = requireView().findViewById<PlayerView>(R.id.playerView).layoutParams as ConstraintLayout.LayoutParams
        params.height = (displayMetrics.heightPixels * LIVE_WO_DESIRED_SCREEN_HEIGHT_PCT).toInt()
        params.width = displayMetrics.widthPixels
        requireView().findViewById<PlayerView>(R.id.playerView).layoutParams = params
        requireView().findViewById<PlayerView>(R.id.playerView).setPadding(0, 0, 0, 0)
        requireView().findViewById<PlayerView>(R.id.playerView).resizeMode =
            AspectRatioFrameLayout.RESIZE_MODE_FIXED_HEIGHT

        requireView().findViewById<FrameLayout>(R.id.fullWorkoutPlayerContainer).rotation = -1 * playerRotation
        requireView().findViewById<FrameLayout>(R.id.fullWorkoutPlayerContainer).setPadding(0, 0, 0, 0)
    }

    /**
     * isFromMainUser picks the container, size, background and animation for the emoji; emojiUrl
     * is what Glide loads.
     */
    data class RisingEmoji(val isFromMainUser: Boolean, val emojiUrl: String)

    companion object {
        const val ARG_WORKOUT_VIDEO_MODEL = "workoutVideoModel"
        const val TAG = "WorkoutPlayerFragment"

        /**
         * The intent extra key read when building FitnessState for the post-workout screen.
         */
        private const val WORKOUT_SOURCE = "IN_APP_CONTENT"
        private const val DEFAULT_PLAYER_POSITION = 0L
        private const val CAPTION_OFFSET = 0.15f
        private const val ANIMATION_DELAY = 1500L
        private const val EMOJI_ANIMATION_DURATION = 4000L
        /**
         * The result extra key; it is true when the workout completed or should go on to the
         * post-workout screen.
         */
        private const val WORKOUT_IS_COMPLETE: String = "workoutIsComplete"
        private const val BLE_ENABLE_REQUEST_CODE = 101
        // Share of the screen height the player takes during live workouts
        private const val LIVE_WO_DESIRED_SCREEN_HEIGHT_PCT = 0.55

        // create method to initialize fragment
        fun newInstance(model: WorkoutPlayerModel): WorkoutPlayerFragment {
            // Stores the model under the same key that onCreate checks for and reads.
            return WorkoutPlayerFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_WORKOUT_VIDEO_MODEL, model)
                }
            }
        }
    }
}
