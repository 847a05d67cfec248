/*
 * Builds FriendsProfileViewModel instances for Dagger from six providers: the friends, user,
 * emoji, comments and reactions repositories plus a string resource resolver. The instance method
 * get hands its stored providers to the static provideInstance, which resolves each provider and
 * calls the view model constructor. create wraps the providers in a new factory, and
 * newFriendsProfileViewModel skips providers entirely. The factory keeps no state besides its
 * final provider fields.
 */
package co.solrodor.android.tabs.activities.friends;

import co.solrodor.android.auth.UserRepository;
import co.solrodor.android.emoji.EmojiRepository;
import co.solrodor.android.tabs.activities.comments.CommentsRepository;
import co.solrodor.android.tabs.activities.reactions.ReactionsRepository;
import co.solrodor.android.util.StringResourceResolver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FriendsProfileViewModel_Factory implements Factory<FriendsProfileViewModel> {
  /**
   * The fields hold providers, not values, so each dependency is resolved only when a view model
   * is built, not when the factory is created.
   */
  private final Provider<FriendsRepository> friendsRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<EmojiRepository> emojiRepositoryProvider;

  private final Provider<CommentsRepository> commentsRepositoryProvider;

  private final Provider<ReactionsRepository> reactionsRepositoryProvider;

  private final Provider<StringResourceResolver> resolverProvider;

  public FriendsProfileViewModel_Factory(Provider<FriendsRepository> friendsRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<EmojiRepository> emojiRepositoryProvider,
      Provider<CommentsRepository> commentsRepositoryProvider,
      Provider<ReactionsRepository> reactionsRepositoryProvider,
      Provider<StringResourceResolver> resolverProvider) {
    this.friendsRepositoryProvider = friendsRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.emojiRepositoryProvider = emojiRepositoryProvider;
    this.commentsRepositoryProvider = commentsRepositoryProvider;
    this.reactionsRepositoryProvider = reactionsRepositoryProvider;
    this.resolverProvider = resolverProvider;
  }

  /**
   * Every call builds a new view model with new. The repositories inside may still be shared if
   * their providers return the same object each time.
   */
  @Override
  public FriendsProfileViewModel get() {
    return provideInstance(friendsRepositoryProvider, userRepositoryProvider, emojiRepositoryProvider, commentsRepositoryProvider, reactionsRepositoryProvider, resolverProvider);
  }

  /**
   * Resolves the six providers in the constructor's parameter order: friends, user, emoji,
   * comments, reactions, resolver. Since every type differs, a mismatch with the constructor fails
   * at compile time rather than at run time.
   */
  public static FriendsProfileViewModel provideInstance(
      Provider<FriendsRepository> friendsRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<EmojiRepository> emojiRepositoryProvider,
      Provider<CommentsRepository> commentsRepositoryProvider,
      Provider<ReactionsRepository> reactionsRepositoryProvider,
      Provider<StringResourceResolver> resolverProvider) {
    return new FriendsProfileViewModel(friendsRepositoryProvider.get(), userRepositoryProvider.get(), emojiRepositoryProvider.get(), commentsRepositoryProvider.get(), reactionsRepositoryProvider.get(), resolverProvider.get());
  }

  public static FriendsProfileViewModel_Factory create(
      Provider<FriendsRepository> friendsRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<EmojiRepository> emojiRepositoryProvider,
      Provider<CommentsRepository> commentsRepositoryProvider,
      Provider<ReactionsRepository> reactionsRepositoryProvider,
      Provider<StringResourceResolver> resolverProvider) {
    return new FriendsProfileViewModel_Factory(friendsRepositoryProvider, userRepositoryProvider, emojiRepositoryProvider, commentsRepositoryProvider, reactionsRepositoryProvider, resolverProvider);
  }

  /**
   * Takes already-resolved dependencies, so this is the way to build the view model when values
   * rather than providers are at hand.
   */
  public static FriendsProfileViewModel newFriendsProfileViewModel(
      FriendsRepository friendsRepository, UserRepository userRepository,
      EmojiRepository emojiRepository, CommentsRepository commentsRepository,
      ReactionsRepository reactionsRepository, StringResourceResolver resolver) {
    return new FriendsProfileViewModel(friendsRepository, userRepository, emojiRepository, commentsRepository, reactionsRepository, resolver);
  }
}
