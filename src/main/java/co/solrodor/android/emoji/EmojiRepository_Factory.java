/*
 * Builds EmojiRepository objects for Dagger from a provider of EmojiService. get() delegates to
 * provideInstance, which asks the provider for a service on each call and wraps it in a new
 * repository, so repeated get() calls never return the same object. create wraps a provider, and
 * newEmojiRepository builds a repository from a service the caller already holds.
 */
package co.solrodor.android.emoji;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EmojiRepository_Factory implements Factory<EmojiRepository> {
  private final Provider<EmojiService> emojiServiceProvider;

  public EmojiRepository_Factory(Provider<EmojiService> emojiServiceProvider) {
    this.emojiServiceProvider = emojiServiceProvider;
  }

  @Override
  public EmojiRepository get() {
    return provideInstance(emojiServiceProvider);
  }

  public static EmojiRepository provideInstance(Provider<EmojiService> emojiServiceProvider) {
    return new EmojiRepository(emojiServiceProvider.get());
  }

  public static EmojiRepository_Factory create(Provider<EmojiService> emojiServiceProvider) {
    return new EmojiRepository_Factory(emojiServiceProvider);
  }

  public static EmojiRepository newEmojiRepository(EmojiService emojiService) {
    return new EmojiRepository(emojiService);
  }
}
