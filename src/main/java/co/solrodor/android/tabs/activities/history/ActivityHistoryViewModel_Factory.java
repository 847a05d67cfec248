/*
 * Creates ActivityHistoryViewModel objects from six dependencies: user, history, comments,
 * reactions and emoji repositories plus a StringResourceResolver. Providers are captured at
 * construction, and get() forwards them to provideInstance. provideInstance calls each provider's
 * get() from left to right and passes the results straight to the view-model constructor. create
 * builds the factory from providers, and newActivityHistoryViewModel does the construction from
 * ready instances without any provider.
 */
package co.solrodor.android.tabs.activities.history;

import co.solrodor.android.auth.UserRepository;
import co.solrodor.android.emoji.EmojiRepository;
import co.solrodor.android.tabs.activities.comments.CommentsRepository;
import co.solrodor.android.tabs.activities.reactions.ReactionsRepository;
import co.solrodor.android.util.StringResourceResolver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActivityHistoryViewModel_Factory implements Factory<ActivityHistoryViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<HistoryRepository> historyRepositoryProvider;

  private final Provider<CommentsRepository> commentsRepositoryProvider;

  private final Provider<ReactionsRepository> reactionsRepositoryProvider;

  private final Provider<EmojiRepository> emojiRepositoryProvider;

  private final Provider<StringResourceResolver> resolverProvider;

  /**
   * Stores the six providers only; none is called until get(), so creating the factory resolves no
   * repository.
   */
  public ActivityHistoryViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<HistoryRepository> historyRepositoryProvider,
      Provider<CommentsRepository> commentsRepositoryProvider,
      Provider<ReactionsRepository> reactionsRepositoryProvider,
      Provider<EmojiRepository> emojiRepositoryProvider,
      Provider<StringResourceResolver> resolverProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.historyRepositoryProvider = historyRepositoryProvider;
    this.commentsRepositoryProvider = commentsRepositoryProvider;
    this.reactionsRepositoryProvider = reactionsRepositoryProvider;
    this.emojiRepositoryProvider = emojiRepositoryProvider;
    this.resolverProvider = resolverProvider;
  }

  @Override
  public ActivityHistoryViewModel get() {
    return provideInstance(userRepositoryProvider, historyRepositoryProvider, commentsRepositoryProvider, reactionsRepositoryProvider, emojiRepositoryProvider, resolverProvider);
  }

  /**
   * Static so callers holding the providers can build a view model without a factory object.
   * Argument order must follow the constructor: user, history, comments, reactions, emoji,
   * resolver.
   */
  public static ActivityHistoryViewModel provideInstance(
      Provider<UserRepository> userRepositoryProvider,
      Provider<HistoryRepository> historyRepositoryProvider,
      Provider<CommentsRepository> commentsRepositoryProvider,
      Provider<ReactionsRepository> reactionsRepositoryProvider,
      Provider<EmojiRepository> emojiRepositoryProvider,
      Provider<StringResourceResolver> resolverProvider) {
    return new ActivityHistoryViewModel(userRepositoryProvider.get(), historyRepositoryProvider.get(), commentsRepositoryProvider.get(), reactionsRepositoryProvider.get(), emojiRepositoryProvider.get(), resolverProvider.get());
  }

  /**
   * Only wraps the providers; no dependency is resolved at this point.
   */
  public static ActivityHistoryViewModel_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<HistoryRepository> historyRepositoryProvider,
      Provider<CommentsRepository> commentsRepositoryProvider,
      Provider<ReactionsRepository> reactionsRepositoryProvider,
      Provider<EmojiRepository> emojiRepositoryProvider,
      Provider<StringResourceResolver> resolverProvider) {
    return new ActivityHistoryViewModel_Factory(userRepositoryProvider, historyRepositoryProvider, commentsRepositoryProvider, reactionsRepositoryProvider, emojiRepositoryProvider, resolverProvider);
  }

  /**
   * Skips providers entirely and passes the given instances through unchanged and unchecked, in
   * the constructor's order.
   */
  public static ActivityHistoryViewModel newActivityHistoryViewModel(UserRepository userRepository,
      HistoryRepository historyRepository, CommentsRepository commentsRepository,
      ReactionsRepository reactionsRepository, EmojiRepository emojiRepository,
      StringResourceResolver resolver) {
    return new ActivityHistoryViewModel(userRepository, historyRepository, commentsRepository, reactionsRepository, emojiRepository, resolver);
  }
}
