/*
 * Binds one home-screen section: a title, an optional separator and "see all" link, and a nested
 * list whose layout, spacing and scroll behaviour depend on the section's type and orientation.
 * The caller supplies an adapter that receives the model's items. The holder attaches that adapter
 * only when it is not already on the list. Each bind first removes the previous bind's click
 * subscriptions, scroll listener, snap helper and decorations, then installs what the new section
 * needs. Announcement sections page one item at a time with a snap helper and follow positions
 * pushed through onScrollSubject until the user drags or the adapter reports a button click.
 */
package co.solrodor.android.tabs.home.list

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import co.solrodor.android.R
import co.solrodor.android.tabs.home.list.section.HomeSectionAdapter
import co.solrodor.android.tabs.home.list.section.HomeSectionItem
import co.solrodor.android.tabs.home.model.HomeSectionModel
import co.solrodor.android.util.timberSubscribe
import com.solrodor.launcher.util.HorizontalSpacingItemDecoration
import com.solrodor.launcher.util.VerticalSpacingItemDecoration
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import kotlinx.android.synthetic.main.home_section_view_holder.view.*
import timber.log.Timber

/**
 * Each onScrollSubject pair is a target position and whether to scroll smoothly; when it is null,
 * announcements never follow outside scroll requests.
 */
