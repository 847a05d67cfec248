/*
 * Produces HistoryRepository objects backed by a HistoryService. get() passes the provider to
 * provideInstance, which resolves the service and builds a new repository each time. create wraps
 * a provider, and newHistoryRepository builds from a service directly.
 */
package co.solrodor.android.tabs.activities.history;

import co.solrodor.android.network.API.HistoryService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HistoryRepository_Factory implements Factory<HistoryRepository> {
  private final Provider<HistoryService> serviceProvider;

  public HistoryRepository_Factory(Provider<HistoryService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public HistoryRepository get() {
    return provideInstance(serviceProvider);
  }

  public static HistoryRepository provideInstance(Provider<HistoryService> serviceProvider) {
    return new HistoryRepository(serviceProvider.get());
  }

  public static HistoryRepository_Factory create(Provider<HistoryService> serviceProvider) {
    return new HistoryRepository_Factory(serviceProvider);
  }

  /**
   * No provider involved: the given service is passed as is, with no null check.
   */
  public static HistoryRepository newHistoryRepository(HistoryService service) {
    return new HistoryRepository(service);
  }
}
