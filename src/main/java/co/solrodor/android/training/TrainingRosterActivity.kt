/*
 * Shows the user's trainings in a RecyclerView, driven by view states from a view model built with
 * the injected factory. Loading shows the spinner. Content hides it and installs a new adapter
 * built from the trainings, the booking intent and the user's image URL. Error only hides the
 * spinner and leaves any previous list in place. The back button finishes the activity.
 */
package co.solrodor.android.training

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import co.solrodor.android.MirrorActivity
import co.solrodor.android.R
import co.solrodor.android.training.TrainingRosterViewState.Content
import co.solrodor.android.training.TrainingRosterViewState.Error
import co.solrodor.android.training.TrainingRosterViewState.Loading
import com.solrodor.launcher.util.VerticalSpacingItemDecoration
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_training_roster.*

class TrainingRosterActivity : MirrorActivity("PT Sessions list") {


    // This must be injected before viewModel is first read, because the lazy viewModels delegate
    // reads the factory on first access.
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private val viewModel: TrainingRosterViewModel by viewModels { viewModelFactory }

    companion object {
        fun launch(activity: Activity) {
            activity.startActivity(
                Intent(activity, TrainingRosterActivity::class.java)
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_training_roster)
        trainingSessions.layoutManager = LinearLayoutManager(this)
        trainingSessions.addItemDecoration(
            VerticalSpacingItemDecoration(
                resources,
                extraTopSpace = 16,
                space = 16
            )
        )
        // With the activity as lifecycle owner, states are delivered only while it is started, and
        // the observer is dropped on destroy.
        viewModel.viewStates.observe(this, Observer { viewState ->
            when (viewState) {
                Loading -> progress.visibility = View.VISIBLE
                is Content -> {
                    progress.visibility = View.GONE
                    // Each Content state gets a fresh adapter rather than an update, so the whole
                    // list is rebuilt and every row is rebound.
                    trainingSessions.adapter = TrainingRosterAdapter(
                        trainings = viewState.trainings,
                        bookSessionIntent = viewState.bookSessionIntent,
                        userUrl = viewState.user.image?.url
                    )
                }
                is Error -> progress.visibility = View.GONE
            }
        })
        back.setOnClickListener {
            finish()
        }
    }
}
