/*
 * Fills the injectable fields of an HRListFragment that already exists: an analytics manager, set
 * through AnalyticsBottomSheetFragment_MembersInjector's static helper, and a
 * ViewModelProvider.Factory assigned here. injectMembers pulls one value from each provider per
 * call, so it must run on the fragment before the fragment reads either field.
 */
package co.solrodor.android.hr;

import androidx.lifecycle.ViewModelProvider;

import co.solrodor.android.fragments.AnalyticsBottomSheetFragment_MembersInjector;
import co.solrodor.android.util.AnalyticsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HRListFragment_MembersInjector implements MembersInjector<HRListFragment> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public HRListFragment_MembersInjector(Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<HRListFragment> create(
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new HRListFragment_MembersInjector(analyticsManagerProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(HRListFragment instance) {
    // The analytics field is set through the shared bottom-sheet injector helper, which
    // MusicOutputFragment's injector also calls, not by a method in this class.
    AnalyticsBottomSheetFragment_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(HRListFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // This writes the field directly, so HRListFragment must keep viewModelFactory visible to this
    // package.
    instance.viewModelFactory = viewModelFactory;
  }
}
