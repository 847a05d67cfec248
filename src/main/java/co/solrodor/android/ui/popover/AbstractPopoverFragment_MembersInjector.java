/*
 * Fills an AbstractPopoverFragment's analytics manager, which sits on the
 * AnalyticsBottomSheetFragment base class. The popover class adds no injected fields of its own,
 * so the only step is the base-class setter.
 */
package co.solrodor.android.ui.popover;

import co.solrodor.android.fragments.AnalyticsBottomSheetFragment_MembersInjector;
import co.solrodor.android.util.AnalyticsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AbstractPopoverFragment_MembersInjector implements MembersInjector<AbstractPopoverFragment> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public AbstractPopoverFragment_MembersInjector(
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static MembersInjector<AbstractPopoverFragment> create(
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new AbstractPopoverFragment_MembersInjector(analyticsManagerProvider);
  }

  @Override
  public void injectMembers(AbstractPopoverFragment instance) {
    // Each injectMembers call asks the provider anew; what it returns, a shared or a new manager,
    // depends on how the binding is scoped.
    AnalyticsBottomSheetFragment_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }
}
