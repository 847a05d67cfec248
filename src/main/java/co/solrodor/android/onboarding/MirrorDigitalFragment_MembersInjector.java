/*
 * Fills the injectable members of a MirrorDigitalFragment. A single AnalyticsManager, drawn from
 * the stored provider, is set on the fragment through
 * MirrorFragment_MembersInjector.injectAnalyticsManager.
 */
package co.solrodor.android.onboarding;

import co.solrodor.android.fragments.MirrorFragment_MembersInjector;
import co.solrodor.android.util.AnalyticsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MirrorDigitalFragment_MembersInjector implements MembersInjector<MirrorDigitalFragment> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public MirrorDigitalFragment_MembersInjector(Provider<AnalyticsManager> analyticsManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static MembersInjector<MirrorDigitalFragment> create(
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new MirrorDigitalFragment_MembersInjector(analyticsManagerProvider);
  }

  @Override
  public void injectMembers(MirrorDigitalFragment instance) {
    // Every call performs a new provider lookup, and this injector keeps no manager instance of
    // its own.
    MirrorFragment_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }
}
