/*
 * Declares a Retrofit endpoint that fetches one activity history item by numeric id as an RxJava
 * Single.
 */
package co.solrodor.android.network.API

import co.solrodor.android.model.ActivityHistoryItem
import co.solrodor.android.model.WrappedResponse
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path

interface ActivityService {
    @GET("v2/activity/{id}/")
    fun getActivity(@Path("id") id: Int): Single<WrappedResponse<ActivityHistoryItem>>
}
