/*
 * Creates GenderViewModel objects from a repository, a string-resource resolver and an analytics
 * manager, each held as a provider. get forwards to the static provideInstance, which resolves
 * each provider once and passes the results to the constructor. create wraps the providers in a
 * factory. newGenderViewModel builds directly from already resolved values.
 */
package co.solrodor.android.survey.questions.gender;

import co.solrodor.android.survey.activity.SurveyRepository;
import co.solrodor.android.util.AnalyticsManager;
import co.solrodor.android.util.StringResourceResolver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GenderViewModel_Factory implements Factory<GenderViewModel> {
  private final Provider<SurveyRepository> surveyRepositoryProvider;

  private final Provider<StringResourceResolver> resourcesProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public GenderViewModel_Factory(Provider<SurveyRepository> surveyRepositoryProvider,
      Provider<StringResourceResolver> resourcesProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.surveyRepositoryProvider = surveyRepositoryProvider;
    this.resourcesProvider = resourcesProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public GenderViewModel get() {
    // No instance is kept, so two calls yield two distinct view models, each built from fresh
    // provider reads.
    return provideInstance(surveyRepositoryProvider, resourcesProvider, analyticsManagerProvider);
  }

  public static GenderViewModel provideInstance(
      Provider<SurveyRepository> surveyRepositoryProvider,
      Provider<StringResourceResolver> resourcesProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    // Provider values are fetched left to right and must line up with the constructor's parameter
    // order: repository, resources, analytics.
    return new GenderViewModel(surveyRepositoryProvider.get(), resourcesProvider.get(), analyticsManagerProvider.get());
  }

  public static GenderViewModel_Factory create(
      Provider<SurveyRepository> surveyRepositoryProvider,
      Provider<StringResourceResolver> resourcesProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new GenderViewModel_Factory(surveyRepositoryProvider, resourcesProvider, analyticsManagerProvider);
  }

  /**
   * Skips the providers and only calls the constructor with the given arguments.
   */
  public static GenderViewModel newGenderViewModel(SurveyRepository surveyRepository,
      StringResourceResolver resources, AnalyticsManager analyticsManager) {
    return new GenderViewModel(surveyRepository, resources, analyticsManager);
  }
}
