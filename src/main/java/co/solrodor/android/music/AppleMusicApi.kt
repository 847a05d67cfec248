/*
 * Declares a Retrofit call that fetches one page of the user's library playlists, with both tokens
 * sent as headers and paging set by limit and offset.
 */
package co.solrodor.android.music

import co.solrodor.android.music.model.applemusic.ApplePlayListsResponse

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

interface AppleMusicApi {
    @GET("/v1/me/library/playlists")
    fun fetchPlaylists(@Header("Authorization") developerToken: String, @Header("Music-User-Token") musicUserToken: String?, @Query("limit") limit: Int, @Query("offset") offset: Int): Single<ApplePlayListsResponse>
}
