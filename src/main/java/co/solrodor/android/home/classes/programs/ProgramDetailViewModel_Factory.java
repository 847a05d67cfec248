/*
 * Builds ProgramDetailViewModel instances for Dagger from a programs repository and a bookmark
 * repository. The factory keeps only providers, so create and the constructor resolve nothing.
 * Each get goes through provideInstance, which pulls both repositories and constructs a new view
 * model on every call.
 */
package co.solrodor.android.home.classes.programs;

import co.solrodor.android.bookmark.BookmarkRepository;
import co.solrodor.android.tabs.classes.programs.ProgramsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProgramDetailViewModel_Factory implements Factory<ProgramDetailViewModel> {
  private final Provider<ProgramsRepository> programsRepositoryProvider;

  private final Provider<BookmarkRepository> bookmarkRepositoryProvider;

  public ProgramDetailViewModel_Factory(Provider<ProgramsRepository> programsRepositoryProvider,
      Provider<BookmarkRepository> bookmarkRepositoryProvider) {
    this.programsRepositoryProvider = programsRepositoryProvider;
    this.bookmarkRepositoryProvider = bookmarkRepositoryProvider;
  }

  @Override
  public ProgramDetailViewModel get() {
    return provideInstance(programsRepositoryProvider, bookmarkRepositoryProvider);
  }

  /**
   * The programs repository is requested before the bookmark repository, since Java evaluates
   * arguments left to right. If the first provider throws, the second is never asked.
   */
  public static ProgramDetailViewModel provideInstance(
      Provider<ProgramsRepository> programsRepositoryProvider,
      Provider<BookmarkRepository> bookmarkRepositoryProvider) {
    return new ProgramDetailViewModel(programsRepositoryProvider.get(), bookmarkRepositoryProvider.get());
  }

  public static ProgramDetailViewModel_Factory create(
      Provider<ProgramsRepository> programsRepositoryProvider,
      Provider<BookmarkRepository> bookmarkRepositoryProvider) {
    return new ProgramDetailViewModel_Factory(programsRepositoryProvider, bookmarkRepositoryProvider);
  }

  /**
   * Bypasses the providers and takes repositories that are already resolved, for callers that hold
   * the instances themselves.
   */
  public static ProgramDetailViewModel newProgramDetailViewModel(
      ProgramsRepository programsRepository, BookmarkRepository bookmarkRepository) {
    return new ProgramDetailViewModel(programsRepository, bookmarkRepository);
  }
}
