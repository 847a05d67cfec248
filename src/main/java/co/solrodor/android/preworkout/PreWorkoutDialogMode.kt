/*
 * Defines every pre-workout dialog as a sealed set of variants. Each subclass fixes the resource
 * IDs for the title, message, positive button, optional negative button and image. Some subclasses
 * also carry data that whoever handles the buttons needs, such as a Training or a
 * WorkoutPlayerModel. A caller matches on the subclass to learn which dialog it has, then reads
 * these properties to fill the dialog's views.
 */
package co.solrodor.android.preworkout

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import co.solrodor.android.R
import co.solrodor.android.model.Training
import co.solrodor.android.player.WorkoutPlayerModel

sealed class PreWorkoutDialogMode {
    /**
     * Zero is not a valid Android resource ID, so it means "no title". PreloadCancelMode is the
     * only mode that keeps this default, so its dialog has a message and buttons but no title.
     */
    open val title: Int = 0
    @get:StringRes
	abstract val message : Int
    @get:StringRes
	abstract val postBtnTxt : Int
    /**
     * Null means the dialog has no negative button. PreloadErrorMode and CameraDisabledMode keep
     * null, so each shows a single button.
     */
    @get:StringRes
	open val negBtnTxt : Int? = null

    /**
     * Only CompetitiveMode sets an image. Every other mode keeps 0, meaning no drawable.
     */
    @get:DrawableRes
	open val imgResource: Int = 0

    /**
     * The buttons depend on whether a heart-rate monitor is connected. With isHrConnected true,
     * only OK is shown and negBtnTxt is null. With false, the positive button asks to pair a
     * monitor and a maybe_later negative button is added. The flag defaults to false, so
     * CompetitiveMode() asks to pair.
     */
    class CompetitiveMode(val isHrConnected: Boolean = false) : PreWorkoutDialogMode() {
        override val title: Int = R.string.about_competition_mode
        override val message: Int = R.string.competitive_desc
        override val postBtnTxt: Int =
                if (isHrConnected) R.string.ok
                else R.string.pair_hr_monitor

        override val negBtnTxt: Int? =
                if (!isHrConnected) R.string.maybe_later
                else null

        override val imgResource: Int = R.drawable.ic_competition_trophy_modal
    }

    class TrainingInfoMode(val training: Training): PreWorkoutDialogMode() {
        override val title = R.string.training_mirror_info_title
        override val message = R.string.training_mirror_info_message
        override val postBtnTxt = R.string.training_mirror_info_pos_txt
        override val negBtnTxt = R.string.training_mirror_info_neg_txt

    }

    /**
     * hasCharge is kept as a property and picks between the charge and no-charge message; both
     * buttons stay the same either way.
     */
    class CancelFitnessSessionMode(val hasCharge: Boolean, val training: Training): PreWorkoutDialogMode() {
        override val title: Int = R.string.cancel_session_dialog_title
        override val message: Int = if (hasCharge) R.string.cancel_dialog_charge_msg else R.string.cancel_dialog_no_charge_msg
        override val postBtnTxt: Int = R.string.cancel_dialog_pos_txt

        override val negBtnTxt: Int = R.string.cancel_dialog_neg_txt
    }

    /**
     * Unlike CancelFitnessSessionMode, hasCharge here is a plain constructor parameter. It only
     * chooses the message and is not stored.
     */
    class ConfirmCancelFitnessMode(hasCharge: Boolean, val training: Training): PreWorkoutDialogMode() {
        override val title: Int = R.string.cancel_approve_dialog_title
        override val message: Int = if (hasCharge) R.string.cancel_approve_dialog_charge_msg else R.string.cancel_approve_dialog_no_charge_msg
        override val postBtnTxt: Int = R.string.cancel_approve_pos_txt

        override val negBtnTxt: Int = R.string.cancel_approve_neg_txt
    }

	/**
	 * The negative button offers connecting to a mirror rather than a plain dismissal. playerModel
	 * travels with the mode for whoever handles the play-on-this-device choice.
	 */
	class InAppContentMode(val playerModel: WorkoutPlayerModel) : PreWorkoutDialogMode() {
		override val title: Int = R.string.modal_inapp_content_title
		override val message: Int = R.string.modal_inapp_content_desc
		override val postBtnTxt: Int = R.string.play_on_this_device
		override val negBtnTxt: Int = R.string.connect_to_mirror
	}

	class PreloadConnectMode : PreWorkoutDialogMode() {
		override val title = R.string.preload_connect_title
		override val message = R.string.preload_connect_message
		override val postBtnTxt = R.string.preload_connect_positive
		override val negBtnTxt = R.string.cancel
	}

	class PreloadFirstTimeMode(val hoursRemaining: Int) : PreWorkoutDialogMode() {
		override val title = R.string.preload_first_time_title
		override val message = R.string.preload_first_time_message
		override val postBtnTxt = R.string.preload_first_time_positive
		override val negBtnTxt = R.string.cancel
	}

	class PreloadCancelMode : PreWorkoutDialogMode() {
		override val message = R.string.preload_cancel_message
		override val postBtnTxt = R.string.preload_cancel_positive
		override val negBtnTxt = R.string.nevermind
	}

	class PreloadRemoveMode(val hoursRemaining: Int) : PreWorkoutDialogMode() {
		override val title = R.string.preload_remove_title
		override val message = R.string.preload_remove_message
		override val postBtnTxt = R.string.preload_remove_positive
		override val negBtnTxt = R.string.cancel
	}

	class PreloadNoSpaceMode : PreWorkoutDialogMode() {
		override val title = R.string.preload_space_title
		override val message = R.string.preload_space_message
		override val postBtnTxt = R.string.preload_space_positive
		override val negBtnTxt = R.string.cancel
	}

	class PreloadNeedsUpdateMode : PreWorkoutDialogMode() {
		override val title = R.string.update_required_title
		override val message = R.string.preload_update_message
		override val postBtnTxt = R.string.preload_update_positive
		override val negBtnTxt = R.string.cancel
	}

	class PreloadErrorMode : PreWorkoutDialogMode() {
		override val title = R.string.preload_error_title
		override val message = R.string.preload_error_message
		override val postBtnTxt = R.string.ok
	}
    class CameraDisabledMode : PreWorkoutDialogMode() {
        override val title = R.string.workout_camera_disabled_modal_title
        override val message = R.string.workout_camera_disabled_training_message
        override val postBtnTxt = R.string.got_it
    }
}
