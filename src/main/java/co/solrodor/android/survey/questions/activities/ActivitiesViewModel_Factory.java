/*
 * Builds ActivitiesViewModel objects for Dagger from providers of a SurveyRepository, a
 * StringResourceResolver and an AnalyticsManager. get delegates to the static provideInstance,
 * which resolves each provider once and calls the constructor with the three values in that order.
 * newActivitiesViewModel serves callers that already hold the dependencies, and create wraps the
 * providers in a new factory. Each get call yields a new view model, because no instance is kept
 * here.
 */
package co.solrodor.android.survey.questions.activities;

import co.solrodor.android.survey.activity.SurveyRepository;
import co.solrodor.android.util.AnalyticsManager;
import co.solrodor.android.util.StringResourceResolver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActivitiesViewModel_Factory implements Factory<ActivitiesViewModel> {
  private final Provider<SurveyRepository> surveyRepositoryProvider;

  private final Provider<StringResourceResolver> resourcesProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public ActivitiesViewModel_Factory(Provider<SurveyRepository> surveyRepositoryProvider,
      Provider<StringResourceResolver> resourcesProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.surveyRepositoryProvider = surveyRepositoryProvider;
    this.resourcesProvider = resourcesProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public ActivitiesViewModel get() {
    // The stored providers are forwarded as they are, so get behaves exactly like a direct
    // provideInstance call.
    return provideInstance(surveyRepositoryProvider, resourcesProvider, analyticsManagerProvider);
  }

  public static ActivitiesViewModel provideInstance(
      Provider<SurveyRepository> surveyRepositoryProvider,
      Provider<StringResourceResolver> resourcesProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    // The providers are resolved left to right, starting with the repository, so if an earlier
    // provider fails, the later ones are never asked.
    return new ActivitiesViewModel(surveyRepositoryProvider.get(), resourcesProvider.get(), analyticsManagerProvider.get());
  }

  public static ActivitiesViewModel_Factory create(
      Provider<SurveyRepository> surveyRepositoryProvider,
      Provider<StringResourceResolver> resourcesProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new ActivitiesViewModel_Factory(surveyRepositoryProvider, resourcesProvider, analyticsManagerProvider);
  }

  /**
   * Takes ready-made dependencies with no provider lookups; the parameter order mirrors the
   * ActivitiesViewModel constructor.
   */
  public static ActivitiesViewModel newActivitiesViewModel(SurveyRepository surveyRepository,
      StringResourceResolver resources, AnalyticsManager analyticsManager) {
    return new ActivitiesViewModel(surveyRepository, resources, analyticsManager);
  }
}
