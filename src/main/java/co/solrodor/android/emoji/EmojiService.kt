/*
 * Retrofit endpoint fetching the full emoji list inside a response wrapper.
 */
package co.solrodor.android.emoji

import co.solrodor.android.model.WrappedResponse
import io.reactivex.Single
import retrofit2.http.GET

interface EmojiService {

  @GET("v2/emojis/")
  fun allEmojis(): Single<WrappedResponse<List<EmojiDef>>>

}
