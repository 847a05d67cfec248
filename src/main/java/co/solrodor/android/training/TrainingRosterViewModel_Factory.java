/*
 * Creates TrainingRosterViewModel instances for Dagger from a TrainingRepository and a
 * UserRepository. get resolves both providers on every call and constructs a fresh view model, and
 * newTrainingRosterViewModel does the same from objects that are already resolved.
 */
package co.solrodor.android.training;

import co.solrodor.android.auth.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrainingRosterViewModel_Factory implements Factory<TrainingRosterViewModel> {
  private final Provider<TrainingRepository> trainingRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public TrainingRosterViewModel_Factory(Provider<TrainingRepository> trainingRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.trainingRepositoryProvider = trainingRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public TrainingRosterViewModel get() {
    return provideInstance(trainingRepositoryProvider, userRepositoryProvider);
  }

  public static TrainingRosterViewModel provideInstance(
      Provider<TrainingRepository> trainingRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    // Arguments are evaluated left to right, so the training repository provider is queried before
    // the user repository provider; an exception from the first means the second is never called.
    return new TrainingRosterViewModel(trainingRepositoryProvider.get(), userRepositoryProvider.get());
  }

  public static TrainingRosterViewModel_Factory create(
      Provider<TrainingRepository> trainingRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    // Only stores the providers; nothing is resolved until get runs.
    return new TrainingRosterViewModel_Factory(trainingRepositoryProvider, userRepositoryProvider);
  }

  public static TrainingRosterViewModel newTrainingRosterViewModel(
      TrainingRepository trainingRepository, UserRepository userRepository) {
    return new TrainingRosterViewModel(trainingRepository, userRepository);
  }
}
