/*
 * Builds ReviewSurveyViewModel instances for Dagger from two providers: the survey repository and
 * a string resolver. Unlike the other view-model factories here, it takes no analytics manager.
 * get() delegates to the static provideInstance. create wraps the providers.
 * newReviewSurveyViewModel builds from values already resolved.
 */
package co.solrodor.android.survey.questions.review;

import co.solrodor.android.survey.activity.SurveyRepository;
import co.solrodor.android.util.StringResourceResolver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReviewSurveyViewModel_Factory implements Factory<ReviewSurveyViewModel> {
  private final Provider<SurveyRepository> surveyRepositoryProvider;

  /**
   * Supplies a StringResourceResolver, passed as the second constructor argument.
   */
  private final Provider<StringResourceResolver> resourcesProvider;

  public ReviewSurveyViewModel_Factory(Provider<SurveyRepository> surveyRepositoryProvider,
      Provider<StringResourceResolver> resourcesProvider) {
    this.surveyRepositoryProvider = surveyRepositoryProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public ReviewSurveyViewModel get() {
    // Each call yields a new view model, because no instance is kept.
    return provideInstance(surveyRepositoryProvider, resourcesProvider);
  }

  public static ReviewSurveyViewModel provideInstance(
      Provider<SurveyRepository> surveyRepositoryProvider,
      Provider<StringResourceResolver> resourcesProvider) {
    // Each provider is queried once per call, in constructor order: repository first, then
    // resolver.
    return new ReviewSurveyViewModel(surveyRepositoryProvider.get(), resourcesProvider.get());
  }

  public static ReviewSurveyViewModel_Factory create(
      Provider<SurveyRepository> surveyRepositoryProvider,
      Provider<StringResourceResolver> resourcesProvider) {
    return new ReviewSurveyViewModel_Factory(surveyRepositoryProvider, resourcesProvider);
  }

  /**
   * Builds a view model from dependencies already in hand, without going through any Provider.
   */
  public static ReviewSurveyViewModel newReviewSurveyViewModel(SurveyRepository surveyRepository,
      StringResourceResolver resources) {
    return new ReviewSurveyViewModel(surveyRepository, resources);
  }
}
