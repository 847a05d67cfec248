/*
 * Creates PhotoReminderViewModel instances from a single SettingsRepository dependency. It can
 * build them from a stored provider through get and provideInstance, or from a ready repository
 * through newPhotoReminderViewModel.
 */
package co.solrodor.android.accountcreation;

import co.solrodor.android.util.SettingsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PhotoReminderViewModel_Factory implements Factory<PhotoReminderViewModel> {
  private final Provider<SettingsRepository> settingsRepositoryProvider;

  public PhotoReminderViewModel_Factory(
      Provider<SettingsRepository> settingsRepositoryProvider) {
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  @Override
  public PhotoReminderViewModel get() {
    return provideInstance(settingsRepositoryProvider);
  }

  public static PhotoReminderViewModel provideInstance(
      Provider<SettingsRepository> settingsRepositoryProvider) {
    return new PhotoReminderViewModel(settingsRepositoryProvider.get());
  }

  /**
   * Only wraps the provider; the repository is not fetched until get runs.
   */
  public static PhotoReminderViewModel_Factory create(
      Provider<SettingsRepository> settingsRepositoryProvider) {
    return new PhotoReminderViewModel_Factory(settingsRepositoryProvider);
  }

  public static PhotoReminderViewModel newPhotoReminderViewModel(
      SettingsRepository settingsRepository) {
    return new PhotoReminderViewModel(settingsRepository);
  }
}
