/*
 * Thin injected wrapper over TrainerService that passes trainer and social-image requests through
 * unchanged, with no caching or mapping. @Singleton gives one instance per injecting component.
 */
package co.solrodor.android.trainer

import co.solrodor.android.model.Image
import co.solrodor.android.model.WorkoutTrainer
import co.solrodor.android.model.WrappedResponse

import io.reactivex.Single

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class TrainerRepository @Inject constructor(private val trainerService: TrainerService) {

    fun getTrainer(trainerId: String): Single<WrappedResponse<WorkoutTrainer>> =
            trainerService.trainer(trainerId)

    fun getTrainerSocialImages(
        trainerId: String,
        channelId: String
    ): Single<WrappedResponse<List<Image>>> {
        return trainerService.trainerSocialImages(trainerId, channelId)
    }
}
