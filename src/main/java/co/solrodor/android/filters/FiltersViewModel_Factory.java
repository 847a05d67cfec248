/*
 * Supplies FiltersViewModel instances to Dagger from three providers: FiltersRepository,
 * UserRepository and AnalyticsManager. create or the constructor stores them. Each get() goes
 * through provideInstance, which reads all three providers once and passes the results to a new
 * view model. newFiltersViewModel skips the providers when the caller has the three dependencies
 * already.
 */
package co.solrodor.android.filters;

import co.solrodor.android.auth.UserRepository;
import co.solrodor.android.util.AnalyticsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FiltersViewModel_Factory implements Factory<FiltersViewModel> {
  private final Provider<FiltersRepository> filtersRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public FiltersViewModel_Factory(Provider<FiltersRepository> filtersRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.filtersRepositoryProvider = filtersRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public FiltersViewModel get() {
    return provideInstance(filtersRepositoryProvider, userRepositoryProvider, analyticsManagerProvider);
  }

  public static FiltersViewModel provideInstance(
      Provider<FiltersRepository> filtersRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    // Providers are called left to right: repository, user repository, then analytics. Each call
    // builds a fresh view model, so two get() calls yield different objects.
    return new FiltersViewModel(filtersRepositoryProvider.get(), userRepositoryProvider.get(), analyticsManagerProvider.get());
  }

  public static FiltersViewModel_Factory create(
      Provider<FiltersRepository> filtersRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    // The providers are only stored here; none is called until get() or provideInstance runs.
    return new FiltersViewModel_Factory(filtersRepositoryProvider, userRepositoryProvider, analyticsManagerProvider);
  }

  /**
   * Arguments must stay in constructor order: filters repository, user repository, analytics
   * manager.
   */
  public static FiltersViewModel newFiltersViewModel(FiltersRepository filtersRepository,
      UserRepository userRepository, AnalyticsManager analyticsManager) {
    return new FiltersViewModel(filtersRepository, userRepository, analyticsManager);
  }
}
