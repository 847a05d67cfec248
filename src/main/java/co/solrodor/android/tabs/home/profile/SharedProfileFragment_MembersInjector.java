/*
 * Completes a SharedProfileFragment after construction. Its MirrorFragment base receives an
 * AnalyticsManager through that base's static setter, and the fragment itself receives a
 * ViewModelProvider.Factory through the setter here. Each value comes from a Provider kept in a
 * final field.
 */
package co.solrodor.android.tabs.home.profile;

import androidx.lifecycle.ViewModelProvider;

import co.solrodor.android.fragments.MirrorFragment_MembersInjector;
import co.solrodor.android.util.AnalyticsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SharedProfileFragment_MembersInjector implements MembersInjector<SharedProfileFragment> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public SharedProfileFragment_MembersInjector(Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<SharedProfileFragment> create(
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new SharedProfileFragment_MembersInjector(analyticsManagerProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SharedProfileFragment instance) {
    // The base field is set before the fragment's own field. Each Provider is asked once per call,
    // so repeated injection may yield different objects when the bindings are unscoped.
    MirrorFragment_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(SharedProfileFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // A direct field write with no null check.
    instance.viewModelFactory = viewModelFactory;
  }
}
