/*
 * Sets the analytics manager and the ViewModel factory on a ReactionsFragment. The first goes
 * through the MirrorFragment helper and the second through this class's own static setter. Both
 * providers are resolved on every injectMembers call.
 */
package co.solrodor.android.tabs.activities.reactions;

import androidx.lifecycle.ViewModelProvider;

import co.solrodor.android.fragments.MirrorFragment_MembersInjector;
import co.solrodor.android.util.AnalyticsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReactionsFragment_MembersInjector implements MembersInjector<ReactionsFragment> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * Both providers are kept unresolved until injection time.
   */
  public ReactionsFragment_MembersInjector(Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ReactionsFragment> create(
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new ReactionsFragment_MembersInjector(analyticsManagerProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ReactionsFragment instance) {
    // Analytics is set first; if its provider throws, the factory field is never assigned.
    MirrorFragment_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Public static so the factory can be set without a provider; the value is assigned as given,
   * including null.
   */
  public static void injectViewModelFactory(ReactionsFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
