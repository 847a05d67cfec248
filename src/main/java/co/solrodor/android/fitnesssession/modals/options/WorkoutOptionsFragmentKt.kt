/*
 * Collects resource ids for the metrics, personalization, instructor-video, device-connection and
 * chat views into one list. The list is internal, so code elsewhere in the module can read it.
 */
package co.solrodor.android.fitnesssession.modals.options

import co.solrodor.android.R

private const val TAG_VIDEO_SHEET = "videoSheet"

internal val DIGITAL_WIDGET_EXCLUSIONS: List<Int> = listOf(
    R.id.metricsTextView,
    R.id.metricsGroup,
    R.id.heartRateMetricsView,
    R.id.caloriesMetricsView,
    R.id.metricsDivider,
    R.id.personalizationTextView,
    R.id.homeZoneMetricsView,
    R.id.qrCodeEmptyStateTextView,
    R.id.personalizationDivider,
    R.id.instructorVideoSize,
    R.id.personalizationDescriptionTextView,
    R.id.personalizationLabelTextView,
    R.id.shouldAlwaysShowPersonalizationTitleCheckbox,
    R.id.nameTextView,
    R.id.connectOtherDevicesTextView,
    R.id.floatingChatEnabled,
)
