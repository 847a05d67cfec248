/*
 * Builds ReactionsViewModel instances from a ReactionsRepository and a UserRepository. get
 * forwards the stored providers to provideInstance, which resolves each one once and calls the
 * constructor. newReactionsViewModel takes both values directly.
 */
package co.solrodor.android.tabs.activities.reactions;

import co.solrodor.android.auth.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReactionsViewModel_Factory implements Factory<ReactionsViewModel> {
  private final Provider<ReactionsRepository> reactionsRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public ReactionsViewModel_Factory(Provider<ReactionsRepository> reactionsRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.reactionsRepositoryProvider = reactionsRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public ReactionsViewModel get() {
    // No caching: each call yields a new view model.
    return provideInstance(reactionsRepositoryProvider, userRepositoryProvider);
  }

  public static ReactionsViewModel provideInstance(
      Provider<ReactionsRepository> reactionsRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    // The reactions repository is resolved before the user repository; if the first get throws,
    // the second is never called.
    return new ReactionsViewModel(reactionsRepositoryProvider.get(), userRepositoryProvider.get());
  }

  public static ReactionsViewModel_Factory create(
      Provider<ReactionsRepository> reactionsRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new ReactionsViewModel_Factory(reactionsRepositoryProvider, userRepositoryProvider);
  }

  /**
   * Skips both providers and passes the given repositories straight to the constructor.
   */
  public static ReactionsViewModel newReactionsViewModel(
      ReactionsRepository reactionsRepository, UserRepository userRepository) {
    return new ReactionsViewModel(reactionsRepository, userRepository);
  }
}
