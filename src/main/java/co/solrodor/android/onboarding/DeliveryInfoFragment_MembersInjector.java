/*
 * Fills the injectable members of a DeliveryInfoFragment. injectMembers draws an AnalyticsManager
 * from the stored provider and sets it through
 * MirrorFragment_MembersInjector.injectAnalyticsManager, the only member this injector sets.
 */
package co.solrodor.android.onboarding;

import co.solrodor.android.fragments.MirrorFragment_MembersInjector;
import co.solrodor.android.util.AnalyticsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeliveryInfoFragment_MembersInjector implements MembersInjector<DeliveryInfoFragment> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public DeliveryInfoFragment_MembersInjector(
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static MembersInjector<DeliveryInfoFragment> create(
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new DeliveryInfoFragment_MembersInjector(analyticsManagerProvider);
  }

  @Override
  public void injectMembers(DeliveryInfoFragment instance) {
    // The provider is queried on every call, and this injector caches no value of its own between
    // injections.
    MirrorFragment_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }
}
