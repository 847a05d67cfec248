/*
 * Builds AddAPhotoViewModel instances for Dagger, each from a UserRepository, a
 * StringResourceResolver and an AnalyticsManager. get() defers to provideInstance, which resolves
 * all three providers and calls the constructor. newAddAPhotoViewModel calls the same constructor
 * with values already in hand.
 */
package co.solrodor.android.accountcreation;

import co.solrodor.android.auth.UserRepository;
import co.solrodor.android.util.AnalyticsManager;
import co.solrodor.android.util.StringResourceResolver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddAPhotoViewModel_Factory implements Factory<AddAPhotoViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  /**
   * Named resourcesProvider although it supplies a StringResourceResolver, which is passed as the
   * constructor's resources argument.
   */
  private final Provider<StringResourceResolver> resourcesProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public AddAPhotoViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<StringResourceResolver> resourcesProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.resourcesProvider = resourcesProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public AddAPhotoViewModel get() {
    return provideInstance(userRepositoryProvider, resourcesProvider, analyticsManagerProvider);
  }

  public static AddAPhotoViewModel provideInstance(
      Provider<UserRepository> userRepositoryProvider,
      Provider<StringResourceResolver> resourcesProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new AddAPhotoViewModel(userRepositoryProvider.get(), resourcesProvider.get(), analyticsManagerProvider.get());
  }

  /**
   * Returns a new factory over the given providers; nothing is resolved until get is called.
   */
  public static AddAPhotoViewModel_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<StringResourceResolver> resourcesProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new AddAPhotoViewModel_Factory(userRepositoryProvider, resourcesProvider, analyticsManagerProvider);
  }

  /**
   * Argument order must match the constructor: repository, resolver, analytics.
   */
  public static AddAPhotoViewModel newAddAPhotoViewModel(UserRepository userRepository,
      StringResourceResolver resources, AnalyticsManager analytics) {
    return new AddAPhotoViewModel(userRepository, resources, analytics);
  }
}
