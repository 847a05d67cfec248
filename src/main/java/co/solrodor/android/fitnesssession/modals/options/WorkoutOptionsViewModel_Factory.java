/*
 * Builds WorkoutOptionsViewModel instances from three providers: a settings repository, an
 * analytics manager and a ProtoResponseSubjects object. create stores the providers in a factory,
 * and each get call delegates to provideInstance, which asks every provider for a value and passes
 * the three in that order to the view model constructor. newWorkoutOptionsViewModel skips the
 * providers for callers that already hold the dependencies.
 */
package co.solrodor.android.fitnesssession.modals.options;

import co.solrodor.android.proto.manager.ProtoResponseSubjects;
import co.solrodor.android.util.AnalyticsManager;
import co.solrodor.android.util.SettingsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WorkoutOptionsViewModel_Factory implements Factory<WorkoutOptionsViewModel> {
  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<ProtoResponseSubjects> protoResponseDispatcherProvider;

  public WorkoutOptionsViewModel_Factory(Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<ProtoResponseSubjects> protoResponseDispatcherProvider) {
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.protoResponseDispatcherProvider = protoResponseDispatcherProvider;
  }

  @Override
  public WorkoutOptionsViewModel get() {
    return provideInstance(settingsRepositoryProvider, analyticsManagerProvider, protoResponseDispatcherProvider);
  }

  public static WorkoutOptionsViewModel provideInstance(
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<ProtoResponseSubjects> protoResponseDispatcherProvider) {
    // Providers are read left to right, so one that throws stops the later ones from being asked.
    return new WorkoutOptionsViewModel(settingsRepositoryProvider.get(), analyticsManagerProvider.get(), protoResponseDispatcherProvider.get());
  }

  public static WorkoutOptionsViewModel_Factory create(
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<ProtoResponseSubjects> protoResponseDispatcherProvider) {
    return new WorkoutOptionsViewModel_Factory(settingsRepositoryProvider, analyticsManagerProvider, protoResponseDispatcherProvider);
  }

  /**
   * Argument order must match the constructor: settings repository, analytics manager, then the
   * ProtoResponseSubjects object.
   */
  public static WorkoutOptionsViewModel newWorkoutOptionsViewModel(
      SettingsRepository settingsRepository, AnalyticsManager analyticsManager,
      ProtoResponseSubjects protoResponseDispatcher) {
    return new WorkoutOptionsViewModel(settingsRepository, analyticsManager, protoResponseDispatcher);
  }
}
