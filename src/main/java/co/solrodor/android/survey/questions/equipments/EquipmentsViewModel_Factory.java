/*
 * Builds EquipmentsViewModel instances from three providers: a SurveyRepository, a
 * StringResourceResolver and an AnalyticsManager. create stores the providers in a factory object,
 * and its get passes them to the static provideInstance, which takes one value from each and calls
 * the constructor. newEquipmentsViewModel bypasses providers entirely for callers that already
 * hold the three resolved dependencies.
 */
package co.solrodor.android.survey.questions.equipments;

import co.solrodor.android.survey.activity.SurveyRepository;
import co.solrodor.android.util.AnalyticsManager;
import co.solrodor.android.util.StringResourceResolver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EquipmentsViewModel_Factory implements Factory<EquipmentsViewModel> {
  private final Provider<SurveyRepository> surveyRepositoryProvider;

  private final Provider<StringResourceResolver> resourcesProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public EquipmentsViewModel_Factory(Provider<SurveyRepository> surveyRepositoryProvider,
      Provider<StringResourceResolver> resourcesProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.surveyRepositoryProvider = surveyRepositoryProvider;
    this.resourcesProvider = resourcesProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public EquipmentsViewModel get() {
    // Every call goes through provideInstance and therefore constructs a fresh view model. Any
    // sharing of one instance has to be done by whoever keeps the result.
    return provideInstance(surveyRepositoryProvider, resourcesProvider, analyticsManagerProvider);
  }

  public static EquipmentsViewModel provideInstance(
      Provider<SurveyRepository> surveyRepositoryProvider,
      Provider<StringResourceResolver> resourcesProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    // Values are pulled in argument order (repository, resources, analytics). A provider that
    // throws stops construction before the view model exists.
    return new EquipmentsViewModel(surveyRepositoryProvider.get(), resourcesProvider.get(), analyticsManagerProvider.get());
  }

  public static EquipmentsViewModel_Factory create(
      Provider<SurveyRepository> surveyRepositoryProvider,
      Provider<StringResourceResolver> resourcesProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new EquipmentsViewModel_Factory(surveyRepositoryProvider, resourcesProvider, analyticsManagerProvider);
  }

  /**
   * Takes resolved instances, so no provider lookup happens.
   */
  public static EquipmentsViewModel newEquipmentsViewModel(SurveyRepository surveyRepository,
      StringResourceResolver resources, AnalyticsManager analyticsManager) {
    return new EquipmentsViewModel(surveyRepository, resources, analyticsManager);
  }
}
