/*
 * Builds WeightViewModel instances for Dagger from a survey-repository provider and an
 * analytics-manager provider. get() delegates to the static provideInstance, which resolves both
 * providers and invokes the constructor. create wraps the providers in a factory.
 * newWeightViewModel constructs from values already resolved.
 */
package co.solrodor.android.survey.questions.weight;

import co.solrodor.android.survey.activity.SurveyRepository;
import co.solrodor.android.util.AnalyticsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WeightViewModel_Factory implements Factory<WeightViewModel> {
  private final Provider<SurveyRepository> surveyRepositoryProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public WeightViewModel_Factory(Provider<SurveyRepository> surveyRepositoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.surveyRepositoryProvider = surveyRepositoryProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public WeightViewModel get() {
    // No instance is retained, so every get() call produces a new WeightViewModel.
    return provideInstance(surveyRepositoryProvider, analyticsManagerProvider);
  }

  public static WeightViewModel provideInstance(
      Provider<SurveyRepository> surveyRepositoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    // The repository is resolved before the analytics manager, in the constructor's parameter
    // order.
    return new WeightViewModel(surveyRepositoryProvider.get(), analyticsManagerProvider.get());
  }

  public static WeightViewModel_Factory create(
      Provider<SurveyRepository> surveyRepositoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new WeightViewModel_Factory(surveyRepositoryProvider, analyticsManagerProvider);
  }

  /**
   * Lets callers holding both dependencies build the view model without any Provider.
   */
  public static WeightViewModel newWeightViewModel(SurveyRepository surveyRepository,
      AnalyticsManager analyticsManager) {
    return new WeightViewModel(surveyRepository, analyticsManager);
  }
}
