/*
 * Fills a ReferFriendFragment's fields. Its analytics manager belongs to an
 * AnalyticsBottomSheetFragment base, unlike the other fragments here whose analytics field comes
 * from MirrorFragment, and its own view-model factory is set directly.
 */
package co.solrodor.android.tabs.activities.friends;

import androidx.lifecycle.ViewModelProvider;

import co.solrodor.android.fragments.AnalyticsBottomSheetFragment_MembersInjector;
import co.solrodor.android.util.AnalyticsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReferFriendFragment_MembersInjector implements MembersInjector<ReferFriendFragment> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public ReferFriendFragment_MembersInjector(Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ReferFriendFragment> create(
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new ReferFriendFragment_MembersInjector(analyticsManagerProvider, viewModelFactoryProvider);
  }

  /**
   * Each call resolves both providers anew and writes the base-class field before the fragment's
   * own factory.
   */
  @Override
  public void injectMembers(ReferFriendFragment instance) {
    AnalyticsBottomSheetFragment_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Writes the field directly, so viewModelFactory must be reachable from this package. It can be
   * used when a factory is already in hand.
   */
  public static void injectViewModelFactory(ReferFriendFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
