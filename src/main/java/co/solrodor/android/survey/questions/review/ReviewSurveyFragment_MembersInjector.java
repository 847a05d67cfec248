/*
 * Fills a ReviewSurveyFragment's injected fields from an analytics-manager provider and a
 * ViewModel-factory provider. injectMembers sets the analytics manager through the MirrorFragment
 * injector's static setter. It sets the factory through this class's own static
 * injectViewModelFactory.
 */
package co.solrodor.android.survey.questions.review;

import androidx.lifecycle.ViewModelProvider;

import co.solrodor.android.fragments.MirrorFragment_MembersInjector;
import co.solrodor.android.util.AnalyticsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReviewSurveyFragment_MembersInjector implements MembersInjector<ReviewSurveyFragment> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public ReviewSurveyFragment_MembersInjector(Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ReviewSurveyFragment> create(
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new ReviewSurveyFragment_MembersInjector(analyticsManagerProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ReviewSurveyFragment instance) {
    MirrorFragment_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    // On each call, the factory is fetched fresh and written after the analytics manager.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * This is static and takes the value directly, so it can be called without a provider. It
   * assigns the field directly, which requires viewModelFactory to be visible from this package.
   */
  public static void injectViewModelFactory(ReviewSurveyFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
