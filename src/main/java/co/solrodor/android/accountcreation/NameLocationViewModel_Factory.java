/*
 * Dagger factory for NameLocationViewModel, with the same three dependencies as the add-a-photo
 * factory: a UserRepository, a StringResourceResolver and an AnalyticsManager. get() hands the
 * stored providers to provideInstance, which resolves them in constructor order and builds the
 * view model. create wraps providers into a factory, and newNameLocationViewModel constructs
 * directly from resolved values.
 */
package co.solrodor.android.accountcreation;

import co.solrodor.android.auth.UserRepository;
import co.solrodor.android.util.AnalyticsManager;
import co.solrodor.android.util.StringResourceResolver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NameLocationViewModel_Factory implements Factory<NameLocationViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<StringResourceResolver> resourcesProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public NameLocationViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<StringResourceResolver> resourcesProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.resourcesProvider = resourcesProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public NameLocationViewModel get() {
    return provideInstance(userRepositoryProvider, resourcesProvider, analyticsManagerProvider);
  }

  /**
   * Static, so a caller holding only providers can build the view model without making a factory.
   */
  public static NameLocationViewModel provideInstance(
      Provider<UserRepository> userRepositoryProvider,
      Provider<StringResourceResolver> resourcesProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new NameLocationViewModel(userRepositoryProvider.get(), resourcesProvider.get(), analyticsManagerProvider.get());
  }

  public static NameLocationViewModel_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<StringResourceResolver> resourcesProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new NameLocationViewModel_Factory(userRepositoryProvider, resourcesProvider, analyticsManagerProvider);
  }

  /**
   * Bypasses providers entirely; the caller supplies already-built dependencies in constructor
   * order.
   */
  public static NameLocationViewModel newNameLocationViewModel(UserRepository userRepository,
      StringResourceResolver resources, AnalyticsManager analytics) {
    return new NameLocationViewModel(userRepository, resources, analytics);
  }
}
