/*
 * Fills the injectable members of a HouseholdReminderFragment. Its only work is taking an
 * AnalyticsManager from the stored provider and setting it on the fragment via
 * MirrorFragment_MembersInjector.injectAnalyticsManager.
 */
package co.solrodor.android.onboarding;

import co.solrodor.android.fragments.MirrorFragment_MembersInjector;
import co.solrodor.android.util.AnalyticsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HouseholdReminderFragment_MembersInjector implements MembersInjector<HouseholdReminderFragment> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public HouseholdReminderFragment_MembersInjector(
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static MembersInjector<HouseholdReminderFragment> create(
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new HouseholdReminderFragment_MembersInjector(analyticsManagerProvider);
  }

  @Override
  public void injectMembers(HouseholdReminderFragment instance) {
    // The manager comes from a fresh provider lookup on each call. Sharing one instance across
    // fragments depends on the provider, not on this injector.
    MirrorFragment_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }
}
