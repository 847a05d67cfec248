package co.solrodor.android.preworkout.models

import co.solrodor.android.util.ViewUtil

/**
 * Defaults describe an idle screen with every control Gone and empty labels, so callers set only
 * what should show.
 */
data class PreFitnessSessionCallToActionState(
    val isTraining: Boolean = false,
    val startButtonText: String = "",
    val trainerImageUrl: String? = null,
    val isLoading: Boolean = false,
    val infoLabelText: String = "",
    val isResumable: Boolean = false,
    val inAppContainerButtonState: ViewUtil.ViewStatus = ViewUtil.ViewStatus.Gone,
    val startButtonState: ViewUtil.ViewStatus = ViewUtil.ViewStatus.Gone,
    val startPlayerButton: ViewUtil.ViewStatus = ViewUtil.ViewStatus.Gone,
    val calendarButtonState: ViewUtil.ViewStatus = ViewUtil.ViewStatus.Gone,
    val connectButtonState: ViewUtil.ViewStatus = ViewUtil.ViewStatus.Gone,
    val deviceListBtnState: ViewUtil.ViewStatus = ViewUtil.ViewStatus.Gone
)
