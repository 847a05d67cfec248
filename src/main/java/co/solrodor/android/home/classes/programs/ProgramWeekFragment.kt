/*
 * Shows one program week as a scrolling list. newInstance stores the week in the fragment
 * arguments, and onViewCreated reads it back. It then builds rows in a fixed order: an optional
 * description, a count title, and one row per listing. These rows go to a GalleryDetailAdapter,
 * which looks up bookmark state through the activity-scoped ProgramDetailViewModel. The adapter
 * reports clicked positions, and onResume rebinds that one row.
 */
package co.solrodor.android.home.classes.programs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager

import co.solrodor.android.R
import co.solrodor.android.databinding.FragmentProgramWeekBinding
import co.solrodor.android.fragments.MirrorFragment
import co.solrodor.android.home.classes.gallery.GalleryDetailAdapter
import co.solrodor.android.home.classes.gallery.GalleryDetailAdapterData
import co.solrodor.android.home.classes.gallery.GalleryDetailDecorator
import co.solrodor.android.model.ProgramWeek

import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding

private const val ARG_PROGRAM_WEEKS = "programWeek"

class ProgramWeekFragment : MirrorFragment() {

  private val binding by viewBinding(FragmentProgramWeekBinding::bind)
  private val viewModel by activityViewModels<ProgramDetailViewModel>()
  /**
   * Set by the adapter's click callback; null means no row needs rebinding on resume.
   */
  private var lastClickedPosition: Int? = null

  private lateinit var listingAdapter: GalleryDetailAdapter

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    return inflater.inflate(R.layout.fragment_program_week, container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // onViewCreated must create the adapter first, because onResume dereferences it.
    listingAdapter = GalleryDetailAdapter(
      viewModel.bookmarkEvents,
      { listingId -> viewModel.isBookmarked(listingId) },
      { position -> lastClickedPosition = position }
    )

    val decorator = GalleryDetailDecorator(requireActivity())

    with(binding) {
      listings.layoutManager = LinearLayoutManager(activity)
      listings.adapter = listingAdapter
      listings.addItemDecoration(decorator)
    }

    val dataList = mutableListOf<GalleryDetailAdapterData>()
    // Null when the fragment was built without newInstance; the adapter then receives an empty
    // list.
    val programWeek = arguments?.getParcelable<ProgramWeek>(ARG_PROGRAM_WEEKS)
    val listings = programWeek?.listings

    programWeek?.description?.let {
      dataList.add(GalleryDetailAdapterData.GalleryDescription(it))
    }

    // The title and listing rows are added only for a non-empty list. For example, 3 listings give
    // the title "3 " plus the workouts string, followed by three listing rows.
    if (listings != null && listings.isNotEmpty()) {
      val galleryTitle = listings.size.toString()
      dataList.add(
        GalleryDetailAdapterData.GalleryTitle(
          galleryTitle + " " + getString(R.string.workouts)
        )
      )

      for (listing in listings) {
        dataList.add(GalleryDetailAdapterData.GalleryListing(listing))
      }
    }

    listingAdapter.setData(dataList)
  }

  companion object {
    fun newInstance(weeks: ProgramWeek): ProgramWeekFragment {
      return ProgramWeekFragment().apply {
        arguments = Bundle().apply {
          putParcelable(ARG_PROGRAM_WEEKS, weeks)
        }
      }
    }
  }

  override fun onResume() {
    super.onResume()
    lastClickedPosition?.let {
      listingAdapter.notifyItemChanged(it)
    }
    // Cleared so a later resume without a new click does not rebind again.
    lastClickedPosition = null
  }
}
