/*
 * Creates FeedFmManager objects from a ConfigRepository and an Android Context, both taken from
 * Providers at each get. A caller builds the factory once with create and then calls get whenever
 * it needs a manager. newFeedFmManager serves code that already holds the two values and needs no
 * provider lookup.
 */
package co.solrodor.android.music;

import android.content.Context;

import co.solrodor.android.ConfigRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeedFmManager_Factory implements Factory<FeedFmManager> {
  private final Provider<ConfigRepository> configRepositoryProvider;

  private final Provider<Context> contextProvider;

  public FeedFmManager_Factory(Provider<ConfigRepository> configRepositoryProvider,
      Provider<Context> contextProvider) {
    this.configRepositoryProvider = configRepositoryProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public FeedFmManager get() {
    return provideInstance(configRepositoryProvider, contextProvider);
  }

  public static FeedFmManager provideInstance(
      Provider<ConfigRepository> configRepositoryProvider, Provider<Context> contextProvider) {
    // The config repository comes first and the context second, matching the FeedFmManager
    // constructor; each call builds a separate manager.
    return new FeedFmManager(configRepositoryProvider.get(), contextProvider.get());
  }

  public static FeedFmManager_Factory create(
      Provider<ConfigRepository> configRepositoryProvider, Provider<Context> contextProvider) {
    return new FeedFmManager_Factory(configRepositoryProvider, contextProvider);
  }

  public static FeedFmManager newFeedFmManager(ConfigRepository configRepository,
      Context context) {
    return new FeedFmManager(configRepository, context);
  }
}
