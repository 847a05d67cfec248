/*
 * Creates AuthViewModel objects from a user repository, a string resource resolver, an email
 * validator and the analytics manager. The factory holds one Provider per dependency. get resolves
 * all four in constructor order and returns a new view model on each call. newAuthViewModel
 * accepts objects that are already resolved.
 */
package co.solrodor.android.auth;

import co.solrodor.android.util.AnalyticsManager;
import co.solrodor.android.util.EmailValidator;
import co.solrodor.android.util.StringResourceResolver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthViewModel_Factory implements Factory<AuthViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  /**
   * Supplies the StringResourceResolver that becomes the view model's second constructor argument.
   */
  private final Provider<StringResourceResolver> resourcesProvider;

  private final Provider<EmailValidator> emailValidatorProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public AuthViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<StringResourceResolver> resourcesProvider,
      Provider<EmailValidator> emailValidatorProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.resourcesProvider = resourcesProvider;
    this.emailValidatorProvider = emailValidatorProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public AuthViewModel get() {
    return provideInstance(userRepositoryProvider, resourcesProvider, emailValidatorProvider, analyticsManagerProvider);
  }

  public static AuthViewModel provideInstance(Provider<UserRepository> userRepositoryProvider,
      Provider<StringResourceResolver> resourcesProvider,
      Provider<EmailValidator> emailValidatorProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    // Every get builds a new AuthViewModel, so reusing one view model across screens must come
    // from whatever keeps it, not from this factory.
    return new AuthViewModel(userRepositoryProvider.get(), resourcesProvider.get(), emailValidatorProvider.get(), analyticsManagerProvider.get());
  }

  public static AuthViewModel_Factory create(Provider<UserRepository> userRepositoryProvider,
      Provider<StringResourceResolver> resourcesProvider,
      Provider<EmailValidator> emailValidatorProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    // create only stores the four Providers; none is resolved until get or provideInstance runs.
    return new AuthViewModel_Factory(userRepositoryProvider, resourcesProvider, emailValidatorProvider, analyticsManagerProvider);
  }

  public static AuthViewModel newAuthViewModel(UserRepository userRepository,
      StringResourceResolver resources, EmailValidator emailValidator,
      AnalyticsManager analyticsManager) {
    return new AuthViewModel(userRepository, resources, emailValidator, analyticsManager);
  }
}
