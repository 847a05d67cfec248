/*
 * Builds InjuriesViewModel instances for Dagger from three providers: the survey repository, a
 * string resolver and the analytics manager. get() delegates to the static provideInstance, which
 * pulls one value from each provider and calls the constructor. create wraps the providers in a
 * new factory. newInjuriesViewModel takes values already resolved, with no providers involved.
 */
package co.solrodor.android.survey.questions.injuries;

import co.solrodor.android.survey.activity.SurveyRepository;
import co.solrodor.android.util.AnalyticsManager;
import co.solrodor.android.util.StringResourceResolver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InjuriesViewModel_Factory implements Factory<InjuriesViewModel> {
  private final Provider<SurveyRepository> surveyRepositoryProvider;

  /**
   * Despite its name, this supplies a StringResourceResolver, which the view model receives as its
   * second constructor argument.
   */
  private final Provider<StringResourceResolver> resourcesProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public InjuriesViewModel_Factory(Provider<SurveyRepository> surveyRepositoryProvider,
      Provider<StringResourceResolver> resourcesProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.surveyRepositoryProvider = surveyRepositoryProvider;
    this.resourcesProvider = resourcesProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  /**
   * Nothing is cached here, so every get() call constructs a separate InjuriesViewModel.
   */
  @Override
  public InjuriesViewModel get() {
    return provideInstance(surveyRepositoryProvider, resourcesProvider, analyticsManagerProvider);
  }

  public static InjuriesViewModel provideInstance(
      Provider<SurveyRepository> surveyRepositoryProvider,
      Provider<StringResourceResolver> resourcesProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    // The providers are resolved left to right, in the constructor's order: repository, then
    // resolver, then analytics.
    return new InjuriesViewModel(surveyRepositoryProvider.get(), resourcesProvider.get(), analyticsManagerProvider.get());
  }

  public static InjuriesViewModel_Factory create(
      Provider<SurveyRepository> surveyRepositoryProvider,
      Provider<StringResourceResolver> resourcesProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new InjuriesViewModel_Factory(surveyRepositoryProvider, resourcesProvider, analyticsManagerProvider);
  }

  /**
   * Lets callers that already hold the three dependencies skip the Provider layer entirely.
   */
  public static InjuriesViewModel newInjuriesViewModel(SurveyRepository surveyRepository,
      StringResourceResolver resources, AnalyticsManager analyticsManager) {
    return new InjuriesViewModel(surveyRepository, resources, analyticsManager);
  }
}
