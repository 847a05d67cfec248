/*
 * Produces TrainingFeedbackViewModel objects from a training repository, an analytics manager and
 * a settings repository. The three providers are stored by the constructor or create. get
 * delegates to provideInstance, which takes one value from each provider and constructs a new view
 * model, so repeated get calls never share an instance. newTrainingFeedbackViewModel builds one
 * directly from ready values, bypassing the providers.
 */
package co.solrodor.android.postworkout;

import co.solrodor.android.training.TrainingRepository;
import co.solrodor.android.util.AnalyticsManager;
import co.solrodor.android.util.SettingsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrainingFeedbackViewModel_Factory implements Factory<TrainingFeedbackViewModel> {
  private final Provider<TrainingRepository> trainingRepositoryProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  public TrainingFeedbackViewModel_Factory(
      Provider<TrainingRepository> trainingRepositoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    this.trainingRepositoryProvider = trainingRepositoryProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  @Override
  public TrainingFeedbackViewModel get() {
    return provideInstance(trainingRepositoryProvider, analyticsManagerProvider, settingsRepositoryProvider);
  }

  public static TrainingFeedbackViewModel provideInstance(
      Provider<TrainingRepository> trainingRepositoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    // Arguments are evaluated left to right, so the providers are asked in the order training
    // repository, analytics manager, settings repository, matching the constructor's parameters.
    return new TrainingFeedbackViewModel(trainingRepositoryProvider.get(), analyticsManagerProvider.get(), settingsRepositoryProvider.get());
  }

  public static TrainingFeedbackViewModel_Factory create(
      Provider<TrainingRepository> trainingRepositoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    return new TrainingFeedbackViewModel_Factory(trainingRepositoryProvider, analyticsManagerProvider, settingsRepositoryProvider);
  }

  /**
   * For callers that already hold the dependencies, no Provider is involved and no lookup happens.
   */
  public static TrainingFeedbackViewModel newTrainingFeedbackViewModel(
      TrainingRepository trainingRepository, AnalyticsManager analyticsManager,
      SettingsRepository settingsRepository) {
    return new TrainingFeedbackViewModel(trainingRepository, analyticsManager, settingsRepository);
  }
}
