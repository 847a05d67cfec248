/*
 * Immutable view state for the pre-session call-to-action area; as a data class, a changed state
 * is made with copy and compared by equality.
 */
package co.solrodor.android.preworkout.models

import co.solrodor.android.util.ViewUtil

/**
 * All visibility fields default to Gone, strings to empty and the image URL to null, so a bare
 * instance describes a blank, not-loading, not-training state.
 */
data class PreFitnessSessionCallToActionState(
    val isTraining: Boolean = false,
    val primaryBtnCopy: String = "",
    val headerImageUrl: String? = null,
    val isLoading: Boolean = false,
    val liveStatusCopy: String = "",
    val isResumable: Boolean = false,
    val resumeBtnVisibility: ViewUtil.ViewStatus = ViewUtil.ViewStatus.Gone,
    val primaryStartBtnVisibility: ViewUtil.ViewStatus = ViewUtil.ViewStatus.Gone,
    val streamToPhoneVisibility: ViewUtil.ViewStatus = ViewUtil.ViewStatus.Gone,
    val shoudShowCalendarBtn: ViewUtil.ViewStatus = ViewUtil.ViewStatus.Gone,
    val secondaryBuyBtnUnVisibility: ViewUtil.ViewStatus = ViewUtil.ViewStatus.Gone,
    val resumePreloadedBtnsVisibility: ViewUtil.ViewStatus = ViewUtil.ViewStatus.Gone
)
