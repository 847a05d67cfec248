/*
 * Supplies TrainerViewModel instances to Dagger from four stored providers: trainer repository,
 * user repository, string resolver and analytics manager. get hands them to provideInstance, which
 * resolves each once and calls the constructor. create wraps providers, and newTrainerViewModel
 * accepts already resolved dependencies.
 */
package co.solrodor.android.trainer;

import co.solrodor.android.auth.UserRepository;
import co.solrodor.android.util.AnalyticsManager;
import co.solrodor.android.util.StringResourceResolver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrainerViewModel_Factory implements Factory<TrainerViewModel> {
  private final Provider<TrainerRepository> trainerRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<StringResourceResolver> resourcesProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public TrainerViewModel_Factory(
      Provider<TrainerRepository> trainerRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<StringResourceResolver> resourcesProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.trainerRepositoryProvider = trainerRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.resourcesProvider = resourcesProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public TrainerViewModel get() {
    // Same route as the static entry point, so both ways of building the view model behave alike.
    return provideInstance(
        trainerRepositoryProvider,
        userRepositoryProvider,
        resourcesProvider,
        analyticsManagerProvider);
  }

  public static TrainerViewModel provideInstance(
      Provider<TrainerRepository> trainerRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<StringResourceResolver> resourcesProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    // Each dependency is resolved once per view model, in parameter order: trainer repository,
    // user repository, resolver, analytics manager.
    return new TrainerViewModel(
        trainerRepositoryProvider.get(),
        userRepositoryProvider.get(),
        resourcesProvider.get(),
        analyticsManagerProvider.get());
  }

  public static TrainerViewModel_Factory create(
      Provider<TrainerRepository> trainerRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<StringResourceResolver> resourcesProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    // The providers are stored unresolved; nothing is fetched until get is called.
    return new TrainerViewModel_Factory(
        trainerRepositoryProvider, userRepositoryProvider, resourcesProvider, analyticsManagerProvider);
  }

  /**
   * Proxies {@link TrainerViewModel#TrainerViewModel(TrainerRepository, UserRepository,
   * StringResourceResolver, AnalyticsManager)}.
   */
  public static TrainerViewModel newTrainerViewModel(
      TrainerRepository trainerRepository,
      UserRepository userRepository,
      StringResourceResolver resources,
      AnalyticsManager analyticsManager) {
    return new TrainerViewModel(trainerRepository, userRepository, resources, analyticsManager);
  }
}
