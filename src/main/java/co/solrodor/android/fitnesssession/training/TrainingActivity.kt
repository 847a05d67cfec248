/*
 * Training screen that rebuilds a Training from its intent extras, hands it to TrainingViewModel
 * with the initial state, and starts the Bluetooth service for it. buildIntent and buildExtras
 * write the "SESSION" and "STATE" extras that onCreate reads back. The close button and the back
 * key both open LeaveTrainingFragment. A true answer drops the session through the view model. The
 * Bluetooth service started in onCreate is stopped in onDestroy.
 */
package co.solrodor.android.fitnesssession.training

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProviders
import co.solrodor.android.R
import co.solrodor.android.fitnesssession.FitnessSessionActivity
import co.solrodor.android.fitnesssession.TrainingInitialState
import co.solrodor.android.fitnesssession.modals.audio.AllowedMusicOptions
import co.solrodor.android.model.Training
import co.solrodor.android.proto.service.BluetoothServiceModelFactory
import co.solrodor.android.util.timberSubscribe
import co.solrodor.android.util.toByteArray
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import javax.inject.Inject
import timber.log.Timber

class TrainingActivity : FitnessSessionActivity<TrainingViewModel>() {
    @Inject
    lateinit var bluetoothServiceModelFactory: BluetoothServiceModelFactory
    /**
     * Starts as an already-disposed placeholder, so the field is never null before the first modal
     * is opened.
     */
    private var leaveSessionDisposable: Disposable = Disposables.disposed()

    companion object {
        fun buildIntent(context: Context, training: Training, initialState: TrainingInitialState): Intent =
            Intent(context, TrainingActivity::class.java).putExtras(buildExtras(training, initialState))

        // These keys must match the ones onCreate reads. The session is stored as raw bytes and
        // the state as a Serializable.
        fun buildExtras(training: Training, state: TrainingInitialState): Bundle =
            bundleOf(
                "SESSION" to training.toByteArray(),
                "STATE" to state
            )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        shouldShowPoints = false

        // The session is passed as a marshalled bundle keyed by the class name
        val session = intent.getByteArrayExtra("SESSION")?.let { bytes ->
            val parcel = Parcel.obtain()
            // The bytes are unmarshalled into a fresh Parcel, which leaves the read position at
            // the end.
            parcel.unmarshall(bytes, 0, bytes.size)
            // The position is rewound to 0; without this, readBundle would start past the data and
            // find nothing.
            parcel.setDataPosition(0)
            val training = parcel.readBundle(Training::class.java.classLoader)
                ?.getParcelable<Training>(Training::class.java.name)
            // The parcel is recycled only after the Training has been read out of it.
            parcel.recycle()
            training
        }
        // STATE must be present, because casting null to this non-null type throws.
        val state = intent.getSerializableExtra("STATE") as TrainingInitialState

        viewModel = ViewModelProviders.of(this, viewModelFactory).get(TrainingViewModel::class.java)

        // If SESSION is missing or cannot be decoded, no observers are set up and no Bluetooth
        // service is started.
        session?.let {
            viewModel.handleSession(state, it)

            // The header only changes for the NORMAL start. It shows "starting soon", swaps the
            // emoji icon for the volume icon, and hides the live badge.
            if (state == TrainingInitialState.NORMAL) {
                findViewById<TextView>(R.id.progressBarText)!!.text =
                    getString(R.string.training_starting_soon)
                findViewById<ImageView>(R.id.workoutEmojiIcon)!!.visibility =
                    View.INVISIBLE
                findViewById<ImageView>(R.id.workoutVolumeIcon)!!.visibility =
                    View.VISIBLE
                findViewById<TextView>(R.id.liveBadge)!!.visibility =
                    View.GONE
            }
            setUpObservers(AllowedMusicOptions.ForTraining)
            startBluetoothService(viewModel.getBluetoothServiceModel(it))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        stopBluetoothService()
    }

    override fun setUpAdditionalListeners() {
        super.setUpAdditionalListeners()

        findViewById<ImageButton>(R.id.closeButton).setOnClickListener { showLeaveModal() }
    }

    private fun showLeaveModal() {
        val modal = LeaveTrainingFragment.newInstance(viewModel.getFormattedEndTime())
        // Answers are moved to the main thread before the handler uses the view model.
        val leaveSession = modal.onLeaveTraining.observeOn(AndroidSchedulers.mainThread())

        // The subscription is made before show, so the PublishSubject cannot emit an answer that
        // nobody hears.
        leaveSessionDisposable = leaveSession.timberSubscribe { leave ->
            leaveSessionDisposable.dispose()
            if (leave) viewModel.dropSession() else Timber.d("Leave fragment was dismissed")
        }

        modal.show(supportFragmentManager, LeaveTrainingFragment.TAG)
    }

    override fun onBackPressed() {
        // super is not called, so back never closes the screen directly; leaving always goes
        // through the modal.
        showLeaveModal()
    }
}
