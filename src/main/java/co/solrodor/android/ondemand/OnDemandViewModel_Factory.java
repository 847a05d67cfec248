/*
 * Creates OnDemandViewModel instances from seven dependencies: a ProtoServiceManager, an
 * OnDemandRepository, and the bookmark, workout, analytics, genre and user-interaction
 * collaborators. The instance method get hands its stored providers to the static provideInstance,
 * which resolves each provider and calls the constructor. newOnDemandViewModel skips providers
 * entirely and takes values that are already resolved. Providers are only resolved when a view
 * model is requested, never when the factory is built, so an object that is costly to create is
 * not made until the first get.
 */
package co.solrodor.android.ondemand;

import co.solrodor.android.bookmark.BookmarkRepository;
import co.solrodor.android.postworkout.WorkoutRepository;
import co.solrodor.android.proto.manager.ProtoServiceManager;
import co.solrodor.android.tabs.classes.genres.GenresRepository;
import co.solrodor.android.util.AnalyticsManager;
import co.solrodor.android.util.UserInteractionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnDemandViewModel_Factory implements Factory<OnDemandViewModel> {
  private final Provider<ProtoServiceManager> protoServiceManagerProvider;

  private final Provider<OnDemandRepository> onDemandRepositoryProvider;

  private final Provider<BookmarkRepository> bookmarkRepositoryProvider;

  private final Provider<WorkoutRepository> workoutRepositoryProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<GenresRepository> genresRepositoryProvider;

  private final Provider<UserInteractionRepository> userInteractionRepositoryProvider;

  /**
   * Keeps the seven providers as given, without null checks. A null one surfaces as a
   * NullPointerException on the first get, not here.
   */
  public OnDemandViewModel_Factory(Provider<ProtoServiceManager> protoServiceManagerProvider,
      Provider<OnDemandRepository> onDemandRepositoryProvider,
      Provider<BookmarkRepository> bookmarkRepositoryProvider,
      Provider<WorkoutRepository> workoutRepositoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<GenresRepository> genresRepositoryProvider,
      Provider<UserInteractionRepository> userInteractionRepositoryProvider) {
    this.protoServiceManagerProvider = protoServiceManagerProvider;
    this.onDemandRepositoryProvider = onDemandRepositoryProvider;
    this.bookmarkRepositoryProvider = bookmarkRepositoryProvider;
    this.workoutRepositoryProvider = workoutRepositoryProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.genresRepositoryProvider = genresRepositoryProvider;
    this.userInteractionRepositoryProvider = userInteractionRepositoryProvider;
  }

  @Override
  public OnDemandViewModel get() {
    // Both the instance path and the static path create the view model through provideInstance, so
    // a change to how it is constructed only has to be made there.
    return provideInstance(protoServiceManagerProvider, onDemandRepositoryProvider, bookmarkRepositoryProvider, workoutRepositoryProvider, analyticsManagerProvider, genresRepositoryProvider, userInteractionRepositoryProvider);
  }

  /**
   * Calls get once on each provider, left to right in parameter order, before the constructor
   * runs. If one of them throws, no view model is created and the values already taken from
   * earlier providers are discarded.
   */
  public static OnDemandViewModel provideInstance(
      Provider<ProtoServiceManager> protoServiceManagerProvider,
      Provider<OnDemandRepository> onDemandRepositoryProvider,
      Provider<BookmarkRepository> bookmarkRepositoryProvider,
      Provider<WorkoutRepository> workoutRepositoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<GenresRepository> genresRepositoryProvider,
      Provider<UserInteractionRepository> userInteractionRepositoryProvider) {
    return new OnDemandViewModel(protoServiceManagerProvider.get(), onDemandRepositoryProvider.get(), bookmarkRepositoryProvider.get(), workoutRepositoryProvider.get(), analyticsManagerProvider.get(), genresRepositoryProvider.get(), userInteractionRepositoryProvider.get());
  }

  /**
   * Static counterpart of the constructor. It takes the providers in the same order and resolves
   * none of them.
   */
  public static OnDemandViewModel_Factory create(
      Provider<ProtoServiceManager> protoServiceManagerProvider,
      Provider<OnDemandRepository> onDemandRepositoryProvider,
      Provider<BookmarkRepository> bookmarkRepositoryProvider,
      Provider<WorkoutRepository> workoutRepositoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<GenresRepository> genresRepositoryProvider,
      Provider<UserInteractionRepository> userInteractionRepositoryProvider) {
    return new OnDemandViewModel_Factory(protoServiceManagerProvider, onDemandRepositoryProvider, bookmarkRepositoryProvider, workoutRepositoryProvider, analyticsManagerProvider, genresRepositoryProvider, userInteractionRepositoryProvider);
  }

  /**
   * Calls no provider. The caller must pass the seven values in the constructor's order, and any
   * reuse of those objects across view models is up to the caller.
   */
  public static OnDemandViewModel newOnDemandViewModel(
      ProtoServiceManager protoServiceManager, OnDemandRepository onDemandRepository,
      BookmarkRepository bookmarkRepository, WorkoutRepository workoutRepository,
      AnalyticsManager analyticsManager, GenresRepository genresRepository,
      UserInteractionRepository userInteractionRepository) {
    return new OnDemandViewModel(protoServiceManager, onDemandRepository, bookmarkRepository, workoutRepository, analyticsManager, genresRepository, userInteractionRepository);
  }
}
