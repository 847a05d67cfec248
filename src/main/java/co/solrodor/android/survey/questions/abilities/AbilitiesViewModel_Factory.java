/*
 * Builds AbilitiesViewModel objects for Dagger from providers of a SurveyRepository, a
 * StringResourceResolver and an AnalyticsManager. get delegates to the static provideInstance,
 * which resolves each provider once and passes the three values to the constructor in that order.
 * newAbilitiesViewModel serves callers that already hold the dependencies, and create is the
 * static entry point that wraps the providers. Each get call constructs a new view model, because
 * this class keeps no instance.
 */
package co.solrodor.android.survey.questions.abilities;

import co.solrodor.android.survey.activity.SurveyRepository;
import co.solrodor.android.util.AnalyticsManager;
import co.solrodor.android.util.StringResourceResolver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AbilitiesViewModel_Factory implements Factory<AbilitiesViewModel> {
  private final Provider<SurveyRepository> surveyRepositoryProvider;

  private final Provider<StringResourceResolver> resourcesProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public AbilitiesViewModel_Factory(Provider<SurveyRepository> surveyRepositoryProvider,
      Provider<StringResourceResolver> resourcesProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.surveyRepositoryProvider = surveyRepositoryProvider;
    this.resourcesProvider = resourcesProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public AbilitiesViewModel get() {
    // The stored providers are forwarded unchanged, so get and a direct provideInstance call
    // produce the same kind of object.
    return provideInstance(surveyRepositoryProvider, resourcesProvider, analyticsManagerProvider);
  }

  public static AbilitiesViewModel provideInstance(
      Provider<SurveyRepository> surveyRepositoryProvider,
      Provider<StringResourceResolver> resourcesProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    // The providers are resolved left to right, starting with the repository, so a provider that
    // fails stops construction before any later provider is asked.
    return new AbilitiesViewModel(surveyRepositoryProvider.get(), resourcesProvider.get(), analyticsManagerProvider.get());
  }

  public static AbilitiesViewModel_Factory create(
      Provider<SurveyRepository> surveyRepositoryProvider,
      Provider<StringResourceResolver> resourcesProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new AbilitiesViewModel_Factory(surveyRepositoryProvider, resourcesProvider, analyticsManagerProvider);
  }

  /**
   * Uses the given objects directly with no provider lookups; the argument order must match the
   * AbilitiesViewModel constructor.
   */
  public static AbilitiesViewModel newAbilitiesViewModel(SurveyRepository surveyRepository,
      StringResourceResolver resources, AnalyticsManager analyticsManager) {
    return new AbilitiesViewModel(surveyRepository, resources, analyticsManager);
  }
}
