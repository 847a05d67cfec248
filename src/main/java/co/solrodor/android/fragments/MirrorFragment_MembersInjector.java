/*
 * Fills in the AnalyticsManager field of a MirrorFragment. Subclass injectors reuse the static
 * helper here, so the field is set in one place.
 */
package co.solrodor.android.fragments;

import co.solrodor.android.util.AnalyticsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MirrorFragment_MembersInjector implements MembersInjector<MirrorFragment> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public MirrorFragment_MembersInjector(Provider<AnalyticsManager> analyticsManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static MembersInjector<MirrorFragment> create(
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new MirrorFragment_MembersInjector(analyticsManagerProvider);
  }

  @Override
  public void injectMembers(MirrorFragment instance) {
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  /**
   * Plain assignment with no null check: a null instance throws NullPointerException, and a null
   * manager is stored as given.
   */
  public static void injectAnalyticsManager(MirrorFragment instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }
}
