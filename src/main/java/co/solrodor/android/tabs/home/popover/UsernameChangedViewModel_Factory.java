/*
 * Builds UsernameChangedViewModel objects from a UserInteractionRepository and a UserRepository.
 * get() delegates to the static provideInstance, which asks each Provider for a value and passes
 * the values in that order to the constructor. create wraps Providers in a new factory, and
 * newUsernameChangedViewModel builds one directly from already-resolved values.
 */
package co.solrodor.android.tabs.home.popover;

import co.solrodor.android.auth.UserRepository;
import co.solrodor.android.util.UserInteractionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UsernameChangedViewModel_Factory implements Factory<UsernameChangedViewModel> {
  private final Provider<UserInteractionRepository> userInteractionRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public UsernameChangedViewModel_Factory(
      Provider<UserInteractionRepository> userInteractionRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.userInteractionRepositoryProvider = userInteractionRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public UsernameChangedViewModel get() {
    // Each get() builds a new view model; no instance is cached here.
    return provideInstance(userInteractionRepositoryProvider, userRepositoryProvider);
  }

  public static UsernameChangedViewModel provideInstance(
      Provider<UserInteractionRepository> userInteractionRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    // The two Providers are resolved left to right on every call, the user-interaction repository
    // first.
    return new UsernameChangedViewModel(userInteractionRepositoryProvider.get(), userRepositoryProvider.get());
  }

  public static UsernameChangedViewModel_Factory create(
      Provider<UserInteractionRepository> userInteractionRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new UsernameChangedViewModel_Factory(userInteractionRepositoryProvider, userRepositoryProvider);
  }

  public static UsernameChangedViewModel newUsernameChangedViewModel(
      UserInteractionRepository userInteractionRepository, UserRepository userRepository) {
    return new UsernameChangedViewModel(userInteractionRepository, userRepository);
  }
}
