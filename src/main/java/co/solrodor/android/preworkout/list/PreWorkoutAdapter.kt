/*
 * Drives a pre-workout screen from preWorkoutDataList, a list of sealed PreWorkoutAdapterData
 * items. Each item's subtype maps to an integer view type, that type picks a view holder, and
 * binding casts the item at the same position back to its subtype. Clicks on the actions-bottom
 * holder are forwarded through publish subjects that callers observe, and tapping the cancel item
 * emits its Training. updateHRMSection and updatePreloadState replace matching items in place and
 * notify the changed positions. clear() drops the forwarding subscriptions.
 */
package co.solrodor.android.preworkout.list

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import co.solrodor.android.analytics.events.usernavigation.SessionCanceled
import co.solrodor.android.auth.model.User
import co.solrodor.android.hr.HRConnectionState
import co.solrodor.android.model.Training
import co.solrodor.android.preworkout.PreloadStatus
import co.solrodor.android.preworkout.list.equipments.PreWorkoutEquipmentViewHolder
import co.solrodor.android.preworkout.list.exercises.ExerciseViewHolder
import co.solrodor.android.preworkout.list.exercises.PreWorkoutExercisesSectionViewHolder
import co.solrodor.android.preworkout.list.header.PreWorkoutAboutViewHolder
import co.solrodor.android.preworkout.list.header.PreWorkoutActionsBottomViewHolder
import co.solrodor.android.preworkout.list.header.PreWorkoutHeaderViewHolder
import co.solrodor.android.preworkout.list.header.PreWorkoutTrainingHeaderViewHolder
import co.solrodor.android.preworkout.list.instructor.PreWorkoutInstructorViewHolder
import co.solrodor.android.preworkout.list.training.TrainingCancelViewHolder
import co.solrodor.android.util.AnalyticsManager
import co.solrodor.android.util.timberSubscribe
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposables
import io.reactivex.subjects.PublishSubject

