/*
 * Turns the repository's emoji list into Loading, Content or Error states exposed as read-only
 * LiveData. loadMirrorRoster loads on each supported-features response, choosing either the whole
 * list or legacy emoji only; loadNormalRoster loads the whole list directly. Roster subscriptions
 * join the inherited composite disposable, while the features subscription is kept separately and
 * disposed in onCleared.
 */
package co.solrodor.android.emoji

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import co.solrodor.android.BaseViewModel
import co.solrodor.android.proto.ProtoResponse
import co.solrodor.android.proto.manager.ProtoResponseSubjects
import co.solrodor.android.util.timberSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import timber.log.Timber

/**
 * Emoji with a legacy id below this value belong to the first-generation ("legacy") roster.
 */
private const val FIRST_2ND_GENERATION_EMOJI_ID = 15

class EmojiRosterViewModel @Inject constructor(
  private val emojiRepository: EmojiRepository,
  val protoResponseDispatcher: ProtoResponseSubjects
) : BaseViewModel() {

  sealed class ViewState {
    object Loading : ViewState()
    data class Content(val roster: List<EmojiDef>) : ViewState()
    object Error : ViewState()
  }

  private val viewStateInternal = MutableLiveData<ViewState>()

  val viewState: LiveData<ViewState> = viewStateInternal

  /**
   * Starts already disposed so the first loadMirrorRoster can dispose it unconditionally.
   */
  private var featuresDisposable: Disposable = Disposables.disposed()

  override fun onCleared() {
    super.onCleared()
    featuresDisposable.dispose()
  }

  /**
   * Loads and displays the full, unfiltered emoji roster.
   */
  fun loadNormalRoster(forceReload: Boolean = false) {
    loadRoster(forceReload)
  }

  /**
   * Query for supported features of connected mirror, and use that information
   * to determine which emoji roster to load.
   */
  fun loadMirrorRoster(forceReload: Boolean = false) {
    // Dropping the previous features subscription first means repeated calls leave only one
    // listener, so a single response triggers one load rather than several.
    featuresDisposable.dispose()
    featuresDisposable = protoResponseDispatcher
        .onResponse(ProtoResponse.SupportedFeaturesResponse::class.java)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .timberSubscribe { supportedFeatureResponse ->
          if (supportedFeatureResponse.supportsBackendEmoji) {
            // Show the full roster
            loadRoster(forceReload)
          } else {
            // Show 1st-gen ("legacy") roster, by filtering the roster to legacy emoji only.
            loadRoster(forceReload, { emoji ->
              val legacyId = emoji.legacyId
              // Emoji without a legacy id never pass; for example ids 3 and 14 pass, 15 does not.
              legacyId != null && legacyId < FIRST_2ND_GENERATION_EMOJI_ID
            })
          }
        }
  }

  private fun loadRoster(forceReload: Boolean, filter: (EmojiDef) -> Boolean = { true }) {
    viewStateInternal.value = ViewState.Loading
    // reload replaces the cached Single, so a forced load issues a new request instead of
    // replaying the earlier result or error.
    if (forceReload) {
      emojiRepository.reload()
    }
    compositeDisposable.add(
        emojiRepository.getAllEmojis()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
              val filteredRoster = it.filter { emoji -> filter(emoji) }
              // An empty list, including one produced by the legacy filter, is logged and shown as
              // Error, not as empty Content.
              if (filteredRoster.isEmpty()) {
                Timber.e(IllegalStateException("Received empty roster of emoji"))
                viewStateInternal.value = ViewState.Error
              } else {
                viewStateInternal.value = ViewState.Content(filteredRoster)
              }
            }, {
              Timber.e(it, "Exception loading emoji")
              viewStateInternal.value = ViewState.Error
            })
    )
  }
}
