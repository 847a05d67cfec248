/*
 * Injects a YouPopoverFragment with only an analytics manager, and leaves the assignment to
 * AnalyticsBottomSheetFragment's injector instead of touching a field of its own.
 */
package co.solrodor.android.tabs.activities.you;

import co.solrodor.android.fragments.AnalyticsBottomSheetFragment_MembersInjector;
import co.solrodor.android.util.AnalyticsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class YouPopoverFragment_MembersInjector implements MembersInjector<YouPopoverFragment> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public YouPopoverFragment_MembersInjector(Provider<AnalyticsManager> analyticsManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static MembersInjector<YouPopoverFragment> create(
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new YouPopoverFragment_MembersInjector(analyticsManagerProvider);
  }

  @Override
  public void injectMembers(YouPopoverFragment instance) {
    // The provider is queried on each call, so injecting the same fragment twice replaces the
    // field with whatever the provider returns the second time.
    AnalyticsBottomSheetFragment_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }
}
