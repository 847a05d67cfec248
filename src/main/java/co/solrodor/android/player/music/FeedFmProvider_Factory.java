/*
 * Builds FeedFmProvider objects from a FeedFmManager provider and a SettingsRepository provider,
 * the same settings type the Apple Music factories take. get calls provideInstance, which asks the
 * manager provider first and the settings provider second, then constructs a new FeedFmProvider
 * each time. newFeedFmProvider takes both objects directly.
 */
package co.solrodor.android.player.music;

import co.solrodor.android.music.FeedFmManager;
import co.solrodor.android.util.SettingsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeedFmProvider_Factory implements Factory<FeedFmProvider> {
  private final Provider<FeedFmManager> feedFmManagerProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  public FeedFmProvider_Factory(Provider<FeedFmManager> feedFmManagerProvider,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    this.feedFmManagerProvider = feedFmManagerProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  @Override
  public FeedFmProvider get() {
    return provideInstance(feedFmManagerProvider, settingsRepositoryProvider);
  }

  /**
   * If the manager provider throws, the settings provider is never asked and no FeedFmProvider is
   * built.
   */
  public static FeedFmProvider provideInstance(Provider<FeedFmManager> feedFmManagerProvider,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    return new FeedFmProvider(feedFmManagerProvider.get(), settingsRepositoryProvider.get());
  }

  public static FeedFmProvider_Factory create(Provider<FeedFmManager> feedFmManagerProvider,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    return new FeedFmProvider_Factory(feedFmManagerProvider, settingsRepositoryProvider);
  }

  public static FeedFmProvider newFeedFmProvider(FeedFmManager feedFmManager,
      SettingsRepository settingsRepository) {
    return new FeedFmProvider(feedFmManager, settingsRepository);
  }
}
