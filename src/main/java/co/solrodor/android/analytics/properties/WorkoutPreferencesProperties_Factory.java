/*
 * Builds WorkoutPreferencesProperties from a SettingsRepository. get resolves the stored Provider
 * at call time and passes its value to the constructor, giving a new object on each call.
 * newWorkoutPreferencesProperties takes an already resolved repository instead.
 */
package co.solrodor.android.analytics.properties;

import co.solrodor.android.util.SettingsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WorkoutPreferencesProperties_Factory implements Factory<WorkoutPreferencesProperties> {
  private final Provider<SettingsRepository> settingsRepositoryProvider;

  public WorkoutPreferencesProperties_Factory(
      Provider<SettingsRepository> settingsRepositoryProvider) {
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  @Override
  public WorkoutPreferencesProperties get() {
    return provideInstance(settingsRepositoryProvider);
  }

  public static WorkoutPreferencesProperties provideInstance(
      Provider<SettingsRepository> settingsRepositoryProvider) {
    // Whether several instances share one SettingsRepository depends only on the Provider given to
    // create.
    return new WorkoutPreferencesProperties(settingsRepositoryProvider.get());
  }

  public static WorkoutPreferencesProperties_Factory create(
      Provider<SettingsRepository> settingsRepositoryProvider) {
    return new WorkoutPreferencesProperties_Factory(settingsRepositoryProvider);
  }

  public static WorkoutPreferencesProperties newWorkoutPreferencesProperties(
      SettingsRepository settingsRepository) {
    return new WorkoutPreferencesProperties(settingsRepository);
  }
}
