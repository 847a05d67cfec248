/*
 * Fills the injectable members of a MirrorExplainerFragment. The one step takes an
 * AnalyticsManager from the held provider and passes it, with the fragment, to
 * MirrorFragment_MembersInjector.injectAnalyticsManager.
 */
package co.solrodor.android.onboarding;

import co.solrodor.android.fragments.MirrorFragment_MembersInjector;
import co.solrodor.android.util.AnalyticsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MirrorExplainerFragment_MembersInjector implements MembersInjector<MirrorExplainerFragment> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public MirrorExplainerFragment_MembersInjector(
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static MembersInjector<MirrorExplainerFragment> create(
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new MirrorExplainerFragment_MembersInjector(analyticsManagerProvider);
  }

  @Override
  public void injectMembers(MirrorExplainerFragment instance) {
    // The provider is consulted anew for each fragment injected, so whether they share one manager
    // is up to the provider.
    MirrorFragment_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }
}
