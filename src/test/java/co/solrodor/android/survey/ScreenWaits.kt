package co.solrodor.android.survey

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import co.solrodor.android.testing.waitFor
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Lets the main looper's clock run (animations, transitions, delayed posts) while waiting. */
internal fun settleUntil(message: String, step: Duration = Duration.ofMillis(100), condition: () -> Boolean) =
    waitFor(message = message) { shadowOf(Looper.getMainLooper()).idleFor(step); condition() }

/** Taps the row at [position] of a RecyclerView once the rows exist. */
internal fun RecyclerView.tapRow(position: Int) {
    settleUntil("row $position") {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
        findViewHolderForAdapterPosition(position) != null
    }
    findViewHolderForAdapterPosition(position)!!.itemView.performClick()
}
