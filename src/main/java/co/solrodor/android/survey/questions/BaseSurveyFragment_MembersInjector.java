/*
 * Sets the injectable members of a BaseSurveyFragment for Dagger. The AnalyticsManager provider is
 * stored at construction. Each injectMembers call then takes one value from it and passes it to
 * MirrorFragment_MembersInjector.injectAnalyticsManager.
 */
package co.solrodor.android.survey.questions;

import co.solrodor.android.fragments.MirrorFragment_MembersInjector;
import co.solrodor.android.util.AnalyticsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseSurveyFragment_MembersInjector implements MembersInjector<BaseSurveyFragment> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public BaseSurveyFragment_MembersInjector(Provider<AnalyticsManager> analyticsManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static MembersInjector<BaseSurveyFragment> create(
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new BaseSurveyFragment_MembersInjector(analyticsManagerProvider);
  }

  @Override
  public void injectMembers(BaseSurveyFragment instance) {
    // The provider is asked again on every call, so whether fragments share one AnalyticsManager
    // depends on how that provider is scoped.
    MirrorFragment_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }
}
