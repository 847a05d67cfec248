/*
 * Builds BookmarkViewModel objects for Dagger from a BookmarkRepository and a ProtoServiceManager,
 * each read from its own Provider. get() forwards to provideInstance, which creates a new view
 * model on each call.
 */
package co.solrodor.android.bookmark;

import co.solrodor.android.proto.manager.ProtoServiceManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BookmarkViewModel_Factory implements Factory<BookmarkViewModel> {
  private final Provider<BookmarkRepository> bookmarkRepositoryProvider;

  private final Provider<ProtoServiceManager> protoServiceManagerProvider;

  public BookmarkViewModel_Factory(Provider<BookmarkRepository> bookmarkRepositoryProvider,
      Provider<ProtoServiceManager> protoServiceManagerProvider) {
    this.bookmarkRepositoryProvider = bookmarkRepositoryProvider;
    this.protoServiceManagerProvider = protoServiceManagerProvider;
  }

  @Override
  public BookmarkViewModel get() {
    return provideInstance(bookmarkRepositoryProvider, protoServiceManagerProvider);
  }

  /**
   * Resolves the repository before the proto service manager and passes them in that positional
   * order. Because the two types differ, swapping them here would fail to compile instead of
   * failing silently.
   */
  public static BookmarkViewModel provideInstance(
      Provider<BookmarkRepository> bookmarkRepositoryProvider,
      Provider<ProtoServiceManager> protoServiceManagerProvider) {
    return new BookmarkViewModel(bookmarkRepositoryProvider.get(), protoServiceManagerProvider.get());
  }

  public static BookmarkViewModel_Factory create(
      Provider<BookmarkRepository> bookmarkRepositoryProvider,
      Provider<ProtoServiceManager> protoServiceManagerProvider) {
    return new BookmarkViewModel_Factory(bookmarkRepositoryProvider, protoServiceManagerProvider);
  }

  /**
   * Constructor shortcut for callers that already hold both dependencies, with no provider
   * lookups.
   */
  public static BookmarkViewModel newBookmarkViewModel(BookmarkRepository bookmarkRepository,
      ProtoServiceManager protoServiceManager) {
    return new BookmarkViewModel(bookmarkRepository, protoServiceManager);
  }
}
