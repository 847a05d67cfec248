package co.solrodor.android.postworkout.share

import co.solrodor.android.fitnesssession.FitnessSession
import co.solrodor.android.model.SessionContentType
import co.solrodor.android.model.Workout

/**
 * This is true only for a Workout whose template is MEDITATION. Every other FitnessSession gives
 * false.
 */
val FitnessSession.isSessionContent
    get() = this is Workout && this.template.sessionContentType == SessionContentType.MEDITATION
