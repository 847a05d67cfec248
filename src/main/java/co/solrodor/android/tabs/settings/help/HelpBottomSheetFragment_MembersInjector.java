/*
 * Fills the two injectable fields of a HelpBottomSheetFragment from Dagger providers that are
 * stored at construction and only read inside injectMembers. The analytics manager is set through
 * the injector helper of the analytics bottom-sheet base class, and the ViewModel factory is
 * assigned directly. Each injectMembers call asks both providers again.
 */
package co.solrodor.android.tabs.settings.help;

import androidx.lifecycle.ViewModelProvider;

import co.solrodor.android.fragments.AnalyticsBottomSheetFragment_MembersInjector;
import co.solrodor.android.util.AnalyticsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HelpBottomSheetFragment_MembersInjector implements MembersInjector<HelpBottomSheetFragment> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public HelpBottomSheetFragment_MembersInjector(
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<HelpBottomSheetFragment> create(
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new HelpBottomSheetFragment_MembersInjector(analyticsManagerProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(HelpBottomSheetFragment instance) {
    // The base-class field is set first, through that class's own static helper, and the
    // fragment's own field second, so inherited members are filled before the subclass's.
    AnalyticsBottomSheetFragment_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    instance.viewModelFactory = viewModelFactoryProvider.get();
  }

  /**
   * Sets only the ViewModel factory from a value the caller already holds, without touching the
   * stored providers.
   */
  public static void injectViewModelFactory(
      HelpBottomSheetFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
