/*
 * Builds GenresRepository objects from a GenresService provider. get forwards to the static
 * provideInstance, which resolves the service and constructs a new repository; create and
 * newGenresRepository cover provider-based and direct construction.
 */
package co.solrodor.android.tabs.classes.genres;

import co.solrodor.android.network.API.GenresService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GenresRepository_Factory implements Factory<GenresRepository> {
  private final Provider<GenresService> genresServiceProvider;

  public GenresRepository_Factory(Provider<GenresService> genresServiceProvider) {
    this.genresServiceProvider = genresServiceProvider;
  }

  @Override
  public GenresRepository get() {
    return provideInstance(genresServiceProvider);
  }

  public static GenresRepository provideInstance(
      Provider<GenresService> genresServiceProvider) {
    // Each call yields a new repository, even if the provider returns the same service.
    return new GenresRepository(genresServiceProvider.get());
  }

  public static GenresRepository_Factory create(Provider<GenresService> genresServiceProvider) {
    return new GenresRepository_Factory(genresServiceProvider);
  }

  public static GenresRepository newGenresRepository(GenresService genresService) {
    return new GenresRepository(genresService);
  }
}
