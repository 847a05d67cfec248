/*
 * Builds ActivityCommentsViewModel objects from five dependencies: user, comments, activity and
 * emoji repositories plus a StringResourceResolver. The five providers are stored at construction.
 * get() hands them to provideInstance, which resolves each provider once and calls the view
 * model's constructor, so every get() yields a new view model. create wraps providers in a
 * factory, while newActivityCommentsViewModel skips providers when the caller already has the
 * objects.
 */
package co.solrodor.android.tabs.activities.comments;

import co.solrodor.android.auth.UserRepository;
import co.solrodor.android.emoji.EmojiRepository;
import co.solrodor.android.tabs.activities.ActivityRepository;
import co.solrodor.android.util.StringResourceResolver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActivityCommentsViewModel_Factory implements Factory<ActivityCommentsViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  /**
   * CommentsRepository is in this package, which is why it needs no import while the other three
   * repositories do.
   */
  private final Provider<CommentsRepository> commentsRepositoryProvider;

  private final Provider<ActivityRepository> activityRepositoryProvider;

  private final Provider<EmojiRepository> emojiRepositoryProvider;

  private final Provider<StringResourceResolver> resolverProvider;

  public ActivityCommentsViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<CommentsRepository> commentsRepositoryProvider,
      Provider<ActivityRepository> activityRepositoryProvider,
      Provider<EmojiRepository> emojiRepositoryProvider,
      Provider<StringResourceResolver> resolverProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.commentsRepositoryProvider = commentsRepositoryProvider;
    this.activityRepositoryProvider = activityRepositoryProvider;
    this.emojiRepositoryProvider = emojiRepositoryProvider;
    this.resolverProvider = resolverProvider;
  }

  @Override
  public ActivityCommentsViewModel get() {
    // Delegating here means the static provideInstance and this instance method share one
    // construction path.
    return provideInstance(userRepositoryProvider, commentsRepositoryProvider, activityRepositoryProvider, emojiRepositoryProvider, resolverProvider);
  }

  public static ActivityCommentsViewModel provideInstance(
      Provider<UserRepository> userRepositoryProvider,
      Provider<CommentsRepository> commentsRepositoryProvider,
      Provider<ActivityRepository> activityRepositoryProvider,
      Provider<EmojiRepository> emojiRepositoryProvider,
      Provider<StringResourceResolver> resolverProvider) {
    // The providers are resolved from left to right and passed by position in the constructor's
    // declared order. All five types differ, so a reordering here or in the constructor shows up
    // as a compile error.
    return new ActivityCommentsViewModel(userRepositoryProvider.get(), commentsRepositoryProvider.get(), activityRepositoryProvider.get(), emojiRepositoryProvider.get(), resolverProvider.get());
  }

  public static ActivityCommentsViewModel_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<CommentsRepository> commentsRepositoryProvider,
      Provider<ActivityRepository> activityRepositoryProvider,
      Provider<EmojiRepository> emojiRepositoryProvider,
      Provider<StringResourceResolver> resolverProvider) {
    return new ActivityCommentsViewModel_Factory(userRepositoryProvider, commentsRepositoryProvider, activityRepositoryProvider, emojiRepositoryProvider, resolverProvider);
  }

  public static ActivityCommentsViewModel newActivityCommentsViewModel(
      UserRepository userRepository, CommentsRepository commentsRepository,
      ActivityRepository activityRepository, EmojiRepository emojiRepository,
      StringResourceResolver resolver) {
    // Constructs directly with no provider lookup, taking the arguments in the same order as
    // provideInstance.
    return new ActivityCommentsViewModel(userRepository, commentsRepository, activityRepository, emojiRepository, resolver);
  }
}
