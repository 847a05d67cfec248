/*
 * Shows the Home tab as a vertical list of sections, where each row hosts its own nested
 * HomeSectionAdapter, cached per view type and reused on later binds. Taps and state from the rows
 * are relayed outward through observables: "see all" taps carry the section type, announcement
 * button taps are forwarded from each section adapter, and announcement visibility follows attach
 * and detach of that row. Scroll positions from scrollAnnouncement reach only the announcement
 * view holders. onCleared drops every relay subscription and cached section adapter, so the next
 * bind builds and subscribes fresh ones.
 */
package co.solrodor.android.tabs.home.list

import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import co.solrodor.android.R
import co.solrodor.android.emoji.SelectedReaction
import co.solrodor.android.model.Announcement
import co.solrodor.android.tabs.BookmarkEvent
import co.solrodor.android.tabs.home.list.section.HomeSectionAdapter
import co.solrodor.android.tabs.home.list.section.HomeSectionItem
import co.solrodor.android.tabs.home.model.HomeSectionModel
import co.solrodor.android.tabs.home.model.HomeSectionModel.DataSourceType
import co.solrodor.android.util.timberSubscribe

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

import timber.log.Timber

/**
 * Adapter for the Home tab.
 */
class HomeAdapter(
  private val bookmarkEvents: PublishSubject<BookmarkEvent>,
  profilePictureUrl: String?,
  val onReactionSelected: (Observable<SelectedReaction>) -> Unit
): ListAdapter<HomeSectionModel<out HomeSectionItem>, HomeSectionViewHolder>(HomeSectionDiffCallback()) {

  /**
   * Last position passed to scrollAnnouncement, used to detect a single step forward.
   */
  private var scrolledPosition = 0
  /**
   * Keyed by view type rather than position, so a section adapter survives its row being recycled
   * and rebound.
   */
  private val sectionAdapters = mutableMapOf<Int, HomeSectionAdapter>()
  private val onSeeAllTappedSubject = PublishSubject.create<DataSourceType>()
  private val announcementsBtnTapSubject = PublishSubject.create<Announcement>()
  private val announcementsVisibleSubject = PublishSubject.create<Boolean>()

  @Suppress("MemberVisibilityCanBePrivate")
  val onSeeAllTapped: Observable<DataSourceType> = onSeeAllTappedSubject
  val announcementsBtnClick: Observable<Announcement> = announcementsBtnTapSubject
  val announcementsVisible: Observable<Boolean> = announcementsVisibleSubject
  /**
   * Emits (position, should-stay-visible) pairs; only announcement view holders are handed this
   * subject.
   */
  private val onScrollSubject = PublishSubject.create<Pair<Int, Boolean>>()

  private val compositeDisposable = CompositeDisposable()
  /**
   * Starts true and is kept in step with attach and detach of the announcement row.
   */
  private var announcementsAreVisible = true
  /**
   * Replaced by updateUserPhotoUrl and copied into a cached section adapter only when its row is
   * next bound.
   */
  private var userUrl = profilePictureUrl

  /**
   * The when is exhaustive over DataSourceType, so a new enum value will not compile until it gets
   * a view type here.
   */
  override fun getItemViewType(position: Int): Int {
    return when (getItem(position).type) {
      DataSourceType.ANNOUNCEMENTS -> viewTypeAnnouncement
      DataSourceType.RECOMMENDED -> viewTypeRecommended
      DataSourceType.FEATURED -> viewTypeFeatured
      DataSourceType.BOOKMARKED -> viewTypeBookmarked
      DataSourceType.UPCOMING -> viewTypeUpcoming
      DataSourceType.TRAININGS -> viewTypeTrainings
      DataSourceType.USERS_ACTIVITIES -> viewTypeActivityHistoryItem
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeSectionViewHolder {
    // Every other view type gets null, so only the announcement holder reacts to
    // scrollAnnouncement.
    return HomeSectionViewHolder(parent, if (viewType == viewTypeAnnouncement) onScrollSubject else null)
  }

  /**
   * Sets the flag that scrollAnnouncement reads before emitting.
   */
  override fun onViewAttachedToWindow(holder: HomeSectionViewHolder) {
    if (holder.isShowingAnnouncements) {
      announcementsVisibleSubject.onNext(true)
      announcementsAreVisible = true
      Timber.d("announcementsAreVisible true")
    }
    super.onViewAttachedToWindow(holder)
  }

  override fun onViewDetachedFromWindow(holder: HomeSectionViewHolder) {
    if (holder.isShowingAnnouncements) {
      announcementsVisibleSubject.onNext(false)
      announcementsAreVisible = false
      Timber.d("announcementsAreVisible false")
    }
    super.onViewDetachedFromWindow(holder)
  }

  override fun onBindViewHolder(holder: HomeSectionViewHolder, position: Int) {
    val model = getItem(position)
    val cachedAdapter = sectionAdapters[getItemViewType(position)]
    // A cached adapter only gets the current userUrl, while a new one is built from this model's
    // orientation and type and stored under the same key.
    val sectionAdapter = cachedAdapter
      ?.apply { this.userUrl = this@HomeAdapter.userUrl }
      ?: HomeSectionAdapter(model.orientationMode, bookmarkEvents, model.type, onReactionSelected, userUrl)
        .also { sectionAdapters[getItemViewType(position)] = it }

    // Subscribing only when the adapter is new keeps rebinds from stacking duplicate relays of the
    // same taps.
    if (cachedAdapter == null) {
      val observable = sectionAdapter.announcementsBtnClick.observeOn(AndroidSchedulers.mainThread())
      // Each newly built adapter adds a subscription that stays in compositeDisposable until
      // onCleared; taps are relayed on the main thread.
      compositeDisposable.add(observable.timberSubscribe {
        announcementsBtnTapSubject.onNext(it)
      })
    }

    holder.bind(model, sectionAdapter)
    // The listener is replaced on each bind so it always reports the type of the model now bound.
    holder.itemView.findViewById<TextView>(R.id.seeAll).setOnClickListener { onSeeAllTappedSubject.onNext(model.type) }
  }

  override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
    super.onDetachedFromRecyclerView(recyclerView)
    // Detaching from the RecyclerView runs the full cleanup.
    onCleared()
  }

  fun onCleared() {
    // clear() disposes the current subscriptions but leaves the container usable for the next
    // binds.
    compositeDisposable.clear()
    sectionAdapters.values.forEach { it.onCleared() }
    sectionAdapters.clear()
  }

  fun scrollAnnouncement(position: Int) {
    // E.g. scrolledPosition 2 and position 3 with announcements visible gives true, while a jump
    // from 2 to 5, any backward move or a hidden row gives false.
    val shouldAnnouncementBeVisibleAfterScroll = (position - scrolledPosition) == 1 && announcementsAreVisible
    onScrollSubject.onNext(Pair(position, shouldAnnouncementBeVisibleAfterScroll))
    scrolledPosition = position
  }

  fun updateUserPhotoUrl(updatedUserUrl: String?) {
    // Does not trigger a rebind, so rows already on screen keep the old URL until bound again.
    userUrl = updatedUserUrl
  }

  companion object {
    const val viewTypeAnnouncement = 0
    const val viewTypeRecommended = 1
    const val viewTypeFeatured = 2
    const val viewTypeBookmarked = 3
    const val viewTypeUpcoming = 4
    const val viewTypeTrainings = 5
    const val viewTypeActivityHistoryItem = 6
  }
}
