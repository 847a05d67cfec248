/*
 * Builds HeightViewModel instances from two providers, a SurveyRepository and an AnalyticsManager;
 * unlike the other question view models here, no StringResourceResolver is taken. create stores
 * the providers, get forwards to provideInstance, which resolves both and calls the constructor,
 * and newHeightViewModel constructs from values already in hand.
 */
package co.solrodor.android.survey.questions.height;

import co.solrodor.android.survey.activity.SurveyRepository;
import co.solrodor.android.util.AnalyticsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HeightViewModel_Factory implements Factory<HeightViewModel> {
  private final Provider<SurveyRepository> surveyRepositoryProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public HeightViewModel_Factory(Provider<SurveyRepository> surveyRepositoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.surveyRepositoryProvider = surveyRepositoryProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public HeightViewModel get() {
    // Each call yields a newly constructed view model; this factory keeps no instance between
    // calls.
    return provideInstance(surveyRepositoryProvider, analyticsManagerProvider);
  }

  public static HeightViewModel provideInstance(
      Provider<SurveyRepository> surveyRepositoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    // The repository is resolved before the analytics manager, matching the two-argument
    // constructor's parameter order.
    return new HeightViewModel(surveyRepositoryProvider.get(), analyticsManagerProvider.get());
  }

  public static HeightViewModel_Factory create(
      Provider<SurveyRepository> surveyRepositoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new HeightViewModel_Factory(surveyRepositoryProvider, analyticsManagerProvider);
  }

  /**
   * Direct construction with no provider reads, for callers that already hold both dependencies.
   */
  public static HeightViewModel newHeightViewModel(SurveyRepository surveyRepository,
      AnalyticsManager analyticsManager) {
    return new HeightViewModel(surveyRepository, analyticsManager);
  }
}
