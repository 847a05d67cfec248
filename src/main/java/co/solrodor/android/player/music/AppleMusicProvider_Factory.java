/*
 * Creates AppleMusicProvider objects from a Context provider and a SettingsRepository provider.
 * get goes through provideInstance, which resolves both providers, context first, and calls the
 * constructor, giving a new instance per call. newAppleMusicProvider does the same with objects
 * the caller already holds.
 */
package co.solrodor.android.player.music;

import android.content.Context;

import co.solrodor.android.util.SettingsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppleMusicProvider_Factory implements Factory<AppleMusicProvider> {
  private final Provider<Context> contextProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  public AppleMusicProvider_Factory(Provider<Context> contextProvider,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  @Override
  public AppleMusicProvider get() {
    return provideInstance(contextProvider, settingsRepositoryProvider);
  }

  public static AppleMusicProvider provideInstance(Provider<Context> contextProvider,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    return new AppleMusicProvider(contextProvider.get(), settingsRepositoryProvider.get());
  }

  /**
   * create only wraps the providers, and nothing is resolved until get is called.
   */
  public static AppleMusicProvider_Factory create(Provider<Context> contextProvider,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    return new AppleMusicProvider_Factory(contextProvider, settingsRepositoryProvider);
  }

  public static AppleMusicProvider newAppleMusicProvider(Context context,
      SettingsRepository settingsRepository) {
    return new AppleMusicProvider(context, settingsRepository);
  }
}
