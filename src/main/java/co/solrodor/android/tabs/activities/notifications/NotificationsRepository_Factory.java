/*
 * Builds NotificationsRepository objects from a ConnectivityManager and a NotificationsService.
 * get delegates to provideInstance, which takes one value from each provider and calls the
 * constructor. newNotificationsRepository accepts ready-made values and skips the providers
 * altogether.
 */
package co.solrodor.android.tabs.activities.notifications;

import android.net.ConnectivityManager;

import co.solrodor.android.network.API.NotificationsService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationsRepository_Factory implements Factory<NotificationsRepository> {
  private final Provider<ConnectivityManager> connectivityManagerProvider;

  private final Provider<NotificationsService> serviceProvider;

  public NotificationsRepository_Factory(Provider<ConnectivityManager> connectivityManagerProvider,
      Provider<NotificationsService> serviceProvider) {
    this.connectivityManagerProvider = connectivityManagerProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public NotificationsRepository get() {
    // Every call constructs a new repository. Whether two repositories share a ConnectivityManager
    // or service depends only on what the providers return.
    return provideInstance(connectivityManagerProvider, serviceProvider);
  }

  public static NotificationsRepository provideInstance(
      Provider<ConnectivityManager> connectivityManagerProvider,
      Provider<NotificationsService> serviceProvider) {
    // Arguments are pulled in constructor order: connectivity manager first, then service.
    return new NotificationsRepository(connectivityManagerProvider.get(), serviceProvider.get());
  }

  public static NotificationsRepository_Factory create(
      Provider<ConnectivityManager> connectivityManagerProvider,
      Provider<NotificationsService> serviceProvider) {
    return new NotificationsRepository_Factory(connectivityManagerProvider, serviceProvider);
  }

  /**
   * Direct construction path for callers that already hold both dependencies; no provider is
   * involved.
   */
  public static NotificationsRepository newNotificationsRepository(
      ConnectivityManager connectivityManager, NotificationsService service) {
    return new NotificationsRepository(connectivityManager, service);
  }
}
