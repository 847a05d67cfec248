/*
 * Builds PostWorkoutViewModel objects from a string resource resolver, a challenge repository and
 * a user repository. The constructor or create only stores the three providers. get passes them to
 * provideInstance, which resolves each once and calls the constructor, so every get returns a new
 * view model. newPostWorkoutViewModel skips the providers for callers that already hold the three
 * values.
 */
package co.solrodor.android.postworkout;

import co.solrodor.android.auth.UserRepository;
import co.solrodor.android.tabs.progress.ChallengeRepository;
import co.solrodor.android.util.StringResourceResolver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostWorkoutViewModel_Factory implements Factory<PostWorkoutViewModel> {
  private final Provider<StringResourceResolver> resourcesProvider;

  private final Provider<ChallengeRepository> challengeRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public PostWorkoutViewModel_Factory(Provider<StringResourceResolver> resourcesProvider,
      Provider<ChallengeRepository> challengeRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.resourcesProvider = resourcesProvider;
    this.challengeRepositoryProvider = challengeRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public PostWorkoutViewModel get() {
    return provideInstance(resourcesProvider, challengeRepositoryProvider, userRepositoryProvider);
  }

  public static PostWorkoutViewModel provideInstance(
      Provider<StringResourceResolver> resourcesProvider,
      Provider<ChallengeRepository> challengeRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    // Java evaluates arguments left to right, so the resolver's provider is called first, then the
    // challenge and user repositories, matching the constructor's parameter order.
    return new PostWorkoutViewModel(resourcesProvider.get(), challengeRepositoryProvider.get(), userRepositoryProvider.get());
  }

  public static PostWorkoutViewModel_Factory create(
      Provider<StringResourceResolver> resourcesProvider,
      Provider<ChallengeRepository> challengeRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new PostWorkoutViewModel_Factory(resourcesProvider, challengeRepositoryProvider, userRepositoryProvider);
  }

  public static PostWorkoutViewModel newPostWorkoutViewModel(StringResourceResolver resources,
      ChallengeRepository challengeRepository, UserRepository userRepository) {
    return new PostWorkoutViewModel(resources, challengeRepository, userRepository);
  }
}
