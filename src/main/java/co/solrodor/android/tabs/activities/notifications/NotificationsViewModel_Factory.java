/*
 * Produces NotificationsViewModel instances from four dependencies: the notifications, user and
 * friends repositories and a StringResourceResolver. get forwards the stored providers to
 * provideInstance. provideInstance resolves each provider once and passes the results to the
 * constructor in a fixed order. create wraps the providers in a new factory, and
 * newNotificationsViewModel builds a view model straight from values already in hand.
 */
package co.solrodor.android.tabs.activities.notifications;

import co.solrodor.android.auth.UserRepository;
import co.solrodor.android.tabs.activities.friends.FriendsRepository;
import co.solrodor.android.util.StringResourceResolver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationsViewModel_Factory implements Factory<NotificationsViewModel> {
  /**
   * Supplies the NotificationsRepository, which NotificationsRepository_Factory can build from a
   * connectivity manager and a notifications service.
   */
  private final Provider<NotificationsRepository> notificationsRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<FriendsRepository> friendsRepositoryProvider;

  private final Provider<StringResourceResolver> resolverProvider;

  /**
   * Stores the four providers without resolving them, so constructing the factory has no side
   * effects on the dependencies.
   */
  public NotificationsViewModel_Factory(
      Provider<NotificationsRepository> notificationsRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<FriendsRepository> friendsRepositoryProvider,
      Provider<StringResourceResolver> resolverProvider) {
    this.notificationsRepositoryProvider = notificationsRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.friendsRepositoryProvider = friendsRepositoryProvider;
    this.resolverProvider = resolverProvider;
  }

  @Override
  public NotificationsViewModel get() {
    // A new view model is built on every call; nothing here caches the previous one.
    return provideInstance(notificationsRepositoryProvider, userRepositoryProvider, friendsRepositoryProvider, resolverProvider);
  }

  public static NotificationsViewModel provideInstance(
      Provider<NotificationsRepository> notificationsRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<FriendsRepository> friendsRepositoryProvider,
      Provider<StringResourceResolver> resolverProvider) {
    // Providers are resolved left to right in constructor parameter order. If one throws, the
    // providers after it are never asked and no view model is created.
    return new NotificationsViewModel(notificationsRepositoryProvider.get(), userRepositoryProvider.get(), friendsRepositoryProvider.get(), resolverProvider.get());
  }

  public static NotificationsViewModel_Factory create(
      Provider<NotificationsRepository> notificationsRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<FriendsRepository> friendsRepositoryProvider,
      Provider<StringResourceResolver> resolverProvider) {
    return new NotificationsViewModel_Factory(notificationsRepositoryProvider, userRepositoryProvider, friendsRepositoryProvider, resolverProvider);
  }

  /**
   * Bypasses the providers entirely; the four arguments go to the constructor unchanged.
   */
  public static NotificationsViewModel newNotificationsViewModel(
      NotificationsRepository notificationsRepository, UserRepository userRepository,
      FriendsRepository friendsRepository, StringResourceResolver resolver) {
    return new NotificationsViewModel(notificationsRepository, userRepository, friendsRepository, resolver);
  }
}
