/*
 * Builds BirthDateViewModel objects for Dagger from a SurveyRepository provider and an
 * AnalyticsManager provider. get delegates to the static provideInstance, which resolves both
 * providers once and passes the values to the constructor, repository first. newBirthDateViewModel
 * takes values that are already resolved, and create wraps the providers. Unlike the other survey
 * view models, this constructor takes no StringResourceResolver.
 */
package co.solrodor.android.survey.questions.birthdate;

import co.solrodor.android.survey.activity.SurveyRepository;
import co.solrodor.android.util.AnalyticsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BirthDateViewModel_Factory implements Factory<BirthDateViewModel> {
  private final Provider<SurveyRepository> surveyRepositoryProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public BirthDateViewModel_Factory(Provider<SurveyRepository> surveyRepositoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.surveyRepositoryProvider = surveyRepositoryProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public BirthDateViewModel get() {
    // The providers are forwarded unchanged, so each get call constructs a separate view model.
    return provideInstance(surveyRepositoryProvider, analyticsManagerProvider);
  }

  public static BirthDateViewModel provideInstance(
      Provider<SurveyRepository> surveyRepositoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    // The repository is resolved before the analytics manager, so if the first provider fails, the
    // second is never asked.
    return new BirthDateViewModel(surveyRepositoryProvider.get(), analyticsManagerProvider.get());
  }

  public static BirthDateViewModel_Factory create(
      Provider<SurveyRepository> surveyRepositoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new BirthDateViewModel_Factory(surveyRepositoryProvider, analyticsManagerProvider);
  }

  /**
   * Skips the providers entirely; callers must supply both dependencies, in the constructor's
   * order.
   */
  public static BirthDateViewModel newBirthDateViewModel(SurveyRepository surveyRepository,
      AnalyticsManager analyticsManager) {
    return new BirthDateViewModel(surveyRepository, analyticsManager);
  }
}
