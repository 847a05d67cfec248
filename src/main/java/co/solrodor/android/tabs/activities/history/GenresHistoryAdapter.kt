/*
 * Shows a list of genres, choosing one of two row layouts per item. getItemViewType returns the
 * layout resource id itself as the view type, onCreateViewHolder inflates that layout into the
 * matching holder, and onBindViewHolder binds by holder class. Training rows show the user's
 * avatar URL, username and the genre's total instead of the genre. Both row kinds pass the clicked
 * genre to onClick.
 */
package co.solrodor.android.tabs.activities.history

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import co.solrodor.android.R
import co.solrodor.android.model.Genre

class GenresHistoryAdapter(
    private val inflater: LayoutInflater,
    private val genres: List<Genre>,
    private val userAvatarUrl: String?,
    private val username: String?,
    private val onClick: (genre: Genre) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any view type other than the training layout id falls to the regular row.
        return if (viewType == R.layout.row_session_history_training_item) {
            GenreTrainingHistoryHolder(
                inflater.inflate(
                    R.layout.row_session_history_training_item,
                    parent,
                    false
                )
            )
        } else {
            GenreHistoryHolder(
                inflater.inflate(
                    R.layout.row_session_history_item,
                    parent,
                    false
                )
            )
        }
    }

    override fun getItemCount() = genres.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is GenreHistoryHolder) {
            // The click lambda looks up the genre by the position captured at bind time.
            holder.bind(genres[position]) { onClick(genres[position]) }
        } else if (holder is GenreTrainingHistoryHolder)
            holder.bind(userAvatarUrl, username, genres[position].total) {
                onClick(genres[position])
            }
    }

    override fun getItemViewType(position: Int): Int {
        // For example, a genre whose type is "training" gets the training layout id as its view
        // type.
        return if (genres[position].isTraining()) R.layout.row_session_history_training_item
        else R.layout.row_session_history_item
    }

}

/**
 * Matches only the exact string "training". Any other value, including a different letter case,
 * gives the regular row.
 */
private fun Genre.isTraining() = type == "training"
