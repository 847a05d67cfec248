/*
 * Shows a bottom sheet where the user picks a workout music source from a two-tab pager.
 * newInstance packs the allowed options and screen source into the arguments, and onCreate reads
 * them to configure and start the view model. The view model's musicSource LiveData then drives
 * the UI: the first update builds the pager and its tabs, and an AppleMusic update moves the pager
 * to page 1. Swiping between pages goes back to the view model through updateMusicSource, so the
 * selection flows in both directions.
 */
package co.solrodor.android.fitnesssession.modals.audio

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import co.solrodor.android.R
import co.solrodor.android.fragments.AnalyticsBottomSheetFragment
import co.solrodor.android.fragments.DismissIcon
import co.solrodor.android.ui.ScreenSource
import com.google.android.material.tabs.TabLayoutMediator
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class WorkoutMusicSourceFragment : AnalyticsBottomSheetFragment("Playlists Sheet") {

    override val contentLayout = R.layout.fragment_workout_music_source

    override val titleResource = R.string.music

    override val allowSwipeToDismiss: Boolean = false

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * The view model is created lazily with the injected factory, so it must not be read before
     * onAttach has run injection.
     */
    private val workoutMusicSourceViewModel: WorkoutMusicSourceViewModel by viewModels { viewModelFactory }

    private var pagerAdapter: PlaylistSlidePagerAdapter? = null

    private val pagerChangeCallback: ViewPager2.OnPageChangeCallback =
        object : ViewPager2.OnPageChangeCallback() {
            // Position 0 maps to MirrorMusic. Any other position maps to AppleMusic, but only when
            // isAppleMusicEnabled; otherwise the swipe changes no state.
            override fun onPageSelected(position: Int) {
                if (position == 0) {
                    workoutMusicSourceViewModel.updateMusicSource(MusicSource.MirrorMusic)
                } else {
                    if (workoutMusicSourceViewModel.isAppleMusicEnabled) {
                        workoutMusicSourceViewModel.updateMusicSource(MusicSource.AppleMusic)
                    }
                }
            }
        }

    /**
     * This is read again on each access. A missing bundle or key falls back to
     * AllowedMusicOptions.Default.
     */
    private val allowedMusicOptions: AllowedMusicOptions
        get() = arguments?.getParcelable(ARG_ALLOWED_MUSIC_SOURCES) ?: AllowedMusicOptions.Default

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so that viewModelFactory is set before anything can
        // touch the view model.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The screen source and the allowed sources are both given to the view model before
        // start() is called.
        workoutMusicSourceViewModel.screenSource = arguments?.getSerializable(ARG_SCREEN_SOURCE) as ScreenSource
        workoutMusicSourceViewModel.setAllowedMusicSources(allowedMusicOptions)
        workoutMusicSourceViewModel.start()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The observer is bound to viewLifecycleOwner, so updates stop when the view is destroyed
        // and resume on a new view.
        workoutMusicSourceViewModel.musicSource.observe(viewLifecycleOwner, Observer { musicSource ->
            setUpViewPager()
            when (musicSource) {
                // Index 1 is the Apple Music tab. When the page actually changes,
                // onPageSelected(1) fires and reports AppleMusic back to the view model.
                MusicSource.AppleMusic -> requireView().findViewById<ViewPager2>(R.id.viewPager).setCurrentItem(1)
                else -> {}
            }
        })
    }


    // Builds the pager and its tabs only once, on the first music source update
    private fun setUpViewPager() {
        if (pagerAdapter == null) {
            // isAppleMusicEnabled is read only here, when the adapter is first built.
            pagerAdapter = PlaylistSlidePagerAdapter(workoutMusicSourceViewModel.isAppleMusicEnabled, this).also {
                requireView().findViewById<ViewPager2>(R.id.viewPager).adapter = it
                requireView().findViewById<ViewPager2>(R.id.viewPager).registerOnPageChangeCallback(pagerChangeCallback)
                // attach() is called after the adapter is assigned, because TabLayoutMediator
                // needs the ViewPager2 to have an adapter when it attaches.
                TabLayoutMediator(requireView().findViewById(R.id.tabLayout), requireView().findViewById(R.id.viewPager),
                        TabLayoutMediator.TabConfigurationStrategy { tab, position ->
                            when (position) {
                                // Any position other than 0 or 1 leaves its tab without text or an
                                // icon.
                                0 -> {
                                    tab.setText(resources.getString(R.string.mirror_music))
                                        .setIcon(R.drawable.mirror_music_tab_selector)
                                }
                                1 -> {
                                    tab.setText(resources.getString(R.string.apple_music))
                                        .setIcon(R.drawable.apple_music_tab_selector)
                                }
                            }
                        }
                ).attach()
            }
        }
    }

    override val dismissIcon: DismissIcon
        get() = DismissIcon.CHEVRON

    companion object {
        const val ARG_SCREEN_SOURCE = "screenSource"
        private const val ARG_ALLOWED_MUSIC_SOURCES = "allowedMusicSources"

        /**
         * screenSource defaults to IN_WORKOUT. Both values travel in the arguments bundle, so they
         * are still there when the fragment is recreated.
         */
        fun newInstance(allowedMusicOptions: AllowedMusicOptions, screenSource: ScreenSource = ScreenSource.IN_WORKOUT): WorkoutMusicSourceFragment {
            return WorkoutMusicSourceFragment().apply {
                arguments = bundleOf(
                    ARG_ALLOWED_MUSIC_SOURCES to allowedMusicOptions,
                    ARG_SCREEN_SOURCE to screenSource
                )
            }
        }
    }
}
