/*
 * Creates SurveyViewModel instances for Dagger from providers of a user repository, a survey
 * repository and an analytics manager. SurveyRepository is the type that SurveyRepository_Factory
 * in this package constructs. The constructor stores the providers, and each get call passes them
 * to provideInstance, which resolves one value from each and invokes the view-model constructor.
 * newSurveyViewModel takes resolved values directly.
 */
package co.solrodor.android.survey.activity;

import co.solrodor.android.auth.UserRepository;
import co.solrodor.android.util.AnalyticsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SurveyViewModel_Factory implements Factory<SurveyViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<SurveyRepository> surveyRepositoryProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public SurveyViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<SurveyRepository> surveyRepositoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.surveyRepositoryProvider = surveyRepositoryProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public SurveyViewModel get() {
    // Each call resolves the providers anew, so instance sharing follows the bindings' scopes.
    return provideInstance(userRepositoryProvider, surveyRepositoryProvider, analyticsManagerProvider);
  }

  public static SurveyViewModel provideInstance(Provider<UserRepository> userRepositoryProvider,
      Provider<SurveyRepository> surveyRepositoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    // Resolution follows constructor order (user, survey, analytics). An exception from any
    // provider prevents the view model from being built.
    return new SurveyViewModel(userRepositoryProvider.get(), surveyRepositoryProvider.get(), analyticsManagerProvider.get());
  }

  public static SurveyViewModel_Factory create(Provider<UserRepository> userRepositoryProvider,
      Provider<SurveyRepository> surveyRepositoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new SurveyViewModel_Factory(userRepositoryProvider, surveyRepositoryProvider, analyticsManagerProvider);
  }

  public static SurveyViewModel newSurveyViewModel(UserRepository userRepository,
      SurveyRepository surveyRepository, AnalyticsManager analyticsManager) {
    return new SurveyViewModel(userRepository, surveyRepository, analyticsManager);
  }
}
