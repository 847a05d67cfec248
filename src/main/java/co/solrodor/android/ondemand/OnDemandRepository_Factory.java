/*
 * Builds OnDemandRepository objects from a ListingsService. get and provideInstance take the
 * service from a provider at the moment of the call, and newOnDemandRepository uses a service the
 * caller already holds.
 */
package co.solrodor.android.ondemand;

import co.solrodor.android.network.API.ListingsService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnDemandRepository_Factory implements Factory<OnDemandRepository> {
  private final Provider<ListingsService> listingsServiceProvider;

  public OnDemandRepository_Factory(Provider<ListingsService> listingsServiceProvider) {
    this.listingsServiceProvider = listingsServiceProvider;
  }

  @Override
  public OnDemandRepository get() {
    // Each call constructs a new repository and asks the provider once for its service.
    return provideInstance(listingsServiceProvider);
  }

  public static OnDemandRepository provideInstance(
      Provider<ListingsService> listingsServiceProvider) {
    return new OnDemandRepository(listingsServiceProvider.get());
  }

  public static OnDemandRepository_Factory create(
      Provider<ListingsService> listingsServiceProvider) {
    return new OnDemandRepository_Factory(listingsServiceProvider);
  }

  public static OnDemandRepository newOnDemandRepository(ListingsService listingsService) {
    return new OnDemandRepository(listingsService);
  }
}
