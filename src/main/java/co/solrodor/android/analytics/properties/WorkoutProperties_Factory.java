/*
 * Builds WorkoutProperties from a BLEManager and a SettingsRepository. The factory holds one
 * Provider for each. get resolves both, the BLE manager first, and hands them to the constructor,
 * so every call returns a new WorkoutProperties. newWorkoutProperties does the same with objects
 * the caller already holds.
 */
package co.solrodor.android.analytics.properties;

import co.solrodor.android.hr.BLEManager;
import co.solrodor.android.util.SettingsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WorkoutProperties_Factory implements Factory<WorkoutProperties> {
  private final Provider<BLEManager> bleManagerProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  public WorkoutProperties_Factory(Provider<BLEManager> bleManagerProvider,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    this.bleManagerProvider = bleManagerProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  @Override
  public WorkoutProperties get() {
    return provideInstance(bleManagerProvider, settingsRepositoryProvider);
  }

  public static WorkoutProperties provideInstance(Provider<BLEManager> bleManagerProvider,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    // Both Providers are asked again on each call, so any single-instance behaviour for the BLE
    // manager or settings lives in those Providers, not in this factory.
    return new WorkoutProperties(bleManagerProvider.get(), settingsRepositoryProvider.get());
  }

  public static WorkoutProperties_Factory create(Provider<BLEManager> bleManagerProvider,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    return new WorkoutProperties_Factory(bleManagerProvider, settingsRepositoryProvider);
  }

  public static WorkoutProperties newWorkoutProperties(BLEManager bleManager,
      SettingsRepository settingsRepository) {
    return new WorkoutProperties(bleManager, settingsRepository);
  }
}
