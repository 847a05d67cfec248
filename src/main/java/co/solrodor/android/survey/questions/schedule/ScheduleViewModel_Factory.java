/*
 * Builds ScheduleViewModel instances for Dagger from a survey-repository provider and an
 * analytics-manager provider. get() delegates to the static provideInstance, which resolves both
 * and calls the constructor. create wraps the providers in a factory. newScheduleViewModel builds
 * from values already resolved.
 */
package co.solrodor.android.survey.questions.schedule;

import co.solrodor.android.survey.activity.SurveyRepository;
import co.solrodor.android.util.AnalyticsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScheduleViewModel_Factory implements Factory<ScheduleViewModel> {
  private final Provider<SurveyRepository> surveyRepositoryProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public ScheduleViewModel_Factory(Provider<SurveyRepository> surveyRepositoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.surveyRepositoryProvider = surveyRepositoryProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public ScheduleViewModel get() {
    // Nothing is cached, so every get() returns a separately constructed ScheduleViewModel.
    return provideInstance(surveyRepositoryProvider, analyticsManagerProvider);
  }

  public static ScheduleViewModel provideInstance(
      Provider<SurveyRepository> surveyRepositoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    // The repository is fetched before the analytics manager, matching the constructor's parameter
    // order.
    return new ScheduleViewModel(surveyRepositoryProvider.get(), analyticsManagerProvider.get());
  }

  public static ScheduleViewModel_Factory create(
      Provider<SurveyRepository> surveyRepositoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new ScheduleViewModel_Factory(surveyRepositoryProvider, analyticsManagerProvider);
  }

  /**
   * Skips the providers for callers that already hold both dependencies.
   */
  public static ScheduleViewModel newScheduleViewModel(SurveyRepository surveyRepository,
      AnalyticsManager analyticsManager) {
    return new ScheduleViewModel(surveyRepository, analyticsManager);
  }
}
