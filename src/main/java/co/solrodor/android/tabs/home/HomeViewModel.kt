/*
 * Loads and holds the home screen's state and publishes it as HomeEvent values on homeResponse.
 * fetchData zips every section source into one PackedHomeDataResponse, converts it into section
 * models cached in fields, and emits UpdateHomeSectionsState. Narrower paths (friends' activity,
 * reactions, bookmarks, user changes) re-emit or patch the state using those cached fields.
 * Deep-link fetches answer with Fetched events, and one-shot dialog requests go out on
 * dialogEvents. A main-thread interval drives announcement auto-scroll, which the fragment pauses
 * and resumes.
 */
package co.solrodor.android.tabs.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import co.solrodor.android.R
import co.solrodor.android.analytics.events.usernavigation.AnnouncementClicked
import co.solrodor.android.auth.UserRepository
import co.solrodor.android.bookmark.BookmarkRepository
import co.solrodor.android.config.RemoteConfigRepository
import co.solrodor.android.emoji.EmojiDef
import co.solrodor.android.emoji.findById
import co.solrodor.android.emoji.EmojiRepository
import co.solrodor.android.model.ActivityHistoryItem
import co.solrodor.android.model.Announcement
import co.solrodor.android.model.Collection
import co.solrodor.android.model.Equipment
import co.solrodor.android.model.GalleryUI
import co.solrodor.android.model.Listing
import co.solrodor.android.model.Program
import co.solrodor.android.model.toActivityDescription
import co.solrodor.android.shared.ActivityDescription
import co.solrodor.android.tabs.BookmarkEvent
import co.solrodor.android.tabs.activities.SocialViewModel
import co.solrodor.android.tabs.activities.comments.CommentsRepository
import co.solrodor.android.tabs.activities.history.HistoryRepository
import co.solrodor.android.tabs.activities.reactions.ReactionsRepository
import co.solrodor.android.tabs.classes.collections.CollectionsRepository
import co.solrodor.android.tabs.classes.programs.ProgramsRepository
import co.solrodor.android.tabs.home.list.section.HomeSectionItem.AnnouncementItem
import co.solrodor.android.tabs.home.list.section.HomeSectionItem.FriendsActivityItem
import co.solrodor.android.tabs.home.list.section.HomeSectionItem.ListingItem
import co.solrodor.android.tabs.home.list.section.HomeSectionItem.TrainingItem
import co.solrodor.android.tabs.home.model.HomeEvent
import co.solrodor.android.tabs.home.model.HomeSectionModel
import co.solrodor.android.tabs.home.model.HomeSectionModel.DataSourceType
import co.solrodor.android.tabs.home.model.PackedHomeDataResponse
import co.solrodor.android.tabs.home.model.UserStatsModel
import co.solrodor.android.training.TrainingRepository
import co.solrodor.android.util.AnalyticsManager
import co.solrodor.android.util.Event
import co.solrodor.android.util.MirrorDeepLink
import co.solrodor.android.util.SettingsRepository
import co.solrodor.android.util.StringResourceResolver
import co.solrodor.android.util.UserInteractionRepository
import co.solrodor.android.util.timberSubscribe
import co.solrodor.android.util.toDate
import co.solrodor.android.util.toDelta
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import timber.log.Timber
import java.util.Calendar
import java.util.concurrent.TimeUnit
import javax.inject.Inject

private const val TIMER_INTERVAL = 5000L

