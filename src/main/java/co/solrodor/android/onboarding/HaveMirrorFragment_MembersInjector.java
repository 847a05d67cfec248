/*
 * Fills the injectable members of a HaveMirrorFragment. Its single step pulls an AnalyticsManager
 * from the held provider and hands it to MirrorFragment_MembersInjector.injectAnalyticsManager
 * together with the fragment.
 */
package co.solrodor.android.onboarding;

import co.solrodor.android.fragments.MirrorFragment_MembersInjector;
import co.solrodor.android.util.AnalyticsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HaveMirrorFragment_MembersInjector implements MembersInjector<HaveMirrorFragment> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public HaveMirrorFragment_MembersInjector(Provider<AnalyticsManager> analyticsManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static MembersInjector<HaveMirrorFragment> create(
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new HaveMirrorFragment_MembersInjector(analyticsManagerProvider);
  }

  @Override
  public void injectMembers(HaveMirrorFragment instance) {
    // Each injectMembers call asks the provider again, so no AnalyticsManager is kept in this
    // class between fragments.
    MirrorFragment_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }
}
