/*
 * Creates ActivityViewModel objects, each holding one NotificationsRepository. get() calls
 * provideInstance, which fetches the repository from the stored provider and builds a new view
 * model each time. create wraps a provider in a new factory, and newActivityViewModel builds one
 * directly from a repository already at hand.
 */
package co.solrodor.android.tabs.activities;

import co.solrodor.android.tabs.activities.notifications.NotificationsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActivityViewModel_Factory implements Factory<ActivityViewModel> {
  private final Provider<NotificationsRepository> notificationsRepositoryProvider;

  public ActivityViewModel_Factory(Provider<NotificationsRepository> notificationsRepositoryProvider) {
    this.notificationsRepositoryProvider = notificationsRepositoryProvider;
  }

  @Override
  public ActivityViewModel get() {
    return provideInstance(notificationsRepositoryProvider);
  }

  public static ActivityViewModel provideInstance(
      Provider<NotificationsRepository> notificationsRepositoryProvider) {
    // Nothing is cached, so two get() calls give two distinct view models even when they share one
    // repository.
    return new ActivityViewModel(notificationsRepositoryProvider.get());
  }

  public static ActivityViewModel_Factory create(
      Provider<NotificationsRepository> notificationsRepositoryProvider) {
    return new ActivityViewModel_Factory(notificationsRepositoryProvider);
  }

  public static ActivityViewModel newActivityViewModel(
      NotificationsRepository notificationsRepository) {
    return new ActivityViewModel(notificationsRepository);
  }
}