class HomeViewModel @Inject constructor(
  private val homeRepository: HomeRepository,
  private val userRepository: UserRepository,
  private val bookmarkRepository: BookmarkRepository,
  private val trainingRepository: TrainingRepository,
  private val programsRepository: ProgramsRepository,
  private val collectionsRepository: CollectionsRepository,
  private val historyRepository: HistoryRepository,
  commentsRepository: CommentsRepository,
  private val reactionsRepository: ReactionsRepository,
  private val analyticsManager: AnalyticsManager,
  private val resolver: StringResourceResolver,
  private val settingsRepository: SettingsRepository,
  private val userInteractionRepository: UserInteractionRepository,
  remoteConfigRepository: RemoteConfigRepository,
  private val emojiRepository: EmojiRepository,
) : SocialViewModel(reactionsRepository, commentsRepository, resolver) {
  /**
   * Shared by all event kinds, so the latest value may be a navigation event. Readers that need
   * sections cast it and skip when it is not UpdateHomeSectionsState.
   */
  var homeResponse: MutableLiveData<HomeEvent> = MutableLiveData()
  private val _announcementsScrollPos: MutableLiveData<Int> = MutableLiveData()
  /**
   * Non-null and not disposed means the timer is running; autoScroll checks this to avoid starting
   * a second timer.
   */
  private var scrollDisposable: Disposable? = null
  val announcementsScrollPos: LiveData<Int>
    get() = _announcementsScrollPos
  private val dialogEventsInternal = MutableLiveData<Event<DialogType>>()
  val dialogEvents: LiveData<Event<DialogType>> = dialogEventsInternal
  /**
   * Models cached from the last full fetch, reused when only one part of the screen changes.
   */
  private var list: MutableList<HomeSectionModel<ListingItem>> = mutableListOf()
  private var announcementsModel: HomeSectionModel<AnnouncementItem>? = null
  private var trainingsModel: HomeSectionModel<TrainingItem>? = null
  private var statsModel: UserStatsModel = UserStatsModel()
  private var friendsActivityModel: HomeSectionModel<FriendsActivityItem>? = null
  /**
   * Kept outside compositeDisposable and disposed in onCleared.
   */
  private val bookmarkUpdateDisposable: Disposable
  /**
   * The adapter pushes bookmark toggles here; init handles each one.
   */
  val bookmarkEvents = PublishSubject.create<BookmarkEvent>()

  init {
    // onErrorComplete inside flatMapCompletable means a failed toggle is logged and swallowed, so
    // the stream keeps accepting later events.
    compositeDisposable.add(
      bookmarkEvents
        .flatMapCompletable { event ->
          processBookmarkEvent(event)
            .doOnError { Timber.e(it, "Exception toggling bookmark") }
            .onErrorComplete()
        }
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
          {
          },
          {
          },
        ),
    )

    // Any change to the stored bookmarks recomputes bookmark flags across the current sections.
    bookmarkUpdateDisposable =
      bookmarkRepository.bookmarkedListings
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
          {
            onBookmarksUpdated(it)
          },
          {
            Timber.e(it)
          },
        )
    // A user change rebuilds only the header: the greeting uses the first space-separated word of
    // the name ("A B" gives "A", and a null name gives ""), plus the last-workout subtitle.
    compositeDisposable.add(
      timberSubscribe(
        userRepository.onUserChanged.observeOn(AndroidSchedulers.mainThread()),
      ) { user ->
        homeResponse.value =
          HomeEvent.UpdateUserSectionState(
            UserStatsModel(
              String.format(
                resolver.getString(R.string.welcome_back),
                user.name.orEmpty().split(" ").first(),
              ),
              buildSubtitle(user.stats?.lastPerformed),
              user.image?.url,
            ),
          )
      },
    )
    // Removing a friend refreshes only the friends' activity section.
    compositeDisposable.add(
      timberSubscribe(
        userRepository.removedFriend.observeOn(AndroidSchedulers.mainThread()),
      ) {
        fetchFriendsActivities()
      },
    )
    // Any training event triggers a full, non-first reload.
    compositeDisposable.add(
      timberSubscribe(
        trainingRepository.onTrainingEvent.observeOn(AndroidSchedulers.mainThread()),
      ) {
        fetchData()
      },
    )
    // The username check runs only when this flag emits false.
    compositeDisposable.add(
      timberSubscribe(
        remoteConfigRepository.showUsernameChanged.observeOn(AndroidSchedulers.mainThread()),
      ) { hasSeenUsernameDialog ->
        if (!hasSeenUsernameDialog) {
          checkIfUsernameHasChanged()
        }
      },
    )

    // Feedback from the base class is compared with the flattened friends' activity list. When
    // compareAndUpdate returns a description, that entry is replaced and the state re-emitted;
    // otherwise a warning is logged.
    observeFeedback { activityDesc ->
      val friendsActivityList =
        (friendsActivityModel?.items ?: listOf())
          .map { it.friendsActivity ?: listOf() }
          .flatten()
      compareAndUpdate(friendsActivityList, activityDesc)?.run {
        showUpdatedActivity(this)
      } ?: Timber.w("updateReactionsText called without an ActivityDescription")
    }
    // Starts the announcement timer at construction: one tick every 5 s, with Int.MAX_VALUE as the
    // wrap bound.
    autoScroll(Int.MAX_VALUE, 5_000)
  }

  private fun checkIfUsernameHasChanged() {
    compositeDisposable.add(
      timberSubscribe(
        userRepository.checkUsernameChanged()
          .observeOn(AndroidSchedulers.mainThread()),
      ) {
        // Only an explicit changed == true queues the dialog; null data counts as unchanged.
        if (it.data?.changed == true) {
          dialogEventsInternal.postValue(Event(DialogType.USERNAME_CHANGED))
        }
      },
    )
  }

  /**
   * All eight sources are zipped, so one failure fails the whole load. Emojis and announcements
   * are the exceptions, because both fall back to empty. A failure is logged and nothing is
   * emitted, so the previous sections stay on screen.
   */
  fun fetchData(isFirstFetch: Boolean = false) {
    val recommended = homeRepository.fetchRecommendedWorkouts()
    val featured = homeRepository.fetchFeaturedListings(10, 0)
    // first(listOf()) takes the current bookmark list as a Single, or an empty list if the stream
    // completes without emitting.
    val bookmarkedList = bookmarkRepository.bookmarkedListings.first(listOf())
    val upcoming = homeRepository.fetchUpcomingListings(10)
    val trainings = trainingRepository.fetchTrainings()
    val announcements = homeRepository.fetchAnnouncements()

    val latestActivityHistorySingle = historyRepository.fetchLatestFriendsActivityHistory()

    // Runs alongside the zip; its result is not used here.
    compositeDisposable.add(
      timberSubscribe(
        userRepository.updateUser(),
      ) {
      },
    )

    compositeDisposable.add(
      Single.zip(
        recommended,
        featured,
        bookmarkedList,
        upcoming,
        trainings,
        announcements,
        latestActivityHistorySingle,
        emojiRepository.getAllEmojis().onErrorReturn {
          Timber.w(it, "Exception loading emoji API")
          listOf()
        },
        { recommendedResponse, featuredResponse, bookmarks, upcomingResponse, trainingsResponse,
          announcementsResponse, activityHistory, emojis ->
          PackedHomeDataResponse(
            recommended = recommendedResponse.data,
            featured = featuredResponse.data,
            bookmarked = bookmarks,
            upcoming = upcomingResponse.data,
            trainingResponse = trainingsResponse.data,
            announcements = announcementsResponse.data,
            friendsActivity = activityHistory,
            fullEmojis = emojis,
          )
        },
      )
        .map {
          // Conversion happens before observeOn, on whichever thread delivered the zipped result,
          // and it also rewrites the cached fields.
          homeResponseToHomeModel(it, isFirstFetch)
        }
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
          {
            homeResponse.value = it
          },
          {
            Timber.e(it, "Exception loading home data")
          },
        ),
    )
  }

  /**
   * Re-emits a full state from the cached sections with only friends' activity replaced. Emojis
   * fall back to empty, so an emoji failure does not block the update.
   */
  private fun fetchFriendsActivities() {
    compositeDisposable.add(
      timberSubscribe(
        Single.zip(
          historyRepository.fetchLatestFriendsActivityHistory(),
          emojiRepository.getAllEmojis().onErrorReturn {
            Timber.w(it, "Exception loading emoji API")
            listOf()
          },
          { activityList, emojiList -> Pair(activityList, emojiList) },
        ).subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread()),
      ) { (activityHistory, emojis) ->
        friendsActivityModel = friendsActivitiesToModel(activityHistory, emojis)
        homeResponse.value =
          HomeEvent.UpdateHomeSectionsState(
            list,
            trainingsModel,
            statsModel,
            announcementsModel,
            friendsActivityModel,
          )
      },
    )
  }

  fun trackAnnouncement(announcement: Announcement) {
    analyticsManager.track(AnnouncementClicked(announcement))
  }

  /**
   * Null history gives no section. Entries without a workout or training are dropped, and if none
   * remain the section is omitted. Every activity goes into one vertical item.
   */
  private fun friendsActivitiesToModel(
    activityHistory: List<ActivityHistoryItem>?,
    fullEmojis: List<EmojiDef>,
  ): HomeSectionModel<FriendsActivityItem>? {
    if (activityHistory == null) return null

    val activityList =
      activityHistory
        .filter { it.session.workout != null || it.session.training != null }
        .map { it.toActivityDescription(resolver) { id -> fullEmojis.findById(id) } }

    return if (activityList.isNotEmpty()) {
      HomeSectionModel(
        DataSourceType.USERS_ACTIVITIES,
        listOf(FriendsActivityItem(activityList)),
        orientationMode = HomeSectionModel.Orientation.VERTICAL,
        null,
        false,
      )
    } else null
  }

  fun getDeepLinkRoute(link: String): MirrorDeepLink.Route {
    return MirrorDeepLink(link).findRoute()
  }

  /**
   * Rebuilds every cached model from one response. Announcements without an image are dropped.
   * Listing sections are added in the order recommended, upcoming, featured, bookmarked, each only
   * when its data is non-null, and only upcoming and bookmarked show See All.
   */
  private fun homeResponseToHomeModel(
    response: PackedHomeDataResponse,
    isFirstFetch: Boolean,
  ): HomeEvent {
    announcementsModel =
      response.announcements?.let {
        HomeSectionModel(
          DataSourceType.ANNOUNCEMENTS,
          it.filter { announcement -> announcement.image != null }
            .map { announcement -> AnnouncementItem(announcement) },
          orientationMode = HomeSectionModel.Orientation.HORIZONTAL,
          null,
          false,
        )
      }

    friendsActivityModel = friendsActivitiesToModel(response.friendsActivity, response.fullEmojis)

    // list is replaced, not cleared, so a state emitted earlier keeps its own list.
    list = arrayListOf()
    response.recommended?.let {
      list.add(
        HomeSectionModel(
          DataSourceType.RECOMMENDED,
          it.map { listing -> ListingItem(listing) },
          orientationMode = HomeSectionModel.Orientation.HORIZONTAL,
        ),
      )
    }
    response.upcoming?.let {
      list.add(
        HomeSectionModel(
          DataSourceType.UPCOMING,
          it.map { listing -> ListingItem(listing) },
          orientationMode = HomeSectionModel.Orientation.HORIZONTAL,
          showSeeAll = true,
        ),
      )
    }
    response.featured?.let {
      list.add(
        HomeSectionModel(
          DataSourceType.FEATURED,
          it.map { listing -> ListingItem(listing) },
          orientationMode = HomeSectionModel.Orientation.HORIZONTAL,
        ),
      )
    }
    response.bookmarked?.let {
      // Bookmarks are capped at 10 items, the same cap onBookmarksUpdated uses.
      list.add(
        HomeSectionModel(
          DataSourceType.BOOKMARKED,
          it.take(10).map { listing -> ListingItem(listing) },
          orientationMode = HomeSectionModel.Orientation.HORIZONTAL,
          showSeeAll = true,
        ),
      )
    }
    statsModel =
      UserStatsModel(
        String.format(
          resolver.getString(R.string.welcome_back),
          userRepository.user?.name.orEmpty().split(" ").first(),
        ),
        buildSubtitle(userRepository.user?.stats?.lastPerformed),
        userRepository.user?.image?.url,
      )

    // Only trainings with isDone == false count, so null is excluded too. See All shows when more
    // than 5 remain: 6 open trainings show it, 5 do not. An empty result gives no section.
    trainingsModel =
      response.trainingResponse?.trainings?.filter { training ->
        training.isDone == false
      }?.map { TrainingItem(it, userRepository.user?.image?.url) }
        .let { trainings ->
          if (!trainings.isNullOrEmpty()) {
            HomeSectionModel(
              DataSourceType.TRAININGS,
              trainings,
              HomeSectionModel.Orientation.HORIZONTAL,
              response.trainingResponse?.buildAcuityIntent(),
              trainings.size > 5,
            )
          } else {
            null
          }
        }

    // The photo reminder is considered only on the first fetch, for users without a profile
    // picture who have not chosen to ignore it.
    if (isFirstFetch) {
      val isRegistered = userRepository.user?.hasProfilePic == true
      val hasIgnored = settingsRepository.ignorePhotoReminder
      if (!isRegistered && !hasIgnored) {
        triggerPhotoReminder()
      }
    }

    return HomeEvent.UpdateHomeSectionsState(
      list,
      trainingsModel,
      statsModel,
      announcementsModel,
      friendsActivityModel,
    )
  }

  /**
   * These two subscriptions are outside compositeDisposable, so they need their own disposal here.
   */
  override fun onCleared() {
    bookmarkUpdateDisposable.dispose()
    scrollDisposable?.dispose()
    super.onCleared()
  }

  /**
   * Turns the time since the last workout into a plural string for the unit toDelta picks. Days,
   * hours and minutes have their own strings; any other unit reads as just now. For example (3,
   * DAYS) formats the days plural with 3. No date gives the find-a-workout prompt.
   */
  fun buildSubtitle(lastPerformed: String?): String {
    return if (lastPerformed != null) {
      val calendar = Calendar.getInstance()
      calendar.time = lastPerformed.toDate()
      val (time, unit) = calendar.toDelta()
      // The same truncated value selects the plural form and fills it.
      val timeValue = time.toInt()
      when (unit) {
        TimeUnit.DAYS -> {
          String.format(
            resolver.getQuantityString(R.plurals.last_workout_days, timeValue),
            timeValue,
          )
        }
        TimeUnit.HOURS -> {
          String.format(
            resolver.getQuantityString(R.plurals.last_workout_hours, timeValue),
            timeValue,
          )
        }
        TimeUnit.MINUTES -> {
          String.format(
            resolver.getQuantityString(R.plurals.last_workout_minutes, timeValue),
            timeValue,
          )
        }
        else -> {
          resolver.getString(R.string.last_workout_now)
        }
      }
    } else {
      resolver.getString(R.string.find_a_workout)
    }
  }

  /**
   * Sets the flag in place on matching listings in the event's section of the current state,
   * without emitting a new state, then returns the repository toggle. If the current value is not
   * a section state, only the toggle runs.
   */
  private fun processBookmarkEvent(event: BookmarkEvent): Completable {
    val currentSectionList =
      (homeResponse.value as? HomeEvent.UpdateHomeSectionsState)?.sections?.filter {
        it.type != DataSourceType.TRAININGS
      }
    val currentSection =
      currentSectionList?.firstOrNull { section -> section.type == event.section }
    currentSection?.items?.forEach { item ->
      if (item.listing.id == event.listing.id) item.listing.isBookmarked = event.state
    }

    return bookmarkRepository.toggleBookmark(event.listing, event.state)
  }

  /**
   * Copies each section: the bookmark section takes the first 10 new bookmarks, and the others
   * keep their items with isBookmarked recomputed by id. Nothing happens unless the current value
   * is a section state.
   */
  private fun onBookmarksUpdated(bookmarks: List<Listing>) {
    (homeResponse.value as? HomeEvent.UpdateHomeSectionsState)?.let {
      val sections =
        it.sections
          .filter {
            it.type != DataSourceType.TRAININGS
          }.map {
            when (it.type) {
              DataSourceType.BOOKMARKED ->
                it.copy(
                  items = bookmarks.take(10).map { ListingItem(it) },
                )

              else ->
                it.copy(
                  items =
                    it.items.map { item ->
                      item.copy(
                        listing =
                          item.listing.copy(
                            isBookmarked = bookmarks.any { it.id == item.listing.id },
                          ),
                      )
                    },
                )
            }
          }
      // copy with one positional argument replaces only sections and keeps trainings, stats,
      // announcements and friends' activity.
      homeResponse.value = it.copy(sections)
    }
  }

  internal fun triggerPhotoReminder() {
    // Every other eligible launch: counts 0, 2, 4 post the reminder, and 1, 3, 5 skip it. The
    // count is incremented either way.
    if (settingsRepository.photoAppLaunchCount % 2 == 0) {
      dialogEventsInternal.postValue(Event(DialogType.PHOTO_REMINDER))
    }
    settingsRepository.photoAppLaunchCount = settingsRepository.photoAppLaunchCount + 1
  }

  /**
   * toInt throws on a non-numeric id before any request is made. A response with null data emits
   * nothing.
   */
  fun fetchListing(listingId: String) {
    compositeDisposable.add(
      timberSubscribe(
        homeRepository.getListing(listingId.toInt())
          .observeOn(AndroidSchedulers.mainThread()),
      ) {
        if (it.data != null) {
          homeResponse.value = HomeEvent.FetchedListing(it.data!!)
        }
      },
    )
  }

  /**
   * Does nothing while a timer is live, so repeated enable calls keep a single timer. Each tick
   * emits the tick count modulo listSize, and the first tick comes one interval after subscribing:
   * positions 0, 1, 2 arrive at 5, 10 and 15 s.
   */
  private fun autoScroll(
    listSize: Int,
    intervalInMillis: Long,
  ) {
    if (scrollDisposable?.isDisposed == false) return
    scrollDisposable =
      timberSubscribe(
        Observable.interval(
          intervalInMillis,
          TimeUnit.MILLISECONDS,
          AndroidSchedulers.mainThread(),
        ).map { it % listSize }.observeOn(AndroidSchedulers.mainThread()),
      ) { position ->
        _announcementsScrollPos.value = position.toInt()
      }
  }

  /**
   * Success is ignored; nothing is emitted from here.
   */
  override fun sendReaction(
    activityDescription: ActivityDescription,
    emoji: EmojiDef,
  ) {
    compositeDisposable.add(
      timberSubscribe(
        reactionsRepository.sendReaction(
          activityDescription.activityId,
          emoji,
        ).subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread()),
      ) {
      },
    )
  }

  /**
   * Failures are logged with the id and raised as BadDeeplinkErrorState. On success, the detail
   * screen opens through a FetchedProgram event.
   */
  fun fetchProgram(id: Int) {
    compositeDisposable.add(
      programsRepository.fetchProgram(id).map {
        it?.data
      }
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
          {
            it?.let {
              homeResponse.value = HomeEvent.FetchedProgram(programToGallery(it))
            }
          },
          {
            Timber.e(it, "Exception loading program from deeplink: $id")
            raiseErrorEvent(BadDeeplinkErrorState())
          },
        ),
    )
  }

  /**
   * Same flow as fetchProgram, for collections.
   */
  fun fetchCollection(id: Int) {
    compositeDisposable.add(
      collectionsRepository.fetchCollection(id).map {
        it?.data
      }
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
          {
            it?.let {
              homeResponse.value = HomeEvent.FetchedCollection(collectionToGallery(it))
            }
          },
          {
            Timber.e(it, "Exception loading collection from deeplink: $id")
            raiseErrorEvent(BadDeeplinkErrorState())
          },
        ),
    )
  }

  /**
   * The subtitle formats the duration text; the two text colors are fixed resources.
   */
  private fun programToGallery(program: Program): GalleryUI =
    GalleryUI(
      program.id,
      program.uuid,
      program.image?.url,
      program.name,
      resolver.getString(R.string.program_subtitle, program.durationText),
      program.levelText,
      program.backgroundColor,
      R.color.black100,
      R.color.black60,
      program.description,
      getGalleryEquipments(program.equipment),
    )

  /**
   * Null equipment becomes an empty list.
   */
  private fun getGalleryEquipments(equipments: List<Equipment>?): List<Equipment> {
    return equipments?.map {
      it
    } ?: listOf()
  }

  /**
   * The subtitle plural is chosen and filled by workoutCount, so 1 picks the singular form.
   * Collections carry no equipment.
   */
  private fun collectionToGallery(collection: Collection): GalleryUI =
    GalleryUI(
      collection.id,
      collection.uuid,
      collection.image?.url,
      collection.name,
      resolver.getQuantityString(
        R.plurals.collection_subtitle,
        collection.workoutCount,
        collection.workoutCount,
      ),
      collection.levelText,
      collection.backgroundColor,
      R.color.lightGrey,
      R.color.lightGrey,
      collection.description,
      emptyList(),
    )

  fun enableAutoScroll(shouldScroll: Boolean) {
    if (shouldScroll) {
      autoScroll(Int.MAX_VALUE, 5_000)
    } else {
      // Pausing disposes the timer. Resuming starts a new interval, so positions restart from 0.
      scrollDisposable?.dispose()
    }
  }

  /**
   * Only the first item with a non-null list is updated, because the loop returns after it;
   * friendsActivitiesToModel builds exactly one item. The matching activity is swapped for the new
   * description and the full state is re-emitted.
   */
  private fun showUpdatedActivity(newDescription: ActivityDescription) {
    val activities = friendsActivityModel?.items ?: return

    for ((index, item) in activities.withIndex()) {
      val activityList = item.friendsActivity ?: continue

      val activityToUpdate =
        activityList.first { it.activityId == newDescription.activityId }
      val updatedActivities = activityList.toMutableList()

      val activityIndex = updatedActivities.indexOf(activityToUpdate)
      updatedActivities[activityIndex] = newDescription

      val updatedItems =
        friendsActivityModel?.items?.toMutableList()
          .apply { this?.set(index, this[index].copy(friendsActivity = updatedActivities.toList())) }
          ?.toList()

      friendsActivityModel = updatedItems?.let { friendsActivityModel?.copy(items = it) }

      homeResponse.value =
        HomeEvent.UpdateHomeSectionsState(
          list,
          trainingsModel,
          statsModel,
          announcementsModel,
          friendsActivityModel,
        )

      return
    }
  }

  override fun updateActivities(activityDescList: List<ActivityDescription>) {
    // Intentionally left blank
  }
}
