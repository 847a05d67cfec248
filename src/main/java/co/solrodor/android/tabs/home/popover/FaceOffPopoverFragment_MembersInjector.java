/*
 * Fills the analytics dependency of a FaceOffPopoverFragment after the fragment has been
 * constructed. It pulls an AnalyticsManager from a Provider and hands it to the shared setter of
 * the AnalyticsBottomSheetFragment injector, which declares the field.
 */
package co.solrodor.android.tabs.home.popover;

import co.solrodor.android.fragments.AnalyticsBottomSheetFragment_MembersInjector;
import co.solrodor.android.util.AnalyticsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FaceOffPopoverFragment_MembersInjector implements MembersInjector<FaceOffPopoverFragment> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public FaceOffPopoverFragment_MembersInjector(Provider<AnalyticsManager> analyticsManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static MembersInjector<FaceOffPopoverFragment> create(
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new FaceOffPopoverFragment_MembersInjector(analyticsManagerProvider);
  }

  @Override
  public void injectMembers(FaceOffPopoverFragment instance) {
    // A fresh get() call is made on every injection, so whether separate fragments share one
    // AnalyticsManager depends on how the Provider is bound.
    AnalyticsBottomSheetFragment_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }
}
