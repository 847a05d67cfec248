/*
 * Builds CameraSettingsViewModel instances from a SettingsRepository provider and an
 * AnalyticsManager provider. create stores both providers in a new factory. get forwards them to
 * provideInstance, which resolves each one and passes the values to the view model constructor.
 * newCameraSettingsViewModel takes resolved values and skips the providers.
 */
package co.solrodor.android.tabs.settings.camera;

import co.solrodor.android.util.AnalyticsManager;
import co.solrodor.android.util.SettingsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CameraSettingsViewModel_Factory implements Factory<CameraSettingsViewModel> {
  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public CameraSettingsViewModel_Factory(Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public CameraSettingsViewModel get() {
    return provideInstance(settingsRepositoryProvider, analyticsManagerProvider);
  }

  public static CameraSettingsViewModel provideInstance(
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new CameraSettingsViewModel(settingsRepositoryProvider.get(), analyticsManagerProvider.get());
  }

  public static CameraSettingsViewModel_Factory create(
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new CameraSettingsViewModel_Factory(settingsRepositoryProvider, analyticsManagerProvider);
  }

  public static CameraSettingsViewModel newCameraSettingsViewModel(
      SettingsRepository settingsRepository, AnalyticsManager analyticsManager) {
    return new CameraSettingsViewModel(settingsRepository, analyticsManager);
  }
}
