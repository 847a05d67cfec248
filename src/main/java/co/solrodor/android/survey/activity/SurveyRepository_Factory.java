/*
 * Supplies SurveyRepository instances from a UserService provider. get resolves the provider
 * through provideInstance on every call, and newSurveyRepository builds from a service the caller
 * already holds.
 */
package co.solrodor.android.survey.activity;

import co.solrodor.android.network.API.UserService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SurveyRepository_Factory implements Factory<SurveyRepository> {
  private final Provider<UserService> userServiceProvider;

  public SurveyRepository_Factory(Provider<UserService> userServiceProvider) {
    this.userServiceProvider = userServiceProvider;
  }

  @Override
  public SurveyRepository get() {
    return provideInstance(userServiceProvider);
  }

  public static SurveyRepository provideInstance(Provider<UserService> userServiceProvider) {
    // The service is pulled at construction time, not when the factory is created.
    return new SurveyRepository(userServiceProvider.get());
  }

  public static SurveyRepository_Factory create(Provider<UserService> userServiceProvider) {
    return new SurveyRepository_Factory(userServiceProvider);
  }

  public static SurveyRepository newSurveyRepository(UserService userService) {
    return new SurveyRepository(userService);
  }
}
