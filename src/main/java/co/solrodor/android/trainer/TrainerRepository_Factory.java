/*
 * Supplies TrainerRepository instances to Dagger, resolving a TrainerService from the stored
 * provider on each get call. The static helpers build a repository either from a provider or from
 * an existing service.
 */
package co.solrodor.android.trainer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrainerRepository_Factory implements Factory<TrainerRepository> {
  private final Provider<TrainerService> trainerServiceProvider;

  public TrainerRepository_Factory(Provider<TrainerService> trainerServiceProvider) {
    this.trainerServiceProvider = trainerServiceProvider;
  }

  @Override
  public TrainerRepository get() {
    return provideInstance(trainerServiceProvider);
  }

  public static TrainerRepository provideInstance(Provider<TrainerService> trainerServiceProvider) {
    // The service is resolved only here, so creating the factory does not create a TrainerService.
    return new TrainerRepository(trainerServiceProvider.get());
  }

  public static TrainerRepository_Factory create(Provider<TrainerService> trainerServiceProvider) {
    return new TrainerRepository_Factory(trainerServiceProvider);
  }

  /** Proxies {@link TrainerRepository#TrainerRepository(TrainerService)}. */
  public static TrainerRepository newTrainerRepository(TrainerService trainerService) {
    return new TrainerRepository(trainerService);
  }
}
