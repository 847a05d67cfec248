/*
 * Tracks one-time UI hints such as modals, tooltips and popovers as boolean flags in the USER
 * shared preferences. Each hasShown method reads its flag and, on the first read, sets it, so the
 * caller learns whether to show the hint and marks it as shown in the same step. The touch methods
 * only set a flag, for hints that count as shown at some other moment. The key strings are the
 * only stored identity of each hint.
 */
package co.solrodor.android.util

import co.solrodor.android.sharedPreferences.SharedPreferencesManager
import co.solrodor.android.sharedPreferences.SharedPrefsType
import co.solrodor.android.sharedPreferences.set
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

// These strings should be unique and only changed if we want to re-trigger a user info stage
private const val COMPETITIVE_MODAL = "competitive_modal"
private const val SELFIE_SHARE_TOOLTIP = "selfie_ever_shared"
private const val IN_APP_MODAL = "in_app_content"
private const val HOUSEHOLD_MODAL = "household_modal"
private const val PRELOAD_MODAL = "preload_modal"
// Workout controls tooltips
private const val WORKOUT_CONTROLS_MIRROR_MODAL = "workout_controls_mirror"
private const val WORKOUT_CONTROLS_DIGITAL_MODAL = "workout_controls_digital"
private const val FILTERS_TOOLTIP = "filters_tooltip"
private const val YOU_EXPLAINER = "you_explainer"
private const val WORKOUT_CAMERA_POPOVER = "workout_camera_popover"
private const val USERNAME_CHANGED_POPOVER = "username_changed_popover"

/**
 * Every hasShown check goes through getAndSetBooleanPrefAsync, so all the flags live in the one
 * USER preferences store.
 */
class UserInteractionRepository(private val preferencesManager: SharedPreferencesManager) {

    fun hasShownCompetitiveModal(): Single<Boolean> {
        return getAndSetBooleanPrefAsync(COMPETITIVE_MODAL)
    }

    fun hasShownSelfieShareTooltip(): Single<Boolean> {
        return getAndSetBooleanPrefAsync(SELFIE_SHARE_TOOLTIP)
    }

    fun hasShownInAppModal(): Single<Boolean> {
        return getAndSetBooleanPrefAsync(IN_APP_MODAL)
    }

    fun hasShownHouseholdPopUp(): Single<Boolean> {
        return getAndSetBooleanPrefAsync(HOUSEHOLD_MODAL)
    }

    fun hasShownWorkoutControlsMirrorTooltip(): Single<Boolean> {
        return getAndSetBooleanPrefAsync(WORKOUT_CONTROLS_MIRROR_MODAL)
    }

    fun hasShownWorkoutControlsDigitalTooltip(): Single<Boolean> {
        return getAndSetBooleanPrefAsync(WORKOUT_CONTROLS_DIGITAL_MODAL)
    }

    fun hasShownPreloadModal(): Single<Boolean> {
        return getAndSetBooleanPrefAsync(PRELOAD_MODAL)
    }

    fun hasShownFiltersTooltip(): Single<Boolean> {
        return getAndSetBooleanPrefAsync(FILTERS_TOOLTIP)
    }

    fun hasShownYouExplainer(): Single<Boolean> {
        return getAndSetBooleanPrefAsync(YOU_EXPLAINER)
    }

    fun hasShownWorkoutCameraPopover(): Single<Boolean> {
        return getAndSetBooleanPrefAsync(WORKOUT_CAMERA_POPOVER)
    }

    fun hasShownUsernameChangedPopover(): Single<Boolean> {
        return getAndSetBooleanPrefAsync(USERNAME_CHANGED_POPOVER)
    }

    /**
     * Sets the flag directly, without reading it and without the io scheduler; a later
     * hasShownWorkoutCameraPopover then emits true.
     */
    fun touchShownWorkoutCameraPopover() {
        preferencesManager
            .getPrefsFor(SharedPrefsType.USER)
            .set(WORKOUT_CAMERA_POPOVER, true)
    }

    fun touchUsernameChangedPopover() {
        preferencesManager
            .getPrefsFor(SharedPrefsType.USER)
            .set(USERNAME_CHANGED_POPOVER, true)
    }

    /**
     * Emits the value held before the call and then stores true, so the first subscription gets
     * false and every later one gets true. Nothing runs until something subscribes, and the work
     * runs on the io scheduler.
     */
    private fun getAndSetBooleanPrefAsync(key: String): Single<Boolean> {
        return Single.fromCallable {
            val prefs = preferencesManager.getPrefsFor(SharedPrefsType.USER)
            val hasBeenSeen = prefs.getBoolean(key, false)
            if (!hasBeenSeen) {
                prefs.edit().run {
                    // commit writes synchronously on the io thread, so the flag is saved before
                    // the Single emits.
                    putBoolean(key, true).commit()
                    apply()
                }
            }
            hasBeenSeen
        }.subscribeOn(Schedulers.io())
    }
}
