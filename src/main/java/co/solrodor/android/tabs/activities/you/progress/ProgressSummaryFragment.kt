/*
 * Shows one progress page: the fragment reads ProgressMetadata from its arguments, asks
 * ProgressSummaryViewModel to load a summary for that challenge and start date, and redraws on
 * each ProgressSummary the view model emits. Loading and Error only switch which of the content
 * group, spinner and error text is visible. Content goes through render, which fills in the
 * counts, the optional calorie and zone rows, the sessions bar and the seven day goal views.
 */
package co.solrodor.android.tabs.activities.you.progress

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.Group
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider

import co.solrodor.android.R
import co.solrodor.android.fragments.MirrorFragment
import co.solrodor.android.shared.LargeGoalDayView
import co.solrodor.android.tabs.activities.you.ProgressMetadata

import java.text.NumberFormat

import javax.inject.Inject

/**
 * Bundle key shared by newInstance, which writes the metadata, and onViewCreated, which reads it
 * back.
 */
private const val ARG_METADATA: String = "metadata"

class ProgressSummaryFragment : MirrorFragment() {
    companion object {
        /**
         * Arguments survive fragment recreation; onViewCreated reads the value back with
         * getParcelable, so it must be Parcelable.
         */
        fun newInstance(metadata: ProgressMetadata) =
            ProgressSummaryFragment().apply {
                arguments = bundleOf(
                    ARG_METADATA to metadata
                )
            }
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * The factory lambda runs only on first access to viewModel, in onViewCreated, so
     * viewModelFactory must already be injected by then.
     */
    private val viewModel by viewModels<ProgressSummaryViewModel>(
        factoryProducer = { viewModelFactory }
    )

    /**
     * Formats counts in the default locale, captured when the fragment is created, so 1234 may
     * show as 1,234.
     */
    private val numberFormat = NumberFormat.getInstance()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.fragment_you_progress_summary,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Goal views in Monday-to-Sunday order; render assigns achievement levels by list index,
        // so entry 0 lands on Monday.
        val goalViews = listOf(
            requireView().findViewById<LargeGoalDayView>(R.id.goalMon),
            requireView().findViewById(R.id.goalTue),
            requireView().findViewById(R.id.goalWed),
            requireView().findViewById(R.id.goalThu),
            requireView().findViewById(R.id.goalFri),
            requireView().findViewById(R.id.goalSat),
            requireView().findViewById(R.id.goalSun)
        )

        viewModel.summaryState.observe(viewLifecycleOwner) { summary ->
            when (summary) {
                is ProgressSummary.Loading -> {
                    // INVISIBLE keeps the content group's space in the layout while the spinner
                    // shows, so the page does not collapse.
                    requireView().findViewById<Group>(R.id.progressSummaryViews).visibility =
                        View.INVISIBLE
                    requireView().findViewById<ProgressBar>(R.id.progressSummaryLoading).visibility =
                        View.VISIBLE
                    requireView().findViewById<TextView>(R.id.progressSummaryError).visibility =
                        View.GONE
                }
                is ProgressSummary.Content -> {
                    render(summary, goalViews)
                }
                is ProgressSummary.Error -> {
                    requireView().findViewById<Group>(R.id.progressSummaryViews).visibility =
                        View.INVISIBLE
                    requireView().findViewById<ProgressBar>(R.id.progressSummaryLoading).visibility =
                        View.GONE
                    requireView().findViewById<TextView>(R.id.progressSummaryError).visibility =
                        View.VISIBLE
                }
            }
        }

        // No summary is requested when the arguments or the metadata entry are missing.
        arguments?.getParcelable<ProgressMetadata>(ARG_METADATA)?.let { metadata ->
            viewModel.loadSummary(metadata.challenge.id, metadata.startDate)
        }
    }

    /**
     * Hides the loading and error views before filling in content, and is the only place the
     * content group becomes visible.
     */
    private fun render(summary: ProgressSummary.Content, goalViews: List<LargeGoalDayView>) {
        requireView().findViewById<Group>(R.id.progressSummaryViews).visibility = View.VISIBLE
        requireView().findViewById<ProgressBar>(R.id.progressSummaryLoading).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.progressSummaryError).visibility = View.GONE

        requireView().findViewById<TextView>(R.id.sessions).text =
            numberFormat.format(summary.sessionsAttended)
        requireView().findViewById<TextView>(R.id.duration).text = summary.duration
        // Zero or negative calories hide both the value and its label rather than showing 0.
        if (summary.calories > 0) {
            requireView().findViewById<TextView>(R.id.calories).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.caloriesLabel).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.calories).text =
                numberFormat.format(summary.calories)
        } else {
            requireView().findViewById<TextView>(R.id.calories).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.caloriesLabel).visibility = View.GONE
        }
        if (summary.minutesInZone > 0) {
            requireView().findViewById<TextView>(R.id.zone).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.zoneLabel).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.zone).text =
                numberFormat.format(summary.minutesInZone)
            // The plural form follows the minute count, so 1 and 25 can pick different wordings of
            // the label.
            requireView().findViewById<TextView>(R.id.zoneLabel).text =
                resources.getQuantityText(R.plurals.zone_minutes, summary.minutesInZone)
        } else {
            requireView().findViewById<TextView>(R.id.zone).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.zoneLabel).visibility = View.GONE
        }
        requireView().findViewById<TextView>(R.id.sessionsCompleted).text =
            getString(
                R.string.sessions_completed,
                summary.sessionsCompleted,
                summary.sessionsTarget
            )
        // Max is set before progress: if the previous max were 100, setting progress 120 before a
        // max of 150 would clamp it to 100.
        requireView().findViewById<ProgressBar>(R.id.sessionsProgress).max =
            summary.sessionsTarget
        requireView().findViewById<ProgressBar>(R.id.sessionsProgress).progress =
            summary.sessionsCompleted
        // Each pair is a day value and its level; more than seven entries would index past
        // goalViews, and with fewer, the later days keep what they showed before.
        summary.achievementLevels.forEachIndexed { index, (day, level) ->
            goalViews[index].updateWith(day, level)
        }
    }
}
