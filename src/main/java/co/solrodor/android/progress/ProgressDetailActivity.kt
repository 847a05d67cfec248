package co.solrodor.android.progress

import co.solrodor.android.fitnesssession.FitnessSession
import co.solrodor.android.model.SessionContentType
import co.solrodor.android.model.Workout

/**
 * True only for a Workout whose template is meditation content; any other session returns false.
 */
fun FitnessSession.isSessionContent(): Boolean =
    this is Workout && this.template.sessionContentType == SessionContentType.MEDITATION
