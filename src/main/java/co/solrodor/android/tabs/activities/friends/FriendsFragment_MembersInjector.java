/*
 * Fills the injectable fields of a FriendsFragment: the analytics manager set through its
 * MirrorFragment base and the fragment's own view-model factory, each read from a Provider when
 * injection runs.
 */
package co.solrodor.android.tabs.activities.friends;

import androidx.lifecycle.ViewModelProvider;

import co.solrodor.android.fragments.MirrorFragment_MembersInjector;
import co.solrodor.android.util.AnalyticsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FriendsFragment_MembersInjector implements MembersInjector<FriendsFragment> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public FriendsFragment_MembersInjector(Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<FriendsFragment> create(
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new FriendsFragment_MembersInjector(analyticsManagerProvider, viewModelFactoryProvider);
  }

  /**
   * Sets the base-class analytics field before the fragment's own factory. Each call asks both
   * providers again.
   */
  @Override
  public void injectMembers(FriendsFragment instance) {
    MirrorFragment_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Assigns the field directly, so viewModelFactory must be reachable from this package. A caller
   * that already holds a factory can use this without any Provider.
   */
  public static void injectViewModelFactory(FriendsFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
