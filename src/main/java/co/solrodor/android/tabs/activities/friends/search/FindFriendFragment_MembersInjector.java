/*
 * Fills in a FindFriendFragment's dependencies after the fragment exists. injectMembers pulls an
 * AnalyticsManager and a ViewModelProvider.Factory from the two providers held since construction.
 * The analytics value goes through the AnalyticsBottomSheetFragment injector's static helper, and
 * the view-model factory goes through this class's own setter.
 */
package co.solrodor.android.tabs.activities.friends.search;

import androidx.lifecycle.ViewModelProvider;

import co.solrodor.android.fragments.AnalyticsBottomSheetFragment_MembersInjector;
import co.solrodor.android.util.AnalyticsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FindFriendFragment_MembersInjector implements MembersInjector<FindFriendFragment> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public FindFriendFragment_MembersInjector(
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<FindFriendFragment> create(
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new FindFriendFragment_MembersInjector(analyticsManagerProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(FindFriendFragment instance) {
    // Both providers are asked again on every call, so a fragment injected twice fetches fresh
    // values; whether they are the same objects depends on the providers.
    AnalyticsBottomSheetFragment_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Plain field write with no null check, so the fragment's viewModelFactory field has to be
   * reachable from this package for this to compile.
   */
  public static void injectViewModelFactory(FindFriendFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
