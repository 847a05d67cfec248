/*
 * Builds YouViewModel instances from ten providers held since construction. get forwards to
 * provideInstance, which calls get on every provider and passes the results in a fixed order to
 * the ten-argument YouViewModel constructor. create wraps a set of providers in a new factory,
 * while newYouViewModel skips providers and takes values that are already built. No instance is
 * cached here, so each get yields a new view model, and only the providers decide whether the
 * repositories inside are shared.
 */
package co.solrodor.android.tabs.activities.you;

import co.solrodor.android.auth.UserRepository;
import co.solrodor.android.emoji.EmojiRepository;
import co.solrodor.android.postworkout.WorkoutRepository;
import co.solrodor.android.tabs.activities.comments.CommentsRepository;
import co.solrodor.android.tabs.activities.friends.FriendsRepository;
import co.solrodor.android.tabs.activities.reactions.ReactionsRepository;
import co.solrodor.android.tabs.progress.ChallengeRepository;
import co.solrodor.android.training.TrainingRepository;
import co.solrodor.android.util.StringResourceResolver;
import co.solrodor.android.util.UserInteractionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class YouViewModel_Factory implements Factory<YouViewModel> {
  /**
   * The ten final provider fields follow the same order as the constructor parameters and the
   * YouViewModel constructor arguments. That shared order is what pairs each dependency with the
   * right parameter in every method below.
   */
  private final Provider<ChallengeRepository> challengeRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  /**
   * This is the one dependency that is not a repository; its value becomes the third YouViewModel
   * constructor argument.
   */
  private final Provider<StringResourceResolver> resolverProvider;

  private final Provider<FriendsRepository> friendsRepositoryProvider;

  private final Provider<WorkoutRepository> workoutRepositoryProvider;

  private final Provider<TrainingRepository> trainingRepositoryProvider;

  private final Provider<UserInteractionRepository> userInteractionRepositoryProvider;

  private final Provider<EmojiRepository> emojiRepositoryProvider;

  private final Provider<CommentsRepository> commentsRepositoryProvider;

  private final Provider<ReactionsRepository> reactionsRepositoryProvider;

  /**
   * The constructor only stores the providers and calls none of them, so no dependency is created
   * until get runs.
   */
  public YouViewModel_Factory(Provider<ChallengeRepository> challengeRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<StringResourceResolver> resolverProvider,
      Provider<FriendsRepository> friendsRepositoryProvider,
      Provider<WorkoutRepository> workoutRepositoryProvider,
      Provider<TrainingRepository> trainingRepositoryProvider,
      Provider<UserInteractionRepository> userInteractionRepositoryProvider,
      Provider<EmojiRepository> emojiRepositoryProvider,
      Provider<CommentsRepository> commentsRepositoryProvider,
      Provider<ReactionsRepository> reactionsRepositoryProvider) {
    this.challengeRepositoryProvider = challengeRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.resolverProvider = resolverProvider;
    this.friendsRepositoryProvider = friendsRepositoryProvider;
    this.workoutRepositoryProvider = workoutRepositoryProvider;
    this.trainingRepositoryProvider = trainingRepositoryProvider;
    this.userInteractionRepositoryProvider = userInteractionRepositoryProvider;
    this.emojiRepositoryProvider = emojiRepositoryProvider;
    this.commentsRepositoryProvider = commentsRepositoryProvider;
    this.reactionsRepositoryProvider = reactionsRepositoryProvider;
  }

  /**
   * Passes this factory's own providers to the static path, so the instance route and the static
   * route build the view model the same way.
   */
  @Override
  public YouViewModel get() {
    return provideInstance(challengeRepositoryProvider, userRepositoryProvider, resolverProvider, friendsRepositoryProvider, workoutRepositoryProvider, trainingRepositoryProvider, userInteractionRepositoryProvider, emojiRepositoryProvider, commentsRepositoryProvider, reactionsRepositoryProvider);
  }

  /**
   * Java evaluates the arguments left to right, so the providers are asked in this order:
   * challenge, user, resolver, friends, workout, training, interaction, emoji, comments,
   * reactions. If, for example, the workout provider throws, the training through reactions
   * providers are never called and no view model is made.
   */
  public static YouViewModel provideInstance(
      Provider<ChallengeRepository> challengeRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<StringResourceResolver> resolverProvider,
      Provider<FriendsRepository> friendsRepositoryProvider,
      Provider<WorkoutRepository> workoutRepositoryProvider,
      Provider<TrainingRepository> trainingRepositoryProvider,
      Provider<UserInteractionRepository> userInteractionRepositoryProvider,
      Provider<EmojiRepository> emojiRepositoryProvider,
      Provider<CommentsRepository> commentsRepositoryProvider,
      Provider<ReactionsRepository> reactionsRepositoryProvider) {
    return new YouViewModel(challengeRepositoryProvider.get(), userRepositoryProvider.get(), resolverProvider.get(), friendsRepositoryProvider.get(), workoutRepositoryProvider.get(), trainingRepositoryProvider.get(), userInteractionRepositoryProvider.get(), emojiRepositoryProvider.get(), commentsRepositoryProvider.get(), reactionsRepositoryProvider.get());
  }

  /**
   * Returns a new factory on every call and memoizes nothing, so two calls with the same providers
   * give two distinct factories that still share those providers.
   */
  public static YouViewModel_Factory create(
      Provider<ChallengeRepository> challengeRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<StringResourceResolver> resolverProvider,
      Provider<FriendsRepository> friendsRepositoryProvider,
      Provider<WorkoutRepository> workoutRepositoryProvider,
      Provider<TrainingRepository> trainingRepositoryProvider,
      Provider<UserInteractionRepository> userInteractionRepositoryProvider,
      Provider<EmojiRepository> emojiRepositoryProvider,
      Provider<CommentsRepository> commentsRepositoryProvider,
      Provider<ReactionsRepository> reactionsRepositoryProvider) {
    return new YouViewModel_Factory(challengeRepositoryProvider, userRepositoryProvider, resolverProvider, friendsRepositoryProvider, workoutRepositoryProvider, trainingRepositoryProvider, userInteractionRepositoryProvider, emojiRepositoryProvider, commentsRepositoryProvider, reactionsRepositoryProvider);
  }

  /**
   * Takes dependencies that are already built, so no provider is involved. The arguments must come
   * in the same order as the YouViewModel constructor, and each call makes a new view model.
   */
  public static YouViewModel newYouViewModel(ChallengeRepository challengeRepository,
      UserRepository userRepository, StringResourceResolver resolver,
      FriendsRepository friendsRepository, WorkoutRepository workoutRepository,
      TrainingRepository trainingRepository, UserInteractionRepository userInteractionRepository,
      EmojiRepository emojiRepository, CommentsRepository commentsRepository,
      ReactionsRepository reactionsRepository) {
    return new YouViewModel(challengeRepository, userRepository, resolver, friendsRepository, workoutRepository, trainingRepository, userInteractionRepository, emojiRepository, commentsRepository, reactionsRepository);
  }
}
