/*
 * Sets the injectable fields of an existing ActivityFragment. injectMembers takes one
 * AnalyticsManager and one ViewModelProvider.Factory from the two stored providers. It passes the
 * first to MirrorFragment_MembersInjector and then assigns the second through
 * injectViewModelFactory. The providers are asked again on every injectMembers call, so whether
 * instances are shared depends on how they are bound.
 */
package co.solrodor.android.tabs.activities;

import androidx.lifecycle.ViewModelProvider;

import co.solrodor.android.fragments.MirrorFragment_MembersInjector;
import co.solrodor.android.util.AnalyticsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivityFragment_MembersInjector implements MembersInjector<ActivityFragment> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public ActivityFragment_MembersInjector(Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ActivityFragment> create(
      Provider<AnalyticsManager> analyticsManagerProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new ActivityFragment_MembersInjector(analyticsManagerProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ActivityFragment instance) {
    MirrorFragment_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(ActivityFragment instance, ViewModelProvider.Factory viewModelFactory) {
    // This writes the field directly, so viewModelFactory must stay reachable from this package.
    // The method is static so it can run without building an injector.
    instance.viewModelFactory = viewModelFactory;
  }
}
