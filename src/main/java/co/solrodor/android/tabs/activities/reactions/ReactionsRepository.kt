/*
 * Wraps the reactions service for sending, listing and deleting reactions, and broadcasts which
 * activity's reaction counts changed. Because the repository is a singleton, every holder shares
 * one subject: updateReactions pushes a description and onReactionCountChanged delivers it. A
 * PublishSubject keeps no past values, so only subscribers attached at that moment receive it.
 */
package co.solrodor.android.tabs.activities.reactions

import co.solrodor.android.emoji.EmojiDef
import co.solrodor.android.shared.ActivityDescription
import co.solrodor.android.tabs.activities.model.SentReactionResponse
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ReactionsRepository @Inject constructor(
  private val reactionsService: ReactionsService
) {

  private val reactionCountChanged = PublishSubject.create<ActivityDescription>()
  /**
   * Typed as Observable so outside code can subscribe but cannot emit.
   */
  val onReactionCountChanged: Observable<ActivityDescription> = reactionCountChanged

  /**
   * Status 200 means the reaction already existed and 201 that it was newly created, which the
   * boolean reports. A null body gives null data. Any other status throws inside map, so the
   * Single fails with the code and the request URL.
   */
  fun sendReaction(activityId: Int, emoji: EmojiDef): Single<SentReactionResponse> {
    return reactionsService.sendReaction(
      activityId,
      ReactionBody(emoji.id)
    )
      .map { response ->
        when (response.code()) {
          200 -> { // exists already
            SentReactionResponse(response.body()?.data, false)
          }
          201 -> { // created new
            SentReactionResponse(response.body()?.data, true)
          }
          else ->
            throw IllegalStateException(
              "Received ${response.code()} from ${response.raw().request.url}"
            )
        }
      }
  }

  fun reactionsForActivity(activityId: Int) = reactionsService.getReactions(activityId)

  fun deleteActivityReaction(reactionId: Int) = reactionsService.deleteActivityReaction(reactionId)

  fun updateReactions(activityDescription: ActivityDescription) {
    reactionCountChanged.onNext(activityDescription)
  }
}
