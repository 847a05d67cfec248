/*
 * Fills a ManageFriendsFragment's injectable fields: the analytics manager held by its
 * MirrorFragment base and its own view-model factory, both read from providers when injectMembers
 * runs.
 */
package co.solrodor.android.tabs.activities.friends;

import androidx.lifecycle.ViewModelProvider;

import co.solrodor.android.fragments.MirrorFragment_MembersInjector;
import co.solrodor.android.util.AnalyticsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ManageFriendsFragment_MembersInjector implements MembersInjector<ManageFriendsFragment> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public ManageFriendsFragment_MembersInjector(Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ManageFriendsFragment> create(
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new ManageFriendsFragment_MembersInjector(analyticsManagerProvider, viewModelFactoryProvider);
  }

  /**
   * Sets the base-class analytics field first, then the fragment's factory. Both providers are
   * asked again on each call.
   */
  @Override
  public void injectMembers(ManageFriendsFragment instance) {
    MirrorFragment_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Assigns the field directly, so viewModelFactory must not be private. This lets a caller with a
   * ready factory skip the provider.
   */
  public static void injectViewModelFactory(ManageFriendsFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
