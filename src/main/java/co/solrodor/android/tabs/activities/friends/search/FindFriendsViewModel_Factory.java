/*
 * Supplies FindFriendsViewModel objects from a UserRepository provider and a FriendsRepository
 * provider. get() delegates to provideInstance, which reads each provider at that moment and
 * passes both values to the view-model constructor. create wraps providers into a factory, and
 * newFindFriendsViewModel builds the same object from repositories the caller already holds.
 */
package co.solrodor.android.tabs.activities.friends.search;

import co.solrodor.android.auth.UserRepository;
import co.solrodor.android.tabs.activities.friends.FriendsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FindFriendsViewModel_Factory implements Factory<FindFriendsViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<FriendsRepository> friendsRepositoryProvider;

  public FindFriendsViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<FriendsRepository> friendsRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.friendsRepositoryProvider = friendsRepositoryProvider;
  }

  @Override
  public FindFriendsViewModel get() {
    return provideInstance(userRepositoryProvider, friendsRepositoryProvider);
  }

  public static FindFriendsViewModel provideInstance(Provider<UserRepository> userRepositoryProvider,
      Provider<FriendsRepository> friendsRepositoryProvider) {
    return new FindFriendsViewModel(userRepositoryProvider.get(), friendsRepositoryProvider.get());
  }

  public static FindFriendsViewModel_Factory create(Provider<UserRepository> userRepositoryProvider,
      Provider<FriendsRepository> friendsRepositoryProvider) {
    return new FindFriendsViewModel_Factory(userRepositoryProvider, friendsRepositoryProvider);
  }

  /**
   * Takes no providers; arguments go to the constructor in the same order, user repository first.
   */
  public static FindFriendsViewModel newFindFriendsViewModel(UserRepository userRepository,
      FriendsRepository friendsRepository) {
    return new FindFriendsViewModel(userRepository, friendsRepository);
  }
}
