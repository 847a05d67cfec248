/*
 * Creates SharedProfileViewModel objects from a UserRepository and an AnalyticsManager. get()
 * defers to the static provideInstance, which resolves the two Providers and calls the
 * constructor. create wraps Providers in a factory, and newSharedProfileViewModel builds one from
 * resolved values.
 */
package co.solrodor.android.tabs.home.profile;

import co.solrodor.android.auth.UserRepository;
import co.solrodor.android.util.AnalyticsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SharedProfileViewModel_Factory implements Factory<SharedProfileViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public SharedProfileViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public SharedProfileViewModel get() {
    // No instance is kept, so every call returns a new view model.
    return provideInstance(userRepositoryProvider, analyticsManagerProvider);
  }

  public static SharedProfileViewModel provideInstance(Provider<UserRepository> userRepositoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    // The arguments resolve left to right, UserRepository first; their types differ, so putting
    // them in the wrong order would not compile.
    return new SharedProfileViewModel(userRepositoryProvider.get(), analyticsManagerProvider.get());
  }

  public static SharedProfileViewModel_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    // Construction only stores the Providers; nothing is resolved until get() is called.
    return new SharedProfileViewModel_Factory(userRepositoryProvider, analyticsManagerProvider);
  }

  public static SharedProfileViewModel newSharedProfileViewModel(UserRepository userRepository,
      AnalyticsManager analyticsManager) {
    return new SharedProfileViewModel(userRepository, analyticsManager);
  }
}
