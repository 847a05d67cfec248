/*
 * Builds an AppleMusicTokenProvider from a single SettingsRepository provider. get resolves that
 * provider through provideInstance and constructs a new token provider on every call. create only
 * wraps the provider, and newAppleMusicTokenProvider takes the repository directly.
 */
package co.solrodor.android.player.music;

import co.solrodor.android.util.SettingsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppleMusicTokenProvider_Factory implements Factory<AppleMusicTokenProvider> {
  private final Provider<SettingsRepository> settingsRepositoryProvider;

  public AppleMusicTokenProvider_Factory(Provider<SettingsRepository> settingsRepositoryProvider) {
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  @Override
  public AppleMusicTokenProvider get() {
    return provideInstance(settingsRepositoryProvider);
  }

  public static AppleMusicTokenProvider provideInstance(
      Provider<SettingsRepository> settingsRepositoryProvider) {
    return new AppleMusicTokenProvider(settingsRepositoryProvider.get());
  }

  public static AppleMusicTokenProvider_Factory create(
      Provider<SettingsRepository> settingsRepositoryProvider) {
    return new AppleMusicTokenProvider_Factory(settingsRepositoryProvider);
  }

  /**
   * The repository goes straight to the constructor, so no provider is consulted and nothing is
   * checked here.
   */
  public static AppleMusicTokenProvider newAppleMusicTokenProvider(
      SettingsRepository settingsRepository) {
    return new AppleMusicTokenProvider(settingsRepository);
  }
}
