/*
 * Holds the state of the reactions screen. It loads an activity's reactions through the
 * repository, builds one count tab per emoji, and publishes Loading, Content or Error through
 * viewStates. Tab 0 means all reactions, and tab n maps to responseCounts[n-1]. getReactionsForTab
 * records the chosen emoji id, and getSelectedTabIndex maps it back to a tab. description is
 * lateinit, so fetchReactionsForActivity(ActivityDescription) must run before the no-argument
 * fetch, triggerRecount or syncSlots. triggerRecount sends the new count and up to three emojis to
 * the repository when they differ from description.
 */
package co.solrodor.android.tabs.activities.reactions

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import co.solrodor.android.BaseViewModel
import co.solrodor.android.auth.UserRepository
import co.solrodor.android.emoji.EmojiDef
import co.solrodor.android.shared.ActivityDescription
import co.solrodor.android.tabs.activities.model.Reaction
import co.solrodor.android.util.isCollectionEqual
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import timber.log.Timber

class ReactionsViewModel @Inject constructor(
    private val reactionsRepository: ReactionsRepository,
    private val userRepository: UserRepository
) : BaseViewModel() {
    /** subscribe to this view model to render the reactions */
    private val viewStatesInternal = MutableLiveData<ReactionsViewState>()
    val viewStates: LiveData<ReactionsViewState> = viewStatesInternal

    /** the activity whose reactions are shown **/
    internal lateinit var description: ActivityDescription
    /**
     * A null value stands for the all-reactions tab.
     */
    private var selectedReactionId: Int? = null

    /**
     * Takes only the first user emitted and sets memberId on the main thread. A failure switches
     * the screen to Error.
     */
    fun fetchMemberId() {
        compositeDisposable.add(userRepository.onUserChanged
            .firstOrError()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    Timber.i("reactions VM logged in member returned ${it.id}")
                    memberId = it.id
                },
                {
                    Timber.e("Exception trying to get logged in user data")
                    viewStatesInternal.value = ReactionsViewState.Error
                }
            ))
    }

    /**
     * Stays 0 until fetchMemberId succeeds.
     */
    var memberId = 0
        private set

    /** true when the activity is my own */
    var isMyActivity = false

    /**
     * Returns -1 when there are no reactions. Otherwise it returns the matching tab index plus
     * one, or 0 for all. Example: responseCounts for emoji A and B with B selected finds index 1
     * and returns 2.
     */
    fun getSelectedTabIndex(): Int {
        val contentState = getContentState()
        val reactions = contentState.reactionsList
        if (reactions.isNullOrEmpty()) {
            if (selectedReactionId != null) {
                Timber.w("no reactions but selected tab is not set to ALL")
            }
            return -1
        }
        // else there are reactions so we proceed to set the selected dot tab index
        var selectedIndex = -1
        for ((index, reactionCount) in contentState.responseCounts.withIndex()) {
            val definedId = reactionCount.emojiDef.id
            val tappedId = selectedReactionId
            if (tappedId != null && definedId == tappedId) {
                // found it
                selectedIndex = index
                break
            }
        }

        // When no count matches, including a null selection, the result is 0, the all tab.
        return if (selectedIndex >= 0 || reactions.isEmpty()) {
            // 1st index (e.g. 0) is ALL
            selectedIndex.plus(1)
        } else {
            0
        }
    }

    fun fetchReactionsForActivity(activityDescription: ActivityDescription) {
        description = activityDescription
        fetchReactionsForActivity()
    }

    fun fetchReactionsForActivity() {
        // Loading is published before the request, so the screen clears until the result or error
        // arrives.
        viewStatesInternal.value = ReactionsViewState.Loading
        compositeDisposable.add(reactionsRepository.reactionsForActivity(description.activityId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response ->
                    val totalResponses: MutableList<ReactionCount> = mutableListOf()
                    val reactions = response.data?.reactions ?: listOf()
                    val emojis = response.data?.reactions?.map { it.emoji } ?: listOf()
                    // Removes repeated emojis by id and keeps them in first-seen order.
                    val unique = mutableListOf<EmojiDef>().apply {
                        val ids = mutableSetOf<Int>()
                        emojis.forEach {
                            if (ids.add(it.id)) {
                                add(it)
                            }
                        }
                    }
                    val tabTotals = response.data?.tabTotals ?: emptyList()
                    // Each tab total is paired with an emoji that appears among the reactions.
                    // Totals for an unseen emoji are logged and dropped, so they get no tab.
                    tabTotals.forEach { meta ->
                        val oneOfTheEmojis = unique.firstOrNull {
                            meta.emojiRef.id == it.id
                        }
                        if (oneOfTheEmojis == null) {
                            Timber.e(IllegalStateException("Did not recognize emoji ${meta.emojiRef.id} in $response"))
                        } else {
                            totalResponses.add(
                                ReactionCount(
                                    oneOfTheEmojis,
                                    meta.count
                                )
                            )
                        }
                    }
                    // Starts from a copy of the current content, or from empty content, and
                    // replaces both lists.
                    val content = getContentState().copy()
                    content.responseCounts = totalResponses
                    content.reactionsList = reactions
                    viewStatesInternal.value = content
                    Timber.v("reactions content set, number of tabs? ${getContentState()}")
                },
                { error ->
                    Timber.e(error)
                    viewStatesInternal.value = ReactionsViewState.Error
                }
            ))
    }

    /**
     * Tab 0 clears the selection and returns every reaction. Tab n selects responseCounts[n-1].
     * For an out-of-range tab, for example tab 3 with two counts, elementAt throws, the error is
     * logged, and the filter uses the previous selection.
     */
    fun getReactionsForTab(tabId: Int): List<Reaction> {
        Timber.v("reactions set selected tab $tabId")

        try {
            if (tabId == 0) {
                selectedReactionId = null
                return getContentState().reactionsList
            } else {
                selectedReactionId = getContentState().responseCounts.elementAt(tabId - 1).emojiDef.id
            }
        } catch (e: IndexOutOfBoundsException) {
            Timber.e(e, "Something went wrong when invoking getReactionsForTab with tabId = $tabId")
        }

        return getContentState().reactionsList.filter { it.emoji.id == selectedReactionId }
    }

    /**
     * A successful delete reloads the whole list, so the counts and tabs are rebuilt from the
     * server.
     */
    fun deleteReaction(reactionId: Int) {
        compositeDisposable.add(reactionsRepository.deleteActivityReaction(reactionId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    Timber.i("deleted reaction $reactionId")
                    fetchReactionsForActivity()
                },
                {
                    Timber.e("Exception trying to remove a reaction $reactionId")
                    viewStatesInternal.value = ReactionsViewState.Error
                }
            ))
    }

    /**
     * A recount is sent when the reaction total or the synced emoji slots differ from description.
     * The repository then receives a copy of description with both values updated.
     */
    fun triggerRecount() {
        val theNewEmojiTabs = syncSlots(getContentState().responseCounts)
        val newReactionCount = getContentState().reactionsList.size

        if (newReactionCount != description.reactionCount || !isCollectionEqual(theNewEmojiTabs, description.emojis)
        ) {
            Timber.i("reactions change triggers recount")
            val updateActivity = description.copy(
                reactionCount = newReactionCount,
                emojis = theNewEmojiTabs
            )
            reactionsRepository.updateReactions(updateActivity)
        } else {
            Timber.i("reactions unchanged, no recount")
        }
    }

    /**
     * Keeps the emojis from description that still have a tab, in their order. It then adds emojis
     * from the tabs in order until there are three. Example: description [A,B,C] with tabs [B,D]
     * drops A and C, then adds D, giving [B,D].
     */
    internal fun syncSlots(tabsList: List<ReactionCount>): List<EmojiDef> {
        val list = description.emojis.toMutableList()
        Timber.d("add to slot null? ${list.size}")
        list.removeAll { emoji ->
            !tabsList.any { it.emojiDef == emoji }
        }

        if (list.size < 3 && tabsList.size >= list.size) {
            // if there is space in the list, add some
            tabsList.forEach {
                val emojiDef = it.emojiDef
                if (list.none { it == emojiDef }) {
                    list.add(emojiDef)
                }
                if (list.size == 3) {
                    return list.toList()
                }
            }
        }
        return list.toList()
    }

    /**
     * Falls back to fresh empty content while the state is Loading, Error or not yet set.
     */
    fun getContentState() = viewStates.value as? ReactionsViewState.Content
        ?: ReactionsViewState.Content(emptyList(), emptyList())
}
