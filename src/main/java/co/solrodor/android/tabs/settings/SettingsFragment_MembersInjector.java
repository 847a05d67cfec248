/*
 * Fills the injectable fields of an already created SettingsFragment. Each injectMembers call
 * reads three providers and writes, in order, the analytics manager, the view-model factory and an
 * AppHelper. The analytics manager goes through the MirrorFragment injector's static helper, which
 * accepts a SettingsFragment; the other two use setters in this class.
 */
package co.solrodor.android.tabs.settings;

import androidx.lifecycle.ViewModelProvider;

import co.solrodor.android.AppHelper;
import co.solrodor.android.fragments.MirrorFragment_MembersInjector;
import co.solrodor.android.util.AnalyticsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<AppHelper> appHelperProvider;

  public SettingsFragment_MembersInjector(Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppHelper> appHelperProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.appHelperProvider = appHelperProvider;
  }

  public static MembersInjector<SettingsFragment> create(
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppHelper> appHelperProvider) {
    return new SettingsFragment_MembersInjector(analyticsManagerProvider, viewModelFactoryProvider, appHelperProvider);
  }

  @Override
  public void injectMembers(SettingsFragment instance) {
    // The analytics manager is written first, then the factory, then the AppHelper. Each call asks
    // all three providers again.
    MirrorFragment_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectAppHelper(instance, appHelperProvider.get());
  }

  /**
   * This is a direct field write with no null check.
   */
  public static void injectViewModelFactory(SettingsFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Stores the AppHelper as given. Being static, it lets code with a resolved helper set the field
   * without an injector.
   */
  public static void injectAppHelper(SettingsFragment instance, AppHelper appHelper) {
    instance.appHelper = appHelper;
  }
}
