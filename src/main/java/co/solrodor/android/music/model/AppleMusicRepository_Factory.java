/*
 * Builds AppleMusicRepository from an Android Context, an AppleMusicApi, the analytics manager and
 * the settings repository. create captures four Providers, and each get passes them to
 * provideInstance, which resolves them and calls the constructor. newAppleMusicRepository accepts
 * the four values directly. The argument order is context, api, analytics, settings throughout,
 * matching the constructor. Because the four types differ, a reordering mistake fails to compile
 * instead of mixing up values.
 */
package co.solrodor.android.music.model;

import android.content.Context;

import co.solrodor.android.music.AppleMusicApi;
import co.solrodor.android.util.AnalyticsManager;
import co.solrodor.android.util.SettingsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppleMusicRepository_Factory implements Factory<AppleMusicRepository> {
  private final Provider<Context> contextProvider;

  /**
   * Supplies the API client that the repository receives as its second constructor argument.
   */
  private final Provider<AppleMusicApi> apiProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  public AppleMusicRepository_Factory(Provider<Context> contextProvider,
      Provider<AppleMusicApi> apiProvider, Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.apiProvider = apiProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  @Override
  public AppleMusicRepository get() {
    return provideInstance(contextProvider, apiProvider, analyticsManagerProvider, settingsRepositoryProvider);
  }

  public static AppleMusicRepository provideInstance(Provider<Context> contextProvider,
      Provider<AppleMusicApi> apiProvider, Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    // Each call builds a new repository and asks all four providers once, so any reuse depends on
    // the providers given to create.
    return new AppleMusicRepository(contextProvider.get(), apiProvider.get(), analyticsManagerProvider.get(), settingsRepositoryProvider.get());
  }

  public static AppleMusicRepository_Factory create(Provider<Context> contextProvider,
      Provider<AppleMusicApi> apiProvider, Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    return new AppleMusicRepository_Factory(contextProvider, apiProvider, analyticsManagerProvider, settingsRepositoryProvider);
  }

  public static AppleMusicRepository newAppleMusicRepository(Context context, AppleMusicApi api,
      AnalyticsManager analyticsManager, SettingsRepository settingsRepository) {
    return new AppleMusicRepository(context, api, analyticsManager, settingsRepository);
  }
}
