/*
 * Binds a trainer profile header inside a RecyclerView. The holder inflates the header layout once
 * from its parent. bind then fills the website link, specialty tags, social buttons, image pager,
 * promo banner and network tagline from one Trainer. Website, tags, promo and tagline come only
 * from a WorkoutTrainer; a plain Trainer gets socials and images, an empty tag list and a zeroed
 * website margin. Each outbound tap opens a link, then reports a TrainerProfileLinkClicked event
 * through the injected AnalyticsManager, tagged with the kind of link.
 */
package co.solrodor.android.trainer

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.res.Resources
import android.graphics.Paint
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import co.solrodor.android.R
import co.solrodor.android.analytics.events.usernavigation.TrainerProfileLinkClicked
import co.solrodor.android.model.Promo
import co.solrodor.android.model.Trainer
import co.solrodor.android.model.TrainerImage
import co.solrodor.android.model.WorkoutTrainer
import co.solrodor.android.trainer.models.SocialLink
import co.solrodor.android.util.AnalyticsManager

import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.zhpan.indicator.IndicatorView

import timber.log.Timber

/**
 * The item view is built by inflateView during the superclass call, so it exists before any
 * property initialiser or bind runs.
 */
class TrainerHeaderHolder(
    parent: ViewGroup,
    private val analyticsManager: AnalyticsManager
) : RecyclerView.ViewHolder(parent.inflateView()) {

    /**
     * Taken from the parent so bind and the website text can format string resources without going
     * through itemView.
     */
    private val resources: Resources = parent.resources
    internal lateinit var viewpager: ViewPager

    fun bind(trainer: Trainer) {
        updateTrainerWebsite(trainer)
        updateTrainerTags(trainer.getTags())
        updateTrainerSocials(trainer)
        updateTrainerImages(trainer.trainerImages)
        // The promo view is hidden on every bind and shown again only by updateSpecialOffer, so a
        // trainer without a promo shows no banner.
        with(
            itemView.findViewById<ConstraintLayout>(R.id.trainer_special_offer_view)
        ) { visibility = View.GONE }
        if (trainer is WorkoutTrainer) {
            trainer.promo?.let { offer -> updateSpecialOffer(offer, trainer) }
            // The tagline is set only for a non-mirror network; in any other case its visibility
            // is left as it was.
            trainer.network
                ?.takeIf { !it.isMirror }
                ?.let {
                    itemView.findViewById<TextView>(R.id.network_tagline).apply {
                        visibility = View.VISIBLE
                        text = resources.getString(R.string.content_network_tagline, it.name, it.title)
                        // One network name, matched exactly and case-sensitively, gets its own
                        // text style.
                        if (it.name == "Lululemon") {
                            setTextAppearance(R.style.LululemonTrainerTaglineText)
                        }
                        // The colour is applied after setTextAppearance so the network colour
                        // overrides any colour in that style.
                        setTextColor(it.getColor(resources))
                    }
                }
        }
    }

    /**
     * With a non-mirror network, the link text is the formatted network title plus the URI's
     * authority (host part); otherwise it is the raw url. A missing url, or a trainer that is not
     * a WorkoutTrainer, only zeroes the margin.
     */
    private fun updateTrainerWebsite(trainer: Trainer) {
        if (trainer is WorkoutTrainer) {
            val network = trainer.network?.takeIf { !it.isMirror }
            trainer.url?.let { url ->
                val uri = Uri.parse(url)
                itemView.findViewById<TextView>(R.id.trainer_website).apply {
                    // OR-ing the flag adds underlining and keeps the existing paint flags.
                    paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
                    text = network?.let {
                        this@TrainerHeaderHolder.resources.getString(R.string.content_network_website, it.title, uri.authority)
                            ?: url
                    } ?: url
                }
                // The listener sits only on the website text, so only a tap on it opens the URL.
                itemView.findViewById<TextView>(R.id.trainer_website).setOnClickListener {
                    // The event is tracked only after startActivity returns, so a URL with no
                    // handling app records nothing and the exception is dropped silently.
                    try {
                        itemView.context.startActivity(Intent(Intent.ACTION_VIEW, uri))
                        analyticsManager.track(TrainerProfileLinkClicked(trainer.name.orEmpty(), url, TrainerProfileLinkClicked.Companion.Link.TRAINER_WEBSITE))
                    } catch (e: ActivityNotFoundException) {
                    }
                }
            } ?: adjustMargin()
        } else {
            adjustMargin()
        }
    }

    /**
     * Zeroes the website text's top margin. The params are set back on the view so it lays itself
     * out again with the new margin.
     */
    private fun adjustMargin() {
        val params = itemView.findViewById<TextView>(R.id.trainer_website)
            .layoutParams as ConstraintLayout.LayoutParams
        params.topMargin = 0
        itemView.findViewById<TextView>(R.id.trainer_website).layoutParams = params
    }

    /**
     * A null image list leaves the pager and indicator untouched. A single image hides the
     * indicator. Two or more images bind the indicator to the pager, which is reached through the
     * pager label, with a 12f gap.
     */
    private fun updateTrainerImages(trainerImages: List<TrainerImage>?) {
        with(itemView.findViewById<ViewPager>(R.id.viewpager)) pager@{
            trainerImages?.let { imageList ->
                adapter = TrainerViewPagerAdapter(context, imageList)
                with(itemView.findViewById<IndicatorView>(R.id.indicator)) {
                    if (imageList.size == 1) {
                        this.visibility = View.GONE
                    } else {
                        setupWithViewPager(this@pager)
                        setIndicatorGap(12f)
                    }
                }
            }
        }
    }

    /**
     * An empty set hides the tag list. Otherwise tags are laid out in rows, centred horizontally,
     * by a flexbox manager.
     */
    private fun updateTrainerTags(tags: Set<String>) {
        with(itemView.findViewById<RecyclerView>(R.id.trainer_tags)) {
            if (tags.isEmpty()) {
                itemView.findViewById<RecyclerView>(R.id.trainer_tags).visibility = View.GONE
            } else {
                layoutManager = FlexboxLayoutManager(context).apply {
                    flexDirection = FlexDirection.ROW
                    justifyContent = JustifyContent.CENTER
                }
                // The adapter and layout manager are replaced on each bind, so no tags from an
                // earlier trainer remain.
                adapter = TagsAdapter().apply { setData(tags) }
            }
        }
    }

    private fun updateTrainerSocials(trainer: Trainer) {
        // Each social button is shown and wired only when its handle is non-null, else hidden.
        trainer.instagram?.let { instagram ->
            (itemView.findViewById<LinearLayout>(R.id.trainer_socials)).findViewById<ImageButton>(R.id.instagram).apply {
                visibility = View.VISIBLE
                setImageResource(R.drawable.ic_instagram)
                setOnClickListener {
                    SocialLink.INSTAGRAM.navigate(instagram, itemView.context)
                    // The handle itself is recorded as the link value, after SocialLink has
                    // handled navigation.
                    analyticsManager.track(TrainerProfileLinkClicked(trainer.name.orEmpty(), instagram, TrainerProfileLinkClicked.Companion.Link.INSTAGRAM))
                }
            }
        } ?: run {
            itemView.findViewById<ImageButton>(R.id.instagram).visibility = View.GONE
        }
        trainer.facebook?.let { facebook ->
            (itemView.findViewById<LinearLayout>(R.id.trainer_socials)).findViewById<ImageButton>(R.id.facebook).apply {
                visibility = View.VISIBLE
                setImageResource(R.drawable.ic_facebook)
                setOnClickListener {
                    SocialLink.FACEBOOK.navigate(facebook, itemView.context)
                    analyticsManager.track(TrainerProfileLinkClicked(trainer.name.orEmpty(), facebook, TrainerProfileLinkClicked.Companion.Link.FACEBOOK))
                }
            }
        } ?: run {
            itemView.findViewById<ImageButton>(R.id.facebook).visibility = View.GONE
        }
        trainer.twitter?.let { twitter ->
            (itemView.findViewById<LinearLayout>(R.id.trainer_socials)).findViewById<ImageButton>(R.id.twitter).apply {
                visibility = View.VISIBLE
                setImageResource(R.drawable.ic_twitter)
                setOnClickListener {
                    SocialLink.TWITTER.navigate(twitter, itemView.context)
                    analyticsManager.track(TrainerProfileLinkClicked(trainer.name.orEmpty(), twitter, TrainerProfileLinkClicked.Companion.Link.TWITTER))
                }
            }
        } ?: run {
            itemView.findViewById<ImageButton>(R.id.twitter).visibility = View.GONE
        }
    }

    /**
     * Using a set merges specialties that share a name. A trainer that is not a WorkoutTrainer, or
     * has null specialties, yields an empty set, which hides the tag list.
     */
    private fun Trainer.getTags(): Set<String> {
        return mutableSetOf<String>().apply {
            if (this@getTags is WorkoutTrainer) {
                specialties?.forEach { speciality -> add(speciality.name) }
            }
        }
    }

    private fun updateSpecialOffer(promo: Promo, trainer: Trainer) {
        (itemView.findViewById<ConstraintLayout>(R.id.trainer_special_offer_view)).apply {
            visibility = View.VISIBLE
        }
        (itemView.findViewById<TextView>(R.id.trainer_special_offer_text_view)).apply {
            text = promo.title
        }
        (itemView.findViewById<TextView>(R.id.trainer_offer_text_view)).apply {
            text = promo.text
        }
        // The whole banner is the tap target, not just its two text views.
        itemView.findViewById<ConstraintLayout>(
            R.id.trainer_special_offer_view
        ).setOnClickListener {
            try {
                val openURL = Intent(Intent.ACTION_VIEW)
                openURL.data = Uri.parse(promo.url)
                // Starts the view intent with no extra launch options.
                ContextCompat.startActivity(itemView.context, openURL, null)
                // A null promo url is reported as an empty string in the event.
                analyticsManager.track(TrainerProfileLinkClicked(trainer.name.orEmpty(), promo.url.orEmpty(), TrainerProfileLinkClicked.Companion.Link.SPECIAL_OFFER))
            } catch (anfe: ActivityNotFoundException) {
                // When no app can open the link, the failure is only logged at debug level and no
                // event is tracked.
                Timber.d("Trainer Special Promo Opening Failed")
            }
        }
    }

    companion object {
        /**
         * Inflates trainer_header without attaching it to the parent, because RecyclerView
         * attaches holder views itself.
         */
        private fun ViewGroup.inflateView() = LayoutInflater.from(context)
            .inflate(R.layout.trainer_header, this, false)
    }
}
