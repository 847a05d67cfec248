/*
 * Retrofit declaration of the GET request that returns help items wrapped in a WrappedResponse.
 */
package co.solrodor.android.tabs.settings

import co.solrodor.android.model.WrappedResponse

import io.reactivex.Single

import retrofit2.http.GET

interface HelpService {
    @GET("v2/helpitem/")
    fun getHelpItems(): Single<WrappedResponse<List<HelpItem>>>
}
