/*
 * Builds the audio settings sheet shown in the workout player and adds a Chromecast row to it.
 * newInstance puts every option into the fragment arguments, and onViewCreated then wires the
 * view. Tapping the row asks the activity-scoped view model to start Chromecast selection. The
 * view model answers through its availability LiveData: true clicks the route button to open the
 * route chooser, false logs an error. Connection-state updates rewrite the row's value text. Each
 * onStop resets availability, so a later view can start from a fresh request.
 */
package co.solrodor.android.fitnesssession.modals.audio

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.mediarouter.app.MediaRouteButton
import androidx.mediarouter.media.MediaControlIntent
import androidx.mediarouter.media.MediaRouteSelector
import co.solrodor.android.R
import co.solrodor.android.model.SessionContentType
import co.solrodor.android.player.ChromecastState
import co.solrodor.android.player.WorkoutPlayerViewModel
import co.solrodor.android.shared.KeyValueRow
import co.solrodor.android.ui.ScreenSource
import timber.log.Timber

class WorkoutPlayerSettingsFragment : BaseAudioSettingsFragment() {

    companion object {
        /**
         * This is the only key held in a constant, because showChromecastRow reads it back.
         */
        private const val ARG_IS_LIVE = "isLive"

        fun newInstance(
            isWorkout: Boolean = true,
            isConnected: Boolean = true,
            isMusicEnabled: Boolean = true,
            isVolumeEnabled: Boolean = true,
            isHRMEnabled: Boolean = true,
            isWorkoutPlayer: Boolean = true,
            isPreWorkout: Boolean = false,
            isLiveWorkout: Boolean = false,
            isCompetitive: Boolean = false,
            usesCamera: Boolean = false,
            screenSource: ScreenSource,
            allowedMusicOptions: AllowedMusicOptions = AllowedMusicOptions.Default,
            sessionContentType: SessionContentType = SessionContentType.WORKOUT,
        ) = WorkoutPlayerSettingsFragment().apply {
            // bundleOf throws IllegalArgumentException for value types a Bundle cannot hold, so
            // AllowedMusicOptions, ScreenSource and SessionContentType must be storable. Note that
            // allowedMusicOptions is stored under "allowedMusicSources".
            arguments = bundleOf(
                "isWorkout" to isWorkout,
                "isConnected" to isConnected,
                "isMusicEnabled" to isMusicEnabled,
                "isVolumeEnabled" to isVolumeEnabled,
                "isHRMEnabled" to isHRMEnabled,
                "isWorkoutPlayer" to isWorkoutPlayer,
                "isPreWorkout" to isPreWorkout,
                "allowedMusicSources" to allowedMusicOptions,
                "screenSource" to screenSource,
                ARG_IS_LIVE to isLiveWorkout,
                "isCompetitive" to isCompetitive,
                "usesCamera" to usesCamera,
                "sessionContentType" to sessionContentType,
            )
        }
    }

    /**
     * Scoped to the activity and built with the inherited viewModelFactory, so its LiveData
     * outlives this fragment's view.
     */
    private val workoutPlayerViewModel: WorkoutPlayerViewModel by activityViewModels { viewModelFactory }

    /**
     * The Boolean may be null when it arrives from LiveData. Null matches neither branch and is
     * ignored.
     */
    private val workoutPlayerObserver = Observer<Boolean> { isAvailable ->
        if (isAvailable == true) {
            // open the route chooser
            requireView().findViewById<MediaRouteButton>(R.id.media_route_button).performClick()
        } else if (isAvailable == false) {
            // A failure only produces a log entry; nothing is shown to the user here.
            Timber.e(IllegalStateException("Received error in workoutPlayerObserver"))
        }
    }

    private val chromecastStateObserver = Observer<ChromecastState> { chromecastState ->
        chromecastState.name?.let {
            requireView().findViewById<KeyValueRow>(R.id.chromecastRow).valueText = (it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<KeyValueRow>(R.id.chromecastRow).setOnClickListener {
            workoutPlayerViewModel.openChromecastSelection()
        }

        val mr = requireView().findViewById<MediaRouteButton>(R.id.media_route_button)
        // Only routes that support remote playback are offered. The selector is set before the
        // observers are registered, so an early true already clicks a configured button.
        mr.routeSelector = MediaRouteSelector.Builder()
            .addControlCategory(MediaControlIntent.CATEGORY_REMOTE_PLAYBACK)
            .build()

        // When this is false, no observer is registered. The row click still reaches the view
        // model, but this fragment never reacts to the result.
        if (isWorkoutPlayer) {
            workoutPlayerViewModel.chromecastAvailability.observe(
                viewLifecycleOwner,
                workoutPlayerObserver
            )
            workoutPlayerViewModel.chromecastConnectionState.observe(
                viewLifecycleOwner,
                chromecastStateObserver
            )
        }
    }

    override fun onStop() {
        super.onStop()
        // LiveData redelivers its latest value to each new observer. A true left behind in the
        // activity-scoped view model would click the route button again on the next view.
        workoutPlayerViewModel.resetChromecastAvailability()
    }

    override fun showChromecastRow(): Boolean {
        // A live workout stores true, so the row is hidden. Missing arguments give null, which is
        // not equal to false, so the row is also hidden. A missing key reads as false, so the base
        // decision stands.
        return super.showChromecastRow() && arguments?.getBoolean(ARG_IS_LIVE) == false
    }
}
