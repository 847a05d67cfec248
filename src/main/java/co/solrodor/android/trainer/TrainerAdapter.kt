/*
 * Renders the sections of a trainer detail page as a RecyclerView list whose content is whatever
 * trainerDataList the caller sets. Each TrainerAdapterData subtype maps to an integer view type,
 * which picks the holder class in onCreateViewHolder and the matching casts in onBindViewHolder,
 * so these three places must stay in step. Training header holders forward their clicks into one
 * shared PublishSubject that callers reach through getBookSession. Question rows get a number
 * counted from the first question row.
 */
package co.solrodor.android.trainer

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import co.solrodor.android.model.Question
import co.solrodor.android.model.Trainer
import co.solrodor.android.util.AnalyticsManager

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * Adapter for the sections of a trainer's detail page
 */
internal class TrainerAdapter(
  private val analyticsManager: AnalyticsManager
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  /**
   * The codes only need to be distinct; an unknown code falls back to the about holder in
   * onCreateViewHolder.
   */
  private var viewTypeHeader = 0
  private val viewTypeAbout = 1
  private val viewTypeJams = 2
  private val viewTypeThings = 3
  private val viewTypeTrainingHeader = 4
  private val viewTypeGear = 5
  private val viewTypeQuestionHeader = 6
  private val viewTypeQuestion = 7

  /**
   * Replacing this list does not notify the RecyclerView; the caller has to call
   * notifyDataSetChanged afterwards.
   */
  var trainerDataList: List<TrainerAdapterData> = emptyList()

  /**
   * A PublishSubject passes on only clicks made while someone is subscribed, so clicks made before
   * the caller subscribes are lost.
   */
  private val bookSessionSubject = PublishSubject.create<Trainer>()
  fun getBookSession(): Observable<Trainer> = bookSessionSubject

  /**
   * The when has no else branch, so it relies on TrainerAdapterData being sealed, and each new
   * subtype needs its own branch here before the code compiles.
   */
  override fun getItemViewType(position: Int): Int =
    when (trainerDataList[position]) {
      is TrainerAdapterData.TrainerHeader -> viewTypeHeader
      is TrainerAdapterData.TrainingHeader -> viewTypeTrainingHeader
      is TrainerAdapterData.TrainerAbout -> viewTypeAbout
      is TrainerAdapterData.TrainerJams -> viewTypeJams
      is TrainerAdapterData.TrainerThings -> viewTypeThings
      is TrainerAdapterData.TrainerGear -> viewTypeGear
      // The question header is matched by equality rather than a type check, as one shared
      // instance stands for every question header row.
      TrainerAdapterData.TrainerQuestionHeader -> viewTypeQuestionHeader
      is TrainerAdapterData.TrainerQuestion -> viewTypeQuestion
    }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    return when (viewType) {
      viewTypeHeader -> TrainerHeaderHolder(parent, analyticsManager)
      viewTypeTrainingHeader -> TrainerTrainingHeaderHolder(parent).apply {
        // Every training header holder created feeds its click stream into the shared subject, so
        // a click on any of them reaches getBookSession subscribers as a Trainer.
        trainingClick.subscribe(bookSessionSubject)
      }
      viewTypeAbout -> TrainerAboutViewHolder(parent)
      viewTypeJams -> TrainerJamsViewHolder(parent, analyticsManager)
      viewTypeThings -> TrainerLikesViewHolder(parent, analyticsManager)
      viewTypeGear -> TrainerGearViewHolder(parent, analyticsManager)
      viewTypeQuestionHeader -> QuestionHeaderViewHolder(parent)
      viewTypeQuestion -> QuestionViewHolder(parent)
      else -> TrainerAboutViewHolder(parent)
    }
  }

  override fun getItemCount(): Int = trainerDataList.size

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    // Binding switches on the same type code as creation, so each cast matches the holder built
    // for that code; the question header carries no data and falls to else.
    when (getItemViewType(position)) {
      viewTypeHeader -> bindHeaderViewHolder((holder as TrainerHeaderHolder),
        (trainerDataList[position] as TrainerAdapterData.TrainerHeader).trainer)
      viewTypeTrainingHeader -> bindTrainingViewHolder((holder as TrainerTrainingHeaderHolder),
        (trainerDataList[position] as TrainerAdapterData.TrainingHeader).trainer)
      viewTypeAbout -> bindAboutViewHolder((holder as TrainerAboutViewHolder),
        (trainerDataList[position] as TrainerAdapterData.TrainerAbout).trainer)
      viewTypeJams -> bindJamsViewHolder((holder as TrainerJamsViewHolder),
        (trainerDataList[position] as TrainerAdapterData.TrainerJams).trainer)
      viewTypeGear -> bindGearViewHolder((holder as TrainerGearViewHolder),
        (trainerDataList[position] as TrainerAdapterData.TrainerGear).trainer)
      viewTypeThings -> bindThingsViewHolder((holder as TrainerLikesViewHolder),
        (trainerDataList[position] as TrainerAdapterData.TrainerThings).trainer)
      viewTypeQuestion -> {
        bindQuestionViewHolder(
          (holder as QuestionViewHolder), (trainerDataList[position] as TrainerAdapterData.TrainerQuestion).question, getQuestionIndex(position)
        )
      }
      else -> {
        // Nothing to bind for the question header
      }
    }
  }

  private fun bindHeaderViewHolder(
    view: TrainerHeaderHolder,
    trainer: Trainer
  ) {
    view.bind(trainer)
  }

  private fun bindTrainingViewHolder(
    view: TrainerTrainingHeaderHolder,
    trainer: Trainer
  ) {
    view.bind(trainer)
  }

  private fun bindAboutViewHolder(
    view: TrainerAboutViewHolder,
    trainer: Trainer
  ) {
    view.bind(trainer)
  }

  private fun bindJamsViewHolder(
    view: TrainerJamsViewHolder,
    trainer: Trainer
  ) {
    view.bind(trainer)
  }

  private fun bindGearViewHolder(
    view: TrainerGearViewHolder,
    trainer: Trainer
  ) {
    view.bind(trainer)
  }

  private fun bindThingsViewHolder(
    view: TrainerLikesViewHolder,
    trainer: Trainer
  ) {
    view.bind(trainer)
  }

  private fun bindQuestionViewHolder(
    holder: QuestionViewHolder,
    question: Question,
    index: Int
  ) {
    holder.bind(question, index)
  }

  // Question index does not include header
  private fun getQuestionIndex(position: Int): Int {
    val questionStartIndex = trainerDataList.indexOfFirst { it is TrainerAdapterData.TrainerQuestion }
    return position - questionStartIndex + 1
  }
}
