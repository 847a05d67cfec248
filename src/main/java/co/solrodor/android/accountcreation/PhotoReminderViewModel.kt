/*
 * Counts how often the user has postponed the photo reminder and decides whether to offer a
 * don't-ask-again choice, keeping both values in SettingsRepository.
 */
package co.solrodor.android.accountcreation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import co.solrodor.android.BaseViewModel
import co.solrodor.android.util.SettingsRepository

import javax.inject.Inject

class PhotoReminderViewModel @Inject constructor(
    val settingsRepository: SettingsRepository
) : BaseViewModel() {

    private val showDontAskAgainInternal = MutableLiveData(false)
    val showDontAskAgain: LiveData<Boolean>
        get() = showDontAskAgainInternal

    init {
        // The count is read once at construction, so the option appears after three or more
        // postponements (count 3) and clicks on this instance do not change it.
        if (settingsRepository.photoRemindMeLaterCount > 2) showDontAskAgainInternal.value = true
    }

    fun ignoreFutureReminders() {
        settingsRepository.ignorePhotoReminder = true
    }

    fun onRemindMeLaterClick() {
        val count = settingsRepository.photoRemindMeLaterCount
        // This is a read then write of the stored count, so each click raises it by exactly one.
        settingsRepository.photoRemindMeLaterCount = count + 1
    }
}
