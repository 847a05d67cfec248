/*
 * Supplies BookmarkRepository objects to Dagger, each built from a ListingsService taken from the
 * stored provider. get() and provideInstance resolve the service on every call, so each call
 * yields a separate repository.
 */
package co.solrodor.android.bookmark;

import co.solrodor.android.network.API.ListingsService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BookmarkRepository_Factory implements Factory<BookmarkRepository> {
  private final Provider<ListingsService> listingsServiceProvider;

  public BookmarkRepository_Factory(Provider<ListingsService> listingsServiceProvider) {
    this.listingsServiceProvider = listingsServiceProvider;
  }

  @Override
  public BookmarkRepository get() {
    return provideInstance(listingsServiceProvider);
  }

  /**
   * Static, so a repository can be built from a provider without holding a factory instance.
   */
  public static BookmarkRepository provideInstance(
      Provider<ListingsService> listingsServiceProvider) {
    return new BookmarkRepository(listingsServiceProvider.get());
  }

  public static BookmarkRepository_Factory create(
      Provider<ListingsService> listingsServiceProvider) {
    return new BookmarkRepository_Factory(listingsServiceProvider);
  }

  /**
   * Takes a ready ListingsService and skips the provider entirely.
   */
  public static BookmarkRepository newBookmarkRepository(ListingsService listingsService) {
    return new BookmarkRepository(listingsService);
  }
}
