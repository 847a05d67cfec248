package co.solrodor.android.home.classes.collections;

import co.solrodor.android.bookmark.BookmarkRepository;
import co.solrodor.android.tabs.classes.collections.CollectionsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new view model on every get(). Nothing is cached here, so any reuse across calls is up
 * to the caller.
 */
public final class CollectionDetailViewModel_Factory implements Factory<CollectionDetailViewModel> {
  private final Provider<CollectionsRepository> collectionsRepositoryProvider;

  private final Provider<BookmarkRepository> bookmarkRepositoryProvider;

  public CollectionDetailViewModel_Factory(
      Provider<CollectionsRepository> collectionsRepositoryProvider,
      Provider<BookmarkRepository> bookmarkRepositoryProvider) {
    this.collectionsRepositoryProvider = collectionsRepositoryProvider;
    this.bookmarkRepositoryProvider = bookmarkRepositoryProvider;
  }

  @Override
  public CollectionDetailViewModel get() {
    return provideInstance(collectionsRepositoryProvider, bookmarkRepositoryProvider);
  }

  public static CollectionDetailViewModel provideInstance(
      Provider<CollectionsRepository> collectionsRepositoryProvider,
      Provider<BookmarkRepository> bookmarkRepositoryProvider) {
    // Java evaluates arguments left to right, so the collections repository is fetched before the
    // bookmark repository.
    return new CollectionDetailViewModel(collectionsRepositoryProvider.get(), bookmarkRepositoryProvider.get());
  }

  public static CollectionDetailViewModel_Factory create(
      Provider<CollectionsRepository> collectionsRepositoryProvider,
      Provider<BookmarkRepository> bookmarkRepositoryProvider) {
    return new CollectionDetailViewModel_Factory(collectionsRepositoryProvider, bookmarkRepositoryProvider);
  }

  /**
   * Takes ready instances and skips the providers, for callers that already hold both
   * repositories.
   */
  public static CollectionDetailViewModel newCollectionDetailViewModel(
      CollectionsRepository collectionsRepository, BookmarkRepository bookmarkRepository) {
    return new CollectionDetailViewModel(collectionsRepository, bookmarkRepository);
  }
}
