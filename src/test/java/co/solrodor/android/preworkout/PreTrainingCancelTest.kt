package co.solrodor.android.preworkout

import android.app.Activity
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.solrodor.android.R
import co.solrodor.android.fragments.MirrorDialogFragment
import co.solrodor.android.preworkout.list.PreWorkoutAdapter
import co.solrodor.android.preworkout.list.PreWorkoutAdapterData
import co.solrodor.android.testing.TestHosts
import co.solrodor.android.testing.waitFor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PreTrainingCancelTest {

    @Test
    fun detailsOfABookedTrainingThenCancelWithinTwelveHoursWarnsOfTheCharge() {
        val trainingId = bookTraining(TestHosts.signIn(), minutes = 3 * 60)
        val home = Robolectric.buildActivity(Activity::class.java).setup().get()
        val pre = Robolectric.buildActivity(PreWorkoutActivity::class.java,
            PreWorkoutActivity.buildPreTrainingIntent(home, trainingId)).setup().get()

        val trainer = pre.findViewById<TextView>(R.id.pre_workout_trainer_text)
        waitFor(message = "pre-training content") { trainer.text.isNotEmpty() }
        val list = pre.findViewById<RecyclerView>(R.id.pre_workout_mainList)
        val rows = (list.adapter as PreWorkoutAdapter).preWorkoutDataList
        assertEquals(trainingId, rows.filterIsInstance<PreWorkoutAdapterData.PreWorkoutTrainingCancel>().single().training.id)

        val cancelRow = rows.indexOfFirst { it is PreWorkoutAdapterData.PreWorkoutTrainingCancel }
        // Tall enough that every row is laid out, the cancel row last.
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
            android.view.View.MeasureSpec.makeMeasureSpec(20_000, android.view.View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 20_000)
        waitFor(message = "cancel row") { list.findViewHolderForAdapterPosition(cancelRow) != null }
        list.findViewHolderForAdapterPosition(cancelRow)!!.itemView.performClick()

        // Less than 12 hours before the start, the dialog warns that the session is still charged.
        var dialog: MirrorDialogFragment? = null
        waitFor(message = "cancel dialog") {
            dialog = pre.supportFragmentManager.findFragmentByTag("CancelFitnessSessionMode") as? MirrorDialogFragment
            dialog?.view != null
        }
        assertEquals(pre.getString(R.string.cancel_dialog_charge_msg), dialog!!.requireView().findViewById<TextView>(R.id.message).text.toString())
        dialog!!.requireView().findViewById<TextView>(R.id.pos_button).performClick()

        waitFor(message = "training canceled on the backend") {
            synchronized(TestHosts.backend.state) {
                TestHosts.backend.state.table("trainings").map { it.asJsonObject }
                    .single { it.get("id").asString == trainingId }.get("state").asString == "canceled"
            }
        }
        waitFor(message = "confirmation dialog") { pre.supportFragmentManager.findFragmentByTag("ConfirmCancelFitnessMode") != null }
    }
}
