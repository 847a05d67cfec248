/*
 * Creates ConfirmationViewModel instances that need a TrainingRepository and an AnalyticsManager.
 * get() forwards both stored Providers to provideInstance, which asks each Provider once and calls
 * the two-argument constructor. create() builds the factory from Providers, and
 * newConfirmationViewModel skips the Providers when the caller already holds both objects. The
 * argument order is repository first, then analytics, in every path.
 */
package co.solrodor.android.training.booking.screens.confirmation;

import co.solrodor.android.training.TrainingRepository;
import co.solrodor.android.util.AnalyticsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfirmationViewModel_Factory implements Factory<ConfirmationViewModel> {
  private final Provider<TrainingRepository> trainingRepositoryProvider;

  /**
   * Fetched on each get(), next to the repository, so every view model gets whatever value the
   * Provider yields at that moment.
   */
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public ConfirmationViewModel_Factory(Provider<TrainingRepository> trainingRepositoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.trainingRepositoryProvider = trainingRepositoryProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public ConfirmationViewModel get() {
    // Returns a new view model on every call; no instance is kept in the factory.
    return provideInstance(trainingRepositoryProvider, analyticsManagerProvider);
  }

  public static ConfirmationViewModel provideInstance(
      Provider<TrainingRepository> trainingRepositoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    // Both Providers are asked in argument order, repository first, so an exception from the
    // repository Provider means the analytics Provider is never called.
    return new ConfirmationViewModel(trainingRepositoryProvider.get(), analyticsManagerProvider.get());
  }

  public static ConfirmationViewModel_Factory create(
      Provider<TrainingRepository> trainingRepositoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new ConfirmationViewModel_Factory(trainingRepositoryProvider, analyticsManagerProvider);
  }

  /**
   * Bypasses the Providers entirely and constructs directly with the given objects.
   */
  public static ConfirmationViewModel newConfirmationViewModel(TrainingRepository trainingRepository,
      AnalyticsManager analyticsManager) {
    return new ConfirmationViewModel(trainingRepository, analyticsManager);
  }
}
