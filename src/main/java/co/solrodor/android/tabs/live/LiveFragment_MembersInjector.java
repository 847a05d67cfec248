/*
 * Fills the injectable fields of an already created LiveFragment. injectMembers asks each of the
 * two stored providers for a value and writes it into the fragment. The analytics manager goes
 * through the MirrorFragment injector's static helper, which accepts a LiveFragment. The
 * view-model factory goes through this class's own static setter.
 */
package co.solrodor.android.tabs.live;

import androidx.lifecycle.ViewModelProvider;

import co.solrodor.android.fragments.MirrorFragment_MembersInjector;
import co.solrodor.android.util.AnalyticsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LiveFragment_MembersInjector implements MembersInjector<LiveFragment> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public LiveFragment_MembersInjector(Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<LiveFragment> create(
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new LiveFragment_MembersInjector(analyticsManagerProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(LiveFragment instance) {
    // The analytics manager is written before the view-model factory. Each injectMembers call asks
    // both providers again, so whether fragments share instances depends only on how the providers
    // are bound.
    MirrorFragment_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * This is a direct field write with no checks, so a null factory is stored as given. Because it
   * is static, code that already holds a factory can set it without an injector.
   */
  public static void injectViewModelFactory(LiveFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
