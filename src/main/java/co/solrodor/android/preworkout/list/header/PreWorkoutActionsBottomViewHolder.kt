/*
 * Inflates the bottom action row of the pre-workout list and turns taps on its controls and
 * preload buttons into events on PublishSubjects. Callers read these events through Observable
 * properties. bind must run before any tap is delivered, because it is what attaches the click
 * listeners. It also picks the preload button's label, icon and progress views from the given
 * PreloadStatus.
 */
package co.solrodor.android.preworkout.list.header

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import co.solrodor.android.R
import co.solrodor.android.preworkout.PreloadStatus
import co.solrodor.android.preworkout.playerlist.WorkoutPlayerDevice

import com.fullstory.instrumentation.InstrumentInjector

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject

import kotlinx.android.synthetic.main.pre_workout_actions_bottom.view.*

class PreWorkoutActionsBottomViewHolder(parent: ViewGroup) :
    RecyclerView.ViewHolder(inflateView(parent)) {

    private var deviceListDisposable: Disposable? = null

    // PublishSubjects emit only to observers subscribed when the event happens and replay nothing,
    // so a caller that subscribes late misses earlier taps.
    private val hrmClickSubject: PublishSubject<Boolean> = PublishSubject.create()
    private val deviceChooseSubject: PublishSubject<WorkoutPlayerDevice> = PublishSubject.create()
    private val controlsClickSubject: PublishSubject<Unit> = PublishSubject.create()
    private val preloadClickSubject: PublishSubject<Unit> = PublishSubject.create()

    companion object {
        private fun inflateView(parent: ViewGroup) = LayoutInflater.from(parent.context).inflate(
            R.layout.pre_workout_actions_bottom, parent, false
        )
    }

    fun bind(status: PreloadStatus) {
        // This listener is set again on every bind. It only forwards to the subject, so rebinding
        // does not change what subscribers receive.
        itemView.workoutControls.setOnClickListener {
            controlsClickSubject.onNext(Unit)
        }

        when (status) {
            // While downloading, the static icon is hidden, the progress bar and progress icon are
            // shown, and the text switches to the preloading string.
            PreloadStatus.Downloading -> itemView.preloadControls.apply {
                visibility = View.VISIBLE
                preloadControlsText.setText(R.string.preloading)
                preloadControlsIcon.visibility = View.GONE
                preloadProgressBar.visibility = View.VISIBLE
                progressIcon.visibility = View.VISIBLE
            }
            // NotDownloaded and NeedsUpdate share the same label and icon, so they look identical
            // on this row.
            PreloadStatus.NotDownloaded, PreloadStatus.NeedsUpdate -> itemView.preloadControls.apply {
                visibility = View.VISIBLE
                preloadControlsText.setText(R.string.preload)
                preloadControlsIcon.visibility = View.VISIBLE
                preloadProgressBar.visibility = View.GONE
                progressIcon.visibility = View.GONE
                InstrumentInjector.Resources_setImageResource(
                    preloadControlsIcon,
                    R.drawable.ic_preload
                )
            }
            // Downloaded turns the same button into a remove action with its own label and icon.
            // Taps still go to the same onPreloadClick stream, so subscribers must tell the two
            // actions apart from the status they hold.
            PreloadStatus.Downloaded -> itemView.preloadControls.apply {
                visibility = View.VISIBLE
                preloadControlsText.setText(R.string.preload_remove)
                preloadControlsIcon.visibility = View.VISIBLE
                preloadProgressBar.visibility = View.GONE
                progressIcon.visibility = View.GONE
                InstrumentInjector.Resources_setImageResource(
                    preloadControlsIcon,
                    R.drawable.ic_preload_remove
                )
            }
            // NotReady hides the whole preload row.
            PreloadStatus.NotReady -> itemView.preloadControls.apply { visibility = View.GONE }
        }

        // No listener is attached for NotReady. A listener from an earlier bind stays on the view,
        // but a GONE view receives no taps.
        if (status != PreloadStatus.NotReady) {
            itemView.preloadControls.setOnClickListener { preloadClickSubject.onNext(Unit) }
        }
    }

    // These properties are typed as Observable so outside code can subscribe but cannot push
    // events into the subjects.
    val hrmClick: Observable<Boolean>
        get() = hrmClickSubject

    val deviceChoose: Observable<WorkoutPlayerDevice>
        get() = deviceChooseSubject

    val onControlsClick: Observable<Unit>
        get() = controlsClickSubject

    val onPreloadClick: Observable<Unit>
        get() = preloadClickSubject

}
