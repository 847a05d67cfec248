/*
 * Shows one program's detail screen: a scrolling header list built from the GalleryUI passed in
 * the launching Intent, and a tabbed pager with one page per program week. onCreate reads the
 * extra, wires up the list, pager and tabs, observes the view model's LiveData and asks it to
 * fetch the weeks. The observer then feeds updateWeeks, which fills both adapters. The view model
 * outlives configuration changes, so it holds the fetched state and the app bar's collapsed state,
 * while selectionsToSkip lets exactly one tab selection collapse the app bar.
 */
package co.solrodor.android.home.classes.programs

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import co.solrodor.android.MessageHelper
import co.solrodor.android.MirrorActivity
import co.solrodor.android.R
import co.solrodor.android.home.classes.gallery.GalleryDetailAdapter
import co.solrodor.android.home.classes.gallery.GalleryDetailAdapterData
import co.solrodor.android.home.classes.gallery.GalleryDetailDecorator
import co.solrodor.android.model.GalleryUI
import co.solrodor.android.model.ProgramWeek
import co.solrodor.android.ui.AppBarState
import co.solrodor.android.ui.AppBarStateChangeListener
import co.solrodor.android.util.ViewUtil

import com.google.android.material.tabs.TabLayout

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_program_detail.*

import timber.log.Timber

/**
 * Starting values for selectionsToSkip: a tab selection collapses the app bar only when the
 * counter equals the first value before it is decremented, so starting from the second value skips
 * one selection first.
 */
private const val TABLAYOUT_INITIAL_SELECTIONS = 0
private const val TABLAYOUT_INITIAL_SELECTIONS_AFTER_CONFIG_CHANGE = 1

class ProgramDetailActivity : MirrorActivity("Program Detail") {

  companion object {

    const val PROGRAM_UUID = "programUUID"

    /**
     * Puts the whole GalleryUI parcelable under PROGRAM_UUID; onCreate finishes the activity if it
     * is absent.
     */
    fun launch(context: Context, gallery: GalleryUI) {
      Intent(context, ProgramDetailActivity::class.java).apply {
        putExtra(PROGRAM_UUID, gallery)
      }.run {
        context.startActivity(this)
      }
    }
  }

  @Inject
  lateinit var viewModelFactory: ViewModelProvider.Factory
  private val programDetailViewModel: ProgramDetailViewModel by viewModels { viewModelFactory }

  private lateinit var galleryUI: GalleryUI
  private lateinit var pagerAdapter: ProgramDetailPagerAdapter
  private lateinit var programDetailAdapter: GalleryDetailAdapter

  private var selectionsToSkip = TABLAYOUT_INITIAL_SELECTIONS
  private var tabsInitialized = false

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // A saved state means a configuration change, so the first tab selection afterwards is skipped
    // and the second one collapses the app bar.
    savedInstanceState?.let {
      selectionsToSkip = TABLAYOUT_INITIAL_SELECTIONS_AFTER_CONFIG_CHANGE
    }
    intent.getParcelableExtra<GalleryUI>(PROGRAM_UUID)?.let {
      galleryUI = it
    } ?: apply {
      Timber.i("Missing program uuid")
      finish()
      // Returning here skips setContentView and the fetch, so nothing reads galleryUI before it is
      // set.
      return
    }

    setContentView(R.layout.activity_program_detail)

    // LiveData delivers only once the activity is started, so the adapters set up below exist
    // before viewStateObserver runs.
    programDetailViewModel.programDetailResponse.observe(this, viewStateObserver)

    programDetailAdapter = GalleryDetailAdapter()
    programDetail.layoutManager = LinearLayoutManager(this)
    programDetail.adapter = programDetailAdapter

    pagerAdapter = ProgramDetailPagerAdapter(supportFragmentManager, this)
    viewPager.adapter = pagerAdapter
    tabs.setupWithViewPager(viewPager)

    val decorator = GalleryDetailDecorator(this)
    programDetail.addItemDecoration(decorator)

    programDetailViewModel.fetchProgramDetail(galleryUI.id)

    findViewById<TextView>(R.id.title).text = getString(R.string.program)

    ViewUtil.setExpandedTouchArea(closeButton, 13f)
    closeButton.setOnClickListener {
      finish()
    }
    // Restores the collapsed app bar kept in the view model across a configuration change.
    if (programDetailViewModel.appBarState == AppBarState.COLLAPSED) {
      appbar.setExpanded(false)
    }
    appbar.addOnOffsetChangedListener(AppBarStateChangeListener { _, appBarState ->
      programDetailViewModel.appBarState = appBarState
    })
  }

  private fun updateWeeks(weeks: List<ProgramWeek>?) {
    weeks?.let {
      pagerAdapter.setData(it)

      val list = mutableListOf<GalleryDetailAdapterData>()
      list += GalleryDetailAdapterData.GalleryDetailHeader(galleryUI)
      galleryUI.description?.let { description ->
        list += GalleryDetailAdapterData.GalleryDescription(description)
      }
      galleryUI.equipments?.let { equipments ->
        if (equipments.isNotEmpty()) {
          val equipmentTitle = getString(R.string.equipments_header)
          list += GalleryDetailAdapterData.GalleryTitle(equipmentTitle)
          list += GalleryDetailAdapterData.GalleryEquipmentList(equipments)
        }
      }
      val weeklyScheduleTitle = getString(R.string.weekly_schedule_header)
      list += GalleryDetailAdapterData.GalleryTitle(weeklyScheduleTitle)
      programDetailAdapter.setData(list)

      // The listener is added once per activity even if updateWeeks runs again.
      if (!tabsInitialized) {
        tabsInitialized = true
        tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
          override fun onTabReselected(tab: TabLayout.Tab?) {
            tab?.let {
              viewPager.currentItem = it.position
            }
          }

          override fun onTabSelected(tab: TabLayout.Tab) {
            // Selections made by the tab setup itself don't collapse the app bar
            if (selectionsToSkip-- == TABLAYOUT_INITIAL_SELECTIONS) {
              appbar.setExpanded(false)
            }
            viewPager.currentItem = tab.position
          }

          override fun onTabUnselected(tab: TabLayout.Tab?) {}
        })
      }
    }
  }

  private val viewStateObserver = Observer<ProgramDetailViewState> {
    when (it) {
      is ProgramDetailViewState.ProgramWeekSuccessState -> {
        val weeks = it.weeks
        // Null weeks leave the progress bar showing and update nothing.
        weeks?.let {
          programProgressBar.visibility = View.GONE
          programDetail.visibility = View.VISIBLE
          updateWeeks(weeks)
        }
      }
      is ProgramDetailViewState.ErrorState -> {
        MessageHelper.showToast(this, "program detail error")
      }
    }
  }
}