class PreWorkoutAdapter(
        private val analyticsManager: AnalyticsManager
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var user: User? = null
    /**
     * Each item subtype gets its own integer from 0 to 8, and onCreateViewHolder matches on these
     * same fields. The values must stay distinct, or two subtypes would share a holder type and
     * the casts in onBindViewHolder would fail.
     */
    private var viewTypeHeader: Int = 0
    private val viewTypeTrainingHeader: Int = 1
    private val viewTypeActionsBottom: Int = 2
    private val viewTypeAbout: Int = 3
    private val viewTypeInstructor: Int = 4
    private val viewTypeEquipment: Int = 5
    private val viewTypeExercisesSection: Int = 6
    private val viewTypeExercises: Int = 7
    private val viewTypeCancelTraining: Int = 8

    /**
     * A PublishSubject does not replay, so a cancel emitted before anyone subscribes to
     * onTrainerCancel is lost.
     */
    private val onTrainerCancelSubject = PublishSubject.create<Training>()
    /**
     * Exposed as Observable so outside code can subscribe but cannot push values into the subject.
     */
    val onTrainerCancel: Observable<Training> = onTrainerCancelSubject

    private val controlsClickSubject = PublishSubject.create<Unit>()
    val onControlsClick: Observable<Unit> = controlsClickSubject

    /**
     * Starts already disposed, so the first dispose() call in onBindViewHolder does nothing.
     */
    private var controlsClickDisposable = Disposables.disposed()

    private val preloadClickSubject = PublishSubject.create<Unit>()
    val onPreloadClick: Observable<Unit> = preloadClickSubject

    private var preloadClickDisposable = Disposables.disposed()

    /**
     * Adapter positions index straight into this list. Code that changes it directly must also
     * call the matching notify method, because getItemCount and getItemViewType read it live.
     */
    var preWorkoutDataList: MutableList<PreWorkoutAdapterData> = ArrayList()

    fun setUser(user: User?) {
        this.user = user
    }

    /**
     * This `when` is used as an expression over the sealed class, so it must cover every subtype.
     * Adding a new PreWorkoutAdapterData subtype will not compile until a branch is added here.
     */
    override fun getItemViewType(position: Int): Int {
        return when (preWorkoutDataList[position]) {
            is PreWorkoutAdapterData.Header.PreWorkoutHeader -> viewTypeHeader
            is PreWorkoutAdapterData.Header.PreTrainingHeader -> viewTypeTrainingHeader
            is PreWorkoutAdapterData.PreWorkoutActionsBottom -> viewTypeActionsBottom
            is PreWorkoutAdapterData.PreWorkoutAboutThisWorkout -> viewTypeAbout
            is PreWorkoutAdapterData.PreWorkoutInstructor -> viewTypeInstructor
            is PreWorkoutAdapterData.PreWorkoutEquipment -> viewTypeEquipment
            is PreWorkoutAdapterData.PreWorkoutExercisesSection -> viewTypeExercisesSection
            is PreWorkoutAdapterData.PreWorkoutExercise -> viewTypeExercises
            is PreWorkoutAdapterData.PreWorkoutTrainingCancel -> viewTypeCancelTraining
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder = when (viewType) {
            viewTypeHeader -> {
                PreWorkoutHeaderViewHolder(parent)
            }
            viewTypeTrainingHeader -> {
                PreWorkoutTrainingHeaderViewHolder(parent)
            }
            viewTypeActionsBottom -> {
                PreWorkoutActionsBottomViewHolder(parent)
            }
            viewTypeAbout -> {
                PreWorkoutAboutViewHolder(parent)
            }
            viewTypeInstructor -> {
                PreWorkoutInstructorViewHolder(parent)
            }
            viewTypeEquipment -> {
                PreWorkoutEquipmentViewHolder(parent)
            }
            viewTypeExercisesSection -> {
                PreWorkoutExercisesSectionViewHolder(parent)
            }
            viewTypeExercises -> {
                ExerciseViewHolder(parent)
            }
            viewTypeCancelTraining -> {
                TrainingCancelViewHolder(parent)
            }
            else -> {
                ExerciseViewHolder(parent)
            }
        }
        return viewHolder
    }

    override fun getItemCount(): Int {
        return preWorkoutDataList.size
    }

    /**
     * With no payloads this does a full bind. With payloads, only a training-header holder reacts:
     * each PreTrainingHeader payload refreshes just its live-workout part. For example,
     * notifyItemChanged(i, header) on a training-header row skips the full bind. Payloads for any
     * other holder are ignored, so nothing is rebound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        when {
            payloads.isEmpty() -> {
                onBindViewHolder(holder, position)
            }
            holder is PreWorkoutTrainingHeaderViewHolder -> {
                for (payload in payloads) {
                    when (payload) {
                        is PreWorkoutAdapterData.Header.PreTrainingHeader -> {
                            holder.updateHeaderForLiveWorkout(payload)
                        }
                    }
                }
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {

            is PreWorkoutHeaderViewHolder -> {
                // This cast holds only because getItemViewType mapped this position to the same
                // subtype that created this holder.
                val header: PreWorkoutAdapterData.Header.PreWorkoutHeader = preWorkoutDataList[position] as PreWorkoutAdapterData.Header.PreWorkoutHeader
                holder.bind(header)
            }
            is PreWorkoutTrainingHeaderViewHolder -> {
                val header: PreWorkoutAdapterData.Header.PreTrainingHeader = preWorkoutDataList[position] as PreWorkoutAdapterData.Header.PreTrainingHeader
                holder.bind(header)
            }
            is PreWorkoutActionsBottomViewHolder -> {
                val data = preWorkoutDataList[position] as PreWorkoutAdapterData.PreWorkoutActionsBottom
                holder.bind(data.preloadStatus)
                // Disposing first means only the most recently bound actions-bottom holder
                // forwards clicks. Rebinding after a notifyItemChanged therefore replaces the
                // subscription instead of stacking a second one, which would emit each click
                // twice.
                controlsClickDisposable.dispose()
                controlsClickDisposable = holder.onControlsClick
                        .observeOn(AndroidSchedulers.mainThread())
                        .timberSubscribe(onNext = {
                            controlsClickSubject.onNext(it)
                        })

                preloadClickDisposable.dispose()
                preloadClickDisposable = holder.onPreloadClick
                        .observeOn(AndroidSchedulers.mainThread())
                        .timberSubscribe(onNext = {
                            preloadClickSubject.onNext(it)
                        })
            }
            is PreWorkoutAboutViewHolder -> {
                val data = preWorkoutDataList[position] as PreWorkoutAdapterData.PreWorkoutAboutThisWorkout
                holder.bind(data.title, data.description, data.isCompetitive, data.isHrConnected)
            }
            is PreWorkoutInstructorViewHolder -> {
                val data = preWorkoutDataList[position] as PreWorkoutAdapterData.PreWorkoutInstructor
                holder.bind(data.title, data.trainer, data.hasEquipment)
            }
            is PreWorkoutEquipmentViewHolder -> {
                val data = preWorkoutDataList[position] as PreWorkoutAdapterData.PreWorkoutEquipment
                holder.bind(data.equipmentList)
            }
            is PreWorkoutExercisesSectionViewHolder -> {
                val data = preWorkoutDataList[position] as PreWorkoutAdapterData.PreWorkoutExercisesSection
                holder.bind(data.workout)
            }
            is ExerciseViewHolder -> {
                val data = preWorkoutDataList[position] as PreWorkoutAdapterData.PreWorkoutExercise
                holder.bind(data.exercise)
            }
            is TrainingCancelViewHolder -> {
                // The cancel holder has no bind call. A click looks up the item at the position
                // captured at bind time, emits its Training to onTrainerCancel, and then records a
                // SessionCanceled analytics event.
                holder.itemView.setOnClickListener {
                    val data = preWorkoutDataList[position] as PreWorkoutAdapterData.PreWorkoutTrainingCancel
                    onTrainerCancelSubject.onNext(data.training)
                    analyticsManager.track(SessionCanceled())
                }
            }
        }
    }

    /**
     * Scans the whole list and updates every matching item. The actions-bottom item is copied with
     * the new HR state and mirror flag. The about item is rebuilt with isHrConnected true only for
     * HRConnectionState.ConnectedState. Each notifyItemChanged has no payload, so it triggers a
     * full rebind, which also resubscribes the click forwarding for the actions holder.
     */
    fun updateHRMSection(hrConnectionState: HRConnectionState, connectedToMirror: Boolean) {
        preWorkoutDataList.forEachIndexed { index, el ->
            if (el is PreWorkoutAdapterData.PreWorkoutActionsBottom) {
                preWorkoutDataList[index] = el.copy(hrConnectionState, connectedToMirror)
                notifyItemChanged(index)
            } else if (el is PreWorkoutAdapterData.PreWorkoutAboutThisWorkout) {
                preWorkoutDataList[index] = PreWorkoutAdapterData.PreWorkoutAboutThisWorkout(
                        title = el.title,
                        description = el.description,
                        isHrConnected = hrConnectionState is HRConnectionState.ConnectedState,
                        isCompetitive = el.isCompetitive
                )
                notifyItemChanged(index)
            }
        }
    }

    fun updatePreloadState(preloadStatus: PreloadStatus) {
        preWorkoutDataList.forEachIndexed { index, el ->
            if (el is PreWorkoutAdapterData.PreWorkoutActionsBottom) {
                // The named argument changes only preloadStatus and keeps every other field of the
                // item.
                preWorkoutDataList[index] = el.copy(preloadStatus = preloadStatus)
                notifyItemChanged(index)
            }
        }
    }

    /**
     * Disposing stops forwarding from holders, but the subjects are not completed. Subscribers to
     * onControlsClick and onPreloadClick stay attached and receive nothing more until a later bind
     * subscribes again.
     */
    fun clear() {
        controlsClickDisposable.dispose()
        preloadClickDisposable.dispose()
    }
}
