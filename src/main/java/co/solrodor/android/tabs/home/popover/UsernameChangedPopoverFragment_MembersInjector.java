/*
 * Sets the two injected fields of a UsernameChangedPopoverFragment. The AnalyticsManager declared
 * on its bottom-sheet base goes through that base's injector, and the fragment's own
 * ViewModelProvider.Factory goes through the static setter here. Both values come from Providers
 * held since construction, and the base-class field is set before the subclass field.
 */
package co.solrodor.android.tabs.home.popover;

import androidx.lifecycle.ViewModelProvider;

import co.solrodor.android.fragments.AnalyticsBottomSheetFragment_MembersInjector;
import co.solrodor.android.util.AnalyticsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UsernameChangedPopoverFragment_MembersInjector implements MembersInjector<UsernameChangedPopoverFragment> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public UsernameChangedPopoverFragment_MembersInjector(
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<UsernameChangedPopoverFragment> create(
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new UsernameChangedPopoverFragment_MembersInjector(analyticsManagerProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(UsernameChangedPopoverFragment instance) {
    AnalyticsBottomSheetFragment_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Public and static, so the field can be set without an injector instance, the same way this
   * class reuses the base-class setter; the value is stored with no null check.
   */
  public static void injectViewModelFactory(UsernameChangedPopoverFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
