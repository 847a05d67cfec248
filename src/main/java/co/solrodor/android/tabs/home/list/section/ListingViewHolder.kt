/*
 * Builds and fills one workout card from WorkoutCardData. It inflates a live or non-live layout
 * and sizes horizontal cards from the screen width once in init. On each bind it sets the text,
 * images, bookmark toggle, date line and badge. Taps open the pre-workout screen with a source
 * label derived from the card's section, and bookmark toggles are pushed to an optional subject
 * for the owning screen. The date line picks one of completion, performance or broadcast timing,
 * and refreshAirDate re-runs only the broadcast case against the current time.
 */
package co.solrodor.android.tabs.home.list.section

import android.content.Context
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView
import co.solrodor.android.R
import co.solrodor.android.model.Broadcast
import co.solrodor.android.model.ContentNetwork
import co.solrodor.android.model.Equipment
import co.solrodor.android.model.ListingType
import co.solrodor.android.model.Template
import co.solrodor.android.model.WorkoutCardData
import co.solrodor.android.model.WorkoutType
import co.solrodor.android.preworkout.PreWorkoutActivity
import co.solrodor.android.tabs.BookmarkEvent
import co.solrodor.android.tabs.home.model.HomeSectionModel
import co.solrodor.android.util.FormatUtil
import com.bumptech.glide.Glide
import com.github.abdularis.civ.CircleImageView
import io.reactivex.subjects.PublishSubject
import java.util.Calendar
import java.util.Date
import javax.inject.Inject
import kotlin.math.roundToInt
import java.text.SimpleDateFormat
import java.util.Locale

private const val SMALL_CARD_WIDTH_FACTOR = 0.92f
/**
 * Shared by every holder; SimpleDateFormat keeps mutable state, so these are used from the UI
 * thread, where binding happens.
 */
internal val STANDARD_DATE_FORMAT = SimpleDateFormat("MM/dd/yy", Locale.US)
internal val AIR_DATE_FORMAT = SimpleDateFormat("MM/dd/yy 'at' h:mm aaa", Locale.US)
internal val LIVE_DATE_FORMAT = SimpleDateFormat("E M/d @ h:mm a", Locale.US)

/**
 * The layout is chosen in the superclass call because itemView must exist before any field below
 * reads it: NOT_LIVE gets the plain card layout, any other type the live one.
 */
