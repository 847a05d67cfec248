/*
 * Update Step event that records the previous build, an optional new build and the current
 * MirrorUpdateStep.
 */
package co.solrodor.android.analytics.events.application

import co.solrodor.android.analytics.events.DefaultEvent
import co.solrodor.android.analytics.events.Event

import com.solrodor.proto.updater.MirrorUpdateStep

class UpdateStep(
  previousBuild: String,
  newBuild: String? = null,
  step: MirrorUpdateStep
) : DefaultEvent(EVENT_NAME, Event.EventType.APPLICATION) {

  init {
    // Underscores in the enum name become spaces, so a constant named A_B is sent as A B.
    val stepName = step.name.replace("_", " ")
    // newBuild defaults to null and is still stored under its key.
    this.addProperties(
      mapOf(
        "newBuild" to newBuild,
        "previousBuild" to previousBuild,
        "step" to stepName
      )
    )
  }

  companion object {
    private const val EVENT_NAME = "Update Step"
  }
}
