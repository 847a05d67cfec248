/*
 * Backs one home-screen section: a RecyclerView ListAdapter where every row shares one view type,
 * chosen by the section's data source, so trainings, announcements, friend activity and ordinary
 * listings each get their own holder. Items arrive through submitList and are diffed by
 * ListingDiffCallback. Binding casts each HomeSectionItem to the subtype its section implies.
 * Announcement taps are forwarded from each holder into announcementsBtnClick. Training holders
 * are remembered so that onCleared, which also runs when the adapter is detached, can release them
 * along with those subscriptions.
 */
package co.solrodor.android.tabs.home.list.section

import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import co.solrodor.android.emoji.SelectedReaction
import co.solrodor.android.model.Announcement
import co.solrodor.android.model.WorkoutCardData
import co.solrodor.android.tabs.BookmarkEvent
import co.solrodor.android.tabs.home.list.AnnouncementsViewHolder
import co.solrodor.android.tabs.home.list.FriendActivityViewHolder
import co.solrodor.android.tabs.home.list.TrainingViewHolder
import co.solrodor.android.tabs.home.model.HomeSectionModel.DataSourceType
import co.solrodor.android.tabs.home.model.HomeSectionModel.Orientation
import co.solrodor.android.util.MirrorTimer
import co.solrodor.android.util.timberSubscribe

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

/**
 * The section type fixed at construction decides the view type of every row; userUrl is read at
 * bind time, so changing it only affects training rows bound afterwards.
 */
class HomeSectionAdapter(
    val orientation: Orientation,
    private val bookmarkEvents: PublishSubject<BookmarkEvent>,
    private val sectionType: DataSourceType,
    val onReactionSelected: ((Observable<SelectedReaction>) -> Unit),
    var userUrl: String? = null
) : ListAdapter<HomeSectionItem, RecyclerView.ViewHolder>(ListingDiffCallback()) {

    private val announcementsBtnClickSubject: PublishSubject<Announcement> = PublishSubject.create()
    val announcementsBtnClick: Observable<Announcement> = announcementsBtnClickSubject
    private val compositeDisposable = CompositeDisposable()
    private val minimumNumberOfAnnouncements = 1
    /**
     * The largest Int value, returned as the item count for announcement carousels so scrolling
     * seems endless.
     */
    private val maxValue = 0x7fffffff
    /**
     * Every training holder this adapter creates, kept so onCleared can reach each one.
     */
    private val trainingViewHolders: MutableList<TrainingViewHolder> = mutableListOf()

    private val TYPE_TRAINING = 1
    private val TYPE_LISTING = 2
    private val TYPE_ANNOUNCEMENT = 3
    private val TYPE_USER_ACTIVITY = 4

    /**
     * Position is ignored: a section holds one kind of item, so all its rows share a type, and a
     * mismatched item would fail the casts in onBindViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return when(sectionType) {
            DataSourceType.TRAININGS -> TYPE_TRAINING
            DataSourceType.ANNOUNCEMENTS -> TYPE_ANNOUNCEMENT
            DataSourceType.USERS_ACTIVITIES -> TYPE_USER_ACTIVITY
            else -> TYPE_LISTING
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_TRAINING -> {
                // The last flag is true unless the section holds exactly one item, the inverse of
                // the full-size rule used for listings.
                TrainingViewHolder(
                    parent, MirrorTimer(), !isListingCardFullSize(itemCount)
                ).also { trainingViewHolders.add(it) }
            }
            TYPE_ANNOUNCEMENT -> {
                AnnouncementsViewHolder(parent).also {
                    // Taps are observed on the main thread and re-emitted through
                    // announcementsBtnClick; the inner it is the tapped Announcement, not the
                    // holder.
                    compositeDisposable.add(
                        it.onButtonTapped
                                .observeOn(AndroidSchedulers.mainThread())
                            .timberSubscribe {
                                announcementsBtnClickSubject.onNext(it)
                            }
                    )
                }
            }
            TYPE_USER_ACTIVITY -> FriendActivityViewHolder(parent, this.onReactionSelected)
            else -> ListingViewHolder(
                parent, orientation, bookmarkEvents = bookmarkEvents
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when {
            getItemViewType(position) == TYPE_TRAINING -> {
                (holder as TrainingViewHolder).bind(
                    (getItem(position) as HomeSectionItem.TrainingItem).training,
                    userUrl
                )
            }
            // The modulo folds the huge carousel position back into the list: with 3
            // announcements, position 7 binds index 1.
            getItemViewType(position) == TYPE_ANNOUNCEMENT -> {
                (holder as AnnouncementsViewHolder).bind(
                    (getItem(position % listSize) as HomeSectionItem.AnnouncementItem).announcement
                )
            }
            getItemViewType(position) == TYPE_USER_ACTIVITY -> {
                (holder as FriendActivityViewHolder).bind(
                    (getItem(position) as HomeSectionItem.FriendsActivityItem).friendsActivity
                )
            }
            getItemViewType(position) == TYPE_LISTING -> {
                with((getItem(position) as HomeSectionItem.ListingItem)) {
                    // Section type travels with the card data so the holder can tag bookmark
                    // events and name the pre-workout source.
                    val workoutCardData = WorkoutCardData(
                        listing.id,
                        listing.template,
                        listing.type,
                        listing.broadcast,
                        listing.isBookmarked,
                        listing.rawId,
                        listing.featured,
                        listing = listing,
                        sectionBelongsTo = this@HomeSectionAdapter.sectionType,
                        contentNetwork = listing.template.trainer.network
                    )
                    (holder as ListingViewHolder).bind(
                        workoutCardData, isListingCardFullSize(itemCount)
                    )
                }
            }
        }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        onCleared()
    }

    fun onCleared() {
        // Once disposed, a CompositeDisposable disposes any later addition immediately, so tap
        // forwarding stops for announcement holders created after this runs.
        compositeDisposable.dispose()
        trainingViewHolders.forEach {
            it.onCleared()
        }
    }

    override fun getItemCount() = when (sectionType) {
        // Worked cases: 0 announcements give 0 rows, 1 gives 1, and 3 give Int.MAX_VALUE rows
        // cycled by the modulo in onBindViewHolder.
        DataSourceType.ANNOUNCEMENTS -> {
            // If there are more than 1 announcements we will set it infinite
            // in order to get all announcements in carousel view
            if (listSize > minimumNumberOfAnnouncements) maxValue else listSize
        }
        else -> currentList.size
    }

    private val listSize
        get() = currentList.size

    /**
     * Only a section with a single item gets a full-size card.
     */
    private fun isListingCardFullSize(itemCount: Int) = itemCount == 1
}
