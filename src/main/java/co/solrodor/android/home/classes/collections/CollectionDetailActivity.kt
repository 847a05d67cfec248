/*
 * Shows one collection's workouts under a header built from the GalleryUI passed in the launching
 * intent, in one list that concatenates the header adapter and a paging adapter. The view model
 * fetches the collection on create, on swipe-to-refresh and on error retry. Its view states switch
 * the loading, list and error views, and the paging adapter's own refresh state also switches
 * loading and list visibility. Rows send bookmark toggles to the view model's event subject, and
 * the last clicked row is redrawn on resume.
 */
package co.solrodor.android.home.classes.collections

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.paging.LoadState
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import co.solrodor.android.MirrorActivity
import co.solrodor.android.databinding.ActivityCollectionDetailBinding
import co.solrodor.android.model.GalleryUI
import co.solrodor.android.util.ViewUtil
import timber.log.Timber
import javax.inject.Inject

class CollectionDetailActivity : MirrorActivity("Collection Detail") {

  @Inject
  lateinit var viewModelFactory: ViewModelProvider.Factory

  private val viewModel: CollectionDetailViewModel by viewModels { viewModelFactory }

  private lateinit var detailAdapter: CollectionDetailAdapter

  private var lastClickedPosition: Int? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    val collection = intent.getParcelableExtra<GalleryUI>(GALLERY_UI_DATA)

    // Without the extra there is no collection id to fetch, so the screen closes before any view
    // is set up.
    if (collection == null) {
      Timber.e("Missing gallery UI extra!")
      finish()
      return
    }

    val binding = ActivityCollectionDetailBinding.inflate(layoutInflater)
    setContentView(binding.root)

    ViewUtil.setExpandedTouchArea(binding.closeButton, 13f)
    binding.closeButton.setOnClickListener { finish() }

    binding.refreshLayout.setOnRefreshListener { viewModel.fetchCollectionDetail(collection.id) }

    val headerAdapter =
        CollectionHeaderAdapter(layoutInflater, collection).apply {
          isVisible = true
        }

    // A click only records the row position; onResume uses it to rebind that row.
    detailAdapter =
        CollectionDetailAdapter(
            bookmarkEvents = viewModel.bookmarkEvents,
            isBookmarked = viewModel::isBookmarked,
            onClick = {
              lastClickedPosition = it
            })

    // The Content branch below leaves the loading and list views alone, so this listener is what
    // hides the spinner and shows the list once the paged refresh finishes.
    detailAdapter.addLoadStateListener { combinedLoadStates ->
      when (combinedLoadStates.refresh) {
        is LoadState.Loading -> {
          binding.loading.isVisible = true
          binding.programDetail.isVisible = false
        }

        else -> {
          binding.loading.isVisible = false
          binding.programDetail.isVisible = true
        }
      }
    }

    binding.programDetail.layoutManager = LinearLayoutManager(this)
    binding.programDetail.adapter = ConcatAdapter(headerAdapter, detailAdapter)
    binding.programDetail.addItemDecoration(CollectionDetailDecorator(this))
    binding.programDetail.itemAnimator = null

    viewModel.viewState.observe(this) {
      // Every new state stops the swipe-refresh spinner, including Loading.
      binding.refreshLayout.isRefreshing = false

      if (it == CollectionDetailViewState.Loading) {
        binding.loading.isVisible = true
        binding.programDetail.isVisible = false
        binding.errorContainer.root.isVisible = false
      } else if (it is CollectionDetailViewState.Content) {
        binding.errorContainer.root.isVisible = false
        // Passing the activity lifecycle ties the paging data collection to this screen's
        // lifetime.
        detailAdapter.submitData(lifecycle, it.workouts)
      } else if (it == CollectionDetailViewState.Error) {
        binding.loading.isVisible = false
        binding.programDetail.isVisible = false
        binding.errorContainer.root.isVisible = true
      }
    }

    binding.errorContainer.errorRetryButton.setOnClickListener { viewModel.fetchCollectionDetail(collection.id) }

    viewModel.fetchCollectionDetail(collection.id)
  }

  override fun onResume() {
    super.onResume()
    // Rebinding redraws the row, so a bookmark state that changed while another screen was open
    // shows up here.
    lastClickedPosition?.let { detailAdapter.notifyItemChanged(it) }
    // The position is cleared so a later resume with no new click does not rebind the row again.
    lastClickedPosition = null
  }

  companion object {

    const val GALLERY_UI_DATA = "galleryUIData"

    /**
     * Stores the gallery under GALLERY_UI_DATA, the key onCreate reads, and then starts the
     * activity.
     */
    fun launch(
      context: Context,
      gallery: GalleryUI
    ) {
      val intent = Intent(
        context,
        CollectionDetailActivity::class.java
      )
        .apply {
          putExtra(GALLERY_UI_DATA, gallery)
        }
      context.startActivity(intent)
    }
  }
}
