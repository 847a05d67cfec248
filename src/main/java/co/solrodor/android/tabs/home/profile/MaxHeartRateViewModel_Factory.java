/*
 * Creates MaxHeartRateViewModel objects from a UserRepository and an AnalyticsManager. get()
 * routes through the static provideInstance, which resolves both Providers and calls the
 * constructor. create makes a factory from Providers, and newMaxHeartRateViewModel builds one from
 * resolved values.
 */
package co.solrodor.android.tabs.home.profile;

import co.solrodor.android.auth.UserRepository;
import co.solrodor.android.util.AnalyticsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MaxHeartRateViewModel_Factory implements Factory<MaxHeartRateViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public MaxHeartRateViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public MaxHeartRateViewModel get() {
    // A new view model is built on every call, since nothing is cached here.
    return provideInstance(userRepositoryProvider, analyticsManagerProvider);
  }

  public static MaxHeartRateViewModel provideInstance(Provider<UserRepository> userRepositoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new MaxHeartRateViewModel(userRepositoryProvider.get(), analyticsManagerProvider.get());
  }

  public static MaxHeartRateViewModel_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new MaxHeartRateViewModel_Factory(userRepositoryProvider, analyticsManagerProvider);
  }

  public static MaxHeartRateViewModel newMaxHeartRateViewModel(
      UserRepository userRepository, AnalyticsManager analyticsManager) {
    // Takes values rather than Providers, so it can build a view model when both dependencies are
    // already in hand.
    return new MaxHeartRateViewModel(userRepository, analyticsManager);
  }
}
