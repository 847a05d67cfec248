/*
 * Shows a trainer's detail page from a trainer passed in the launching intent. The launcher stores
 * the trainer under one of two extra keys depending on its subtype, and onCreate hands that intent
 * to TrainerViewModel, which reports back through observed view states. A TrainerUpdated state
 * rebuilds the whole section list of TrainerAdapter, and a Loading state hides the content group
 * until the next update shows it again. onCreate builds the adapter before asking the view model
 * to handle the intent, because update writes into that adapter. For a TrainingTrainer,
 * book-session clicks from the adapter pass through the view model's user lookup before
 * BookingActivity opens.
 */
package co.solrodor.android.trainer

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.Button
import android.widget.TextView

import androidx.constraintlayout.widget.Group
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import co.solrodor.android.MirrorActivity
import co.solrodor.android.R
import co.solrodor.android.model.Trainer
import co.solrodor.android.model.TrainingTrainer
import co.solrodor.android.model.WorkoutTrainer
import co.solrodor.android.training.booking.BookingActivity

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposables

import timber.log.Timber

import javax.inject.Inject

class TrainerActivity : MirrorActivity("Instructor") {

  companion object {
    const val TRAINING_TRAINER = "training_trainer"
    const val WORKOUT_TRAINER = "workout_trainer"

    /**
     * A trainer that is neither a WorkoutTrainer nor a TrainingTrainer gets no extra, so the
     * activity still starts but without any trainer in its intent.
     */
    fun launchTrainerActivity(
      context: Context,
      trainer: Trainer
    ) {
      val instructorDetailsBundle = Intent(context, TrainerActivity::class.java)
      if (trainer is WorkoutTrainer) {
        // The cast selects the Parcelable overload of putExtra for the trainer.
        instructorDetailsBundle.putExtra(WORKOUT_TRAINER, trainer as Parcelable)
      } else if (trainer is TrainingTrainer) {
        instructorDetailsBundle.putExtra(TRAINING_TRAINER, trainer as Parcelable)
      }
      context.startActivity(instructorDetailsBundle)
    }
  }

  @Inject
  lateinit var viewModelFactory: ViewModelProvider.Factory

  private lateinit var trainerViewModel: TrainerViewModel

  private val compositeDisposable = CompositeDisposable()
  private var bookSessionDisposable = Disposables.disposed()
  private lateinit var trainerAdapter: TrainerAdapter

  /**
   * Null states are skipped, and an Error only logs its message while leaving the current views as
   * they are.
   */
  private val viewStateObserver: Observer<in TrainerViewState?> =
    object : Observer<TrainerViewState?> {
      override fun onChanged(viewState: TrainerViewState?) {
        viewState?.also {
          when (it) {
            is TrainerViewState.TrainerUpdated -> update(it.trainer)
            is TrainerViewState.Error -> Timber.e(it.errorMessage)
            is TrainerViewState.Loading -> {
              val trainerGroup = findViewById<Group>(R.id.trainerContent)
              trainerGroup.visibility = View.GONE
            }
          }
        }
      }
    }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_trainer)

    // viewModelFactory is a lateinit field filled by injection, so reading it here before
    // injection has happened throws.
    trainerViewModel = ViewModelProviders.of(this, viewModelFactory).get(TrainerViewModel::class.java)
    trainerViewModel.viewStates.observe(this, viewStateObserver)

    val mainListView = findViewById<RecyclerView>(R.id.trainerMainList)
    mainListView.layoutManager = LinearLayoutManager(this)
    trainerAdapter = TrainerAdapter(trainerViewModel.analyticsManager)
    mainListView.adapter = trainerAdapter

    trainerViewModel.handleTrainer(intent)
    // The view model receives this activity's lifecycle events from here on, after it has already
    // handled the intent.
    lifecycle.addObserver(trainerViewModel)

    findViewById<Button>(R.id.trainerBackButton)
      .setOnClickListener { finish() }
  }

  override fun onDestroy() {
    super.onDestroy()
    // Disposing the booking chain keeps a late user lookup from starting BookingActivity after
    // this activity is gone.
    compositeDisposable.dispose()
    bookSessionDisposable.dispose()
  }

  private fun render(trainer: Trainer) {
    val trainerGroup = findViewById<Group>(R.id.trainerContent)
    trainerGroup.visibility = View.VISIBLE

    val trainerLabel = findViewById<TextView>(R.id.trainerNameText)
    trainerLabel.text = trainer.name
  }

  /**
   * Sections go in a fixed order: header, about, optional question header with one row per
   * question, optional gear, then jams and things. For example, a trainer with two questions and
   * no gear gives seven rows: header, about, question header, two questions, jams, things.
   */
  private fun update(trainer: Trainer) {
    val trainerGroup = findViewById<Group>(R.id.trainerContent)
    trainerGroup.visibility = View.VISIBLE

    val isTraining = trainer is TrainingTrainer
    val trainerLabel = findViewById<TextView>(R.id.trainerNameText)

    if (isTraining) {
      // INVISIBLE rather than GONE keeps the label's layout space while hiding the name for
      // training trainers.
      trainerLabel.visibility = View.INVISIBLE
    } else {
      trainerLabel.visibility = View.VISIBLE
      trainerLabel.text = trainer.name
    }

    val headerModels = listOf<TrainerAdapterData>(buildHeader(trainer))

    val aboutModels = listOf(TrainerAdapterData.TrainerAbout(trainer))

    val questions = trainer.questions
    val questionsModels =
      if (questions.isNullOrEmpty()) {
        emptyList()
      } else {
        listOf(TrainerAdapterData.TrainerQuestionHeader) +
          questions.map { TrainerAdapterData.TrainerQuestion(it) }
      }

    val gearModels = if (trainer.gearItems.isNullOrEmpty()) {
      emptyList()
    } else {
      listOf(TrainerAdapterData.TrainerGear(trainer))
    }

    val playlistedJamsModels = listOf(
      TrainerAdapterData.TrainerJams(trainer),
      TrainerAdapterData.TrainerThings(trainer)
    )

    trainerAdapter.trainerDataList = headerModels +
      aboutModels +
      questionsModels +
      gearModels +
      playlistedJamsModels
    // Assigning trainerDataList does not notify the RecyclerView, so this call is what makes the
    // new rows appear.
    trainerAdapter.notifyDataSetChanged()

    if (isTraining) {
      // The previous subscription is dropped first, so repeated updates never stack subscriptions
      // that would open BookingActivity more than once per click.
      bookSessionDisposable.dispose()
      // Each click waits for getUser to succeed; the user value is not used, and only a successful
      // lookup opens booking on the main thread, while failures are logged.
      bookSessionDisposable = trainerAdapter.getBookSession()
        .flatMap { trainerViewModel.getUser() }
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
          { startActivity(Intent(this, BookingActivity::class.java)) },
          { Timber.e(it) }
        )
    }
  }

  /**
   * The header subtype chosen here decides which header holder the adapter creates for the first
   * row.
   */
  private fun buildHeader(trainer: Trainer): TrainerAdapterData =
    if (trainer is TrainingTrainer) {
      TrainerAdapterData.TrainingHeader(trainer)
    } else {
      TrainerAdapterData.TrainerHeader(trainer)
    }
}
