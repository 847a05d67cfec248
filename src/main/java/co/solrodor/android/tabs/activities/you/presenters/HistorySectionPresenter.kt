/*
 * Builds a user's genre history strip from three parts: a horizontal list of genres, a see-all
 * button and a pluralized total session count. Taps on a genre or on see-all start
 * SessionHistoryActivity with a HistoryScenario that carries the userId given to the constructor.
 * A genre whose type is "training" opens training history instead of the history for that genre.
 * Avatar URL and username are only forwarded to the adapter. Each call to setUpHistorySection
 * replaces the list's layout manager, adapter and click listener.
 */
package co.solrodor.android.tabs.activities.you.presenters

import android.view.View
import android.widget.Button
import android.widget.TextView

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import co.solrodor.android.R
import co.solrodor.android.model.Genre
import co.solrodor.android.tabs.activities.history.GenresHistoryAdapter
import co.solrodor.android.tabs.activities.history.HistoryScenario
import co.solrodor.android.tabs.activities.history.SessionHistoryActivity

/**
 * Presenter of the Genres Section inside the History Section of the You tab
 */
class HistorySectionPresenter(private val layout: View, private val activity: FragmentActivity,
                              private val userId: Int, private val userAvatarUrl: String?, private val username: String?) {

  fun setUpHistorySection(workoutTotal: Int, genres: List<Genre>) {

    // Scrolls horizontally with reverseLayout false, so the first genre sits at the start edge.
    layout.findViewById<RecyclerView>(R.id.historyList).layoutManager = LinearLayoutManager(activity,RecyclerView.HORIZONTAL, false)
    val adapter = GenresHistoryAdapter(activity.layoutInflater,
                                       genres,
                                       userAvatarUrl,
                                       username) {
                                        // The match ignores case, so both "Training" and
                                        // "TRAINING" open the training scenario; every other type
                                        // opens the history for that genre.
                                        if(it.type.equals("training", true)) {
                                          showTrainingHistory()
                                        } else {
                                          showHistoryForGenre(it)
                                        }
    }
    layout.findViewById<RecyclerView>(R.id.historyList).adapter = adapter

    // See-all appears only with two or more genres; with zero or one genre it is GONE.
    layout.findViewById<Button>(R.id.seeAllHistoryBtn).visibility = if(genres.size > 1) View.VISIBLE else View.GONE
    layout.findViewById<Button>(R.id.seeAllHistoryBtn).setOnClickListener {
      showAllHistory()
    }
    // workoutTotal both selects the plural form and fills its placeholder, so in English 1 picks
    // the "one" string and 5 picks the "other" string.
    layout.findViewById<TextView>(R.id.totalSessionsTitle).text = String.format(
        activity.resources.getQuantityString(R.plurals.total_sessions, workoutTotal),
        workoutTotal)
  }

  private fun showHistoryForGenre(genre: Genre) {
    activity.startActivity(SessionHistoryActivity.buildIntent(activity, HistoryScenario.ForGenre(genre, userId)))
  }

  private fun showAllHistory() {
    activity.startActivity(SessionHistoryActivity.buildIntent(activity, HistoryScenario.All(userId)))
  }

  private fun showTrainingHistory() {
    activity.startActivity(SessionHistoryActivity.buildIntent(activity, HistoryScenario.Training(userId)))
  }
}
