/*
 * Injects the analytics manager into a MusicOutputFragment that already exists. It is the only
 * member this injector sets, and the work is done by the static helper in
 * AnalyticsBottomSheetFragment_MembersInjector.
 */
package co.solrodor.android.music;

import co.solrodor.android.fragments.AnalyticsBottomSheetFragment_MembersInjector;
import co.solrodor.android.util.AnalyticsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MusicOutputFragment_MembersInjector implements
    MembersInjector<MusicOutputFragment> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public MusicOutputFragment_MembersInjector(Provider<AnalyticsManager> analyticsManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static MembersInjector<MusicOutputFragment> create(
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new MusicOutputFragment_MembersInjector(analyticsManagerProvider);
  }

  @Override
  public void injectMembers(MusicOutputFragment instance) {
    // The provider is asked once per injectMembers call, so injecting the same fragment again
    // triggers a fresh lookup.
    AnalyticsBottomSheetFragment_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }
}
