/*
 * Declares Retrofit endpoints for the progress screen: the list of challenges and a weekly
 * progress summary.
 */
package co.solrodor.android.network.API

import co.solrodor.android.model.ProgressChallenge
import co.solrodor.android.model.WrappedResponse
import co.solrodor.android.tabs.progress.page.models.WeeklyProgress
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query

interface ChallengeService {
    @GET("v2/challenge/")
    fun fetchChallenges() : Single<WrappedResponse<List<ProgressChallenge>>>

    /**
     * start and end are sent as plain query parameters, so the caller must format the range
     * boundaries.
     */
    @GET("v2/progress/")
    fun fetchProgress(@Query("start") start: String, @Query("end") end: String): Single<WrappedResponse<WeeklyProgress>>
}
