/*
 * Fills a HouseholdFragment's analytics manager and ViewModel factory from two Dagger providers
 * kept since construction. The analytics manager goes through the analytics bottom-sheet
 * base-class injector helper, and the factory field is assigned directly. Both providers are read
 * again on every injectMembers call.
 */
package co.solrodor.android.tabs.settings.household;

import androidx.lifecycle.ViewModelProvider;

import co.solrodor.android.fragments.AnalyticsBottomSheetFragment_MembersInjector;
import co.solrodor.android.util.AnalyticsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HouseholdFragment_MembersInjector implements MembersInjector<HouseholdFragment> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public HouseholdFragment_MembersInjector(
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<HouseholdFragment> create(
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new HouseholdFragment_MembersInjector(analyticsManagerProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(HouseholdFragment instance) {
    // Inherited base-class member first, then the fragment's own field; keep this order if members
    // are added.
    AnalyticsBottomSheetFragment_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    instance.viewModelFactory = viewModelFactoryProvider.get();
  }

  /**
   * Static setter for just the factory field, for callers that already hold a resolved factory.
   */
  public static void injectViewModelFactory(
      HouseholdFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
