/*
 * Fills the injectable fields of a WifiScanFragment that already exists. injectMembers takes one
 * value from each stored provider and writes the analytics manager through MirrorFragment's
 * injector first, then the view-model factory through this class's own static setter. create
 * builds the injector from providers, and injectViewModelFactory sets that single field without
 * any provider.
 */
package co.solrodor.android.oobe.fragments.wifi;

import androidx.lifecycle.ViewModelProvider;

import co.solrodor.android.fragments.MirrorFragment_MembersInjector;
import co.solrodor.android.util.AnalyticsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WifiScanFragment_MembersInjector implements MembersInjector<WifiScanFragment> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public WifiScanFragment_MembersInjector(Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<WifiScanFragment> create(
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new WifiScanFragment_MembersInjector(analyticsManagerProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(WifiScanFragment instance) {
    // Each call asks the providers anew, so whether fragments share one analytics manager or get
    // fresh ones depends on the provider passed in.
    MirrorFragment_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(WifiScanFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // This writes the field directly, so viewModelFactory must stay visible to this package;
    // making it private would break this line.
    instance.viewModelFactory = viewModelFactory;
  }
}
