/*
 * Supplies TrainingRepository instances to Dagger: get builds a new repository on each call from
 * whatever the TrainingService provider yields at that moment, while newTrainingRepository skips
 * providers and wraps a service that is already resolved.
 */
package co.solrodor.android.training;

import co.solrodor.android.network.API.TrainingService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrainingRepository_Factory implements Factory<TrainingRepository> {
  private final Provider<TrainingService> trainingServiceProvider;

  public TrainingRepository_Factory(Provider<TrainingService> trainingServiceProvider) {
    this.trainingServiceProvider = trainingServiceProvider;
  }

  @Override
  public TrainingRepository get() {
    // Delegates to provideInstance so the instance path and the static path share one construction
    // step.
    return provideInstance(trainingServiceProvider);
  }

  public static TrainingRepository provideInstance(
      Provider<TrainingService> trainingServiceProvider) {
    return new TrainingRepository(trainingServiceProvider.get());
  }

  public static TrainingRepository_Factory create(
      Provider<TrainingService> trainingServiceProvider) {
    return new TrainingRepository_Factory(trainingServiceProvider);
  }

  public static TrainingRepository newTrainingRepository(TrainingService trainingService) {
    return new TrainingRepository(trainingService);
  }
}
