/*
 * Builds ProgressSummaryViewModel objects from a challenge repository and a user repository. get
 * delegates to the static provideInstance, which resolves both providers at call time and runs the
 * constructor, so every get() returns a new view model. create wraps the two providers in a
 * factory. newProgressSummaryViewModel skips providers for callers that already hold both
 * repositories.
 */
package co.solrodor.android.tabs.activities.you.progress;

import co.solrodor.android.auth.UserRepository;
import co.solrodor.android.tabs.progress.ChallengeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProgressSummaryViewModel_Factory implements Factory<ProgressSummaryViewModel> {
  private final Provider<ChallengeRepository> challengeRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public ProgressSummaryViewModel_Factory(
      Provider<ChallengeRepository> challengeRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.challengeRepositoryProvider = challengeRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public ProgressSummaryViewModel get() {
    return provideInstance(challengeRepositoryProvider, userRepositoryProvider);
  }

  public static ProgressSummaryViewModel provideInstance(
      Provider<ChallengeRepository> challengeRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    // Arguments are evaluated left to right, so the challenge repository is resolved before the
    // user repository; an exception from either provider propagates and no view model is built.
    return new ProgressSummaryViewModel(challengeRepositoryProvider.get(), userRepositoryProvider.get());
  }

  public static ProgressSummaryViewModel_Factory create(
      Provider<ChallengeRepository> challengeRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new ProgressSummaryViewModel_Factory(challengeRepositoryProvider, userRepositoryProvider);
  }

  public static ProgressSummaryViewModel newProgressSummaryViewModel(
      ChallengeRepository challengeRepository, UserRepository userRepository) {
    return new ProgressSummaryViewModel(challengeRepository, userRepository);
  }
}