class HomeSectionViewHolder(
    val parent: ViewGroup,
    private val onScrollSubject: PublishSubject<Pair<Int, Boolean>>?
) : RecyclerView.ViewHolder(inflateView(parent)) {

    companion object {
        const val HORIZONTAL_ORIENTATION_HORIZONTAL_SPACE = 16
        const val HORIZONTAL_ORIENTATION_VERTICAL_SPACE = 8
        const val VERTICAL_ORIENTATION_HORIZONTAL_SPACE = 24
        const val VERTICAL_ORIENTATION_VERTICAL_SPACE = 16
        const val ZERO_HORIZONTAL_SPACE = 0
        private fun inflateView(parent: ViewGroup): View {
            return LayoutInflater.from(parent.context)
                .inflate(R.layout.home_section_view_holder, parent, false)
        }
    }

    /**
     * True only after a bind whose model type is ANNOUNCEMENTS; other code can read it, but only
     * bind sets it.
     */
    var isShowingAnnouncements: Boolean = false
        private set
    private var onScrollListener: OnScrollListener? = null

    @Inject
    lateinit var resources: Resources

    /**
     * Holds the onScrollSubject subscription; a drag or an announcement button click disposes it
     * rather than clearing it.
     */
    private var scrollDisposable = CompositeDisposable()
    /**
     * Holds per-bind subscriptions and is cleared at the start of every bind.
     */
    private val compositeDisposable: CompositeDisposable = CompositeDisposable()
    private val announceSnapHelper = PagerSnapHelper()

    fun bind(model: HomeSectionModel<out HomeSectionItem>, adapter: HomeSectionAdapter) {
        if (itemView.sectionList.adapter == null)
            Timber.i("adapter on listview is now null for: ${itemView.context.getString(model.type.value)}")

        // A new manager is built on every bind, with its direction taken from the model's
        // orientation and reverse layout off.
        val layoutManager =
            LinearLayoutManager(
                itemView.sectionList.context,
                model.orientationMode.value,
                false
            )
        // The separator shows only for horizontal sections other than announcements, bookmarked
        // and user activities.
        itemView.separator.visibility =
            if (model.orientationMode == HomeSectionModel.Orientation.HORIZONTAL
                && model.type != HomeSectionModel.DataSourceType.ANNOUNCEMENTS
                && model.type != HomeSectionModel.DataSourceType.BOOKMARKED
                && model.type != HomeSectionModel.DataSourceType.USERS_ACTIVITIES
            ) View.VISIBLE else View.GONE
        // For example, with showSeeAll set, 6 items show the link, while exactly 5 keep it hidden.
        itemView.seeAll.visibility = if (model.showSeeAll && model.items.size > 5) View.VISIBLE else View.GONE
        itemView.sectionTitle.text = itemView.context.getString(model.type.value)
        itemView.sectionTitle.visibility = View.VISIBLE

        adapter.submitList(model.items)
        // The section adapter is cached per type; setting it again would detach it, and detaching
        // disposes its subscriptions for good.
        if (itemView.sectionList.adapter !== adapter) itemView.sectionList.adapter = adapter
        itemView.sectionList.layoutManager = layoutManager
        isShowingAnnouncements = model.type == HomeSectionModel.DataSourceType.ANNOUNCEMENTS

        // Undoes the previous bind's wiring so that a holder recycled from an announcements
        // section stops reacting to clicks and drags.
        compositeDisposable.clear()
        onScrollListener?.let { itemView.sectionList.removeOnScrollListener(it) }
        onScrollListener = null
        announceSnapHelper.attachToRecyclerView(null)

        // Announcements and user activities get zero spacing and a hidden title. Other horizontal
        // sections get 16 and 8, and vertical sections get 16 and 24, in the argument order each
        // decoration class expects.
        val decoration = if (model.type == HomeSectionModel.DataSourceType.ANNOUNCEMENTS) {
            announceSnapHelper.attachToRecyclerView(null)
            announceSnapHelper.attachToRecyclerView(itemView.sectionList)

            val decoration =
                HorizontalSpacingItemDecoration(
                    itemView.sectionList.resources,
                    ZERO_HORIZONTAL_SPACE,
                    ZERO_HORIZONTAL_SPACE
                )

            itemView.sectionTitle.visibility = View.GONE
            // A button click reported by the announcements adapter stops following outside scroll
            // requests.
            compositeDisposable.add(
                adapter.announcementsBtnClick
                    .observeOn(AndroidSchedulers.mainThread())
                    .timberSubscribe {
                        this@HomeSectionViewHolder.scrollDisposable.dispose()
                    }
            )

            onScrollSubject?.let {
                scrollDisposable.add(
                    it.observeOn(AndroidSchedulers.mainThread())
                        .timberSubscribe {
                            // If the flag is true the list animates to the position; otherwise it
                            // jumps there.
                            if (it.second) {
                                itemView.sectionList.smoothScrollToPosition(it.first)
                            } else {
                                itemView.sectionList.scrollToPosition(it.first)
                            }
                        }
                )
            }

            // The drag listener is installed, and the list moved to the position equal to the item
            // count, only when there is more than one announcement.
            adapter.itemCount.takeIf { it > 1 }?.let { itemCount ->
                onScrollListener = OnScrollListener(layoutManager) { newState ->
                    // Stop following external scroll events once the user starts dragging
                    if (newState == 1) {
                        this@HomeSectionViewHolder.scrollDisposable.dispose()
                    }
                }
                itemView.sectionList.addOnScrollListener(onScrollListener!!)
                itemView.sectionList.scrollToPosition(itemCount)
            }
            decoration

        } else if (model.type == HomeSectionModel.DataSourceType.USERS_ACTIVITIES) {
            val decoration =
                HorizontalSpacingItemDecoration(
                    itemView.sectionList.resources,
                    ZERO_HORIZONTAL_SPACE,
                    ZERO_HORIZONTAL_SPACE
                )
            itemView.sectionTitle.visibility = View.GONE

            decoration
        } else if (model.orientationMode == HomeSectionModel.Orientation.HORIZONTAL) {
            HorizontalSpacingItemDecoration(
                itemView.sectionList.resources,
                HORIZONTAL_ORIENTATION_HORIZONTAL_SPACE,
                HORIZONTAL_ORIENTATION_VERTICAL_SPACE
            )
        } else {
            VerticalSpacingItemDecoration(
                itemView.sectionList.resources,
                VERTICAL_ORIENTATION_VERTICAL_SPACE,
                VERTICAL_ORIENTATION_HORIZONTAL_SPACE
            )
        }

        // Removes every existing decoration first, because decorations add their offsets together
        // and would otherwise pile up across rebinds.
        while (itemView.sectionList.itemDecorationCount > 0)
            itemView.sectionList.removeItemDecorationAt(0)
        itemView.sectionList.addItemDecoration(decoration)
    }
}
