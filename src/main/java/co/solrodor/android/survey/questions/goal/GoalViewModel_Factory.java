/*
 * Produces GoalViewModel instances for dependency injection from providers of a SurveyRepository,
 * a StringResourceResolver and an AnalyticsManager. The factory object created by create keeps the
 * providers. Its get delegates to provideInstance, which resolves all three and constructs the
 * view model. newGoalViewModel offers the same construction for callers holding plain values.
 */
package co.solrodor.android.survey.questions.goal;

import co.solrodor.android.survey.activity.SurveyRepository;
import co.solrodor.android.util.AnalyticsManager;
import co.solrodor.android.util.StringResourceResolver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GoalViewModel_Factory implements Factory<GoalViewModel> {
  private final Provider<SurveyRepository> surveyRepositoryProvider;

  private final Provider<StringResourceResolver> resourcesProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public GoalViewModel_Factory(Provider<SurveyRepository> surveyRepositoryProvider,
      Provider<StringResourceResolver> resourcesProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.surveyRepositoryProvider = surveyRepositoryProvider;
    this.resourcesProvider = resourcesProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public GoalViewModel get() {
    // Each get is a new construction with three fresh provider reads; nothing is memoised in this
    // factory.
    return provideInstance(surveyRepositoryProvider, resourcesProvider, analyticsManagerProvider);
  }

  public static GoalViewModel provideInstance(
      Provider<SurveyRepository> surveyRepositoryProvider,
      Provider<StringResourceResolver> resourcesProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    // The three values are resolved in the listed order before the constructor runs. If any
    // provider throws, no GoalViewModel is created.
    return new GoalViewModel(surveyRepositoryProvider.get(), resourcesProvider.get(), analyticsManagerProvider.get());
  }

  public static GoalViewModel_Factory create(
      Provider<SurveyRepository> surveyRepositoryProvider,
      Provider<StringResourceResolver> resourcesProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new GoalViewModel_Factory(surveyRepositoryProvider, resourcesProvider, analyticsManagerProvider);
  }

  /**
   * Uses the given instances as they are, with no provider involved.
   */
  public static GoalViewModel newGoalViewModel(SurveyRepository surveyRepository,
      StringResourceResolver resources, AnalyticsManager analyticsManager) {
    return new GoalViewModel(surveyRepository, resources, analyticsManager);
  }
}
