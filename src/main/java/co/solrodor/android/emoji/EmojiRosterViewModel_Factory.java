/*
 * Supplies EmojiRosterViewModel instances to Dagger, built from an EmojiRepository and a
 * ProtoResponseSubjects. create stores the two providers. Each get() goes through provideInstance,
 * which calls both providers and constructs a fresh view model. newEmojiRosterViewModel bypasses
 * the providers for callers that already have both dependencies in hand.
 */
package co.solrodor.android.emoji;

import co.solrodor.android.proto.manager.ProtoResponseSubjects;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EmojiRosterViewModel_Factory implements Factory<EmojiRosterViewModel> {
  private final Provider<EmojiRepository> emojiRepositoryProvider;

  private final Provider<ProtoResponseSubjects> protoResponseDispatcherProvider;

  public EmojiRosterViewModel_Factory(Provider<EmojiRepository> emojiRepositoryProvider,
      Provider<ProtoResponseSubjects> protoResponseDispatcherProvider) {
    this.emojiRepositoryProvider = emojiRepositoryProvider;
    this.protoResponseDispatcherProvider = protoResponseDispatcherProvider;
  }

  @Override
  public EmojiRosterViewModel get() {
    return provideInstance(emojiRepositoryProvider, protoResponseDispatcherProvider);
  }

  public static EmojiRosterViewModel provideInstance(
      Provider<EmojiRepository> emojiRepositoryProvider,
      Provider<ProtoResponseSubjects> protoResponseDispatcherProvider) {
    // Arguments must follow the constructor's order, repository then response subjects. Java
    // evaluates arguments left to right, so the repository provider is called before the subjects
    // provider.
    return new EmojiRosterViewModel(emojiRepositoryProvider.get(), protoResponseDispatcherProvider.get());
  }

  public static EmojiRosterViewModel_Factory create(
      Provider<EmojiRepository> emojiRepositoryProvider,
      Provider<ProtoResponseSubjects> protoResponseDispatcherProvider) {
    return new EmojiRosterViewModel_Factory(emojiRepositoryProvider, protoResponseDispatcherProvider);
  }

  public static EmojiRosterViewModel newEmojiRosterViewModel(EmojiRepository emojiRepository,
      ProtoResponseSubjects protoResponseDispatcher) {
    return new EmojiRosterViewModel(emojiRepository, protoResponseDispatcher);
  }
}
