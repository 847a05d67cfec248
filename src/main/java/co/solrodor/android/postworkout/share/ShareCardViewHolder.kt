/*
 * Fills one share card layout (workout, training or selfie) from a ShareCardModel and related
 * images. Callers invoke the bind methods separately: bindSessionInfo for text, the image binders
 * that load a URL or URI through Glide, bindContentNetworkImage for network branding, and
 * bindScores for up to four numeric results. Score text views are not referenced directly; they
 * are looked up by building resource id names from a prefix and a 1-based index. Visibility
 * helpers switch the image, score and description areas independently of binding.
 */
package co.solrodor.android.postworkout.share

import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import co.solrodor.android.R
import co.solrodor.android.model.ContentNetwork
import co.solrodor.android.model.Image
import co.solrodor.android.shared.BadgeView
import co.solrodor.android.util.ViewUtil
import com.bumptech.glide.Glide
import kotlinx.android.synthetic.main.share_workout_layout.view.*
import kotlinx.android.synthetic.main.share_workout_layout.view.complete_date as completeDate
import kotlinx.android.synthetic.main.share_workout_layout.view.score_layout as scoresLayout

class ShareCardViewHolder(val view: View): RecyclerView.ViewHolder(view) {

    companion object {
        const val NUMBER_VALUE_TEXT_VIEW_PREFIX = "numberValue"
        const val NUMBER_DESCRIPTION_TEXT_VIEW_PREFIX = "numberDescription"
        const val MAX_NUMBER_OF_SCORES = 4
    }

    /**
     * Maps each card kind to the layout resource it inflates.
     */
    enum class Layout(val layoutId: Int) {
        WORKOUT_COMPLETE(R.layout.share_workout_layout),
        TRAINING_COMPLETE(R.layout.share_training_layout),
        SELFIE(R.layout.share_workout_selfie_layout)
    }

    private var containerWidth: Double = 0.0

    fun bindSessionInfo(model: ShareCardModel) {
        itemView.channelName.setText(model.channelName, containerWidth)
        itemView.trainerName.text = model.trainerName
        if (model.isSessionContent) {
            itemView.workoutCompleteText.setText(R.string.share_card_title_session)
        } else {
            itemView.workoutCompleteText.setText(R.string.share_card_title)
        }
        // A null or blank skill level removes the description line entirely (GONE), so no
        // half-filled "level / duration" text is shown.
        if (model.skillLevel.isNullOrBlank()) {
            itemView.workoutDescription.visibility = View.GONE
        } else {
            itemView.workoutDescription.visibility = View.VISIBLE
            itemView.workoutDescription.text = getWorkoutDescription(model.skillLevel, model.durationText, model.isStringSkillLevel)
        }
        itemView.completeDate.text = model.completeDate
    }

    fun bindTrainerImage(image: Image) {
        image.url?.let {
            Glide.with(itemView.context).load(it).into(itemView.trainerImage)
        }
    }

    fun bindUserImage(image: Image) {
        image.url?.let {
            Glide.with(itemView.context).load(it).into(itemView.userImage)
        }
    }

    fun bindSelfieUri(photoUri: Uri) {
        Glide.with(itemView.context).load(photoUri).into(itemView.userImage)
    }

    private fun bindContentNetworkImage(image: Image) {
        image.url?.let {
            Glide.with(itemView.context).load(it).into(itemView.contentNetworkImageView)
        }
    }

    fun bindContentNetworkImage(network: ContentNetwork, isSelfie: Boolean) {
        // Mirror networks show only the mirror logo; other networks show their own image and make
        // the mirror logo INVISIBLE, which keeps its space in the layout.
        itemView.contentNetworkImageView.visibility = if (network.isMirror) View.GONE else View.VISIBLE
        itemView.mirrorLogo.visibility = if(network.isMirror) View.VISIBLE else View.INVISIBLE
        if(!network.isMirror) {
            // Selfie cards use the network's selfieLogo and other cards its socialLogo; if the
            // chosen logo is null the image view is left as it was.
            if (!isSelfie) {
                network.socialLogo?.let {
                    bindContentNetworkImage(it)
                }
            } else {
                network.selfieLogo?.let {
                    bindContentNetworkImage(it)
                }
            }
        }
        itemView.trainerName.setTextColor(network.getColor(itemView.resources))


        // The title style is chosen by comparing the network name to one exact string, so any
        // other spelling gets the default style.
        if (network.name != "Lululemon") {
            itemView.workoutCompleteText.setTextAppearance(R.style.Header_ShareTitle)
        } else {
            itemView.workoutCompleteText.setTextAppearance(R.style.Header_LuluSpecialTitle)
        }
    }

    fun hideImages() {
        itemView.userImage.visibility = View.GONE
        itemView.trainerImage.visibility = View.GONE
    }

    /**
     * Each Pair holds a string resource id for the label and the value text; the pre-increment
     * gives 1-based view indices, so scores[0] fills numberValue1/numberDescription1.
     */
    fun bindScores(scores: List<Pair<Int, String>>) {
        var itemNumber = 0
        // Stops at the list size or four, whichever comes first: six scores fill views 1 to 4, and
        // two scores leave views 3 and 4 untouched.
        while (scores.size > itemNumber && itemNumber < MAX_NUMBER_OF_SCORES) {
            showNumberAndDescription(scores[itemNumber].second, scores[itemNumber].first, ++itemNumber)
        }
    }

    /**
     * INVISIBLE rather than GONE keeps the scores' space, so the rest of the card does not shift.
     */
    fun setScoresVisibility(isVisible: Boolean) {
        if (isVisible) {
            itemView.scoresLayout.visibility = View.VISIBLE
        } else {
            itemView.scoresLayout.visibility = View.INVISIBLE
        }

    }

    fun showSessionInfo() {
        itemView.workoutDescriptionContainer.visibility = View.VISIBLE
    }

    fun hideSessionInfo() {
        itemView.workoutDescriptionContainer.visibility = View.GONE
    }

    private fun showNumberAndDescription(numberAsString: String, stringId: Int, itemNumber: Int) {
        val numberValueTextView = getNumberValueTextView(itemNumber)
        val numberDescriptionTextView = getNumberDescriptionTextView(itemNumber)
        numberValueTextView.text = numberAsString
        numberValueTextView.visibility = View.VISIBLE
        numberDescriptionTextView.text = itemView.resources.getString(stringId)
        numberDescriptionTextView.visibility = View.VISIBLE
    }

    /**
     * For index 3 this looks up the view whose id name is "numberValue3"; the layout must define
     * ids with these names.
     */
    private fun getNumberValueTextView(itemNumber: Int) =
        getTextViewById("$NUMBER_VALUE_TEXT_VIEW_PREFIX$itemNumber")

    private fun getNumberDescriptionTextView(itemNumber: Int) =
        getTextViewById("$NUMBER_DESCRIPTION_TEXT_VIEW_PREFIX$itemNumber")

    // Score views are resolved by their resource id name
    private fun getTextViewById(viewId: String): TextView = ViewUtil.getViewById(viewId, itemView) as TextView

    /**
     * Both format strings take skill level then duration; the string variant is used when the
     * level came from the template's text value rather than a rounded number.
     */
    private fun getWorkoutDescription(skillLevel: String?, duration: String?, isStringSkillLevel: Boolean): String {
        return if (isStringSkillLevel) {
            view.resources.getString(R.string.workout_log_info_string, skillLevel, duration)
        } else {
            view.resources.getString(R.string.workout_log_info, skillLevel, duration)
        }
    }
}