open class ListingViewHolder(
    private val parent: ViewGroup,
    private val orientation: HomeSectionModel.Orientation,
    private val type: ListingType = ListingType.NOT_LIVE,
    applyMarginOverride: Boolean = true,
    private val bookmarkEvents: PublishSubject<BookmarkEvent>? = null,
    private val tappable: Boolean = true
) : RecyclerView.ViewHolder(
    if (type == ListingType.NOT_LIVE) inflateView(parent) else inflateLiveView(parent)) {

    // Pixel width applied to horizontal, non-full-size cards; computed once per holder.
    private val containerWidth: Double
    @Inject
    lateinit var calendar: Calendar
    // Broadcast shown by the last bind, or null when that bind showed a completed or performed
    // date instead.
    private var currentBroadcast: Broadcast? = null
    // Read from the freshly inflated layout before any network color is applied, so a recycled
    // card without a network can get its default colors back.
    private val subTitleDefaultColors = itemView.findViewById<TextView>(R.id.sub_title).textColors

    companion object {
        private fun inflateView(parent: ViewGroup) = LayoutInflater.from(parent.context).inflate(
                R.layout.card_list_layout, parent, false)

        private fun inflateLiveView(parent: ViewGroup) = LayoutInflater.from(
                parent.context).inflate(R.layout.live_card_list_layout, parent, false)
    }

    init {

        // Calculate its width
        val displayMetrics = DisplayMetrics()
        (parent.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager)
                .defaultDisplay.getMetrics(displayMetrics)
        val screenWidth = displayMetrics.widthPixels
        val margin = if (applyMarginOverride) parent.context.resources.getDimension(
                R.dimen.listing_margin_override) else 0f
        // Worked example: a screen 1080 px wide with a 32 px margin override gives 1048, and a
        // horizontal card is then 964 px after toInt in bind.
        val adjustedScreenWidth = screenWidth.toDouble() - margin

        // Horizontal cards take 92% of the usable screen width
        containerWidth = adjustedScreenWidth * (if (orientation
        == HomeSectionModel.Orientation.HORIZONTAL) 0.92f else 0f)
    }

    open fun bind(workoutCardData: WorkoutCardData, fullSize: Boolean = true, onClick: () -> Unit = {}) {
        updateCardElements(workoutCardData.template)

        // Full-size or vertical cards keep the width from their layout; the zero width computed
        // for vertical holders is never applied.
        if (orientation == HomeSectionModel.Orientation.HORIZONTAL && !fullSize) {
            itemView.layoutParams.width = containerWidth.toInt()
        }

        if (tappable) {
            // The card, the trainer image and the live trainer image all react alike: the caller's
            // onClick runs first, then the pre-workout screen opens.
            listOf<View>(itemView, itemView.findViewById(R.id.trainerImage),
                    itemView.findViewById(R.id.live_trainer_image)).forEach { view ->
                view.setOnClickListener {
                    onClick()
                    openPreWorkout(workoutCardData)
                }
            }

            // A null bookmark state hides the button; otherwise the button is shown with that
            // state.
            workoutCardData.isBookMarked?.let { isBookmarked ->
                itemView.findViewById<ImageButton>(R.id.bookmark).visibility = View.VISIBLE
                itemView.findViewById<ImageButton>(R.id.bookmark).isActivated = isBookmarked

                itemView.findViewById<ImageButton>(R.id.bookmark).setOnClickListener { _ ->
                    itemView.findViewById<ImageButton>(R.id.bookmark).let {
                        // The button is toggled before the event is built, so the event carries
                        // the new state; no event is sent without a listing or a subject.
                        it.isActivated = !it.isActivated
                    }
                    workoutCardData.listing?.let { listing ->
                        bookmarkEvents?.onNext(BookmarkEvent(listing,
                                itemView.findViewById<ImageButton>(R.id.bookmark).isActivated,
                                workoutCardData.sectionBelongsTo))
                    }
                }
            } ?: run {
                itemView.findViewById<ImageButton>(R.id.bookmark).visibility = View.GONE
            }
        } else {
            itemView.findViewById<ImageButton>(R.id.bookmark).visibility = View.GONE
        }

        // A null competitive flag counts as false.
        itemView.findViewById<ImageView>(R.id.competitive_icon).visibility =
        if (workoutCardData.template.isCompetitive ?: false) {
            View.VISIBLE
        } else {
            View.GONE
        }

        // Cleared first so a recycled holder never refreshes the previous card's broadcast when
        // this bind takes a date branch.
        currentBroadcast = null
        // Precedence: a template completion date wins over a performed date, and only when neither
        // exists is the broadcast timing shown, falling back to the template's first broadcast.
        when {
            workoutCardData.template.lastCompletedDate != null ->
                workoutCardData.template.lastCompletedDate?.let { updateCompletionDate(it) }
            workoutCardData.lastPerformedAtDate != null ->
                updatePerformedDate(workoutCardData.lastPerformedAtDate!!)
            else -> {
                currentBroadcast = workoutCardData.broadcast ?: workoutCardData.template.firstBroadcast
                updateAirDate(currentBroadcast)
            }
        }

        val contentNetwork = workoutCardData.contentNetwork
        // Without a network the subtitle returns to the layout's original colors, undoing a color
        // a previous bind may have set.
        contentNetwork?.let(::applyNetworkColor)
                ?: itemView.findViewById<TextView>(R.id.sub_title).setTextColor(subTitleDefaultColors)
        // Badge precedence: live, then encore, then a non-mirror network's logo, then featured; a
        // featured card from such a network therefore shows the logo.
        when {
            workoutCardData.workoutType == WorkoutType.live -> applyBadge(
                    R.drawable.listing_badge_live, R.string.listing_badge_live)
            workoutCardData.workoutType == WorkoutType.encore -> applyBadge(
                    R.drawable.listing_badge_encore, R.string.listing_badge_encore)
            contentNetwork != null && !contentNetwork.isMirror -> applyNetworkLogo(contentNetwork)
            workoutCardData.featured == true -> applyBadge(
                    R.drawable.listing_badge_featured, R.string.listing_badge_featured)
            else -> itemView.findViewById<ImageView>(R.id.badge).visibility = View.GONE

        }
    }

    // Shows a built-in badge and sets its accessibility text from the given string resource.
    private fun applyBadge(@DrawableRes icon: Int, @StringRes contentDescription: Int): Unit {
        val imageView = itemView.findViewById<ImageView>(R.id.badge)
        imageView.visibility = View.VISIBLE
        imageView.setImageResource(icon)
        imageView.contentDescription = imageView.resources.getString(contentDescription)
    }

    // Loads the network logo into the badge slot through Glide and uses the network title as its
    // accessibility text.
    private fun applyNetworkLogo(network: ContentNetwork): Unit {
        itemView.findViewById<ImageView>(R.id.badge).visibility = View.VISIBLE
        Glide.with(itemView.context)
                .load(network.logo?.url)
                .into(itemView.findViewById(R.id.badge))
        itemView.findViewById<ImageView>(R.id.badge).contentDescription = network.title
    }

    private fun applyNetworkColor(network: ContentNetwork) {
        itemView.findViewById<TextView>(R.id.sub_title).setTextColor(network.getColor(itemView.resources))
    }

    // Launches by raw id, passing the readable section label to the pre-workout screen.
    private fun openPreWorkout(workoutCardData: WorkoutCardData) {
        PreWorkoutActivity.launchPreWorkoutListing(itemView.context, workoutCardData.rawId,
                getWorkoutSourceType(workoutCardData.sectionBelongsTo))
    }

    private fun getWorkoutSourceType(sourceType: HomeSectionModel.DataSourceType?): String {
        return when (sourceType) {
            // No section on the card data maps to On Demand; the when covers every section type,
            // so adding one forces a new branch here.
            null -> "On Demand"
            HomeSectionModel.DataSourceType.RECOMMENDED -> "Recommended"
            HomeSectionModel.DataSourceType.UPCOMING -> "Upcoming Live"
            HomeSectionModel.DataSourceType.FEATURED -> "Featured"
            HomeSectionModel.DataSourceType.BOOKMARKED -> "Bookmarked"
            HomeSectionModel.DataSourceType.TRAININGS -> "Personal Training"
            HomeSectionModel.DataSourceType.ANNOUNCEMENTS -> "Announcements"
            HomeSectionModel.DataSourceType.USERS_ACTIVITIES -> "Friends Activities"
        }
    }


    private fun updateCardElements(template: Template) {
        itemView.findViewById<TextView>(R.id.channel).text = template.channel.name
        // Skill shows the preformatted string when present, else skillAvg rounded to the nearest
        // whole number, so 3.6 becomes 4.
        itemView.findViewById<TextView>(R.id.sub_title).text = itemView.resources.getString(
                R.string.workout_subtitle,
                template.trainer.name,
                if (template.skillAvgString != null) template.skillAvgString
                else template.skillAvg.roundToInt().toString(),
                template.durationText)
        updateTrainerImage(template)
        // A null equipment list is treated as empty, hiding all three slots.
        updateEquipments(template.equipment ?: ArrayList())
    }


    private fun updateTrainerImage(template: Template) {
        // Live cards show the trainer portrait in the circular view; other cards show the template
        // hero image.
        val imageUrl = if (type == ListingType.LIVE) {
            template.trainer.image?.url
        } else {
            template.imageHero?.url
        }

        (if (type == ListingType.LIVE) {
            itemView.findViewById<CircleImageView>(R.id.live_trainer_image)
        } else {
            itemView.findViewById<ImageView>(R.id.trainerImage)
        } as ImageView).let { imageView ->
            Glide.with(itemView.context).load(imageUrl).into(imageView)
            imageView.visibility = View.VISIBLE
        }
    }

    // Completion shows the check icon, whereas a performed date hides it.
    private fun updateCompletionDate(date: Date) {
        itemView.findViewById<TextView>(R.id.last_aired_date).text = String.format(
                parent.resources.getString(R.string.completed_on), STANDARD_DATE_FORMAT.format(date))
        itemView.findViewById<TextView>(R.id.last_aired_date).visibility = View.VISIBLE
        itemView.findViewById<ImageView>(R.id.completed_icon).visibility = View.VISIBLE
    }

    private fun updatePerformedDate(date: Date) {
        itemView.findViewById<TextView>(R.id.last_aired_date).text = String.format(
                parent.resources.getString(R.string.performed_on), STANDARD_DATE_FORMAT.format(date))
        itemView.findViewById<TextView>(R.id.last_aired_date).visibility = View.VISIBLE
        itemView.findViewById<ImageView>(R.id.completed_icon).visibility = View.GONE
    }

    // Shows the aired-on text when the broadcast has ended or has no end time, a countdown or
    // status when its end is still ahead, and nothing when there is no start time.
    private fun updateAirDate(broadcast: Broadcast?) {
        itemView.findViewById<ImageView>(R.id.completed_icon).visibility = View.GONE
        val startDate = broadcast?.startsAtDate
        if (startDate == null) {
            itemView.findViewById<TextView>(R.id.last_aired_date).visibility = View.GONE
        } else {
            val currentDate = Date()

            val endDate = if (broadcast == null) {
                null
            } else {
                broadcast.endsAtDate
            }

            if (endDate == null || endDate.before(currentDate)) {
                itemView.findViewById<TextView>(R.id.last_aired_date).text = String.format(
                        parent.resources.getString(R.string.aired_on), AIR_DATE_FORMAT.format(startDate))
                itemView.findViewById<TextView>(R.id.last_aired_date).visibility = View.VISIBLE
            } else {
                updateLiveClassInfo(startDate, endDate)
            }
        }
    }

    // Re-evaluates the broadcast line against the current time; does nothing if the last bind
    // showed a completed or performed date or had no broadcast.
    fun refreshAirDate() {
        currentBroadcast?.let { updateAirDate(it) }
    }

    // A fresh clock reading is taken, so the end check here can still catch a class that ended
    // since updateAirDate looked.
    private fun updateLiveClassInfo(startDate: Date, endDate: Date?) {
        itemView.findViewById<TextView>(R.id.last_aired_date).visibility = View.VISIBLE
        val currentDate = Date()

        // Whole seconds until the start; negative once the class has begun.
        val timeToStart: Long = (startDate.time - currentDate.time) / 1000

        itemView.findViewById<TextView>(R.id.last_aired_date).text = when {
            endDate != null && endDate.before(currentDate) -> parent.resources.getString(
                    R.string.class_ended)
            // Worked cases: a class that has started but not ended gives the in-progress text; one
            // 1800 s away gives a minute count from FormatUtil.roundUp, used as both plural
            // quantity and argument; one 7200 s away shows its start in LIVE_DATE_FORMAT.
            timeToStart <= 0 -> parent.resources.getString(R.string.class_in_progress)
            timeToStart < 3600 -> {
                val minutes = FormatUtil.roundUp(timeToStart, 60).toInt()
                parent.resources.getQuantityString(R.plurals.live_begins_in, minutes, minutes)
            }
            else -> LIVE_DATE_FORMAT.format(startDate)
        }
    }

    // Only the first three items are shown; empty slots go INVISIBLE, keeping their space so the
    // row layout does not shift.
    private fun updateEquipments(equipments: List<Equipment>) {
        itemView.findViewById<ImageView>(R.id.equipment_1).let { equipment1 ->
            bindEquipment(equipments.getOrNull(0), equipment1)
        }
        itemView.findViewById<ImageView>(R.id.equipment_2).let { equipment2 ->
            bindEquipment(equipments.getOrNull(1), equipment2)
        }
        itemView.findViewById<ImageView>(R.id.equipment_3).let { equipment3 ->
            bindEquipment(equipments.getOrNull(2), equipment3)
        }
    }

    private fun bindEquipment(item: Equipment?, target: ImageView) {
        if (item == null) {
            target.visibility = View.INVISIBLE
        } else {
            target.visibility = View.VISIBLE

            Glide.with(target.context)
                    .load(item.image.url)
                    .into(target)
        }
    }
}
