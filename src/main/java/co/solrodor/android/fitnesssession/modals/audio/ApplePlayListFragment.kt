/*
 * Shows a playlist screen for the music source that either lists stations with a shuffle switch
 * and pull-to-refresh, or shows a not-enabled panel with a help link, depending on the boolean
 * argument set by newInstance. When enabled, onViewCreated builds the adapter and registers
 * LiveData observers before asking WorkoutMusicSourceViewModel to fetch, so results land on an
 * existing adapter. The observers clear the loading indicators, refill the list, show a modal when
 * no playlist exists, toast two error states and launch the login intent. The login result comes
 * back through onActivityResult and goes to the view model.
 */
package co.solrodor.android.fitnesssession.modals.audio

import android.content.Intent
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import co.solrodor.android.MessageHelper
import co.solrodor.android.R
import co.solrodor.android.fragments.MirrorDialogFragment
import co.solrodor.android.fragments.MirrorFragment
import co.solrodor.android.tabs.settings.MusicSourceState
import co.solrodor.android.util.EventObserver
import co.solrodor.android.util.timberSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import javax.inject.Inject
import timber.log.Timber

class ApplePlayListFragment : MirrorFragment() {

    companion object {
        /**
         * Key read by appleMusicEnabled; newInstance is the only place in this class that writes
         * it.
         */
        private const val ARG_APPLE_MUSIC_ENABLED = "isEnabled"
        /**
         * Matched in onActivityResult to send the login result back to the view model.
         */
        private const val REQUESTCODE_APPLEMUSIC_AUTH = 3456
        const val TAG = "ApplePlaylistFragment"

        /**
         * @param [isAppleMusicEnabled] if false, show notEnabledLayout else show shuffleGroup and
         * the loading state of the playlist
         *
         */
        fun newInstance(isAppleMusicEnabled: Boolean): ApplePlayListFragment {
            val args = Bundle().apply {
                putBoolean(ARG_APPLE_MUSIC_ENABLED, isAppleMusicEnabled)
            }
            return ApplePlayListFragment().apply {
                arguments = args
            }
        }
    }

