package co.solrodor.android.tabs.settings

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import co.solrodor.android.MessageHelper
import co.solrodor.android.R
import co.solrodor.android.databinding.FragmentMusicSourceBinding
import co.solrodor.android.fitnesssession.modals.audio.AllowedMusicOptions
import co.solrodor.android.fragments.AnalyticsBottomSheetFragment
import co.solrodor.android.tabs.settings.viewholder.MusicSourceItemModelFactory
import co.solrodor.android.tabs.settings.viewholder.MusicSourceItemPresenter
import co.solrodor.android.ui.ScreenSource
import co.solrodor.android.util.EventObserver
import co.solrodor.android.util.adapter.BaseRecyclerViewAdapter
import javax.inject.Inject

/**
 * Bottom sheet to pick the music source (Mirror Music or Apple Music). Apple Music needs its app
 * and a signed-in user token; the sign-in result comes back to this sheet.
 */
class MusicSourceFragment : AnalyticsBottomSheetFragment("Music Source") {

    override val contentLayout = R.layout.fragment_music_source

    override val titleResource = R.string.music

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var musicSourceItemPresenterFactory: MusicSourceItemModelFactory

    private val viewModel: MusicSourceViewModel by viewModels { viewModelFactory }

    private val adapter = BaseRecyclerViewAdapter()

    private var presenters: List<MusicSourceItemPresenter> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.setScreenSource(arguments?.getSerializable(ARG_SCREEN_SOURCE) as? ScreenSource ?: ScreenSource.SETTINGS)
        viewModel.setAllowedMusicSources(
            arguments?.getParcelable(ARG_ALLOWED_MUSIC_OPTIONS) ?: AllowedMusicOptions.Default
        )
        viewModel.create()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The sheet's header also holds a keyValueMainView, so the content root is found through its list.
        val binding = FragmentMusicSourceBinding.bind(view.findViewById<View>(R.id.recyclerView).parent as View)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter

        viewModel.navEvents.observe(viewLifecycleOwner, EventObserver { state ->
            when (state) {
                is MusicSourceState.MusicSourcesUpdatedState -> {
                    presenters = state.data.map { model ->
                        lateinit var presenter: MusicSourceItemPresenter
                        presenter = MusicSourceItemPresenter(model.musicSource, model.isSelected) {
                            model.onItemClicked()
                            // A source that needs a sign-in first is selected when the list comes
                            // back.
                            if (viewModel.musicSource == model.musicSource) adapter.selectItem(presenter)
                        }
                        presenter
                    }
                    adapter.setHolderPresenters(presenters)
                }
                is MusicSourceState.SelectMusicSource ->
                    presenters.firstOrNull { it.musicSource == state.musicSource }?.let { adapter.selectItem(it) }
                is MusicSourceState.AppleMusicLoginRequest ->
                    startActivityForResult(state.intent, APPLE_MUSIC_AUTH_REQUEST_CODE)
                is MusicSourceState.StartActivity -> startActivity(state.intent)
                MusicSourceState.Finish -> dismiss()
                null -> Unit
            }
        })

        viewModel.noPlaylistEvent.observe(viewLifecycleOwner, EventObserver {
            MessageHelper.showToast(context, getString(R.string.apple_no_playlist))
        })

        viewModel.errorEvents.observe(viewLifecycleOwner, EventObserver { error ->
            error?.let { MessageHelper.showToast(context, getString(it.messageId)) }
        })
    }

    override fun onStart() {
        super.onStart()
        viewModel.onStart()
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == APPLE_MUSIC_AUTH_REQUEST_CODE && data != null) {
            viewModel.onAppleMusicAuthResponse(data)
        } else if (requestCode == APPLE_MUSIC_AUTH_REQUEST_CODE && resultCode != Activity.RESULT_OK) {
            viewModel.onResume()
        }
    }

    override fun onSheetClosed() {
        viewModel.onCloseClick()
    }

    companion object {
        private const val ARG_SCREEN_SOURCE = "screenSource"
        private const val ARG_ALLOWED_MUSIC_OPTIONS = "allowedMusicOptions"
        private const val APPLE_MUSIC_AUTH_REQUEST_CODE = 7

        fun newInstance(screenSource: ScreenSource, allowedMusicOptions: AllowedMusicOptions): MusicSourceFragment =
            MusicSourceFragment().apply {
                arguments = bundleOf(
                    ARG_SCREEN_SOURCE to screenSource,
                    ARG_ALLOWED_MUSIC_OPTIONS to allowedMusicOptions
                )
            }
    }
}
