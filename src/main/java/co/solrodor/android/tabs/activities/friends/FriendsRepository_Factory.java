/*
 * Supplies FriendsRepository objects, each built around a FriendsService taken from the stored
 * provider. get delegates to provideInstance, create wraps a provider, and newFriendsRepository
 * takes a ready service.
 */
package co.solrodor.android.tabs.activities.friends;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FriendsRepository_Factory implements Factory<FriendsRepository> {
  private final Provider<FriendsService> friendsServiceProvider;

  public FriendsRepository_Factory(Provider<FriendsService> friendsServiceProvider) {
    this.friendsServiceProvider = friendsServiceProvider;
  }

  /**
   * Each call constructs a fresh repository, so this factory by itself does not share one instance
   * between callers.
   */
  @Override
  public FriendsRepository get() {
    return provideInstance(friendsServiceProvider);
  }

  public static FriendsRepository provideInstance(Provider<FriendsService> friendsServiceProvider) {
    return new FriendsRepository(friendsServiceProvider.get());
  }

  public static FriendsRepository_Factory create(Provider<FriendsService> friendsServiceProvider) {
    return new FriendsRepository_Factory(friendsServiceProvider);
  }

  public static FriendsRepository newFriendsRepository(FriendsService friendsService) {
    return new FriendsRepository(friendsService);
  }
}
