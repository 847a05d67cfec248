/*
 * Builds WorkoutPlayerViewModel instances from eleven providers held since construction. get
 * delegates to provideInstance, which calls get() on every provider once and passes the results to
 * the view-model constructor. Each call of get therefore yields a new view model, while each
 * dependency follows whatever scoping its provider has. create matches the constructor, and
 * newWorkoutPlayerViewModel skips providers and takes ready objects. Every building path passes
 * its arguments in the same fixed order, from resources first to the analytics manager last.
 */
package co.solrodor.android.player;

import co.solrodor.android.auth.UserRepository;
import co.solrodor.android.hr.HRManager;
import co.solrodor.android.player.music.MusicProviderFactory;
import co.solrodor.android.postworkout.WorkoutRepository;
import co.solrodor.android.pubnub.WorkoutEventDispatcher;
import co.solrodor.android.util.AnalyticsManager;
import co.solrodor.android.util.FormatUtil;
import co.solrodor.android.util.SettingsRepository;
import co.solrodor.android.util.StringResourceResolver;
import co.solrodor.android.util.UserInteractionRepository;
import co.solrodor.android.util.WatchAPI;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WorkoutPlayerViewModel_Factory implements Factory<WorkoutPlayerViewModel> {
  /**
   * This field is typed StringResourceResolver, and its value becomes the first constructor
   * argument.
   */
  private final Provider<StringResourceResolver> resourcesProvider;

  private final Provider<WorkoutRepository> workoutRepositoryProvider;

  private final Provider<MusicProviderFactory> musicProviderFactoryProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<HRManager> hrManagerProvider;

  private final Provider<WatchAPI> watchApiProvider;

  private final Provider<WorkoutEventDispatcher> workoutEventDispatcherProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<FormatUtil> formatUtilProvider;

  private final Provider<UserInteractionRepository> userInteractionRepositoryProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  /**
   * The constructor only stores the providers and resolves nothing. A dependency that cannot be
   * built therefore fails later, when get runs, not here.
   */
  public WorkoutPlayerViewModel_Factory(Provider<StringResourceResolver> resourcesProvider,
      Provider<WorkoutRepository> workoutRepositoryProvider,
      Provider<MusicProviderFactory> musicProviderFactoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<HRManager> hrManagerProvider, Provider<WatchAPI> watchApiProvider,
      Provider<WorkoutEventDispatcher> workoutEventDispatcherProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<FormatUtil> formatUtilProvider,
      Provider<UserInteractionRepository> userInteractionRepositoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.resourcesProvider = resourcesProvider;
    this.workoutRepositoryProvider = workoutRepositoryProvider;
    this.musicProviderFactoryProvider = musicProviderFactoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.hrManagerProvider = hrManagerProvider;
    this.watchApiProvider = watchApiProvider;
    this.workoutEventDispatcherProvider = workoutEventDispatcherProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.formatUtilProvider = formatUtilProvider;
    this.userInteractionRepositoryProvider = userInteractionRepositoryProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  /**
   * Every call builds a fresh view model, because this factory keeps no instance. Any reuse is up
   * to whoever holds the factory.
   */
  @Override
  public WorkoutPlayerViewModel get() {
    return provideInstance(resourcesProvider, workoutRepositoryProvider, musicProviderFactoryProvider, settingsRepositoryProvider, hrManagerProvider, watchApiProvider, workoutEventDispatcherProvider, userRepositoryProvider, formatUtilProvider, userInteractionRepositoryProvider, analyticsManagerProvider);
  }

  /**
   * Resolves the providers left to right in constructor parameter order, which means eleven get()
   * calls per view model. If one provider throws, the providers before it have already been asked
   * and the view model is never built.
   */
  public static WorkoutPlayerViewModel provideInstance(
      Provider<StringResourceResolver> resourcesProvider,
      Provider<WorkoutRepository> workoutRepositoryProvider,
      Provider<MusicProviderFactory> musicProviderFactoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<HRManager> hrManagerProvider, Provider<WatchAPI> watchApiProvider,
      Provider<WorkoutEventDispatcher> workoutEventDispatcherProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<FormatUtil> formatUtilProvider,
      Provider<UserInteractionRepository> userInteractionRepositoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new WorkoutPlayerViewModel(resourcesProvider.get(), workoutRepositoryProvider.get(), musicProviderFactoryProvider.get(), settingsRepositoryProvider.get(), hrManagerProvider.get(), watchApiProvider.get(), workoutEventDispatcherProvider.get(), userRepositoryProvider.get(), formatUtilProvider.get(), userInteractionRepositoryProvider.get(), analyticsManagerProvider.get());
  }

  /**
   * This is equivalent to calling the constructor, offered as a static entry point.
   */
  public static WorkoutPlayerViewModel_Factory create(
      Provider<StringResourceResolver> resourcesProvider,
      Provider<WorkoutRepository> workoutRepositoryProvider,
      Provider<MusicProviderFactory> musicProviderFactoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<HRManager> hrManagerProvider, Provider<WatchAPI> watchApiProvider,
      Provider<WorkoutEventDispatcher> workoutEventDispatcherProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<FormatUtil> formatUtilProvider,
      Provider<UserInteractionRepository> userInteractionRepositoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new WorkoutPlayerViewModel_Factory(resourcesProvider, workoutRepositoryProvider, musicProviderFactoryProvider, settingsRepositoryProvider, hrManagerProvider, watchApiProvider, workoutEventDispatcherProvider, userRepositoryProvider, formatUtilProvider, userInteractionRepositoryProvider, analyticsManagerProvider);
  }

  /**
   * This makes the same constructor call as provideInstance, but the caller passes objects that
   * are already built. No provider is touched and no argument is checked for null here.
   */
  public static WorkoutPlayerViewModel newWorkoutPlayerViewModel(StringResourceResolver resources,
      WorkoutRepository workoutRepository, MusicProviderFactory musicProviderFactory,
      SettingsRepository settingsRepository, HRManager hrManager, WatchAPI watchApi,
      WorkoutEventDispatcher workoutEventDispatcher, UserRepository userRepository,
      FormatUtil formatUtil, UserInteractionRepository userInteractionRepository,
      AnalyticsManager analyticsManager) {
    return new WorkoutPlayerViewModel(resources, workoutRepository, musicProviderFactory, settingsRepository, hrManager, watchApi, workoutEventDispatcher, userRepository, formatUtil, userInteractionRepository, analyticsManager);
  }
}
