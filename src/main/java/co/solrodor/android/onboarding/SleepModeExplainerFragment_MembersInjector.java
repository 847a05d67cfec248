/*
 * Fills the injectable members of a SleepModeExplainerFragment. It sets one AnalyticsManager,
 * taken from the stored provider, on the fragment through
 * MirrorFragment_MembersInjector.injectAnalyticsManager.
 */
package co.solrodor.android.onboarding;

import co.solrodor.android.fragments.MirrorFragment_MembersInjector;
import co.solrodor.android.util.AnalyticsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SleepModeExplainerFragment_MembersInjector implements MembersInjector<SleepModeExplainerFragment> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public SleepModeExplainerFragment_MembersInjector(
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static MembersInjector<SleepModeExplainerFragment> create(
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new SleepModeExplainerFragment_MembersInjector(analyticsManagerProvider);
  }

  @Override
  public void injectMembers(SleepModeExplainerFragment instance) {
    // A new provider lookup happens on every injection, so any sharing of the manager between
    // fragments comes from the provider alone.
    MirrorFragment_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }
}
