/*
 * Shows a bottom sheet with two playback targets, mirror and phone, and reports the one the user
 * taps. newInstance stores the current device and an optional first name in the arguments bundle.
 * onViewCreated then sets up the list and builds one row model per device, checking the current
 * one. Every model shares one PublishSubject, so a tap on either row emits that row's device on
 * deviceChoose.
 */
package co.solrodor.android.preworkout.playerlist

import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import co.solrodor.android.R
import co.solrodor.android.fragments.BaseBottomSheetFragment
import co.solrodor.android.fragments.DismissIcon
import co.solrodor.android.util.adapter.BaseRecyclerViewAdapter

import dagger.android.support.AndroidSupportInjection

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class WorkoutPlayerListFragment : BaseBottomSheetFragment() {

    val adapter = BaseRecyclerViewAdapter()

    private val deviceChooseSubject: PublishSubject<WorkoutPlayerDevice> = PublishSubject.create()
    /**
     * Callers get only the Observable side. Values enter solely from row clicks pushed into
     * deviceChooseSubject.
     */
    val deviceChoose: Observable<WorkoutPlayerDevice> = deviceChooseSubject

    /**
     * The cast expects the bundle to hold a WorkoutPlayerDevice under this key, as newInstance
     * puts there.
     */
    private val streamDevice: WorkoutPlayerDevice
        get() = arguments?.get(ARG_STREAM_DEVICE) as WorkoutPlayerDevice

    /**
     * Null when no name was passed. generateModels then falls back to R.string.member.
     */
    private val firstName: String?
        get() = arguments?.getString(ARG_FIRST_NAME)

    override val titleResource: Int
        get() = R.string.play_session_on

    override val contentLayout: Int
        get() = R.layout.workout_player_list

    override val dismissIcon: DismissIcon
        get() = DismissIcon.CHEVRON

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, following the dagger-android order for support
        // fragments.
        AndroidSupportInjection.inject(this)

        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val layoutManager = LinearLayoutManager(requireContext())

        requireView().findViewById<RecyclerView>(R.id.workoutPlayerRecyclerView).layoutManager = layoutManager
        requireView().findViewById<RecyclerView>(R.id.workoutPlayerRecyclerView).adapter = adapter

        requireView().findViewById<RecyclerView>(R.id.workoutPlayerRecyclerView).addItemDecoration(DividerItemDecoration(activity, DividerItemDecoration.VERTICAL))

        // Rows are rebuilt from the arguments every time the view is created.
        setWorkoutPlayers(generateModels())
    }

    private fun generateModels(): List<WorkoutPlayerListModel> {
        // Only the row equal to streamDevice is checked. For example, PHONE checks only the phone
        // row, and UNKNOWN checks neither.
        val mirror = WorkoutPlayerListModel(
            device = WorkoutPlayerDevice.MIRROR,
            clickListener = deviceChooseSubject,
            deviceName = getString(R.string.workout_player_mirror, firstName ?: resources.getString(R.string.member)),
            isSelected = streamDevice == WorkoutPlayerDevice.MIRROR)
        val phone = WorkoutPlayerListModel(
            device = WorkoutPlayerDevice.PHONE,
            clickListener = deviceChooseSubject,
            deviceName = getString(R.string.workout_player_phone, firstName ?: resources.getString(R.string.member)),
            isSelected = streamDevice == WorkoutPlayerDevice.PHONE)
        return listOf(mirror, phone)
    }

    private fun setWorkoutPlayers(workoutPlayers: List<WorkoutPlayerListModel>) {
        // Wraps each model in its own presenter, keeping the mirror-then-phone order from
        // generateModels.
        val presenters = workoutPlayers.map { WorkoutPlayerPresenter(it) }
        adapter.setHolderPresenters(presenters)
    }

    companion object {
        const val TAG = "WorkoutPlayerListFragment"

        private const val ARG_STREAM_DEVICE = "streamingDevice"
        private const val ARG_FIRST_NAME = "firstName"

        fun newInstance(streamDevice: WorkoutPlayerDevice, firstName: String?): WorkoutPlayerListFragment {
            val fragment = WorkoutPlayerListFragment()
            val args = Bundle()
            // Kotlin enums are Serializable, so the device goes in as a Serializable and is cast
            // back on read.
            args.putSerializable(ARG_STREAM_DEVICE, streamDevice)
            args.putString(ARG_FIRST_NAME, firstName)
            fragment.arguments = args
            return fragment
        }
    }
}
