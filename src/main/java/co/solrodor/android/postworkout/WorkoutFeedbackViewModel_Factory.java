/*
 * Produces WorkoutFeedbackViewModel objects from a workout repository, an analytics manager and a
 * settings repository. The constructor or create only stores the providers. get goes through
 * provideInstance, which calls each provider once and then the constructor, so each get yields a
 * separate view model. newWorkoutFeedbackViewModel constructs one from values the caller already
 * has.
 */
package co.solrodor.android.postworkout;

import co.solrodor.android.util.AnalyticsManager;
import co.solrodor.android.util.SettingsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WorkoutFeedbackViewModel_Factory implements Factory<WorkoutFeedbackViewModel> {
  private final Provider<WorkoutRepository> workoutRepositoryProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  public WorkoutFeedbackViewModel_Factory(
      Provider<WorkoutRepository> workoutRepositoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    this.workoutRepositoryProvider = workoutRepositoryProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  @Override
  public WorkoutFeedbackViewModel get() {
    return provideInstance(workoutRepositoryProvider, analyticsManagerProvider, settingsRepositoryProvider);
  }

  public static WorkoutFeedbackViewModel provideInstance(
      Provider<WorkoutRepository> workoutRepositoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    // Left-to-right evaluation asks the workout repository provider first, then analytics, then
    // settings, matching the constructor's parameter order.
    return new WorkoutFeedbackViewModel(workoutRepositoryProvider.get(), analyticsManagerProvider.get(), settingsRepositoryProvider.get());
  }

  public static WorkoutFeedbackViewModel_Factory create(
      Provider<WorkoutRepository> workoutRepositoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    return new WorkoutFeedbackViewModel_Factory(workoutRepositoryProvider, analyticsManagerProvider, settingsRepositoryProvider);
  }

  /**
   * Bypasses the providers, so nothing is resolved on the caller's behalf.
   */
  public static WorkoutFeedbackViewModel newWorkoutFeedbackViewModel(
      WorkoutRepository workoutRepository, AnalyticsManager analyticsManager,
      SettingsRepository settingsRepository) {
    return new WorkoutFeedbackViewModel(workoutRepository, analyticsManager, settingsRepository);
  }
}
