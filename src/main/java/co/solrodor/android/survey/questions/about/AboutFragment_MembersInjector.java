/*
 * Sets the injectable members of an AboutFragment for Dagger. The AnalyticsManager provider is
 * stored once. Each injectMembers call then gets a value from it and passes that value to
 * MirrorFragment_MembersInjector.injectAnalyticsManager.
 */
package co.solrodor.android.survey.questions.about;

import co.solrodor.android.fragments.MirrorFragment_MembersInjector;
import co.solrodor.android.util.AnalyticsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AboutFragment_MembersInjector implements MembersInjector<AboutFragment> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public AboutFragment_MembersInjector(Provider<AnalyticsManager> analyticsManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static MembersInjector<AboutFragment> create(
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new AboutFragment_MembersInjector(analyticsManagerProvider);
  }

  @Override
  public void injectMembers(AboutFragment instance) {
    // The provider is asked on every call, so sharing depends on how the provider is scoped.
    MirrorFragment_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }
}
