/*
 * Declares a Retrofit endpoint returning the announcements list, wrapped in WrappedResponse, as an
 * RxJava Single.
 */
package co.solrodor.android.network.API

import co.solrodor.android.model.Announcement
import co.solrodor.android.model.WrappedResponse
import io.reactivex.Single
import retrofit2.http.GET

interface AnnouncementsService {
    @GET("v2/announcements/")
    fun getAnnouncements(): Single<WrappedResponse<List<Announcement>>>
}
