/*
 * Builds LiveListViewModel objects from a list repository and a bookmark repository. Both
 * providers are kept from construction and are not read until get(). get() passes them to
 * provideInstance, which resolves each one and hands the two values to the view-model constructor.
 */
package co.solrodor.android.tabs.live.days;

import co.solrodor.android.bookmark.BookmarkRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LiveListViewModel_Factory implements Factory<LiveListViewModel> {
  private final Provider<LiveListRepository> liveListRepositoryProvider;

  private final Provider<BookmarkRepository> bookmarkRepositoryProvider;

  public LiveListViewModel_Factory(Provider<LiveListRepository> liveListRepositoryProvider,
      Provider<BookmarkRepository> bookmarkRepositoryProvider) {
    this.liveListRepositoryProvider = liveListRepositoryProvider;
    this.bookmarkRepositoryProvider = bookmarkRepositoryProvider;
  }

  @Override
  public LiveListViewModel get() {
    return provideInstance(liveListRepositoryProvider, bookmarkRepositoryProvider);
  }

  public static LiveListViewModel provideInstance(
      Provider<LiveListRepository> liveListRepositoryProvider,
      Provider<BookmarkRepository> bookmarkRepositoryProvider) {
    // The list repository provider is asked before the bookmark provider. If the first throws, the
    // second is never asked and no view model is made.
    return new LiveListViewModel(liveListRepositoryProvider.get(), bookmarkRepositoryProvider.get());
  }

  public static LiveListViewModel_Factory create(
      Provider<LiveListRepository> liveListRepositoryProvider,
      Provider<BookmarkRepository> bookmarkRepositoryProvider) {
    return new LiveListViewModel_Factory(liveListRepositoryProvider, bookmarkRepositoryProvider);
  }

  /**
   * Takes resolved values instead of providers. The arguments must follow the constructor's order:
   * list repository first, bookmark repository second.
   */
  public static LiveListViewModel newLiveListViewModel(LiveListRepository liveListRepository,
      BookmarkRepository bookmarkRepository) {
    return new LiveListViewModel(liveListRepository, bookmarkRepository);
  }
}
