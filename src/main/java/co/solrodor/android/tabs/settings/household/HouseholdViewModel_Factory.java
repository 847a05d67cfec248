/*
 * Supplies HouseholdViewModel instances to Dagger from five stored providers: household
 * repository, email validator, analytics manager, user repository and string resolver. get passes
 * all five to provideInstance, which resolves each one once and calls the constructor. create
 * wraps providers, and newHouseholdViewModel takes resolved values directly.
 */
package co.solrodor.android.tabs.settings.household;

import co.solrodor.android.auth.UserRepository;
import co.solrodor.android.util.AnalyticsManager;
import co.solrodor.android.util.EmailValidator;
import co.solrodor.android.util.StringResourceResolver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HouseholdViewModel_Factory implements Factory<HouseholdViewModel> {
  /**
   * Each provider is held unresolved until get runs, so building this factory does not create any
   * of the view model's dependencies.
   */
  private final Provider<HouseholdRepository> householdRepositoryProvider;

  private final Provider<EmailValidator> emailValidatorProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<StringResourceResolver> resourcesProvider;

  public HouseholdViewModel_Factory(
      Provider<HouseholdRepository> householdRepositoryProvider,
      Provider<EmailValidator> emailValidatorProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<StringResourceResolver> resourcesProvider) {
    this.householdRepositoryProvider = householdRepositoryProvider;
    this.emailValidatorProvider = emailValidatorProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public HouseholdViewModel get() {
    // Passes the providers in constructor order; provideInstance relies on that order to map each
    // one to the right parameter.
    return provideInstance(
        householdRepositoryProvider,
        emailValidatorProvider,
        analyticsManagerProvider,
        userRepositoryProvider,
        resourcesProvider);
  }

  public static HouseholdViewModel provideInstance(
      Provider<HouseholdRepository> householdRepositoryProvider,
      Provider<EmailValidator> emailValidatorProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<StringResourceResolver> resourcesProvider) {
    // Providers are read left to right, so a dependency that fails to resolve stops construction
    // before the later providers are asked.
    return new HouseholdViewModel(
        householdRepositoryProvider.get(),
        emailValidatorProvider.get(),
        analyticsManagerProvider.get(),
        userRepositoryProvider.get(),
        resourcesProvider.get());
  }

  public static HouseholdViewModel_Factory create(
      Provider<HouseholdRepository> householdRepositoryProvider,
      Provider<EmailValidator> emailValidatorProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<StringResourceResolver> resourcesProvider) {
    // The argument order here must match the constructor's, because all five parameters have
    // distinct types but are matched only by position.
    return new HouseholdViewModel_Factory(
        householdRepositoryProvider,
        emailValidatorProvider,
        analyticsManagerProvider,
        userRepositoryProvider,
        resourcesProvider);
  }

  /**
   * Proxies {@link HouseholdViewModel#HouseholdViewModel(HouseholdRepository, EmailValidator,
   * AnalyticsManager, UserRepository, StringResourceResolver)}.
   */
  public static HouseholdViewModel newHouseholdViewModel(
      HouseholdRepository householdRepository,
      EmailValidator emailValidator,
      AnalyticsManager analyticsManager,
      UserRepository userRepository,
      StringResourceResolver resources) {
    // No providers are involved here, so the caller is responsible for passing fully built
    // dependencies.
    return new HouseholdViewModel(
        householdRepository, emailValidator, analyticsManager, userRepository, resources);
  }
}
