package co.solrodor.android.trainer

import android.content.Intent
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.solrodor.android.MirrorApp
import co.solrodor.android.R
import co.solrodor.android.model.WorkoutTrainer
import co.solrodor.android.survey.settleUntil
import co.solrodor.android.testing.TestHosts
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TrainerProfileTest {

    @Test
    fun aWorkoutsTrainerIsShownAsTheBackendHasThem() {
        TestHosts.signIn()
        val app = MirrorApp.instance()
        // With a social handle, its button shows in the header's row of social links.
        val trainer = synchronized(TestHosts.backend.state) {
            TestHosts.backend.state.catalogue("trainers").map { it.asJsonObject }.first { it.get("uuid").asString == "tr-1" }
                .also { it.addProperty("instagram", "https://instagram.example/jordanvale") }
        }
        try {
            // As a workout's card hands its trainer on (launchTrainerActivity): only the id matters, the profile is fetched.
            val intent = Intent(app, TrainerActivity::class.java).putExtra(TrainerActivity.WORKOUT_TRAINER,
                WorkoutTrainer("tr-1", "Stale name", null, null, bio = null, network = null) as Parcelable)
            val activity = Robolectric.buildActivity(TrainerActivity::class.java, intent).setup().get()

            val name = activity.findViewById<TextView>(R.id.trainerNameText)
            settleUntil("trainer fetched") { name.text.toString() == "Jordan Vale" }
            assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.trainerContent).visibility)
            val list = activity.findViewById<RecyclerView>(R.id.trainerMainList)
            settleUntil("bio and mantra shown") {
                list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY))
                list.layout(0, 0, 1080, 6000)
                val texts = list.texts()
                texts.any { it.contains("Strength coach who likes slow, controlled reps.") } && texts.any { it.contains("Show up, then go one more.") }
            }
            assertEquals(View.VISIBLE, list.findViewById<View>(R.id.trainer_socials).findViewById<View>(R.id.instagram).visibility)
        } finally {
            synchronized(TestHosts.backend.state) { trainer.remove("instagram") }
        }
    }
}

/** The texts of every TextView under this view. */
private fun View.texts(): List<String> = when (this) {
    is TextView -> listOf(text.toString())
    is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
    else -> emptyList()
}
