/*
 * Creates ManageFriendsViewModel instances from a FriendsRepository provider and a UserRepository
 * provider. get passes both providers to provideInstance, which resolves them in that order and
 * calls the constructor, while newManageFriendsViewModel takes ready values.
 */
package co.solrodor.android.tabs.activities.friends;

import co.solrodor.android.auth.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ManageFriendsViewModel_Factory implements Factory<ManageFriendsViewModel> {
  private final Provider<FriendsRepository> friendsRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public ManageFriendsViewModel_Factory(Provider<FriendsRepository> friendsRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.friendsRepositoryProvider = friendsRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  /**
   * A new view model is constructed on every call; nothing is cached in the factory.
   */
  @Override
  public ManageFriendsViewModel get() {
    return provideInstance(friendsRepositoryProvider, userRepositoryProvider);
  }

  public static ManageFriendsViewModel provideInstance(
      Provider<FriendsRepository> friendsRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new ManageFriendsViewModel(friendsRepositoryProvider.get(), userRepositoryProvider.get());
  }

  public static ManageFriendsViewModel_Factory create(
      Provider<FriendsRepository> friendsRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new ManageFriendsViewModel_Factory(friendsRepositoryProvider, userRepositoryProvider);
  }

  /**
   * The argument order, friends then user, matches the constructor. The two parameter types
   * differ, so swapping them would not compile.
   */
  public static ManageFriendsViewModel newManageFriendsViewModel(
      FriendsRepository friendsRepository, UserRepository userRepository) {
    return new ManageFriendsViewModel(friendsRepository, userRepository);
  }
}
