/*
 * Builds a MusicProviderFactory from providers of the two concrete music sources,
 * AppleMusicProvider and FeedFmProvider. provideInstance resolves the Apple provider first and the
 * Feed provider second, then passes both to the constructor. Each MusicProviderFactory built by
 * get therefore holds whatever those providers return at that moment.
 */
package co.solrodor.android.player.music;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MusicProviderFactory_Factory implements Factory<MusicProviderFactory> {
  /**
   * These field names drop the usual Provider suffix, but each field still holds a Provider, not a
   * music provider instance.
   */
  private final Provider<AppleMusicProvider> appleMusicProvider;

  private final Provider<FeedFmProvider> feedFmProvider;

  public MusicProviderFactory_Factory(Provider<AppleMusicProvider> appleMusicProvider,
      Provider<FeedFmProvider> feedFmProvider) {
    this.appleMusicProvider = appleMusicProvider;
    this.feedFmProvider = feedFmProvider;
  }

  @Override
  public MusicProviderFactory get() {
    return provideInstance(appleMusicProvider, feedFmProvider);
  }

  public static MusicProviderFactory provideInstance(
      Provider<AppleMusicProvider> appleMusicProvider, Provider<FeedFmProvider> feedFmProvider) {
    return new MusicProviderFactory(appleMusicProvider.get(), feedFmProvider.get());
  }

  public static MusicProviderFactory_Factory create(
      Provider<AppleMusicProvider> appleMusicProvider, Provider<FeedFmProvider> feedFmProvider) {
    return new MusicProviderFactory_Factory(appleMusicProvider, feedFmProvider);
  }

  public static MusicProviderFactory newMusicProviderFactory(AppleMusicProvider appleMusicProvider,
      FeedFmProvider feedFmProvider) {
    return new MusicProviderFactory(appleMusicProvider, feedFmProvider);
  }
}
