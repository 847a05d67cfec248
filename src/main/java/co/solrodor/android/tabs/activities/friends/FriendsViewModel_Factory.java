/*
 * Builds FriendsViewModel instances from seven providers: the friends, user, history, comments,
 * reactions and emoji repositories and a string resource resolver. get passes the stored providers
 * to the static provideInstance, which resolves each one and calls the constructor. create is a
 * static way to obtain the factory, and newFriendsViewModel builds the view model straight from
 * resolved values. Unlike the profile view model's factory, it also takes a HistoryRepository, and
 * the emoji repository comes after reactions in the argument order.
 */
package co.solrodor.android.tabs.activities.friends;

import co.solrodor.android.auth.UserRepository;
import co.solrodor.android.emoji.EmojiRepository;
import co.solrodor.android.tabs.activities.comments.CommentsRepository;
import co.solrodor.android.tabs.activities.history.HistoryRepository;
import co.solrodor.android.tabs.activities.reactions.ReactionsRepository;
import co.solrodor.android.util.StringResourceResolver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FriendsViewModel_Factory implements Factory<FriendsViewModel> {
  /**
   * Each field keeps a provider so the dependency is looked up at build time. The factory holds
   * nothing else, and its fields never change after construction.
   */
  private final Provider<FriendsRepository> friendsRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<HistoryRepository> historyRepositoryProvider;

  private final Provider<CommentsRepository> commentsRepositoryProvider;

  private final Provider<ReactionsRepository> reactionsRepositoryProvider;

  private final Provider<EmojiRepository> emojiRepositoryProvider;

  private final Provider<StringResourceResolver> resolverProvider;

  /**
   * Parameter order matches FriendsViewModel's constructor, so create and provideInstance forward
   * the same seven values in the same sequence.
   */
  public FriendsViewModel_Factory(Provider<FriendsRepository> friendsRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<HistoryRepository> historyRepositoryProvider,
      Provider<CommentsRepository> commentsRepositoryProvider,
      Provider<ReactionsRepository> reactionsRepositoryProvider,
      Provider<EmojiRepository> emojiRepositoryProvider,
      Provider<StringResourceResolver> resolverProvider) {
    this.friendsRepositoryProvider = friendsRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.historyRepositoryProvider = historyRepositoryProvider;
    this.commentsRepositoryProvider = commentsRepositoryProvider;
    this.reactionsRepositoryProvider = reactionsRepositoryProvider;
    this.emojiRepositoryProvider = emojiRepositoryProvider;
    this.resolverProvider = resolverProvider;
  }

  /**
   * Builds a new view model on every call, resolving all seven providers again each time.
   */
  @Override
  public FriendsViewModel get() {
    return provideInstance(friendsRepositoryProvider, userRepositoryProvider, historyRepositoryProvider, commentsRepositoryProvider, reactionsRepositoryProvider, emojiRepositoryProvider, resolverProvider);
  }

  /**
   * Resolves the providers left to right: friends, user, history, comments, reactions, emoji,
   * resolver. If one provider's get throws, the later providers are not resolved and no view model
   * is returned.
   */
  public static FriendsViewModel provideInstance(
      Provider<FriendsRepository> friendsRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<HistoryRepository> historyRepositoryProvider,
      Provider<CommentsRepository> commentsRepositoryProvider,
      Provider<ReactionsRepository> reactionsRepositoryProvider,
      Provider<EmojiRepository> emojiRepositoryProvider,
      Provider<StringResourceResolver> resolverProvider) {
    return new FriendsViewModel(friendsRepositoryProvider.get(), userRepositoryProvider.get(), historyRepositoryProvider.get(), commentsRepositoryProvider.get(), reactionsRepositoryProvider.get(), emojiRepositoryProvider.get(), resolverProvider.get());
  }

  public static FriendsViewModel_Factory create(
      Provider<FriendsRepository> friendsRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<HistoryRepository> historyRepositoryProvider,
      Provider<CommentsRepository> commentsRepositoryProvider,
      Provider<ReactionsRepository> reactionsRepositoryProvider,
      Provider<EmojiRepository> emojiRepositoryProvider,
      Provider<StringResourceResolver> resolverProvider) {
    return new FriendsViewModel_Factory(friendsRepositoryProvider, userRepositoryProvider, historyRepositoryProvider, commentsRepositoryProvider, reactionsRepositoryProvider, emojiRepositoryProvider, resolverProvider);
  }

  /**
   * Skips providers: the given repositories go straight to the constructor, so one set of objects
   * can be shared across several view models.
   */
  public static FriendsViewModel newFriendsViewModel(FriendsRepository friendsRepository,
      UserRepository userRepository, HistoryRepository historyRepository,
      CommentsRepository commentsRepository, ReactionsRepository reactionsRepository,
      EmojiRepository emojiRepository, StringResourceResolver resolver) {
    return new FriendsViewModel(friendsRepository, userRepository, historyRepository, commentsRepository, reactionsRepository, emojiRepository, resolver);
  }
}