    /**
     * Read on each access; missing arguments (null) or a missing key give false, which selects the
     * not-enabled layout.
     */
    private val appleMusicEnabled: Boolean
        get() = arguments?.getBoolean(ARG_APPLE_MUSIC_ENABLED) == true
    private lateinit var dataAdapter: MusicSourceAdapter
    /**
     * Starts already disposed so onDestroy can dispose it even if no dialog was ever shown.
     */
    private var dialogDisposable: Disposable = Disposables.disposed()

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Created lazily on first access through the injected factory, so viewModelFactory must be
     * injected before the view is set up.
     */
    private val workoutMusicSourceViewModel: WorkoutMusicSourceViewModel by viewModels { viewModelFactory }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_apple_music_playlist, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (appleMusicEnabled) {
            // Apple Music is enabled
            // Show loading state until we decide if a playlist is present or not
            requireView().findViewById<ProgressBar>(R.id.loadingOverlay).visibility = View.VISIBLE

            // Show shuffle group
            requireView().findViewById<Group>(R.id.shuffleGroup).visibility = View.VISIBLE
            // Must run before setUpObservers, because the stationData observer writes to the
            // lateinit dataAdapter and would throw if it ran first.
            setUpRecyclerView()
            setUpObservers()
            requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout).setOnRefreshListener {
                workoutMusicSourceViewModel.fetchAppleMusic()
            }
            // Get any existing playlist and populate Apple Music UI
            workoutMusicSourceViewModel.fetchAppleMusic()
            // Set up shuffle switch
            val shuffleSwitch = requireView().findViewById<SwitchCompat>(R.id.musicShuffle)
            // Restores the stored shuffle preference; later toggles are saved through the listener
            // attached in setUpObservers.
            shuffleSwitch.isChecked = (workoutMusicSourceViewModel.getMusicShuffle())
        } else {
            // Apple Music not enabled
            // Hide playlist
            requireView().findViewById<RecyclerView>(R.id.musicListLayout).visibility = View.GONE
            // Show 'not enabled' layout
            requireView().findViewById<LinearLayout>(R.id.notEnabledLayout).visibility = View.VISIBLE
            // Hide shuffle group
            requireView().findViewById<Group>(R.id.shuffleGroup).visibility = View.GONE
            // The underline flag is OR'd onto the existing paint flags so the flags already set
            // are kept.
            requireView().findViewById<TextView>(R.id.faq).apply {
                // independently underline FAQ
                paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
            }
            // Open the FAQ page in a browser
            requireView().findViewById<TextView>(R.id.faq).setOnClickListener {
                // ACTION_VIEW lets the system pick whichever installed app handles the link.
                val intent =
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://support.example/getting-started-with-apple-music"),
                    )
                // startActivity throws when no app can handle the intent; catching it logs the
                // error and shows a toast instead of crashing.
                try {
                    startActivity(intent)
                } catch (e: java.lang.Exception) {
                    Timber.e(e)
                    Toast.makeText(requireContext(), R.string.update_error_title, Toast.LENGTH_LONG).show()
                }
            }
        }
    }

    private fun setUpRecyclerView() {
        requireView().findViewById<RecyclerView>(R.id.musicListLayout).layoutManager = LinearLayoutManager(context)
        dataAdapter = MusicSourceAdapter(requireActivity(), workoutMusicSourceViewModel)
        requireView().findViewById<RecyclerView>(R.id.musicListLayout).adapter = dataAdapter
    }

    private fun setUpObservers() {
        // Each emission ends both the pull-to-refresh spinner and the first-load overlay, then
        // replaces the adapter's whole dataset.
        workoutMusicSourceViewModel.stationData.observe(viewLifecycleOwner) {
            requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing = false
            requireView().findViewById<ProgressBar>(R.id.loadingOverlay).visibility = View.GONE
            it.let {
                dataAdapter.stationData = it
                dataAdapter.notifyDataSetChanged()
            }
        }

        // This is a plain observer rather than an EventObserver, so every value delivered here
        // opens another dialog.
        workoutMusicSourceViewModel.noPlaylistEvent.observe(viewLifecycleOwner) {
            showNoPlaylistModal()
        }

        // Every error clears the loading indicators, but only these two states produce a toast
        // with their own message.
        workoutMusicSourceViewModel.errorEvents.observe(viewLifecycleOwner, EventObserver {
            requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing = false
            requireView().findViewById<ProgressBar>(R.id.loadingOverlay).visibility = View.GONE
            if (it == AppleMusicErrorState || it == AppleMusicExpiredSubscriptionState) {
                showAppleMusicError(it.messageId)
            }
        })

        // Only the login request is acted on; its intent comes ready-made from the view model.
        workoutMusicSourceViewModel.navEvents.observe(viewLifecycleOwner, EventObserver {
            if (it is MusicSourceState.AppleMusicLoginRequest) {
                startActivityForResult(it.intent, REQUESTCODE_APPLEMUSIC_AUTH)
            }
        })

        requireView().findViewById<SwitchCompat>(R.id.musicShuffle).setOnCheckedChangeListener { _, isChecked ->
            workoutMusicSourceViewModel.saveMusicShuffle(isChecked)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // Only the presence of data is checked; the view model receives the intent whatever
            // resultCode is, and a null intent is dropped.
            REQUESTCODE_APPLEMUSIC_AUTH -> {
                // Apple music auth result
                if (data != null) {
                    // Next steps are handled by view model
                    workoutMusicSourceViewModel.onAppleMusicAuthResponse(data)
                }
            }
            else -> {
                // Other request codes fall through to the default handling.
                super.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Ends any click subscription still pending from a dialog that was never clicked.
        dialogDisposable.dispose()
    }

    private fun showNoPlaylistModal() {
        val noPlaylistDialog = MirrorDialogFragment.newInstance(
            R.string.no_playlist_title,
            R.string.apple_no_playlist,
            R.string.ok,
            null,
        )
        // Kept in a field so either a click or onDestroy can end the subscription; the click
        // handler disposes it before dismissing the dialog.
        dialogDisposable = noPlaylistDialog.selectClick
            .observeOn(AndroidSchedulers.mainThread())
            .timberSubscribe {
                dialogDisposable.dispose()
                noPlaylistDialog.dismiss()
            }
        // Shown through childFragmentManager so the dialog belongs to this fragment rather than to
        // the activity.
        noPlaylistDialog.show(childFragmentManager, "mirrorAlertDialog")
    }


    // toast notification of apple music error
    private fun showAppleMusicError(@StringRes errorMsgId: Int) {
        MessageHelper.showToast(context, getString(errorMsgId))
    }
}
