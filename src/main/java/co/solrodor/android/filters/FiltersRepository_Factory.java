/*
 * Builds FiltersRepository objects for Dagger from providers of ListingsService and GenresService.
 * get() routes through provideInstance, which asks both providers for a service on each call and
 * constructs a new repository from them. create only wraps the two providers. newFiltersRepository
 * takes ready service instances, for callers that already hold them.
 */
package co.solrodor.android.filters;

import co.solrodor.android.network.API.GenresService;
import co.solrodor.android.network.API.ListingsService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FiltersRepository_Factory implements Factory<FiltersRepository> {
  private final Provider<ListingsService> listingsServiceProvider;

  private final Provider<GenresService> genresServiceProvider;

  public FiltersRepository_Factory(Provider<ListingsService> listingsServiceProvider,
      Provider<GenresService> genresServiceProvider) {
    this.listingsServiceProvider = listingsServiceProvider;
    this.genresServiceProvider = genresServiceProvider;
  }

  @Override
  public FiltersRepository get() {
    return provideInstance(listingsServiceProvider, genresServiceProvider);
  }

  public static FiltersRepository provideInstance(
      Provider<ListingsService> listingsServiceProvider,
      Provider<GenresService> genresServiceProvider) {
    // Listings first, then genres, matching the constructor. Left-to-right argument evaluation
    // means the listings provider is called before the genres provider.
    return new FiltersRepository(listingsServiceProvider.get(), genresServiceProvider.get());
  }

  /**
   * Returns a new factory on each call, unlike the dependency-free factories that reuse a static
   * instance.
   */
  public static FiltersRepository_Factory create(
      Provider<ListingsService> listingsServiceProvider,
      Provider<GenresService> genresServiceProvider) {
    return new FiltersRepository_Factory(listingsServiceProvider, genresServiceProvider);
  }

  public static FiltersRepository newFiltersRepository(ListingsService listingsService,
      GenresService genresService) {
    return new FiltersRepository(listingsService, genresService);
  }
}
