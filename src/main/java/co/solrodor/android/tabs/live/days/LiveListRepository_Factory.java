/*
 * Builds LiveListRepository objects from a ListingsService. get() delegates to provideInstance,
 * which reads the stored provider once and passes the service to the repository constructor.
 */
package co.solrodor.android.tabs.live.days;

import co.solrodor.android.network.API.ListingsService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LiveListRepository_Factory implements Factory<LiveListRepository> {
  private final Provider<ListingsService> listingsServiceProvider;

  public LiveListRepository_Factory(Provider<ListingsService> listingsServiceProvider) {
    this.listingsServiceProvider = listingsServiceProvider;
  }

  @Override
  public LiveListRepository get() {
    return provideInstance(listingsServiceProvider);
  }

  public static LiveListRepository provideInstance(
      Provider<ListingsService> listingsServiceProvider) {
    // A new repository is built on every call. Whether the ListingsService underneath is shared
    // depends on the provider handed to create.
    return new LiveListRepository(listingsServiceProvider.get());
  }

  public static LiveListRepository_Factory create(
      Provider<ListingsService> listingsServiceProvider) {
    return new LiveListRepository_Factory(listingsServiceProvider);
  }

  /**
   * Skips providers and takes a service the caller has already resolved.
   */
  public static LiveListRepository newLiveListRepository(ListingsService listingsService) {
    return new LiveListRepository(listingsService);
  }
}
