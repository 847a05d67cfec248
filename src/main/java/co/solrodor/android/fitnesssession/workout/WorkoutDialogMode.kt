/*
 * Describes the content of a workout-related dialog as string and drawable resource ids, with one
 * subclass for each situation. Each subclass fixes its title, message and button labels, and picks
 * some of them from its constructor flags. Dialog code can then read them through the sealed base
 * without checking which case it holds.
 */
package co.solrodor.android.fitnesssession.workout

import co.solrodor.android.R
import co.solrodor.android.model.Training

sealed class WorkoutDialogMode {

    abstract val title: Int
    abstract val message: Int
    /**
     * Zero means no image; only CompetitiveMode overrides it.
     */
    open val imgResource: Int = 0

    abstract val postBtnTxt: Int
    /**
     * Nullable so a mode can show a single button; CompetitiveMode returns null here when a
     * heart-rate monitor is connected.
     */
    abstract val negBtnTxt: Int?

    class RescheduleSessionMode(hasCharge: Boolean, val training: Training) : WorkoutDialogMode() {
        override val title: Int = R.string.cancel_approve_dialog_title
        // hasCharge is read only to pick the message here, so it is a plain constructor parameter
        // and not a property, unlike in CancelFitnessSessionMode.
        override val message: Int = if (hasCharge) {
            R.string.cancel_approve_dialog_charge_msg
        } else {
            R.string.cancel_approve_dialog_no_charge_msg
        }
        override val postBtnTxt: Int = R.string.cancel_approve_pos_txt
        override val negBtnTxt: Int = R.string.cancel_approve_neg_txt
    }

    class CancelFitnessSessionMode(val hasCharge: Boolean, val training: Training) : WorkoutDialogMode() {
        override val title: Int = R.string.cancel_session_dialog_title
        override val message: Int = if (hasCharge) R.string.cancel_dialog_charge_msg else R.string.cancel_dialog_no_charge_msg
        override val postBtnTxt: Int = R.string.cancel_dialog_pos_txt
        override val negBtnTxt: Int = R.string.cancel_dialog_neg_txt
    }

    class TrainingInfoMode(val training: Training) : WorkoutDialogMode() {
        override val title: Int = R.string.training_mirror_info_title
        override val message: Int = R.string.training_mirror_info_message
        override val postBtnTxt: Int = R.string.training_mirror_info_pos_txt
        override val negBtnTxt: Int = R.string.training_mirror_info_neg_txt
    }

    class CompetitiveMode(val isHrConnected: Boolean = false) : WorkoutDialogMode() {
        override val title: Int = R.string.about_competition_mode
        override val message: Int = R.string.competitive_desc
        override val imgResource = R.drawable.ic_competition_trophy_modal
        /**
         * Connected gives a single OK button; not connected gives a prompt to pair a monitor plus
         * a negative button for later.
         */
        override val postBtnTxt: Int = if (isHrConnected) R.string.ok else R.string.pair_hr_monitor
        override val negBtnTxt: Int? = if (isHrConnected) null else R.string.maybe_later
    }

}
