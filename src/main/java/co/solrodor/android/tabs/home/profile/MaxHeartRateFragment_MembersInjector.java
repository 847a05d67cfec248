/*
 * Injects a MaxHeartRateFragment with two values. The AnalyticsManager is stored through the
 * static setter of the MirrorFragment base-class injector, and the ViewModelProvider.Factory
 * through this class's own setter. Both come from Providers captured by the constructor or by
 * create.
 */
package co.solrodor.android.tabs.home.profile;

import androidx.lifecycle.ViewModelProvider;

import co.solrodor.android.fragments.MirrorFragment_MembersInjector;
import co.solrodor.android.util.AnalyticsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MaxHeartRateFragment_MembersInjector implements MembersInjector<MaxHeartRateFragment> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public MaxHeartRateFragment_MembersInjector(Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<MaxHeartRateFragment> create(
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new MaxHeartRateFragment_MembersInjector(analyticsManagerProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(MaxHeartRateFragment instance) {
    // The inherited field is filled first, then the fragment's own field; each Provider is queried
    // once per injection.
    MirrorFragment_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(MaxHeartRateFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // A plain field write with no null check; callers can use it on its own to set only the
    // factory.
    instance.viewModelFactory = viewModelFactory;
  }
}
